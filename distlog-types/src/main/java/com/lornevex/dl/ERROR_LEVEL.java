/*
 * Defines one int constant, 300, between FATAL_LEVEL's 100 and INFO_LEVEL's 600.
 */
package com.lornevex.dl;

public class ERROR_LEVEL {
    public static final int VALUE = 300;
}
