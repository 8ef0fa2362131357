/*
 * Holds the trace level as a single integer constant, 800.
 */
package com.lornevex.dl;

public class TRACE_LEVEL {
    public static final int VALUE = 800;
}
