/*
 * Holds one RTILoggerVerbosity constant, the warning level, in VALUE.
 */
package com.lornevex.dl.admin;

public class DEFAULT_RTI_LOGGER_VERBOSITY {
	public static final RTILoggerVerbosity VALUE = 
	RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING;
}
