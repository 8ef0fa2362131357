/*
 * Holds the int 256 in VALUE as a compile-time constant, inlined by users.
 */
package com.lornevex.dl.admin;

public class MAX_APPLICATION_KIND_LENGTH {
	public static final int VALUE = 
	256;
}
