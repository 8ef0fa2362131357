/*
 * Gives the default log topic name, which begins every administration topic name defined here.
 */
package com.lornevex.dl;

public class DEFAULT_LOG_TOPIC_NAME {
    public static final String VALUE = "rti/distlog";
}
