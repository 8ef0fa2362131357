/* Part of the stand-in for the DDS middleware (see README): a change in a reader's matched writers. */
package com.lornevex.dds.subscription;

public class SubscriptionMatchedStatus {
    public int current_count_change;
}
