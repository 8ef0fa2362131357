/*
 * Holds the silent level as a single integer constant, 0.
 */
package com.lornevex.dl;

public class SILENT_LEVEL {
    public static final int VALUE = 0;
}
