/*
 * Defines the seven print-format values as fixed shared instances, each paired with an int
 * constant equal to its ordinal, and converts between the two forms. valueOf turns an int back
 * into its instance, or null if the int is unknown. getOrdinals lists the ints in ascending order
 * for building the type code. readResolve maps an object read by Java serialization back to the
 * shared instance with the same ordinal. The constructor is private, so only this class creates
 * values, and identity comparison with == holds for constants.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

import java.io.ObjectStreamException;
import java.util.Arrays;

/**
 * 
 * <p> Defines Modeless Enumeration RTILoggerPrintFormat.
 *
 * <b>Possible Values:</b><br>
 *
 * <ul>
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT </b><br>
 *
 *   Print as determined by Modeless Enum
 *   <TT><b>NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT</b></TT>
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED </b><br>
 *
 *   Print the output with timestamp
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE </b><br>
 *
 *   Print the output in verbose format
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED </b><br>
 *
 *   Print the output in verbose format with timestamp
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG </b><br>
 *
 *   Print the output in debug format.
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL </b><br>
 *
 *   Print the output without any categories or timestamp
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL </b><br>
 *
 *   Print the output in maximal format
 * </ul>
 */

public class RTILoggerPrintFormat extends com.lornevex.dds.util.Enum {

    /**
     * The ordinal given to each constructor must equal the int constant beside it, because valueOf
     * switches on the ints and returns the instances. For example, valueOf(3) yields
     * VERBOSE_TIMESTAMPED.
     */
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT", 0);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT = 0;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED", 1);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED = 1;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE", 2);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE = 2;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED", 3);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED = 3;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG", 4);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG = 4;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL", 5);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL = 5;
    public static final RTILoggerPrintFormat RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL =
        new RTILoggerPrintFormat("RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL", 6);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL = 6;

    /**
     * Any int outside 0 to 6, such as 7 or -1, returns null. RTILoggerPrintFormatTypeSupport
     * passes ints read from the stream straight here, so an unknown ordinal becomes a null sample.
     */
    public static RTILoggerPrintFormat valueOf(int ordinal) {
        switch (ordinal) {
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL;
            case _RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL:
            return RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL;
            default:
            return null;
        }
    }

    /**
     * Alias for valueOf, with the same null result for unknown ints.
     */
    public static RTILoggerPrintFormat from_int(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The array length of 7 must match the number of constants. A new constant needs a slot here,
     * a case in valueOf, and a matching loop bound in RTILoggerPrintFormatTypeCode. Sorting makes
     * the result independent of the order of the assignments below.
     */
    public static int[] getOrdinals() {
        int ordinalIndex = 0;
        int[] ordinals = new int[7];
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_TIMESTAMPED.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE_TIMESTAMPED.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL.ordinal();
        Arrays.sort(ordinals);
        return ordinals;
    }

    /**
     * Returns the same int as ordinal(), for example 2 for VERBOSE.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Used as a placeholder when a fresh element is needed, as in
     * RTILoggerPrintFormatSeq.copy_from. Ordinal 0 resolves to DEFAULT.
     */
    public static RTILoggerPrintFormat create() {
        return RTILoggerPrintFormat.valueOf(0);
    }

    /**
     * Builds one line: indentation from CdrHelper.printIndent, then "name: " only when name is
     * non-null, then this value's own toString, then a newline. With a null name, the value
     * follows the indent directly.
     */
    public String toString(String name, int indent) {
        StringBuffer buffer = new StringBuffer();
        CdrHelper.printIndent(buffer, indent);

        if (name != null) {
            buffer.append(name).append(": ");
        }

        buffer.append(this);
        buffer.append("\n");
        return buffer.toString();
    }   

    /**
     * Java serialization calls this after reading an object. Returning valueOf(ordinal()) swaps
     * the freshly read copy for the shared constant, so == comparisons keep working.
     */
    private Object readResolve() throws ObjectStreamException {
        return valueOf(ordinal());
    }

    /**
     * Private so that no other class can create values; the name and ordinal are handed to the
     * superclass.
     */
    private RTILoggerPrintFormat(String string, int ordinal) {
        super(string, ordinal);
    }
}
