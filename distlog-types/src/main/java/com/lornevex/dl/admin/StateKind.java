/*
 * Defines the four state values as shared constants, each paired with an int constant of the same
 * ordinal, 0 through 3. valueOf maps an int back to the shared constant and is used by create,
 * from_int and readResolve, so the ==-comparable singletons survive Java deserialization.
 * getOrdinals supplies the sorted ordinals that StateKindTypeCode uses to build the enum type
 * code.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

import java.io.ObjectStreamException;
import java.util.Arrays;

public class StateKind extends com.lornevex.dds.util.Enum {

    public static final StateKind RTI_DL_STATE_INITIALIZING = new StateKind("RTI_DL_STATE_INITIALIZING", 0);
    public static final int _RTI_DL_STATE_INITIALIZING = 0;
    public static final StateKind RTI_DL_STATE_OPERATIONAL = new StateKind("RTI_DL_STATE_OPERATIONAL", 1);
    public static final int _RTI_DL_STATE_OPERATIONAL = 1;
    public static final StateKind RTI_DL_STATE_NONOPERATIONAL = new StateKind("RTI_DL_STATE_NONOPERATIONAL", 2);
    public static final int _RTI_DL_STATE_NONOPERATIONAL = 2;
    public static final StateKind RTI_DL_STATE_SHUTTING_DOWN = new StateKind("RTI_DL_STATE_SHUTTING_DOWN", 3);
    public static final int _RTI_DL_STATE_SHUTTING_DOWN = 3;

    /**
     * The private constructor ensures that the four constants above are the only instances.
     */
    private StateKind(String ename, int eordinal) {
        super(ename, eordinal);
    }

    public int value() {
        return super.ordinal();
    }

    /**
     * Any ordinal other than 0 to 3 yields null, so callers must check the result for null.
     */
    public static StateKind valueOf(int ordinal) {
        switch(ordinal) {
          case _RTI_DL_STATE_INITIALIZING:
              return RTI_DL_STATE_INITIALIZING;
          case _RTI_DL_STATE_OPERATIONAL:
              return RTI_DL_STATE_OPERATIONAL;
          case _RTI_DL_STATE_NONOPERATIONAL:
              return RTI_DL_STATE_NONOPERATIONAL;
          case _RTI_DL_STATE_SHUTTING_DOWN:
              return RTI_DL_STATE_SHUTTING_DOWN;
        }
        return null;
    }

    public static StateKind from_int(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Sorting returns ascending ordinals even if the constants above are later renumbered.
     */
    public static int[] getOrdinals() {
       int result[] = new int[4];
       result[0] = RTI_DL_STATE_INITIALIZING.ordinal();
       result[1] = RTI_DL_STATE_OPERATIONAL.ordinal();
       result[2] = RTI_DL_STATE_NONOPERATIONAL.ordinal();
       result[3] = RTI_DL_STATE_SHUTTING_DOWN.ordinal();

       Arrays.sort(result);
       return result;
    }

    /**
     * Gives RTI_DL_STATE_INITIALIZING as the default value, which State relies on for its initial
     * state.
     */
    public static StateKind create() {
        return valueOf(_RTI_DL_STATE_INITIALIZING);
    }

    /**
     * Replaces the deserialized copy with the shared constant of the same ordinal, so the
     * constants are never duplicated.
     */
    private Object readResolve()
        throws ObjectStreamException {
        return valueOf(this.ordinal());
    }

    /**
     * A null desc prints only the constant after the indentation; the output always ends with a
     * newline.
     */
    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();

        CdrHelper.printIndent(strBuffer, indent);        

        if(desc != null) {
          strBuffer.append(desc).append(": ");
        } 

        strBuffer.append(this);
        strBuffer.append("\n");

        return strBuffer.toString();
    }

}
