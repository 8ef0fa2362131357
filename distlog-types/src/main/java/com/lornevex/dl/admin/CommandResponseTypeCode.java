/*
 * Builds, once at class load, the type description of the command response structure that the type
 * support hands to the runtime. It lists five members in wire order and marks only hostAndAppId as
 * the key. Nested members reuse the host and application identifier description and the command
 * result description, and the message is a bounded string.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.ExtensibilityKind;
import com.lornevex.dds.typecode.StructMember;
import com.lornevex.dds.typecode.TCKind;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;
import com.lornevex.dl.HostAndAppIdTypeCode;

public class CommandResponseTypeCode {
    public static final TypeCode VALUE = getTypeCode();

    private static TypeCode getTypeCode() {
        TypeCode tc = null;

        int __i = 0;
        // The array holds exactly five members and __i moves forward after each one. Adding a
        // member means growing the array and keeping the same order that
        // CommandResponseTypeSupport uses to size, write, read and skip samples.
        StructMember[] members=new StructMember[5];

        members[__i] = new StructMember(
            "hostAndAppId",  /* member name */
            false,
            (short)-1,
            true, /* is a key */
            HostAndAppIdTypeCode.VALUE);
        __i++;
        members[__i] = new StructMember(
            "originatorHostAndAppId",  /* member name */
            false,
            (short)-1,
            false, /* is a key */
            HostAndAppIdTypeCode.VALUE);
        __i++;
        members[__i] = new StructMember(
            "invocation",  /* member name */
            false,
            (short)-1,
            false, /* is a key */
            TypeCode.TC_LONG);
        __i++;
        members[__i] = new StructMember(
            "commandResult",  /* member name */
            false,
            (short)-1,
            false, /* is a key */
            CommandResultTypeCode.VALUE);
        __i++;
        members[__i] = new StructMember(
            "message",  /* member name */
            false,
            (short)-1,
            false, /* is a key */
            new TypeCode(TCKind.TK_STRING, COMMAND_RESPONSE_MAX_LENGTH.VALUE));
        __i++;

        // This struct name is the same string as TYPE_NAME in CommandResponseTypeSupport, which
        // registers this description under that name.
        tc = TypeCodeFactory.TheTypeCodeFactory.create_struct_tc(
            "com::rti::dl::admin::CommandResponse",
            ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,
            members);

        return tc;
    }

}
