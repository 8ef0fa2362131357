package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.LoanableSequence;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

/**
 * 
 * Use this class to make sequences of StateKind.
 *
 */
public final class StateKindSeq extends LoanableSequence implements Copyable {

    transient Sequence _loanedInfoSequence;

    /**
     *  This constructor creates a sequence whose elements are of type
     *  StateKind. Its implementation is:
     *   <pre>
     *   {@code<code>
     *
     *   public StateKindSeq() {
     *   super(StateKind.class);
     *   }
     *   </code>}
     *   </pre>
     *
     */
    public StateKindSeq() {
        super(StateKind.class);
    }

    /**
     *  This constructor creates a sequence whose elements are of type
     *  StateKind and whose initial
     *  maximum is set the supplied value. Its implementation is:
     *   <pre>
     *   {@code<code>
     *   public StateKindSeq(int initialMaximum) {
     *   super(StateKind.class, initialMaximum);
     *   }
     *   </code>}
     *  </pre>
     *
     *  @param initialMaximum initial maximum of sequence
     *
     */
    public StateKindSeq(int initialMaximum) {
        super(StateKind.class, initialMaximum);
    }

    /**
     *  This constructor creates a sequence whose elements are of type
     *  StateKind from the supplied Collection.
     *
     *  @param otherCollection Collection
     *
     */
    public StateKindSeq(Collection otherCollection) {
        super(StateKind.class, otherCollection);
    }

    /**
     *  Copy the source sequence into this sequence.
     *  This method does an "element-wise" copy. For each element in the source sequence,
     *  it will use the element's copy_from() method to copy it to the element in this sequence.
     *  Elements in this sequence that are uninitialized (e.g. when a sequence is increased in size)
     *  will first be created using StateKind.create().
     *
     *  @param src the source sequence.
     *  @return this sequence
     *
     */
    public Object copy_from(Object src) {
        Sequence otherSequence = (Sequence)src;
        int srcLen = otherSequence.size();
        int myLen = this.size();

        if (this.getMaximum() < srcLen) {
            this.setMaximum(srcLen);
        }

        if (srcLen < myLen) {
            this.removeRange(srcLen, myLen);
        }

        for (int i = 0; i < myLen && i < srcLen; ++i) {
            if (otherSequence.get(i) == null) {
                this.set(i, null);
            } else {
                if (this.get(i) == null) {
                    this.set(i, StateKind.create());
                }
                
                this.set(i, ((Copyable)this.get(i)).copy_from(otherSequence.get(i)));
            }
        }
        for (int i = myLen; i < srcLen; ++i) {
            if (otherSequence.get(i) == null) {
                this.add(null);
            } else {
                this.add(StateKind.create());
                this.set(i, ((Copyable)this.get(i)).copy_from(otherSequence.get(i)));
            }
        }
        return this;
    }

}
