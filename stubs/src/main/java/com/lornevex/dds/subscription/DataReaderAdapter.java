/* Part of the stand-in for the DDS middleware (see README): a listener that does nothing until overridden. */
package com.lornevex.dds.subscription;

public class DataReaderAdapter implements DataReaderListener {
    public void on_data_available(DataReader reader) {
    }

    public void on_subscription_matched(DataReader reader, SubscriptionMatchedStatus status) {
    }
}
