/*
 * Holds one string constant naming the command request type, in double-colon scoped form.
 */
package com.lornevex.dl;

public class COMMAND_REQUEST_TYPE_NAME {
    public static final String VALUE = "com::rti::dl::admin::CommandRequest";
}
