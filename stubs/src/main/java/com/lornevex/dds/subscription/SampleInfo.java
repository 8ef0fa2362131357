/* Part of the stand-in for the DDS middleware (see README): what comes with a sample. */
package com.lornevex.dds.subscription;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.Time_t;

public class SampleInfo {
    public static final int READ_SAMPLE_STATE = 1;
    public static final int NOT_READ_SAMPLE_STATE = 2;
    public static final int ALIVE_INSTANCE_STATE = 1;
    public static final int NOT_ALIVE_DISPOSED_INSTANCE_STATE = 2;
    public static final int NOT_ALIVE_NO_WRITERS_INSTANCE_STATE = 4;

    /** False for a dispose or an unregister. */
    public boolean valid_data;
    public Time_t source_timestamp;
    public InstanceHandle_t instance_handle = InstanceHandle_t.HANDLE_NIL;
    public int sample_state = NOT_READ_SAMPLE_STATE;
    public int instance_state = ALIVE_INSTANCE_STATE;

    void copy_from(SampleInfo src) {
        valid_data = src.valid_data;
        source_timestamp = new Time_t(src.source_timestamp.sec, src.source_timestamp.nanosec);
        instance_handle = src.instance_handle;
        sample_state = src.sample_state;
        instance_state = src.instance_state;
    }
}
