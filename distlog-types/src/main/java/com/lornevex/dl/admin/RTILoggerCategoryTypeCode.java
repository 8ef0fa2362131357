/*
 * Builds, once at class load, the enum type code for the logger category. It holds one member per
 * category in ascending ordinal order, each named by that category's toString() text.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

/**
 * A TypeCode for type RTILoggerCategory
 */
public class RTILoggerCategoryTypeCode {
    public static final TypeCode VALUE = getTypeCode();


    private static TypeCode getTypeCode() {

        TypeCode tc = null;
        EnumMember em[] = new EnumMember[5];
        int emi = 0;

        final int[] ordinals = com.lornevex.dl.admin.RTILoggerCategory.getOrdinals();
        // The bound 5 must equal the number of ordinals that getOrdinals returns.
        for (int i = 0; i < 5; ++i) {
            em[i] = new EnumMember(com.lornevex.dl.admin.RTILoggerCategory.valueOf(ordinals[i]).toString(), ordinals[i]);
        }

        tc = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc(
            "com::rti::dl::admin::RTILoggerCategory", em         );

        return tc;

    } // getTypeCode

}
