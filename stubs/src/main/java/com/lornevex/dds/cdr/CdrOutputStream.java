/* Part of the stand-in for the DDS middleware (see README): CDR encoding into a CdrBuffer. */
package com.lornevex.dds.cdr;

import com.lornevex.dds.infrastructure.RETCODE_ERROR;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class CdrOutputStream extends CdrStream {
    public CdrOutputStream() {
        super(new CdrBuffer());
    }

    public CdrBuffer getBuffer() {
        return buffer;
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer.getBuffer(), buffer.currentPosition());
    }

    /**
     * Starts over: alignment from the start, big-endian. In one process no cached copy can go
     * stale, so the dirty bit changes nothing.
     */
    public void resetAndSetDirtyBit(boolean dirty) {
        origin = 0;
        littleEndian = false;
    }

    /** Writes the 2+2 byte encapsulation header and takes its byte order. */
    public void serializeAndSetCdrEncapsulation(short encapsulationId) {
        setEncapsulation(encapsulationId);
        buffer.put((byte) (encapsulationId >> 8));
        buffer.put((byte) encapsulationId);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
    }

    public void writeInt(int value) {
        writePrimitive(value, 4);
    }

    public void writeLong(long value) {
        writePrimitive(value, 8);
    }

    /** A 4-byte length counting the trailing NUL, the characters, the NUL. */
    public void writeString(String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new RETCODE_ERROR("string of length " + value.length() + " is over its bound " + maxLength);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length + 1);
        for (byte b : bytes) {
            buffer.put(b);
        }
        buffer.put((byte) 0);
    }

    /** Fills hash with the 16-byte MD5 of what was written. */
    public void computeMD5(byte[] hash) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(buffer.getBuffer(), 0, buffer.currentPosition());
            System.arraycopy(md5.digest(), 0, hash, 0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new RETCODE_ERROR(e.getMessage());
        }
    }

    private void writePrimitive(long value, int size) {
        for (int pad = padding(size); pad > 0; pad--) {
            buffer.put((byte) 0);
        }
        for (int i = 0; i < size; i++) {
            buffer.put((byte) (value >> shift(i, size)));
        }
    }
}
