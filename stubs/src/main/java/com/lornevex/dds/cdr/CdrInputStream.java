/* Part of the stand-in for the DDS middleware (see README): CDR decoding from a byte array. */
package com.lornevex.dds.cdr;

import com.lornevex.dds.infrastructure.RETCODE_ERROR;

import java.nio.charset.StandardCharsets;

public class CdrInputStream extends CdrStream {
    public CdrInputStream(byte[] data, int length) {
        super(new CdrBuffer(data, length));
    }

    /** What is left to read. */
    public int available() {
        return buffer.length() - buffer.currentPosition();
    }

    /** Reads the 2+2 byte encapsulation header and takes its byte order. */
    public void deserializeAndSetCdrEncapsulation() {
        short id = (short) (((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff));
        buffer.get();
        buffer.get();
        setEncapsulation(id);
    }

    public void skipEncapsulation() {
        deserializeAndSetCdrEncapsulation();
    }

    public int readInt() {
        return (int) readPrimitive(4);
    }

    public long readLong() {
        return readPrimitive(8);
    }

    public void skipInt() {
        readInt();
    }

    public void skipLong() {
        readLong();
    }

    /** A string over maxLength characters raises RETCODE_ERROR. */
    public String readString(int maxLength) {
        int length = readInt();
        if (length < 1 || length > available()) {
            throw new RETCODE_ERROR("bad string length " + length);
        }
        byte[] bytes = new byte[length - 1];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.get();
        }
        buffer.get();
        String value = new String(bytes, StandardCharsets.UTF_8);
        if (value.length() > maxLength) {
            throw new RETCODE_ERROR("string of length " + value.length() + " is over its bound " + maxLength);
        }
        return value;
    }

    public void skipString() {
        readString(Integer.MAX_VALUE);
    }

    private long readPrimitive(int size) {
        for (int pad = padding(size); pad > 0; pad--) {
            buffer.get();
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (buffer.get() & 0xffL) << shift(i, size);
        }
        return value;
    }
}
