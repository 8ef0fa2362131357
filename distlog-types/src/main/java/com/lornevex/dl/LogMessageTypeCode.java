/*
 * Builds the runtime description of the LogMessage struct once, at class load: five members in
 * wire order, with the string bounds taken from MAX_CATEGORY_LENGTH and MAX_LOG_MESSAGE_LENGTH.
 */
package com.lornevex.dl;

import com.lornevex.dds.typecode.ExtensibilityKind;
import com.lornevex.dds.typecode.StructMember;
import com.lornevex.dds.typecode.TCKind;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

public class LogMessageTypeCode {

    public static final TypeCode VALUE = getTypeCode();
    private static TypeCode getTypeCode() {
        TypeCode disc_tc = null;
        TypeCode type_code= null;
        StructMember sm[]=new StructMember[5];
        int smi = 0;

        // hostAndAppId and level pass true as the fourth argument, matching the two fields that
        // serialize_key writes.
        sm[smi]= new StructMember(
        "hostAndAppId",false,(short)-1,true,
        HostAndAppIdTypeCode.VALUE);
        smi++;
        sm[smi]= new StructMember(
        "level",false,(short)-1,true,
        TypeCode.TC_LONG);
        smi++;
        sm[smi]= new StructMember(
        "category",false,(short)-1,false,
        (new TypeCode(TCKind.TK_STRING,MAX_CATEGORY_LENGTH.VALUE)));
        smi++;
        sm[smi]= new StructMember(
        "message",false,(short)-1,false,
        (new TypeCode(TCKind.TK_STRING,MAX_LOG_MESSAGE_LENGTH.VALUE)));
        smi++;
        // messageId is TC_LONGLONG, which serialize writes with writeLong.
        sm[smi]= new StructMember(
        "messageId",false,(short)-1,false,
        TypeCode.TC_LONGLONG);
        smi++;

        // The struct is extensible, and the member array must stay in the order that
        // LogMessageTypeSupport serializes the fields.
        type_code=TypeCodeFactory.TheTypeCodeFactory.create_struct_tc(
        "",
        ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,
        sm);
        return type_code;
    }
}
