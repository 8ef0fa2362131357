/*
 * Builds, once when the class initializes, the type description of CommandRequest as an extensible
 * struct with four members. Those members are two HostAndAppId type codes, a long and the Command
 * type code.
 */
package com.lornevex.dl.admin;

import com.lornevex.dl.HostAndAppIdTypeCode;

public class CommandRequestTypeCode {

    public static final com.lornevex.dds.typecode.TypeCode VALUE = getTypeCode();

    private static com.lornevex.dds.typecode.TypeCode getTypeCode() {
        com.lornevex.dds.typecode.StructMember sm[]= null;
        int smi = 0;

        // Sized for exactly four members, so adding a member needs both a larger array and a new
        // entry placed in the field order of CommandRequest.
        sm = new com.lornevex.dds.typecode.StructMember[4];

        sm[smi] = new com.lornevex.dds.typecode.StructMember(
            "targetHostAndAppId",/* member name */
            false,
            (short)-1,
            false,
            HostAndAppIdTypeCode.VALUE);
        smi++;	

        sm[smi] = new com.lornevex.dds.typecode.StructMember(
            "originatorHostAndAppId",/* member name */
            false,
            (short)-1,
            false,
            HostAndAppIdTypeCode.VALUE);
        smi++;	

        sm[smi] = new com.lornevex.dds.typecode.StructMember(
            "invocation",/* member name */
            false,
            (short)-1,
            false,
            com.lornevex.dds.typecode.TypeCode.TC_LONG);
        smi++;	

        sm[smi] = new com.lornevex.dds.typecode.StructMember(
            "command",/* member name */
            false,
            (short)-1,
            false,
            CommandTypeCode.VALUE);
        smi++;	

        return com.lornevex.dds.typecode.TypeCodeFactory.TheTypeCodeFactory.
        create_struct_tc("com::rti::dl::admin::CommandRequest",
        com.lornevex.dds.typecode.ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY, 
        sm);
    }
}
