/*
 * Converts logging levels and logger settings between the representations the logger deals with.
 * Levels from java.util.logging, Log4j and the middleware's LogLevel become the int VALUE of the
 * level constants, while category, verbosity and print format are mapped each way between the
 * middleware config enums and the admin enums. Every method is static and keeps no state. Each
 * starts from a fixed fallback and overwrites it only when a branch matches, so unknown input
 * yields the fallback rather than an error. A null argument throws NullPointerException, since
 * each method first calls equals or ordinal on it.
 */
package com.lornevex.dl;

import com.lornevex.dl.admin.RTILoggerCategory;
import com.lornevex.dl.admin.RTILoggerPrintFormat;
import com.lornevex.dl.admin.RTILoggerVerbosity;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogLevel;
import com.lornevex.ndds.config.LogPrintFormat;
import com.lornevex.ndds.config.LogVerbosity;

import java.util.logging.Level;

public class EnumTranslators {

	/**
	 * Passes the ordinal straight to from_int, so it is only correct while RTILoggerCategory
	 * numbers its values in the same order as LogCategory. The reverse method below maps ordinals
	 * 0 to 4 explicitly.
	 */
	public static RTILoggerCategory translateCategory(LogCategory logCategory) {
		return RTILoggerCategory.from_int(logCategory.ordinal());
	}
	
	/**
	 * Several levels collapse onto one value: CONFIG maps like INFO, and FINER and FINEST both map
	 * to TRACE, so the original Level cannot be recovered from the result. Levels not tested, such
	 * as ALL, OFF or a custom Level, keep DEFAULT_LEVEL.
	 */
	public static int translateLevel(Level level) {
		int appLogLevel = DEFAULT_LEVEL.VALUE;
		
        if (level.equals(Level.SEVERE)) {
        	appLogLevel = SEVERE_LEVEL.VALUE;
        } else if (level.equals(Level.WARNING)) {
            appLogLevel = WARNING_LEVEL.VALUE;
        }		
        else if (level.equals(Level.INFO)) {
        	appLogLevel = INFO_LEVEL.VALUE;
        }
        else if (level.equals(Level.CONFIG)) {
        	appLogLevel = INFO_LEVEL.VALUE;
        }
        else if (level.equals(Level.FINE)) {
        	appLogLevel = DEBUG_LEVEL.VALUE;
        }
        else if (level.equals(Level.FINER)) {
        	appLogLevel = TRACE_LEVEL.VALUE;
        }
        else if (level.equals(Level.FINEST)) {
        	appLogLevel = TRACE_LEVEL.VALUE;
        }

        return appLogLevel;
	}
	
	/**
	 * Log4j levels map one to one here, with FATAL and ERROR kept as separate values. OFF, ALL or
	 * a custom level keep DEFAULT_LEVEL.
	 */
	public static int translateLevel(org.apache.logging.log4j.Level level) {
		int appLogLevel = DEFAULT_LEVEL.VALUE;
		
        if (level.equals(org.apache.logging.log4j.Level.FATAL)) {
        	appLogLevel = FATAL_LEVEL.VALUE;
        } else if (level.equals(org.apache.logging.log4j.Level.ERROR)) {
        	appLogLevel = ERROR_LEVEL.VALUE;
        } else if (level.equals(org.apache.logging.log4j.Level.WARN)) {
            appLogLevel = WARNING_LEVEL.VALUE;
        }		
        else if (level.equals(org.apache.logging.log4j.Level.INFO)) {
        	appLogLevel = INFO_LEVEL.VALUE;
        }
        else if (level.equals(org.apache.logging.log4j.Level.DEBUG)) {
        	appLogLevel = DEBUG_LEVEL.VALUE;
        }
        else if (level.equals(org.apache.logging.log4j.Level.TRACE)) {
        	appLogLevel = TRACE_LEVEL.VALUE;
        }

        return appLogLevel;
	}	
	
	/**
	 * The two status levels are split: STATUS_LOCAL becomes NOTICE and STATUS_REMOTE becomes INFO.
	 * Any LogLevel not tested here keeps DEFAULT_LEVEL.
	 */
	public static int translateLevel(LogLevel level) {
		int translatedLevel = DEFAULT_LEVEL.VALUE;
		
		if (level.equals(LogLevel.NDDS_CONFIG_LOG_LEVEL_ERROR)) {
			translatedLevel = ERROR_LEVEL.VALUE;
		}
		else if (level.equals(LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_LOCAL)) {
			translatedLevel = NOTICE_LEVEL.VALUE;
		}
		else if (level.equals(LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_REMOTE)) {
			translatedLevel = INFO_LEVEL.VALUE;
		}
		else if (level.equals(LogLevel.NDDS_CONFIG_LOG_LEVEL_WARNING)) {
			translatedLevel = WARNING_LEVEL.VALUE;
		}
		
		return translatedLevel;
	}
	
	/**
	 * Matches by comparing the ordinals of LogVerbosity constants, which selects the same branch
	 * as comparing the constants themselves. A value outside the six tested ones leaves the
	 * WARNING fallback.
	 */
	public static RTILoggerVerbosity translateVerbosity(LogVerbosity logVerbosity) {
		RTILoggerVerbosity verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING;
		if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_SILENT.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT;
		}
		else if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR;
		}
		else if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING;
		}
		else if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL;
		}
		else if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE;
		}
		else if (logVerbosity.ordinal() == LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL.ordinal()) {
			verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL;
		}
		
		return verbosity;
	}
	
	/**
	 * Follows the same pattern as translateVerbosity: seven formats are matched by ordinal, and
	 * anything else returns DEFAULT, which is also what the first case returns.
	 */
	public static RTILoggerPrintFormat translatePrintFormat(LogPrintFormat logPrintFormat) {
		RTILoggerPrintFormat printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
		if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL;
		} else if (logPrintFormat.ordinal() == LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL.ordinal()) {
			printFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL;
		}
		
		return printFormat;
	}
	
	
	/**
	 * This direction spells out each ordinal and assumes RTILoggerCategory ordinals 0 to 4 are
	 * PLATFORM, COMMUNICATION, DATABASE, ENTITIES and API in that order. Any higher ordinal falls
	 * to the default branch and returns API, the same as ordinal 4.
	 */
	public static LogCategory translateCategory(RTILoggerCategory category) {
		LogCategory logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_API;
		// ordinals follow the order of the LogCategory constants
		switch(category.ordinal()) {
			case 0:
				logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_PLATFORM;
				break;
			case 1:
				logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION;
				break;
			case 2:
				logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_DATABASE;
				break;
			case 3:
				logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_ENTITIES;
				break;
			case 4:
				logCategory = LogCategory.NDDS_CONFIG_LOG_CATEGORY_API;
				break;
			default:
				break;
		}
		return logCategory;
	}

	/**
	 * Inverse of translateVerbosity(LogVerbosity), relying on RTILoggerVerbosity ordinals 0 to 5
	 * being SILENT, ERROR, WARNING, STATUS_LOCAL, STATUS_REMOTE and STATUS_ALL in that order. For
	 * example, ordinal 3 yields STATUS_LOCAL. Any other ordinal returns WARNING.
	 */
	public static LogVerbosity translateVerbosity(RTILoggerVerbosity verbosity) {
		LogVerbosity logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING;
		switch(verbosity.ordinal()) {
			case 0:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_SILENT;
				break;
			case 1:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR;
				break;
			case 2:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING;
				break;
			case 3:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL;
				break;
			case 4:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE;
				break;
			case 5:
				logVerbosity = LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL;
				break;
			default:
				break;
		}		
		return logVerbosity;
	}
	
	/**
	 * Inverse of translatePrintFormat(LogPrintFormat), relying on RTILoggerPrintFormat declaring
	 * its seven formats in the order the cases list them. Ordinal 6 gives MAXIMAL, and anything
	 * higher gives DEFAULT.
	 */
	public static LogPrintFormat translatePrintFormat(RTILoggerPrintFormat printFormat) {
		LogPrintFormat logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
		switch(printFormat.ordinal()) {
			case 0:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
				break;
			case 1:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED;
				break;
			case 2:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE;
				break;
			case 3:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED;
				break;
			case 4:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG;
				break;
			case 5:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL;
				break;
			case 6:
				logPrintFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL;
				break;
			default:
				break;
		}
		return logPrintFormat;
	}
}
