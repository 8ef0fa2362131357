/* Part of the stand-in for the DDS middleware (see README): a member of a struct type code. */
package com.lornevex.dds.typecode;

public class StructMember {
    public final String name;
    public final boolean isPointer;
    public final short bits;
    public final boolean isKey;
    public final TypeCode type;

    public StructMember(String name, boolean isPointer, short bits, boolean isKey, TypeCode type) {
        this.name = name;
        this.isPointer = isPointer;
        this.bits = bits;
        this.isKey = isKey;
        this.type = type;
    }
}
