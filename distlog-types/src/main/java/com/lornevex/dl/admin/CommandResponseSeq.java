/*
 * Growable, loanable sequence of CommandResponse elements whose copy_from makes it match another
 * sequence in size and content.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.util.Sequence;

public final class CommandResponseSeq extends com.lornevex.dds.util.LoanableSequence  implements com.lornevex.dds.infrastructure.Copyable {

    /**
     * transient, so Java serialization skips this field.
     */
    transient Sequence _loanedInfoSequence = null;

    public CommandResponseSeq() {
        super(CommandResponse.class);
    }

    public CommandResponseSeq(int size) {
        super(CommandResponse.class,size);
    }

    public CommandResponseSeq(java.util.Collection coll)  {
        super(CommandResponse.class,coll);
    }

    /**
     * Raises the maximum if needed, trims surplus tail elements, copies shared positions into
     * existing elements and appends new ones for the rest; null source entries stay null. Example:
     * with this size 3 and source size 5, indices 0 to 2 are copied in place and 3 and 4 are
     * appended. With source size 2, index 2 is removed first, and the first loop stops at 2 even
     * though this_size is still 3.
     */
    @Override
    public Object copy_from(Object src_seq)
        {
            com.lornevex.dds.util.Sequence src = (com.lornevex.dds.util.Sequence)src_seq;
            int this_size = this.size();
            int src_size = src.size();
            int max_size = this.getMaximum();
            if (max_size < src_size) {
                this.setMaximum(src_size);
            }
            if (src_size < this_size) {
                this.removeRange(src_size,this_size);
            }
            for(int ii = 0; ii < this_size && ii < src_size; ++ii) {
                if (src.get(ii) == null) {
                    this.set(ii, null);
                } else {
                    if (this.get(ii) == null) {
                        this.set(ii,CommandResponse.create());
                    }
                    this.set(ii, ((com.lornevex.dds.infrastructure.Copyable)(this.get(ii))).copy_from(src.get(ii)));
                }
            } 
            for(int ii = this_size; ii < src_size; ++ii) {
                if (src.get(ii) == null) {
                    this.add(null);
                } else {
                    this.add(CommandResponse.create());
                    this.set(ii, ((com.lornevex.dds.infrastructure.Copyable)(this.get(ii))).copy_from(src.get(ii)));
                }
            } 
            return this;
        }

}
