/* Part of the stand-in for the DDS middleware (see README): serialized sizes of primitives. */
package com.lornevex.dds.cdr;

import java.nio.charset.StandardCharsets;

public final class CdrPrimitiveType {
    public static final CdrPrimitiveType SHORT = new CdrPrimitiveType(2);
    public static final CdrPrimitiveType INT = new CdrPrimitiveType(4);
    public static final CdrPrimitiveType LONG = new CdrPrimitiveType(8);

    private final int size;

    private CdrPrimitiveType(int size) {
        this.size = size;
    }

    /** Padding to this type's alignment from currentAlignment, plus its size. */
    public long getMaxSizeSerialized(long currentAlignment) {
        return padding(currentAlignment, size) + size;
    }

    /** A string of at most lengthWithNul bytes, NUL counted, after its 4-byte length. */
    public static long getStringMaxSizeSerialized(long currentAlignment, int lengthWithNul) {
        return INT.getMaxSizeSerialized(currentAlignment) + lengthWithNul;
    }

    public static long getStringSerializedSize(long currentAlignment, String value) {
        return getStringMaxSizeSerialized(currentAlignment,
            value.getBytes(StandardCharsets.UTF_8).length + 1);
    }

    static int padding(long offset, int size) {
        return (int) ((size - offset % size) % size);
    }
}
