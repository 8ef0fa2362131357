/* Part of the stand-in for the DDS middleware (see README): a growable byte buffer. */
package com.lornevex.dds.cdr;

import java.util.Arrays;

public class CdrBuffer {
    private byte[] buffer;
    private int position;
    private int length;

    public CdrBuffer() {
        this(new byte[256], 0);
    }

    /** A buffer over the first length bytes of data, positioned at 0. */
    CdrBuffer(byte[] data, int length) {
        this.buffer = data;
        this.length = length;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int currentPosition() {
        return position;
    }

    /** Zeroes what was written and moves back to the start. */
    public void resetBufferToZero() {
        Arrays.fill(buffer, 0, length, (byte) 0);
        position = 0;
        length = 0;
    }

    int length() {
        return length;
    }

    void put(byte b) {
        if (position == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[position++] = b;
        length = Math.max(length, position);
    }

    byte get() {
        if (position >= length) {
            throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("read past the end of the buffer");
        }
        return buffer[position++];
    }
}
