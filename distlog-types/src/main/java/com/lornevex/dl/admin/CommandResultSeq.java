/*
 * A growable sequence of CommandResult elements. Its copy_from makes it the same length as a
 * source sequence and copies the source element by element.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.LoanableSequence;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

public final class CommandResultSeq extends LoanableSequence 
implements Copyable {

    transient Sequence _loanedInfoSequence = null;

    public CommandResultSeq() {
        super(CommandResult.class);
    }

    public CommandResultSeq(int size){
        super(CommandResult.class, size);
    }

    public CommandResultSeq(Collection c){
        super(CommandResult.class, c);
    }

    /**
     * Example: a destination of 5 and a source of 3 removes slots 3 to 4 and copies 0 to 2. A
     * destination of 2 and a source of 4 copies 0 to 1 and appends 2 to 3. Null source elements
     * become null. An empty slot is first filled by create() and then replaced by the copy.
     */
    @Override
    public java.lang.Object copy_from(java.lang.Object s1){

        Sequence src = (Sequence)s1;
        final int srcLen = src.size();
        final int desLen = this.size();
        // Capacity is raised before any append so the second loop can add every remaining source
        // element.
        if (this.getMaximum() < srcLen) {
            this.setMaximum(srcLen);
        }
        if (srcLen < desLen) {
            this.removeRange(srcLen, desLen);
        }
        for (int i = 0; i < desLen && i < srcLen; i++) {
            if (src.get(i) == null) {
                this.set(i, null);
            } else {
                if (this.get(i) == null) {
                    this.set(i,CommandResult.create());
                }
                this.set(i,((Copyable)this.get(i)).copy_from(src.get(i)));
            }
        }
        for (int i = desLen; i < srcLen; i++) {
            if (src.get(i) == null) {
                this.add(null);
            } else {
                this.add(CommandResult.create());
                this.set(i,((Copyable)this.get(i)).copy_from(src.get(i)));
            }
        }

        return this;
    }
}
