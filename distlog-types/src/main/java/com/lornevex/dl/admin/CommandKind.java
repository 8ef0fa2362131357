/*
 * Defines the three command kinds as a closed enumeration whose only instances are the three
 * constants, each with a name, an ordinal from 0 to 2 and a matching int constant. valueOf maps an
 * ordinal back to its shared instance, and from_int, create, readResolve and the type code builder
 * all go through it, so kinds can be compared by identity.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

import java.io.ObjectStreamException;
import java.util.Arrays;

public class CommandKind extends com.lornevex.dds.util.Enum {

    public static final CommandKind RTI_DL_SET_LOG_LEVEL =
    new CommandKind("RTI_DL_SET_LOG_LEVEL",0);
    public static final int _RTI_DL_SET_LOG_LEVEL = 0;
    public static final CommandKind RTI_DL_SET_RTI_LOGGER_LEVEL =
    new CommandKind("RTI_DL_SET_RTI_LOGGER_LEVEL",1);
    public static final int _RTI_DL_SET_RTI_LOGGER_LEVEL = 1;
    public static final CommandKind RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT =
    new CommandKind("RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT",2);
    public static final int _RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT = 2;

    public static CommandKind from_int(int ordinal) {
        return valueOf(ordinal);
    }

    public int value() {
        return super.ordinal();
    }

    public static CommandKind create() {
        return valueOf(0);
    }

    /**
     * Any other ordinal, such as 3 or -1, yields null, and callers must check for it.
     */
    public static CommandKind valueOf(int ordinal) {
        switch(ordinal) {
        case 0:
            return RTI_DL_SET_LOG_LEVEL;
        case 1:
            return RTI_DL_SET_RTI_LOGGER_LEVEL;
        case 2:
            return RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT;
        default:
            return null;
        }
    }

    /**
     * Sorted ascending, so callers get the ordinals in numeric order whatever the declaration
     * order; here that is 0, 1, 2.
     */
    public static int[] getOrdinals() {
        int size = 3;
        int[] ordinals = new int[size];
        int index = 0;
        ordinals[index++] = RTI_DL_SET_LOG_LEVEL.ordinal();
        ordinals[index++] = RTI_DL_SET_RTI_LOGGER_LEVEL.ordinal();
        ordinals[index++] = RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT.ordinal();

        Arrays.sort(ordinals);
        return ordinals;
    }

    public String toString(String fieldName, int indent) {
        StringBuffer sb = new StringBuffer();
        CdrHelper.printIndent(sb, indent);
        // A null fieldName prints only the indent and the kind.
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        sb.append(this);
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Replaces a deserialized copy with the shared constant so that == comparisons, as in
     * Command.equals, keep working.
     */
    private Object readResolve() throws ObjectStreamException {
        return valueOf(ordinal());
    }

    /**
     * Private, so no kinds can exist beyond the three constants.
     */
    private CommandKind(String name_in, int ordinal_in) {
        super(name_in, ordinal_in);
    }
}
