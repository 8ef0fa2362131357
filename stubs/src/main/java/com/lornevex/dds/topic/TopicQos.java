/* Part of the stand-in for the DDS middleware (see README): a topic's QoS. */
package com.lornevex.dds.topic;

import com.lornevex.dds.infrastructure.QosPolicy;

public class TopicQos {
    public QosPolicy.Reliability reliability = new QosPolicy.Reliability();
    public QosPolicy.Durability durability = new QosPolicy.Durability();
    public QosPolicy.History history = new QosPolicy.History();
}
