/*
 * Holds one string constant exposed as LOG_MESSAGE_TYPE_NAME.VALUE for callers to share.
 */
package com.lornevex.dl;

public class LOG_MESSAGE_TYPE_NAME {
    public static final String VALUE = "";
}
