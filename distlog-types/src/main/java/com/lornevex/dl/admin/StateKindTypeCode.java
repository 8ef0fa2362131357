/*
 * Builds, once at class initialization, an enum TypeCode for StateKind from its four sorted
 * ordinals, naming each member by the constant's toString, and publishes it as VALUE.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.EnumMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

/** 
 * Use this class to make a TypeCode for StateKind 
 *
 */
public class StateKindTypeCode {

    /** 
     * VALUE is a TypeCode for StateKind
     */
    public static final TypeCode VALUE = getTypeCode();

    private static TypeCode getTypeCode() {

        TypeCode tmpTC =
                null;

        // The count 4 must match StateKind.getOrdinals(); a shorter array makes the loop throw, a
        // longer one drops members.
        EnumMember members[] = new EnumMember[4];
        int ordinals[] = StateKind.getOrdinals();

        for (int i = 0; i < 4; ++i) {
            members[i] = new EnumMember(StateKind.valueOf(ordinals[i]).toString(), ordinals[i]);
        }

        tmpTC = TypeCodeFactory.TheTypeCodeFactory.create_enum_tc("com::rti::dl::admin::StateKind", members) ;

        return tmpTC;
    }
}
