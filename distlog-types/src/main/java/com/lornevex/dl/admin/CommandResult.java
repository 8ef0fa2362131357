/*
 * Defines the three outcomes a command response can report, as singleton constants with values 0,
 * 1 and 2, plus int copies of those values for use in switch statements. Lookups by int go through
 * valueOf. The type code builder and Java deserialization both depend on valueOf returning these
 * same instances.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

import java.io.ObjectStreamException;
import java.util.Arrays;

public class CommandResult extends com.lornevex.dds.util.Enum {

    public final static CommandResult RTI_DL_COMMAND_RESULT_OK
    =new CommandResult("RTI_DL_COMMAND_RESULT_OK", 0);


    public final static int _RTI_DL_COMMAND_RESULT_OK=0;

    public final static CommandResult RTI_DL_COMMAND_RESULT_NOT_SUPPORTED
    =new CommandResult("RTI_DL_COMMAND_RESULT_NOT_SUPPORTED", 1);


    public final static int _RTI_DL_COMMAND_RESULT_NOT_SUPPORTED=1;

    public final static CommandResult RTI_DL_COMMAND_RESULT_ERROR
    =new CommandResult("RTI_DL_COMMAND_RESULT_ERROR", 2);


    public final static int _RTI_DL_COMMAND_RESULT_ERROR=2;

    /**
     * Returns null for any int other than 0, 1 or 2, so a caller that converts an unknown value
     * must handle null.
     */
    public static CommandResult valueOf(int value){
        switch(value){

            case 0:
                return RTI_DL_COMMAND_RESULT_OK;

            case 1:
                return RTI_DL_COMMAND_RESULT_NOT_SUPPORTED;

            case 2:
                return RTI_DL_COMMAND_RESULT_ERROR;

            default:
                return null;
        }
    }

    public static CommandResult from_int(int enumValue){
        return valueOf(enumValue);
    }

    /**
     * Sorted so that CommandResultTypeCode lists its enumerators in ascending value order.
     */
    public static int[] getOrdinals(){
        int[] ordinals=new int[]{
            RTI_DL_COMMAND_RESULT_OK.ordinal(),            RTI_DL_COMMAND_RESULT_NOT_SUPPORTED.ordinal(),            RTI_DL_COMMAND_RESULT_ERROR.ordinal()        };
        Arrays.sort(ordinals);
        return ordinals;
    }

    /**
     * The value is the ordinal given in the constructor, so it equals the matching int constant.
     * For example, the error constant returns 2.
     */
    public int value(){
        return(super.ordinal());
    }

    /**
     * The default is the OK constant, value 0. CommandResultSeq uses it to fill empty slots before
     * copying into them.
     */
    public static CommandResult create(){
        return valueOf(0);
    }

    /**
     * Produces the indent, then "name: " only when varName is non-null, then the constant and a
     * newline.
     */
    public String toString(String varName, int indent) {
        StringBuffer buffer = new StringBuffer();

        CdrHelper.printIndent(buffer, indent);
        if (varName != null) {
            buffer.append(varName).append(": ");
        }

        buffer.append(this);
        buffer.append("\n");
        return buffer.toString();

    }

    /**
     * Swaps the object made by Java deserialization for the matching constant, so comparisons by
     * identity with the constants still hold.
     */
    private Object readResolve() throws ObjectStreamException {
        return valueOf(this.ordinal());
    }

    /* Private constructor for user defined Enums. */

    private CommandResult(java.lang.String name, int ordinal) {
        super(name, ordinal);
    }

}
