/*
 * Builds the enum type code for RTILoggerPrintFormat once, at class load, pairing each sorted
 * ordinal with the string form of its constant. The scoped name used here is the same one
 * RTILoggerPrintFormatTypeSupport uses as its type name.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

public class RTILoggerPrintFormatTypeCode  {

    public final static TypeCode VALUE = getTypeCode();

    private static TypeCode getTypeCode() {
        TypeCode tc = null;
        int index = 0;

        EnumMember[] members =        
        new EnumMember[7];
        int[] ordinals = RTILoggerPrintFormat.getOrdinals();
        // The bound of 7 must equal the length of the array getOrdinals returns. Every ordinal
        // must also resolve through valueOf, or toString is called on null.
        for (index = 0; index < 7; index++) {
            members[index] = new EnumMember(
                    RTILoggerPrintFormat.valueOf(ordinals[index]).toString(), ordinals[index]);
        }  
        tc = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc(
            "com::rti::dl::admin::RTILoggerPrintFormat",
            members);

        return tc;
    }

}
