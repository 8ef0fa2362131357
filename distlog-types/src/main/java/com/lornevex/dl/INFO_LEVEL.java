/*
 * Defines one int constant, 600, equal to DEFAULT_LEVEL's value.
 */
package com.lornevex.dl;

public class INFO_LEVEL {
    public static final int VALUE = 600;
}
