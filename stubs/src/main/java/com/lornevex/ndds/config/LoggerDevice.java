/* Part of the stand-in for the DDS middleware (see README): where the middleware's messages go. */
package com.lornevex.ndds.config;

public interface LoggerDevice {
    void write(LogMessage message);

    void close();
}
