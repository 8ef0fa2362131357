package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

/**
 * Container class to hold RTI Distributed Logger categories.
 *
 * @see RTILoggerCategory
 */
final public class RTILoggerCategorySeq extends com.lornevex.dds.util.LoanableSequence implements Copyable
{
    /**
    * Info sequence associated with a loan of this sequence.
    */
    transient Sequence  _loanedInfoSequence = null;

    /**
     * Constructs a new empty RTILoggerCategorySeq object.
     */
    public RTILoggerCategorySeq() {

        /**
         * Call the parent constructor.
         */
        super(RTILoggerCategory.class);

    }

    /**
     * Constructs a new RTILoggerCategorySeq object with the given initial maximum.
     * 
     * @param maximum the initial maximum number of elements
     */ 
    public RTILoggerCategorySeq(int maximum) {

        /**
         * Call the parent constructor.
         */
        super(RTILoggerCategory.class, maximum);

    }

    public RTILoggerCategorySeq(Collection c) {

        /**
         * Call the parent constructor.
         */       
        super(RTILoggerCategory.class, c);
    }

    /**
     * Copies data from a source Object of type RTILoggerCategorySeq to the current Object.
     */
    public Object copy_from(Object other) {

        Sequence srcSeq = (Sequence) other; 
        int srcSize = srcSeq.size();
        int dstSize = this.size();

        if (this.getMaximum() < srcSize) {
            this.setMaximum(srcSize);
        }

        /* Drop elements beyond the size of the source */
        if (srcSize < dstSize) {
            this.removeRange(srcSize, dstSize);
        }

        for (int i = 0; i<dstSize && i<srcSize; i++) {
            if (srcSeq.get(i) == null) {
                this.set(i, null);
            } else {
                if (this.get(i) == null) {
                    this.set(i, RTILoggerCategory.create());
                }
                this.set(i, ((Copyable)this.get(i)).copy_from(srcSeq.get(i)));
            }
        } 

        for (int i = dstSize; i<srcSize; i++) {
            if (srcSeq.get(i) == null) {
                this.add(null);
            } else {
                this.add(RTILoggerCategory.create());
                this.set(i, ((Copyable)this.get(i)).copy_from(srcSeq.get(i)));
            }

        } 

        return this;
    }

}
