/*
 * Holds the int 8192 in VALUE as a compile-time constant, inlined by users.
 */
package com.lornevex.dl.admin;

public class MAX_COMMAND_LINE_LENGTH {
	public static final int VALUE = 
	8192;
}
