/*
 * Defines the six logging verbosity levels as shared instances, each matched to an int constant
 * from 0 to 5. valueOf converts an int to its level, returning null for unknown ints, and
 * getOrdinals lists the ints in ascending order. toString(name, indent) renders a level as one
 * indented line. The private constructor and readResolve keep a single object per level.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

import java.io.ObjectStreamException;
import java.util.Arrays;

/**
 * 
 * <p> Defines Modeless Enumeration RTILoggerVerbosity.
 *
 * <b>Possible Values:</b><br>
 *
 * <ul>
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT </b><br>
 *
 *   No information will be logged.
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR </b><br>
 *
 *   Error messages  will be logged .
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING </b><br>
 *
 *   Warning messages  will be logged.
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL </b><br>
 *
 *   Status messages related to the local application will be logged .
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE </b><br>
 *
 *   Status messages related to other applications will be logged 
 *   in addition to those related to the local application.
 * <li><b> _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL </b><br>
 *
 *   All status messages will be logged.
 * </ul>
 */

public class RTILoggerVerbosity extends com.lornevex.dds.util.Enum {

    /**
     * The ordinal passed to each constructor must equal the int constant next to it, since
     * valueOf's switch maps ints to these instances. For example, valueOf(4) yields STATUS_REMOTE.
     */
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT", 0);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT = 0;
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR", 1);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR = 1;
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING", 2);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING = 2;
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL", 3);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL = 3;
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE", 4);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE = 4;
    public static final RTILoggerVerbosity RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL =
        new RTILoggerVerbosity("RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL", 5);
    public static final int _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL = 5;

    /**
     * Only 0 to 5 resolve; any other int, such as 6 or -1, returns null.
     */
    public static RTILoggerVerbosity valueOf(int ordinal) {
        switch (ordinal) {
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT;
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR;
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING;
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL;
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE;
            case _RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL:
            return RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL;
            default:
            return null;
        }
    }

    /**
     * Alias for valueOf, with the same null result for unknown ints.
     */
    public static RTILoggerVerbosity from_int(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Holds six slots, one per level. A new level needs a slot here and a case in valueOf. Sorting
     * keeps the output ascending regardless of assignment order.
     */
    public static int[] getOrdinals() {
        int ordinalIndex = 0;
        int[] ordinals = new int[6];
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_SILENT.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_ERROR.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE.ordinal();
        ordinals[ordinalIndex++] = RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL.ordinal();
        Arrays.sort(ordinals);
        return ordinals;
    }

    /**
     * Returns the same int as ordinal(), for example 1 for ERROR.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Ordinal 0 resolves to SILENT, so that is the default level this produces.
     */
    public static RTILoggerVerbosity create() {
        return RTILoggerVerbosity.valueOf(0);
    }

    /**
     * With name "verbosity", the line is the CdrHelper indentation, then "verbosity: ", the
     * level's own toString and a newline. A null name omits the prefix.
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
     * Runs after Java serialization reads an object and replaces it with the shared instance of
     * the same ordinal, so == comparisons keep working.
     */
    private Object readResolve() throws ObjectStreamException {
        return valueOf(ordinal());
    }

    /**
     * Private, so the six constants above are the only values this class creates.
     */
    private RTILoggerVerbosity(String string, int ordinal) {
        super(string, ordinal);
    }
}
