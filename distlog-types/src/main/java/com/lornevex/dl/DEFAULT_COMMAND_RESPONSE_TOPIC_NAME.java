/*
 * Gives the default topic name for command responses, under the administration path.
 */
package com.lornevex.dl;

public class DEFAULT_COMMAND_RESPONSE_TOPIC_NAME {
    public static final String VALUE = "rti/distlog/administration/command_response";
}
