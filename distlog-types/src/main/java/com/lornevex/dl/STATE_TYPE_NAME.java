/*
 * Holds the fully scoped State type name as one string constant.
 */
package com.lornevex.dl;

public class STATE_TYPE_NAME {
    public static final String VALUE = "com::rti::dl::admin::State";
}
