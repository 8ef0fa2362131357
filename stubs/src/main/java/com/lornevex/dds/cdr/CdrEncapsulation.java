/* Part of the stand-in for the DDS middleware (see README): encapsulation kinds. */
package com.lornevex.dds.cdr;

public final class CdrEncapsulation {
    public static final short CDR_ENCAPSULATION_ID_CDR_BE = 0;
    public static final short CDR_ENCAPSULATION_ID_CDR_LE = 1;

    public static boolean isValidEncapsulationKind(short id) {
        return id == CDR_ENCAPSULATION_ID_CDR_BE || id == CDR_ENCAPSULATION_ID_CDR_LE;
    }
}
