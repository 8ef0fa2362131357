package com.lornevex.dl.admin;

public final  class StateSeq extends com.lornevex.dds.util.LoanableSequence implements com.lornevex.dds.infrastructure.Copyable

{
    /** 
     * Constructs an unbounded sequence of State.
     *
     */
    public StateSeq() {
        super(com.lornevex.dl.admin.State.class);
    }

    /** 
     * Constructs a sequence of State.
     * @param maximum maximum number of elements this sequence can hold.
     *
     */
    public StateSeq(int maximum) {
        super(com.lornevex.dl.admin.State.class, maximum);
    }

    /** 
     * Constructs a sequence of State.
     * @param collection copied into this sequence.
     *
     */
    public StateSeq(java.util.Collection collection) {
        super(com.lornevex.dl.admin.State.class, collection);
    }

    transient com.lornevex.dds.util.Sequence _loanedInfoSequence = null;


    /**
     * Copies sequence data from src to this sequence of samples.
     * @param src data source.
     *
     */
    public Object copy_from(Object src) {
        com.lornevex.dds.util.Sequence sourceSequence = (com.lornevex.dds.util.Sequence)src;

        int sourceLength = sourceSequence.size();
        int dstSize = this.size();

        if (this.getMaximum() < sourceLength) {
            this.setMaximum(sourceLength);
        }

        if (sourceLength < dstSize) {
            this.removeRange(sourceLength, dstSize);
        }

        int dstIndex = 0;
        for (; dstIndex < dstSize && dstIndex < sourceLength; ++dstIndex) {
            if (sourceSequence.get(dstIndex) == null) {
                this.set(dstIndex, null);       
            } else {
                if (this.get(dstIndex) == null) {
                    this.set(dstIndex, com.lornevex.dl.admin.State.create());
                }
                this.set(dstIndex, ((com.lornevex.dds.infrastructure.Copyable)this.get(dstIndex)).copy_from(sourceSequence.get(dstIndex)));
            }
        }

        for (; dstIndex < sourceLength; ++dstIndex) {
            if (sourceSequence.get(dstIndex) == null) {
                this.add(null);       
            } else {
                this.add(com.lornevex.dl.admin.State.create());
                this.set(dstIndex, ((com.lornevex.dds.infrastructure.Copyable)this.get(dstIndex)).copy_from(sourceSequence.get(dstIndex)));
            }
        }

        return this;
    }

}
