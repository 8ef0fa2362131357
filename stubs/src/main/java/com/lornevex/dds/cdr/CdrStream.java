/* Part of the stand-in for the DDS middleware (see README): what the CDR streams share. */
package com.lornevex.dds.cdr;

import com.lornevex.dds.infrastructure.RETCODE_ERROR;

/** The buffer, the origin that primitives align from, and the byte order of the encapsulation. */
abstract class CdrStream {
    final CdrBuffer buffer;
    int origin;
    boolean littleEndian;

    CdrStream(CdrBuffer buffer) {
        this.buffer = buffer;
    }

    /** Moves the alignment origin to the current position and returns the old one. */
    public int resetAlignment() {
        int old = origin;
        origin = buffer.currentPosition();
        return old;
    }

    public void restoreAlignment(int oldOrigin) {
        origin = oldOrigin;
    }

    void setEncapsulation(short encapsulationId) {
        if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationId)) {
            throw new RETCODE_ERROR("Unsupported encapsulation " + encapsulationId);
        }
        littleEndian = encapsulationId == CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_LE;
    }

    /** Bytes of padding before a primitive of this size. */
    int padding(int size) {
        return CdrPrimitiveType.padding(buffer.currentPosition() - origin, size);
    }

    /** How far byte i of a primitive of this size is shifted. */
    int shift(int i, int size) {
        return 8 * (littleEndian ? i : size - 1 - i);
    }
}
