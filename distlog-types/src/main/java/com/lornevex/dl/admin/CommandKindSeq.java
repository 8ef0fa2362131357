/*
 * Holds CommandKind values in a loanable sequence and adds a copy_from that makes this sequence
 * match another one in length and content.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.LoanableSequence;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

public final class CommandKindSeq extends LoanableSequence implements Copyable
{
    transient Sequence _loanedInfoSequence =
        null;
    

    public CommandKindSeq() {
        super(CommandKind.class);
    }

    public CommandKindSeq(int maximum) {
        super(CommandKind.class, maximum);
    }

    public CommandKindSeq(Collection c) {
        super(CommandKind.class, c);
    }

    /**
     * Raises the maximum when needed, trims extra elements, copies the overlapping range in place
     * and appends the rest, keeping null elements as null. With a source of 5 and this sequence at
     * 2, two are copied in place and three appended; with a source of 1 and this at 4, three are
     * removed and one is copied.
     */
    public Object copy_from(Object src) {
        Sequence typedSrc = (Sequence) src;
        int srcLen = typedSrc.size();
        int dstLen = this.size();

        int i;
        if (this.getMaximum() < srcLen) {
            this.setMaximum( srcLen);
        }
        if (srcLen < dstLen) {
            this.removeRange(srcLen,dstLen);
        }
        for (i=0 ; i<dstLen && i<srcLen; ++i) {
            if (typedSrc.get(i)==null) {
                this.set(i,null);
            } else {
                if (this.get(i)==null) {
                    this.set(i,CommandKind.create());
                }
                this.set(i,((Copyable)this.get(i)).copy_from(typedSrc.get(i)));
            }
        }
        for ( ; i<srcLen; ++i) {
            if (typedSrc.get(i)==null) {
                this.add(null);
            } else {
                // Each non-null source element gets a fresh CommandKind, which copy_from then
                // overwrites.
                this.add(CommandKind.create());
                this.set(i,((Copyable)this.get(i)).copy_from(typedSrc.get(i)));
            }
        }
        return this;
    }

}
