/*
 * Holds a resizable list of RTILoggerPrintFormat values, null entries allowed, on top of the
 * library's loanable sequence, and can copy another sequence into itself element by element.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.util.LoanableSequence;
import com.lornevex.dds.util.Sequence;

import java.util.Collection;

public final class RTILoggerPrintFormatSeq extends LoanableSequence 
implements Copyable
{
    transient Sequence _loanedInfoSequence = null;


    public RTILoggerPrintFormatSeq(){
        super(RTILoggerPrintFormat.class);
    }

    public RTILoggerPrintFormatSeq(int max) {
        super(RTILoggerPrintFormat .class, max);
    } 

    public RTILoggerPrintFormatSeq(Collection c){
        super(RTILoggerPrintFormat .class, c);
    }

    /**
     * Makes this sequence match src in length and content. It raises the maximum if needed, trims
     * any extra tail, overwrites the shared prefix, then appends the rest, and returns this.
     * Example: with 5 elements here and 3 in src, indexes 3 and 4 are removed and indexes 0 to 2
     * are copied. With 2 here and 4 in src, indexes 0 and 1 are copied and 2 and 3 are appended.
     */
    public Object copy_from(Object src) {
        Sequence src_seq = (Sequence) src;
        int newSize = src_seq.size();
        int oldSize = size();
        int minSize = oldSize < newSize ? oldSize : newSize;

        if (getMaximum() < newSize) {
            setMaximum(newSize);
        }

        if (newSize < oldSize) {
            removeRange(newSize, oldSize);
        }

        for(int i = 0; i < minSize; ++i) {
            // A null source element stays null. Otherwise a placeholder from create() makes sure a
            // target exists, and the result of its copy_from is what gets stored.
            if (src_seq.get(i) == null) {
                set(i, null);
            } else {
                if (get(i) == null) {
                    set(i, RTILoggerPrintFormat.create());
                }
                set(i, ((Copyable)get(i)).copy_from(src_seq.get(i)));
            }

        }

        // Appended elements follow the same rule: null stays null, and anything else starts from
        // create() and takes the copy_from result.
        for(int i = minSize; i < newSize; ++i) {          
            if (src_seq.get(i) == null) {
                add(null);
            } else {
                add(RTILoggerPrintFormat.create());
                set(i, ((Copyable)get(i)).copy_from(src_seq.get(i)));
            }
        }     
        return this;
    }


 
}
