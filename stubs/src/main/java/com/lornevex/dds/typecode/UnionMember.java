/* Part of the stand-in for the DDS middleware (see README): a branch of a union type code. */
package com.lornevex.dds.typecode;

public class UnionMember {
    public final String name;
    public final boolean isPointer;
    public final int[] labels;
    public final TypeCode type;

    public UnionMember(String name, boolean isPointer, int[] labels, TypeCode type) {
        this.name = name;
        this.isPointer = isPointer;
        this.labels = labels;
        this.type = type;
    }
}
