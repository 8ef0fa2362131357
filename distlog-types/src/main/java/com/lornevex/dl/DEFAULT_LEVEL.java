/*
 * Defines the default level constant, 600, equal to INFO_LEVEL's value.
 */
package com.lornevex.dl;

public class DEFAULT_LEVEL {
    public static final int VALUE = 600;
}
