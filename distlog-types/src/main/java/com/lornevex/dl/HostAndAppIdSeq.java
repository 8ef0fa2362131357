/*
 * Stores HostAndAppId elements in a loanable sequence and deep-copies from any Sequence. copy_from
 * sizes this sequence to the source length and reuses element objects already present. Each
 * non-null source element is copied through HostAndAppId.copy_from, while null source slots become
 * null here.
 */
package com.lornevex.dl;

public final class HostAndAppIdSeq extends com.lornevex.dds.util.LoanableSequence implements com.lornevex.dds.infrastructure.Copyable
{
    transient com.lornevex.dds.util.Sequence _loanedInfoSequence = null;

    public HostAndAppIdSeq () {
        super(com.lornevex.dl.HostAndAppId.class);
    }
    public HostAndAppIdSeq (int maximum) {
        super(com.lornevex.dl.HostAndAppId.class,maximum);
    }
    public HostAndAppIdSeq (java.util.Collection c) {
        super(com.lornevex.dl.HostAndAppId.class,c);
    }

    public Object copy_from(Object src) {
        com.lornevex.dds.util.Sequence typedSrc = (com.lornevex.dds.util.Sequence) src;
        int srcLen = typedSrc.size();

        int dstLen = size();
        // Grows capacity first so the appends below fit; capacity is never reduced here.
        if (getMaximum() < srcLen) {
            setMaximum(srcLen);
        }
        // Trims a longer destination so its size equals srcLen; e.g. size 5 copying 3 removes
        // indexes 3 and 4, and the first loop stops at 3.
        if (srcLen < dstLen) {
            removeRange(srcLen, dstLen);
        }

        int i =0;
        for (; i < dstLen && i < srcLen; ++i) {
            if (typedSrc.get(i) == null) {
                set(i, null);
            } else {
                if (get(i) == null) {
                    set(i,com.lornevex.dl.HostAndAppId.create());
                }
                set(i, ((com.lornevex.dds.infrastructure.Copyable)get(i)).copy_from(typedSrc.get(i)));
            }
        }
        // Indexes past the old size are appended, e.g. size 2 copying 4 adds slots 2 and 3.
        for (; i < srcLen; ++i) {
            if (typedSrc.get(i) == null) {
                add(null);
            } else {
                add(com.lornevex.dl.HostAndAppId.create());
                set(i, ((com.lornevex.dds.infrastructure.Copyable)get(i)).copy_from(typedSrc.get(i)));
            }
        }

        return this;

    }

}
