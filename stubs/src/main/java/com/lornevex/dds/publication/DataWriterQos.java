/* Part of the stand-in for the DDS middleware (see README): a writer's QoS. */
package com.lornevex.dds.publication;

import com.lornevex.dds.infrastructure.QosPolicy;

/**
 * Unlike the DDS standard's writer QoS, this lacks deadline and resource limits.
 */
public class DataWriterQos {
    public QosPolicy.Reliability reliability = new QosPolicy.Reliability();
    public QosPolicy.Durability durability = new QosPolicy.Durability();
    public QosPolicy.History history = new QosPolicy.History();
    public QosPolicy.Ownership ownership = new QosPolicy.Ownership();
    public QosPolicy.LatencyBudget latency_budget = new QosPolicy.LatencyBudget();
    public QosPolicy.Liveliness liveliness = new QosPolicy.Liveliness();
    public QosPolicy.DestinationOrder destination_order = new QosPolicy.DestinationOrder();
}
