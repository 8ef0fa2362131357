/* Part of the stand-in for the DDS middleware (see README): builds struct, enum and union type codes. */
package com.lornevex.dds.typecode;

public class TypeCodeFactory {
    public static final TypeCodeFactory TheTypeCodeFactory = new TypeCodeFactory();

    public TypeCode create_struct_tc(String name, ExtensibilityKind extensibility, StructMember[] members) {
        return new TypeCode(TCKind.TK_STRUCT, name, 0, null, null, members);
    }

    public TypeCode create_enum_tc(String name, EnumMember[] members) {
        return new TypeCode(TCKind.TK_ENUM, name, 0, null, null, members);
    }

    /** defaultIndex is the index of the default branch, -1 for none. */
    public TypeCode create_union_tc(String name, ExtensibilityKind extensibility,
            TypeCode discriminatorType, int defaultIndex, UnionMember[] members) {
        return new TypeCode(TCKind.TK_UNION, name, defaultIndex, null, discriminatorType, members);
    }
}
