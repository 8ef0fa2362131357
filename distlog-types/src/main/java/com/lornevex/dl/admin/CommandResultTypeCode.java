/*
 * Builds the enumeration type description of CommandResult once at class load, naming each
 * enumerator after its constant and listing the values in ascending order.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

public class CommandResultTypeCode {
    public static final TypeCode VALUE = getTypeCode();

    private static TypeCode getTypeCode() {
        TypeCode tc = null;

        EnumMember[] enumerators = null;

        int __i = 0;
        int[] ordinals = CommandResult.getOrdinals();
        enumerators = new EnumMember[3];
        // The count of 3 must equal the length of getOrdinals, or enumerators are dropped or the
        // loop reads past the array.
        for (__i = 0; __i < 3; ++__i) {
            enumerators[__i] = new EnumMember(CommandResult.valueOf(ordinals[__i]).toString(),ordinals[__i]);
        }

        tc = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc(
            "com::rti::dl::admin::CommandResult",
            enumerators);

        return tc;
    }

}
