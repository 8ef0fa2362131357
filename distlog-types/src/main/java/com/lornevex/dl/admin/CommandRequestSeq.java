/*
 * Growable sequence of CommandRequest elements with deep copy. copy_from makes this sequence match
 * another element by element: it raises the maximum if needed, trims surplus entries, copies into
 * existing elements and appends new ones, and keeps null entries as null.
 */
package com.lornevex.dl.admin;

public final class CommandRequestSeq extends com.lornevex.dds.util.LoanableSequence implements
com.lornevex.dds.infrastructure.Copyable
{

    public CommandRequestSeq()
    {
        super(CommandRequest.class);
    }

    public CommandRequestSeq(int maximum)
    {
        super(CommandRequest.class, maximum);
    }

    public CommandRequestSeq(java.util.Collection c)
    {
        super(CommandRequest.class,c);
    }

    public Object
    copy_from(Object o)
    {
        com.lornevex.dds.util.Sequence src = (com.lornevex.dds.util.Sequence)o;

        int srcLen = src.size();
        int dstLen = size();

        if (getMaximum() < srcLen) {
            setMaximum(srcLen);
        }

        // Example: with 5 entries here and 3 in src, indexes 3 and 4 are removed and 0 to 2 are
        // copied in place. With 2 entries here and 4 in src, 0 and 1 are copied in place and 2 and
        // 3 are appended.
        if (srcLen < dstLen) {
            removeRange(srcLen, dstLen);
        }

        for(int i = 0; i < dstLen && i < srcLen; i++) {
            if(src.get(i) == null) {
                set(i, null);
            } else {
                if(get(i) == null) {
                    set(i, CommandRequest.create());
                }
                set(i, ((com.lornevex.dds.infrastructure.Copyable)get(i)).copy_from(src.get(i)));
            }
        }

        for (int i = dstLen; i < srcLen; i++) {			
            if(src.get(i) == null) {
                add(null);
            } else {
                add(CommandRequest.create());
                set(i, ((com.lornevex.dds.infrastructure.Copyable)get(i)).copy_from(src.get(i)));
            }
        }

        return this;
    }

    transient com.lornevex.dds.util.Sequence _loanedInfoSequence = null;

}
