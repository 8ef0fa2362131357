/*
 * Builds the CommandKind enum type code once, at class initialization, and exposes it as VALUE.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

public class CommandKindTypeCode {
    public static final TypeCode VALUE = getTypeCode();
    private static TypeCode getTypeCode() {
        TypeCode tc = null;

        EnumMember[] members = new EnumMember[3];
        int[] ordinals = CommandKind.getOrdinals();
        // Members are added in ascending ordinal order, each named by its kind's toString().
        for(int i = 0; i < members.length; i++) {
            members[i] = new EnumMember(
                CommandKind.valueOf(ordinals[i]).toString(), ordinals[i]);
        }

       tc = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc
           ("com::rti::dl::admin::CommandKind",
            members);

       return tc;
    }
}
