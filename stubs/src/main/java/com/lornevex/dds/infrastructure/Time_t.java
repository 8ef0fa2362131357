/* Part of the stand-in for the DDS middleware (see README): a point in time. */
package com.lornevex.dds.infrastructure;

public class Time_t {
    public long sec;
    public int nanosec;

    public Time_t(long sec, int nanosec) {
        this.sec = sec;
        this.nanosec = nanosec;
    }
}
