/*
 * Defines one int constant, 700, the largest of the level values here.
 */
package com.lornevex.dl;

public class DEBUG_LEVEL {
    public static final int VALUE = 700;
}
