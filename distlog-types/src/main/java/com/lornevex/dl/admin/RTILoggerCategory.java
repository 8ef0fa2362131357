package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

/**
 * Defines the categories of the RTI Distributed Logger that the user can specify
 * a minimum verbosity for.
 */
public class RTILoggerCategory extends com.lornevex.dds.util.Enum
{
    /**
     * Messages related to operating system function calls (for example, getting
     * the current time).
     */
    public static final RTILoggerCategory RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM = new RTILoggerCategory("RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM", 0);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM = 0;

    /**
     * Messages concerning the receipt or sending of packets.
     */
    public static final RTILoggerCategory RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION = new RTILoggerCategory("RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION", 1);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION = 1;

    /**
     * Messages related to the NDDS database.
     */
    public static final RTILoggerCategory RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE = new RTILoggerCategory("RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE", 2);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE = 2;

    /**
     * Messages related to NDDS entities and their internal state machines.
     */
    public static final RTILoggerCategory RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES = new RTILoggerCategory("RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES", 3);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES = 3;

    /**
     * Messages containing argument validation errors in public NDDS API calls, or
     * indicating a run time usage problem, or a failed assertion.
     */
    public static final RTILoggerCategory RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API = new RTILoggerCategory("RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API", 4);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API = 4;

    /**
     * Returns the category with the given ordinal, or null if there is none.
     */
    public static RTILoggerCategory valueOf(int index) {
        switch(index) {
        case _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM: return RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM;
        case _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION: return RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION;
        case _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE: return RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE;
        case _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES: return RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES;
        case _RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API: return RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API;
        default: return null;
        }
    }

    /**
     * Returns the category with the given ordinal, or null if there is none.
     */
    public static RTILoggerCategory from_int(int index) {
        return valueOf(index);
    }


    /**
     * Get an array of the ordinals for this enum
     * 
     * @return a sorted int[] containing the ordinals
     */
    public static int[] getOrdinals() {
        int i = 0;
        int[] ordinals = new int[5];
        ordinals[i++] = RTI_DL_NDDS_CONFIG_LOG_CATEGORY_PLATFORM.ordinal();
        ordinals[i++] = RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION.ordinal();
        ordinals[i++] = RTI_DL_NDDS_CONFIG_LOG_CATEGORY_DATABASE.ordinal();
        ordinals[i++] = RTI_DL_NDDS_CONFIG_LOG_CATEGORY_ENTITIES.ordinal();
        ordinals[i++] = RTI_DL_NDDS_CONFIG_LOG_CATEGORY_API.ordinal();
        java.util.Arrays.sort(ordinals);
        return ordinals;
    }

    public int value() {
        return super.ordinal();
    }

    /**
     * Returns the default category (ordinal 0).
     */
    public static RTILoggerCategory
    create(){
        return valueOf(0); 
    }

    /**
     * Pretty print a RTILoggerCategory.
     */
    public String toString(String desc, int indent) {    
        StringBuffer strBuffer = new StringBuffer();

        CdrHelper.printIndent(strBuffer, indent);

        if (desc != null) {
            strBuffer.append(desc).append(": ");
        }

        strBuffer.append(this);
        strBuffer.append("\n");

        return strBuffer.toString();
    }

    private Object readResolve() throws java.io.ObjectStreamException {
        return valueOf(ordinal());
    }

    private RTILoggerCategory(String name, int ordinal) {
        super(name, ordinal);
    }
}
