/* Part of the stand-in for the DDS middleware (see README): a subscriber's QoS. */
package com.lornevex.dds.subscription;

import com.lornevex.dds.infrastructure.QosPolicy;

public class SubscriberQos {
    public QosPolicy.Presentation presentation = new QosPolicy.Presentation();
}
