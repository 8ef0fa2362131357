/* Part of the stand-in for the DDS middleware (see README): what a reader reports to. */
package com.lornevex.dds.subscription;

public interface DataReaderListener {
    /** Samples have arrived. */
    void on_data_available(DataReader reader);

    /** A writer of the reader's topic appeared (+1) or went away (-1). */
    void on_subscription_matched(DataReader reader, SubscriptionMatchedStatus status);
}
