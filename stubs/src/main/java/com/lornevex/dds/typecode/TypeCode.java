/* Part of the stand-in for the DDS middleware (see README): a plain description of a type. */
package com.lornevex.dds.typecode;

public class TypeCode {
    public static final TypeCode TC_LONG = new TypeCode(TCKind.TK_LONG, null, 0, null, null, null);
    public static final TypeCode TC_LONGLONG = new TypeCode(TCKind.TK_LONGLONG, null, 0, null, null, null);

    public final TCKind kind;
    public final String name;
    /** The bound of a string or sequence. */
    public final int length;
    public final int[] dimensions;
    public final TypeCode contentType;
    /** Struct, union or enum members. */
    public final Object[] members;

    /** A string of at most length characters. */
    public TypeCode(TCKind kind, int length) {
        this(kind, null, length, null, null, null);
    }

    /** A sequence of at most length elements. */
    public TypeCode(int length, TypeCode contentType) {
        this(TCKind.TK_SEQUENCE, null, length, null, contentType, null);
    }

    /** An array of the given dimensions. */
    public TypeCode(int[] dimensions, TypeCode contentType) {
        this(TCKind.TK_ARRAY, null, 0, dimensions, contentType, null);
    }

    TypeCode(TCKind kind, String name, int length, int[] dimensions, TypeCode contentType, Object[] members) {
        this.kind = kind;
        this.name = name;
        this.length = length;
        this.dimensions = dimensions;
        this.contentType = contentType;
        this.members = members;
    }
}
