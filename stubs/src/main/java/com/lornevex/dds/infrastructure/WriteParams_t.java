/* Part of the stand-in for the DDS middleware (see README): what a *_w_params call is given. */
package com.lornevex.dds.infrastructure;

public class WriteParams_t {
    public InstanceHandle_t handle = InstanceHandle_t.HANDLE_NIL;
    /** Null: the time of the call. */
    public Time_t source_timestamp;
}
