/* Part of the stand-in for the DDS middleware (see README): how a message is laid out. */
package com.lornevex.ndds.config;

public final class LogPrintFormat extends com.lornevex.dds.util.Enum {
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT", 0);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED", 1);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE", 2);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED", 3);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG", 4);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL", 5);
    public static final LogPrintFormat NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL = new LogPrintFormat("NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL", 6);

    private LogPrintFormat(String name, int ordinal) {
        super(name, ordinal);
    }
}
