/* Part of the stand-in for the DDS middleware (see README): the middleware's own logger. */
package com.lornevex.ndds.config;

import java.io.IOException;
import java.time.Instant;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Logger {
    private static final Logger instance = new Logger();

    private final Map<LogCategory, LogVerbosity> verbosities = new ConcurrentHashMap<LogCategory, LogVerbosity>();
    private volatile LogPrintFormat printFormat = LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
    private volatile LoggerDevice device;

    private Logger() {
        set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING);
    }

    public static Logger get_instance() {
        return instance;
    }

    /** ALL sets every category. */
    public void set_verbosity_by_category(LogCategory category, LogVerbosity verbosity) {
        if (category != LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL) {
            verbosities.put(category, verbosity);
            return;
        }
        for (Iterator<LogCategory> i = LogCategory.values(); i.hasNext();) {
            LogCategory each = i.next();
            if (each != LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL) {
                verbosities.put(each, verbosity);
            }
        }
    }

    public LogVerbosity get_verbosity_by_category(LogCategory category) {
        return verbosities.get(category);
    }

    public void set_print_format(LogPrintFormat format) {
        printFormat = format;
    }

    public LogPrintFormat get_print_format() {
        return printFormat;
    }

    /** Null puts standard output back. */
    public void set_output_device(LoggerDevice device) throws IOException {
        this.device = device;
    }

    /**
     * Sends a message of the stand-in's own when the category's verbosity lets its level through,
     * laid out by the print format, to the output device or else to standard output.
     */
    public void log(LogCategory category, LogLevel level, String text) {
        LogVerbosity verbosity = verbosities.get(category);
        if (verbosity == null || level.ordinal() + 1 > verbosity.ordinal()) {
            return;
        }
        String levelName = level.toString().substring("NDDS_CONFIG_LOG_LEVEL_".length());
        String categoryName = category.toString().substring("NDDS_CONFIG_LOG_CATEGORY_".length());
        String time = Instant.now().toString();
        String laidOut;
        switch (printFormat.ordinal()) {
            case 1: laidOut = "[" + time + "] " + levelName + ": " + text; break;
            case 2: laidOut = categoryName + " " + levelName + ": " + text; break;
            case 3: laidOut = "[" + time + "] " + categoryName + " " + levelName + ": " + text; break;
            case 4: laidOut = text + " {" + categoryName + "|" + levelName + "}"; break;
            case 5: laidOut = text; break;
            case 6: laidOut = "[" + time + "] " + categoryName + " " + levelName + " <" + Thread.currentThread().getName() + ">: " + text; break;
            default: laidOut = levelName + ": " + text; break;
        }
        LoggerDevice current = device;
        if (current != null) {
            current.write(new LogMessage(level, laidOut));
        } else {
            System.out.println(laidOut);
        }
    }
}
