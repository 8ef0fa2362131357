/*
 * A sequence of LogMessage elements built on LoanableSequence, with a deep copy that reuses the
 * element objects already present.
 */
package com.lornevex.dl;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.LoanableSequence;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

/**
* A loanable sequence of {@link LogMessage} samples.
*/
public final class LogMessageSeq
extends LoanableSequence implements Copyable {
    /**
     * Starts null, and because it is transient, Java serialization skips it.
     */
    transient Sequence _loanedInfoSequence = null;

    public LogMessageSeq() {
        super(LogMessage.class);
    }

    /**
    * @param new_length The new length to set.
    */
    public LogMessageSeq(int new_length) {
        super(LogMessage.class,
        new_length);
    }
    public LogMessageSeq(Collection collection) {
        super(LogMessage.class, collection);
    }
    @Override
    public Object copy_from(Object src) {
        // Makes this sequence match src element for element. It grows the maximum, drops surplus
        // elements, copies into the shared prefix reusing existing objects, then appends copies of
        // the rest.
        Sequence srcSeq = (Sequence)src;
        int src_size = srcSeq.size();
        int dst_size = size();
        if (getMaximum() < src_size) {
            setMaximum(src_size);
        }
        // Example: dst 5 and src 3 remove indexes 3 and 4, and the next loop's bound i < src_size
        // keeps it inside the shortened list.
        if (src_size < dst_size) {
            removeRange(src_size, dst_size);
        }
        for (int i = 0; i < dst_size && i < src_size; ++i) {
            if (srcSeq.get(i) == null) {
                set(i, null);
            } else {
                if (get(i) == null) {
                    set(i, LogMessage.create());
                }
                set(i, ((Copyable)get(i)).copy_from(srcSeq.get(i)));
            }
        }
        // Example: dst 2 and src 4 append indexes 2 and 3, each a fresh LogMessage filled by
        // copy_from, or null where src holds null.
        for (int i = dst_size; i < src_size; ++i) {
            if (srcSeq.get(i) == null) {
                add(null);
            } else {
                add(LogMessage.create());
                set(i, ((Copyable)get(i)).copy_from(srcSeq.get(i)));
            }
        }
        return this;
    }

}
