/* Part of the stand-in for the DDS middleware (see README): one message handed to the output device. */
package com.lornevex.ndds.config;

public class LogMessage {
    public final LogLevel level;
    /** The message laid out by the print format. */
    public final String text;

    public LogMessage(LogLevel level, String text) {
        this.level = level;
        this.text = text;
    }
}
