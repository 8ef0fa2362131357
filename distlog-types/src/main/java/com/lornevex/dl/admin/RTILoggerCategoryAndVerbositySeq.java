package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

/**
 * Container class to hold RTI Distributed Logger categories and verbosities.
 *
 * @see RTILoggerCategoryAndVerbosity
 */
final public class RTILoggerCategoryAndVerbositySeq extends com.lornevex.dds.util.LoanableSequence implements Copyable
{
    /**
    * Info sequence associated with a loan of this sequence.
    */
    transient Sequence  _loanedInfoSequence = null;

    /**
     * Constructs a new empty RTILoggerCategoryAndVerbositySeq object.
     */
    public RTILoggerCategoryAndVerbositySeq() {

        /**
         * Call the parent constructor.
         */
        super(RTILoggerCategoryAndVerbosity.class);

    }

    /**
     * Constructs a new RTILoggerCategoryAndVerbositySeq object with the given initial maximum.
     * 
     * @param maximum the initial maximum number of elements
     */ 
    public RTILoggerCategoryAndVerbositySeq(int maximum) {

        /**
         * Call the parent constructor.
         */
        super(RTILoggerCategoryAndVerbosity.class, maximum);

    }

    public RTILoggerCategoryAndVerbositySeq(Collection c) {

        /**
         * Call the parent constructor.
         */       
        super(RTILoggerCategoryAndVerbosity.class, c);
    }

    /**
     * Copies data from a source Object of type RTILoggerCategoryAndVerbositySeq to the current Object.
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
                    this.set(i, RTILoggerCategoryAndVerbosity.create());
                }
                this.set(i, ((Copyable)this.get(i)).copy_from(srcSeq.get(i)));
            }
        } 

        for (int i = dstSize; i<srcSize; i++) {
            if (srcSeq.get(i) == null) {
                this.add(null);
            } else {
                this.add(RTILoggerCategoryAndVerbosity.create());
                this.set(i, ((Copyable)this.get(i)).copy_from(srcSeq.get(i)));
            }

        } 

        return this;
    }

}
