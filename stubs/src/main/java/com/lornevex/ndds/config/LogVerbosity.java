/* Part of the stand-in for the DDS middleware (see README): which levels of a category go out. */
package com.lornevex.ndds.config;

public final class LogVerbosity extends com.lornevex.dds.util.Enum {
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_SILENT = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_SILENT", 0);
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_ERROR = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_ERROR", 1);
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_WARNING = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_WARNING", 2);
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL", 3);
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE", 4);
    public static final LogVerbosity NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL = new LogVerbosity("NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL", 5);

    private LogVerbosity(String name, int ordinal) {
        super(name, ordinal);
    }
}
