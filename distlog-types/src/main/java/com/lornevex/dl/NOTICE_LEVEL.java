/*
 * Integer constant 500 for a log level named notice.
 */
package com.lornevex.dl;

public class NOTICE_LEVEL {
    public static final int VALUE = 500;
}
