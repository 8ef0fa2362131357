/*
 * Keeps a list of Command unions on top of LoanableSequence and adds a deep copy. The copy makes
 * this list match another sequence element by element, reusing the Command objects already held.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;

/**
 * <p>A sequence that contains elements of type &lt;{@link com.lornevex.dl.admin.Command}&gt;.
 *
 * <p>Loan/return functionality is provided
 * via {@link com.lornevex.dds.util.LoanableSequence}.
 *
 */
@SuppressWarnings("unchecked")
public final class CommandSeq extends com.lornevex.dds.util.LoanableSequence implements com.lornevex.dds.infrastructure.Copyable {

    transient com.lornevex.dds.util.Sequence _loanedInfoSequence = null;

    public CommandSeq() {
        super(com.lornevex.dl.admin.Command.class);
    }

    public CommandSeq(int maximum) {
        super(com.lornevex.dl.admin.Command.class, maximum);
    }

    public CommandSeq(java.util.Collection c) {
        super(com.lornevex.dl.admin.Command.class, c);
    }

    /**
     * Resizes to the source length and deep-copies each element; src must be a Sequence of Command
     * or the casts fail. Null source elements become null here. Example: with 5 elements here and
     * 3 in src, slots 3 and 4 are removed and slots 0 to 2 copied. With 2 here and 4 in src, slots
     * 0 and 1 are copied, then two new Commands are appended and filled.
     */
    public Object copy_from(Object src) {
        
        com.lornevex.dds.util.Sequence typed_src = (com.lornevex.dds.util.Sequence) src;
        
        int srcLength = typed_src.size();
        int dstLength  = this.size();

        // The maximum is raised before any element is added and is never lowered.
        if (this.getMaximum() < srcLength)
            this.setMaximum(srcLength);
        /* either truncate or update */

        if (srcLength < dstLength) this.removeRange(srcLength,dstLength);

        /* first update initial sub-sequence */
        for (int i = 0; (i < dstLength) && (i < srcLength); i++) {
            if (typed_src.get(i) == null) 
                this.set(i, null);
            else {
                // An empty slot gets a fresh Command so copy_from has a target. The result of
                // copy_from is then stored back into the slot.
                if (get(i) == null) 
                    this.set(i ,com.lornevex.dl.admin.Command.create());
                this.set(i,((Copyable)this.get(i)).copy_from(typed_src.get(i)));
            }
        }

        /* add remainder, if any */
        for (int i = dstLength; i < srcLength; i++) {
            if (typed_src.get(i) == null) 
                this.add(null);
            else {
                // Each appended Command lands at index i, since the list held exactly i elements
                // before the add.
                this.add(com.lornevex.dl.admin.Command.create());
                this.set(i,((Copyable)this.get(i)).copy_from(typed_src.get(i)));
            }
        }

       // Returns this sequence itself, not a new one.
       return this;
    }

}
