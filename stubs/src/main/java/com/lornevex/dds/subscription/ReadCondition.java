/* Part of the stand-in for the DDS middleware (see README): the states a read or take asks for. */
package com.lornevex.dds.subscription;

public class ReadCondition {
    public final int sample_state_mask;
    public final int instance_state_mask;

    public ReadCondition(int sampleStateMask, int instanceStateMask) {
        this.sample_state_mask = sampleStateMask;
        this.instance_state_mask = instanceStateMask;
    }
}
