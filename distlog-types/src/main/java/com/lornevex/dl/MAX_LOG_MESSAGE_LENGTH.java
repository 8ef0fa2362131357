/*
 * Maximum length of the message string, used for type code, sizing and serialization bounds.
 */
package com.lornevex.dl;

public class MAX_LOG_MESSAGE_LENGTH {
    public static final int VALUE = 4096;
}
