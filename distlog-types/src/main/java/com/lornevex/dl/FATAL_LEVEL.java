/*
 * Defines one int constant, 100, the smallest of the level values here.
 */
package com.lornevex.dl;

public class FATAL_LEVEL {
    public static final int VALUE = 100;
}
