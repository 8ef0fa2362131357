/* Part of the stand-in for the DDS middleware (see README): makes and holds readers. */
package com.lornevex.dds.subscription;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.infrastructure.QosPolicy;
import com.lornevex.dds.topic.ContentFilteredTopic;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicDescription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscriber {
    private final DomainParticipant participant;
    private final List<DataReaderImpl> readers = new CopyOnWriteArrayList<DataReaderImpl>();

    public Subscriber(DomainParticipant participant) {
        this.participant = participant;
    }

    /**
     * Made through the topic's type plugin. A reader that asks for TRANSIENT_LOCAL gets what the
     * TRANSIENT_LOCAL writers of its topic kept.
     */
    public DataReader create_datareader(TopicDescription topic, DataReaderQos qos, DataReaderListener listener,
            int mask) {
        Topic typed = topic instanceof ContentFilteredTopic ? ((ContentFilteredTopic) topic).get_related_topic()
            : (Topic) topic;
        DataReaderImpl reader = (DataReaderImpl) typed.getTypeSupport().newDataReader(listener, mask);
        reader.attach(participant, topic, QosPolicy.copy(new DataReaderQos(), qos));
        readers.add(reader);
        DomainParticipantFactory.get_instance().readers.add(reader);
        DomainParticipantFactory.entityEvent("created reader of topic '" + topic.get_name() + "'");
        reader.receiveKept();
        return reader;
    }

    /** The first reader of the topic (by its own name or that of the topic it filters), or null. */
    public DataReader lookup_datareader(String topicName) {
        for (DataReaderImpl reader : readers) {
            if (reader.getTopicDescription().get_name().equals(topicName)
                    || reader.getTopicDescription().get_topic_name().equals(topicName)) {
                return reader;
            }
        }
        return null;
    }

    /** A deleted reader gets nothing more. */
    public void delete_datareader(DataReader reader) {
        if (!readers.remove(reader)) {
            throw DomainParticipantFactory.apiError("delete_datareader: not a reader of this subscriber");
        }
        DomainParticipantFactory.get_instance().readers.remove(reader);
        DomainParticipantFactory.entityEvent("deleted reader of topic '"
            + ((DataReaderImpl) reader).getTopicDescription().get_name() + "'");
    }

    public void delete_contained_entities() {
        for (DataReader reader : readers) {
            delete_datareader(reader);
        }
    }

    /** Entities are enabled when created. */
    public void enable() {
    }
}
