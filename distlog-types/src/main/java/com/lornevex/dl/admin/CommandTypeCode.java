/*
 * Builds, once during class initialization, the type description of the Command union: a
 * CommandKind discriminator and three members, each chosen by one label. The labels are
 * CommandKind ordinals, so the enum's constant order fixes them. This description has to agree
 * with how CommandTypeSupport encodes the union.
 */
package com.lornevex.dl.admin;

/**
 * Implementation of {@link com.lornevex.dds.typecode.TypeCode}
 * for {@link com.lornevex.dl.admin.Command}.
 * 
 */
public class CommandTypeCode {

    public static final com.lornevex.dds.typecode.TypeCode VALUE = getTypeCode();

    private static com.lornevex.dds.typecode.TypeCode getTypeCode() {
        // The array length must equal the number of members added below, because memberIndex fills
        // it in order.
        com.lornevex.dds.typecode.UnionMember members[] = 
            new com.lornevex.dds.typecode.UnionMember[3];

        int memberIndex = 0;

        
        // Each label array holds one ordinal, so a CommandKind value selects at most one member.
        members[memberIndex++] = new com.lornevex.dds.typecode.UnionMember(
        "filterLevel",
            false,
             new int[] 
             	{CommandKind.RTI_DL_SET_LOG_LEVEL.ordinal() } ,
             com.lornevex.dds.typecode.TypeCode.TC_LONG);      
        
        // Sequence of at most 5 category/verbosity pairs.
        members[memberIndex++] = new com.lornevex.dds.typecode.UnionMember(
        "categoryAndVerbosity",
            false,
             new int[] 
             	{CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL.ordinal() } ,
             new com.lornevex.dds.typecode.TypeCode(
	                5, 
	                RTILoggerCategoryAndVerbosityTypeCode.VALUE));        
        
        members[memberIndex++] = new com.lornevex.dds.typecode.UnionMember(
        "printFormat",
            false,
             new int[] 
             	{CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT.ordinal() } ,
             RTILoggerPrintFormatTypeCode.VALUE);      
        
        // The union is declared extensible, with CommandKindTypeCode.VALUE as its discriminator
        // type. The sequence bound of 5 above must match the 5 that CommandTypeSupport uses when
        // writing and sizing that member.
        return com.lornevex.dds.typecode.TypeCodeFactory.TheTypeCodeFactory.create_union_tc(
            "com::rti::dl::admin::Command",
            com.lornevex.dds.typecode.ExtensibilityKind.EXTENSIBLE_EXTENSIBILITY,
            CommandKindTypeCode.VALUE,
            -1, 
             members);

    }

}
