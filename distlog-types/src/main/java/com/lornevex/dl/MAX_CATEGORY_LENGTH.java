/*
 * Maximum length of the category string, used for type code, sizing and serialization bounds.
 */
package com.lornevex.dl;

public class MAX_CATEGORY_LENGTH {
    public static final int VALUE = 512;
}
