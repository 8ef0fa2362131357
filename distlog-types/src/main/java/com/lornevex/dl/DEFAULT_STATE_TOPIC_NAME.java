/*
 * Gives the default topic name for state, under the administration path.
 */
package com.lornevex.dl;

public class DEFAULT_STATE_TOPIC_NAME {
    public static final String VALUE = "rti/distlog/administration/state";
}
