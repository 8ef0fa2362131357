/*
 * Checks EnumTranslators. It covers the level numbers produced from java.util.logging, log4j and
 * middleware log levels, and the translation of the middleware's verbosities, log categories and
 * print formats to the administration enums and back. Each expected-value array runs parallel to
 * its input array, index by index.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lornevex.dl.admin.RTILoggerCategory;
import com.lornevex.dl.admin.RTILoggerPrintFormat;
import com.lornevex.dl.admin.RTILoggerVerbosity;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogLevel;
import com.lornevex.ndds.config.LogPrintFormat;
import com.lornevex.ndds.config.LogVerbosity;

import org.junit.jupiter.api.Test;

import java.util.Iterator;
import java.util.logging.Level;

class EnumTranslatorsTest {

    @Test
    void levelsFromJavaUtilLoggingLog4jAndTheMiddleware() {
        // FINER and FINEST both map to 800, and ALL and OFF come out as 600, like INFO and CONFIG.
        Level[] jul = {Level.SEVERE, Level.WARNING, Level.INFO, Level.CONFIG, Level.FINE, Level.FINER,
            Level.FINEST, Level.ALL, Level.OFF};
        int[] julLevels = {200, 400, 600, 600, 700, 800, 800, 600, 600};
        for (int i = 0; i < jul.length; i++) {
            // The level's name is the assertion message, so a failure names the entry that failed.
            assertEquals(julLevels[i], EnumTranslators.translateLevel(jul[i]), jul[i].getName());
        }
        org.apache.logging.log4j.Level[] log4j = {org.apache.logging.log4j.Level.FATAL,
            org.apache.logging.log4j.Level.ERROR, org.apache.logging.log4j.Level.WARN,
            org.apache.logging.log4j.Level.INFO, org.apache.logging.log4j.Level.DEBUG,
            org.apache.logging.log4j.Level.TRACE, org.apache.logging.log4j.Level.OFF};
        // log4j has no entry at 200: ERROR maps to 300, and OFF, like INFO, maps to 600.
        int[] log4jLevels = {100, 300, 400, 600, 700, 800, 600};
        for (int i = 0; i < log4j.length; i++) {
            assertEquals(log4jLevels[i], EnumTranslators.translateLevel(log4j[i]), log4j[i].name());
        }
        // The middleware's error, warning, local status and remote status levels take the numbers
        // 300 to 600.
        assertEquals(300, EnumTranslators.translateLevel(LogLevel.NDDS_CONFIG_LOG_LEVEL_ERROR));
        assertEquals(400, EnumTranslators.translateLevel(LogLevel.NDDS_CONFIG_LOG_LEVEL_WARNING));
        assertEquals(500, EnumTranslators.translateLevel(LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_LOCAL));
        assertEquals(600, EnumTranslators.translateLevel(LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_REMOTE));
    }

    @Test
    void verbositiesTranslateBothWays() {
        LogVerbosity[] verbosities = {LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_SILENT,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL};
        for (int i = 0; i < verbosities.length; i++) {
            RTILoggerVerbosity translated = EnumTranslators.translateVerbosity(verbosities[i]);
            // The administration constant's name is the middleware constant's name behind a fixed
            // prefix, and translating back must return the very same constant, which assertSame
            // checks.
            assertEquals("RTI_DL_" + verbosities[i], translated.toString());
            assertSame(verbosities[i], EnumTranslators.translateVerbosity(translated));
        }
    }

    @Test
    void categoriesTranslateBothWays() {
        // LogCategory.values() returns an Iterator here, not an array, so the loop walks it by
        // hand.
        for (Iterator<LogCategory> i = LogCategory.values(); i.hasNext();) {
            LogCategory category = i.next();
            // ALL is skipped, and every other category must translate both ways.
            if (category == LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL) {
                continue;
            }
            RTILoggerCategory translated = EnumTranslators.translateCategory(category);
            assertEquals("RTI_DL_" + category, translated.toString());
            assertSame(category, EnumTranslators.translateCategory(translated));
        }
    }

    @Test
    void printFormatsTranslateBothWays() {
        LogPrintFormat[] formats = {LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT,
            LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED, LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE,
            LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED,
            LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG, LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL,
            LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL};
        for (LogPrintFormat format : formats) {
            // Print formats follow the same rule: a prefixed name one way, and the identical
            // constant back.
            RTILoggerPrintFormat translated = EnumTranslators.translatePrintFormat(format);
            assertEquals("RTI_DL_" + format, translated.toString());
            assertSame(format, EnumTranslators.translatePrintFormat(translated));
        }
    }
}
