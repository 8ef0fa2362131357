/*
 * Holds the warning level as a single integer constant, 400.
 */
package com.lornevex.dl;

public class WARNING_LEVEL {
    public static final int VALUE = 400;
}
