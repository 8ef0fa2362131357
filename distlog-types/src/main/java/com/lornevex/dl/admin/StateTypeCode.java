/*
 * Builds the DDS type code for State once, at class initialization, and publishes it as VALUE. The
 * description is an extensible struct of seven members in a fixed order. Several members reuse the
 * VALUE constants of other type-code classes, so reading them here initializes those classes
 * first.
 */
package com.lornevex.dl.admin;

public class StateTypeCode {
    public static final com.lornevex.dds.typecode.TypeCode VALUE = getTypeCode();

    private static com.lornevex.dds.typecode.TypeCode getTypeCode() {
        com.lornevex.dds.typecode.TypeCode tc_local = null;
        {
            // The array length has to equal the number of smi increments below; a new member needs
            // a larger array, or its store throws ArrayIndexOutOfBoundsException.
            com.lornevex.dds.typecode.StructMember sm[] = new com.lornevex.dds.typecode.StructMember[7];
            int smi=0;
            // Only this member passes true for the fourth constructor flag; the other six pass
            // false.
            sm[smi] = new com.lornevex.dds.typecode.StructMember("hostAndAppId",false,(short)-1,true,com.lornevex.dl.HostAndAppIdTypeCode.VALUE);
            ++smi;
            sm[smi] = new com.lornevex.dds.typecode.StructMember("administrationDomainId",false,(short)-1,false,com.lornevex.dds.typecode.TypeCode.TC_LONG);
            ++smi;
            sm[smi] = new com.lornevex.dds.typecode.StructMember("state",false,(short)-1,false,com.lornevex.dl.admin.StateKindTypeCode.VALUE);
            ++smi;
            // A string type whose bound comes from MAX_APPLICATION_KIND_LENGTH.VALUE.
            sm[smi] = new com.lornevex.dds.typecode.StructMember("applicationKind",false,(short)-1,false,new com.lornevex.dds.typecode.TypeCode(com.lornevex.dds.typecode.TCKind.TK_STRING,MAX_APPLICATION_KIND_LENGTH.VALUE));
            ++smi;
            sm[smi] = new com.lornevex.dds.typecode.StructMember("filterLevel",false,(short)-1,false,com.lornevex.dds.typecode.TypeCode.TC_LONG);
            ++smi;
            // An array type with a single dimension of 5, whose elements use
            // RTILoggerCategoryAndVerbosityTypeCode.
            sm[smi] = new com.lornevex.dds.typecode.StructMember("rtiLoggerVerbosities",false,(short)-1,false,new com.lornevex.dds.typecode.TypeCode(new int[]{5},com.lornevex.dl.admin.RTILoggerCategoryAndVerbosityTypeCode.VALUE));
            ++smi;
            sm[smi] = new com.lornevex.dds.typecode.StructMember("rtiLoggerPrintFormat",false,(short)-1,false,com.lornevex.dl.admin.RTILoggerPrintFormatTypeCode.VALUE);
            ++smi;
            // The order of entries in sm becomes the struct's member order.
            tc_local = com.lornevex.dds.typecode.TypeCodeFactory.TheTypeCodeFactory.create_struct_tc("",com.lornevex.dds.typecode.ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,sm);
        }
        return tc_local;
    }
}
