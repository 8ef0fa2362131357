package com.lornevex.dl.admin;

import com.lornevex.dds.typecode.ExtensibilityKind;
import com.lornevex.dds.typecode.StructMember;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.typecode.TypeCodeFactory;

/**
 * A TypeCode for type RTILoggerCategoryAndVerbosity
 */
public class RTILoggerCategoryAndVerbosityTypeCode {
    public static final TypeCode VALUE = getTypeCode();


    private static TypeCode getTypeCode() {

        TypeCode tc = null;
        StructMember sm[] = new StructMember[2];
        int smi = 0;

        sm[smi++] = new StructMember(
            "category",              /* Member name */
            false,                      /* Member is optional */
            (short) -1,                 /* Defaults to position in struct */
            false,                      /* Member ISN'T a key */
            RTILoggerCategoryTypeCode.VALUE /* Member type code */
        );

        sm[smi++] = new StructMember(
            "verbosity",              /* Member name */
            false,                      /* Member is optional */
            (short) -1,                 /* Defaults to position in struct */
            false,                      /* Member ISN'T a key */
            RTILoggerVerbosityTypeCode.VALUE /* Member type code */
        );

        tc = TypeCodeFactory.TheTypeCodeFactory.create_struct_tc(
            "com::rti::dl::admin::RTILoggerCategoryAndVerbosity",
            ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,
            sm);

        return tc;

    } // getTypeCode

}
