/* Part of the stand-in for the DDS middleware (see README): makes and holds writers. */
package com.lornevex.dds.publication;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.infrastructure.QosPolicy;
import com.lornevex.dds.topic.Topic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Publisher {
    private final DomainParticipant participant;
    private final List<DataWriterImpl> writers = new CopyOnWriteArrayList<DataWriterImpl>();

    public Publisher(DomainParticipant participant) {
        this.participant = participant;
    }

    /** Made through the topic's type plugin; matched readers hear of it. */
    public DataWriter create_datawriter(Topic topic, DataWriterQos qos, DataWriterListener listener, int mask) {
        DataWriterImpl writer = (DataWriterImpl) topic.getTypeSupport().newDataWriter(listener, mask);
        writer.attach(participant, topic, QosPolicy.copy(new DataWriterQos(), qos));
        writers.add(writer);
        DomainParticipantFactory.get_instance().writers.add(writer);
        DomainParticipantFactory.entityEvent("created writer of topic '" + topic.get_name() + "'");
        writer.matchReaders(1);
        return writer;
    }

    /** The first writer of the topic, or null. */
    public DataWriter lookup_datawriter(String topicName) {
        for (DataWriterImpl writer : writers) {
            if (writer.getTopic().get_name().equals(topicName)) {
                return writer;
            }
        }
        return null;
    }

    public void delete_datawriter(DataWriter writer) {
        if (!writers.remove(writer)) {
            throw DomainParticipantFactory.apiError("delete_datawriter: not a writer of this publisher");
        }
        DomainParticipantFactory.get_instance().writers.remove(writer);
        DomainParticipantFactory.entityEvent("deleted writer of topic '" + ((DataWriterImpl) writer).getTopic().get_name() + "'");
        ((DataWriterImpl) writer).matchReaders(-1);
    }

    public void delete_contained_entities() {
        for (DataWriter writer : writers) {
            delete_datawriter(writer);
        }
    }

    /** Entities are enabled when created. */
    public void enable() {
    }
}
