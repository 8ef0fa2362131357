/* Part of the stand-in for the DDS middleware (see README): the 16-byte hash of an instance's key. */
package com.lornevex.dds.topic;

public class KeyHash_t {
    public static final KeyHash_t ZERO_KEYHASH = new KeyHash_t();

    public final byte[] value = new byte[16];
    public int length;
}
