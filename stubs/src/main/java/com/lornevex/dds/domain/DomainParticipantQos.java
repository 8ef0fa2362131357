/* Part of the stand-in for the DDS middleware (see README): a participant's QoS. */
package com.lornevex.dds.domain;

import com.lornevex.dds.infrastructure.QosPolicy;

public class DomainParticipantQos {
    public QosPolicy.EntityName participant_name = new QosPolicy.EntityName();
    public QosPolicy.TransportBuiltin transport_builtin = new QosPolicy.TransportBuiltin();
    public QosPolicy.WireProtocol wire_protocol = new QosPolicy.WireProtocol();
}
