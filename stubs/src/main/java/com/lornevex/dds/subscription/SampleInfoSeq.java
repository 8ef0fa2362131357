/* Part of the stand-in for the DDS middleware (see README): a sequence of SampleInfo. */
package com.lornevex.dds.subscription;

import com.lornevex.dds.util.LoanableSequence;

public class SampleInfoSeq extends LoanableSequence {
    public SampleInfoSeq() {
        super(SampleInfo.class);
    }

    public SampleInfo get(int index) {
        return (SampleInfo) super.get(index);
    }
}
