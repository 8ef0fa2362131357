/* Part of the stand-in for the DDS middleware (see README): a publisher's QoS. */
package com.lornevex.dds.publication;

import com.lornevex.dds.infrastructure.QosPolicy;

public class PublisherQos {
    public QosPolicy.Presentation presentation = new QosPolicy.Presentation();
}
