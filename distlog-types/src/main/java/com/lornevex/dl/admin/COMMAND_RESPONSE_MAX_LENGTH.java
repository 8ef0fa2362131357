/*
 * Holds the command response length limit, 2048, as one constant.
 */
package com.lornevex.dl.admin;

public class COMMAND_RESPONSE_MAX_LENGTH {
    public static final int VALUE = 2048;
}
