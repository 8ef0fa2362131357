package com.lornevex.dl;

import com.lornevex.ndds.config.LoggerDevice;

/**
 * DDS implementation of LoggerDevice.
 * <p>
 * This implementation of LoggerDevice (the "device" within a "logger") routes
 * Connext log messages through the Distributed Logger.
 */
public class DDSLoggerDevice implements LoggerDevice {
    
    /**
     * Fixed category attached to every Connext log message forwarded through this device.
     */
    public static final String CATEGORY = "com.lornevex.ndds.config.Logger";
    
    public void close() {
        // no-op
    }

    /**
     * Each Connext message goes to the DistLogger singleton with its level translated and its text
     * unchanged.
     */
    public void write(com.lornevex.ndds.config.LogMessage message) {
        DistLogger.getInstance().log(
                EnumTranslators.translateLevel(message.level), 
                message.text, 
                CATEGORY);
    }
}
