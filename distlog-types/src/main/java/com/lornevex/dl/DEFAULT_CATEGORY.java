/*
 * Holds one string constant exposed as DEFAULT_CATEGORY.VALUE for callers to share.
 */
package com.lornevex.dl;

public class DEFAULT_CATEGORY {
    public static final String VALUE = "";
}
