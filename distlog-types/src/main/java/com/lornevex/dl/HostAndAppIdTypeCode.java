/*
 * Builds the runtime description of an extensible struct with two int members, once during class
 * initialization, and stores it in VALUE. HostAndAppIdTypeSupport passes VALUE to its base
 * constructor.
 */
package com.lornevex.dl;

public class HostAndAppIdTypeCode {

     public static final com.lornevex.dds.typecode.TypeCode VALUE = getTypeCode();

  private static com.lornevex.dds.typecode.TypeCode getTypeCode() {

      com.lornevex.dds.typecode.TypeCode tc = null;

     int i = 0;
     // The array length must equal the number of members added below; a third member would need
     // length 3.
     com.lornevex.dds.typecode.StructMember sm[] = new com.lornevex.dds.typecode.StructMember[2];

        sm[i] = new com.lornevex.dds.typecode.StructMember(
            "",
            false,
            (short)-1,
            true,
            com.lornevex.dds.typecode.TypeCode.TC_LONG);
        ++i;
        sm[i] = new com.lornevex.dds.typecode.StructMember(
            "",
            false,
            (short)-1,
            true,
            com.lornevex.dds.typecode.TypeCode.TC_LONG);
        ++i;

     tc = com.lornevex.dds.typecode.TypeCodeFactory.TheTypeCodeFactory.create_struct_tc("", com.lornevex.dds.typecode.ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY, sm);
     return tc;
    }

}
