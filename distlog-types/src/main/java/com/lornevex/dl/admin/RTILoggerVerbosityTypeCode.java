/*
 * Builds, once at class initialization, an enum TypeCode for RTILoggerVerbosity whose members take
 * their names from each constant's toString and their values from its ordinal, taken in ascending
 * order, and publishes it as VALUE.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

/** 
 * Use this class to make a TypeCode for RTILoggerVerbosity 
 *
 */
public class RTILoggerVerbosityTypeCode {

    /** 
     * VALUE is a TypeCode for RTILoggerVerbosity
     */
    public static final TypeCode VALUE = getTypeCode();

    private static TypeCode getTypeCode() {

        TypeCode tmpTC =
                null;

        // The count 6 must match RTILoggerVerbosity.getOrdinals(): a shorter array makes the loop
        // throw, a longer one silently drops members.
        EnumMember members[] = new EnumMember[6];
        int ordinals[] = RTILoggerVerbosity.getOrdinals();

        for (int i = 0; i < 6; ++i) {
            members[i] = new EnumMember(RTILoggerVerbosity.valueOf(ordinals[i]).toString(), ordinals[i]);
        }

        tmpTC = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc("com::rti::dl::admin::RTILoggerVerbosity", members) ;

        return tmpTC;
    }
}
