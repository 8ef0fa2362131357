/* Part of the stand-in for the DDS middleware (see README): a category of the middleware's own messages. */
package com.lornevex.ndds.config;

public final class LogCategory extends com.lornevex.dds.util.Enum {
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_PLATFORM = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_PLATFORM", 0);
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION", 1);
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_DATABASE = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_DATABASE", 2);
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_ENTITIES = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_ENTITIES", 3);
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_API = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_API", 4);
    public static final LogCategory NDDS_CONFIG_LOG_CATEGORY_ALL = new LogCategory("NDDS_CONFIG_LOG_CATEGORY_ALL", 5);

    private LogCategory(String name, int ordinal) {
        super(name, ordinal);
    }

    /** Every category, ALL last. */
    public static java.util.Iterator<LogCategory> values() {
        return java.util.Arrays.asList(NDDS_CONFIG_LOG_CATEGORY_PLATFORM, NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION,
            NDDS_CONFIG_LOG_CATEGORY_DATABASE, NDDS_CONFIG_LOG_CATEGORY_ENTITIES, NDDS_CONFIG_LOG_CATEGORY_API,
            NDDS_CONFIG_LOG_CATEGORY_ALL).iterator();
    }
}
