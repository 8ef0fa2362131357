/* Part of the stand-in for the DDS middleware (see README): the level of one message; a verbosity of a higher ordinal lets it through. */
package com.lornevex.ndds.config;

public final class LogLevel extends com.lornevex.dds.util.Enum {
    public static final LogLevel NDDS_CONFIG_LOG_LEVEL_ERROR = new LogLevel("NDDS_CONFIG_LOG_LEVEL_ERROR", 0);
    public static final LogLevel NDDS_CONFIG_LOG_LEVEL_WARNING = new LogLevel("NDDS_CONFIG_LOG_LEVEL_WARNING", 1);
    public static final LogLevel NDDS_CONFIG_LOG_LEVEL_STATUS_LOCAL = new LogLevel("NDDS_CONFIG_LOG_LEVEL_STATUS_LOCAL", 2);
    public static final LogLevel NDDS_CONFIG_LOG_LEVEL_STATUS_REMOTE = new LogLevel("NDDS_CONFIG_LOG_LEVEL_STATUS_REMOTE", 3);

    private LogLevel(String name, int ordinal) {
        super(name, ordinal);
    }
}
