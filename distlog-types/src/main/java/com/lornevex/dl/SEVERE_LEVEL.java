/*
 * Integer constant 200 for a log level named severe.
 */
package com.lornevex.dl;

public class SEVERE_LEVEL
{
    public static final int VALUE = 200;
}
