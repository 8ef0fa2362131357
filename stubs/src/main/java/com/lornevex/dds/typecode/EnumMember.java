/* Part of the stand-in for the DDS middleware (see README): a member of an enum type code. */
package com.lornevex.dds.typecode;

public class EnumMember {
    public final String name;
    public final int ordinal;

    public EnumMember(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
