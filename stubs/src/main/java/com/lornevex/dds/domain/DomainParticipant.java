/* Part of the stand-in for the DDS middleware (see README): a participant in one domain of this process. */
package com.lornevex.dds.domain;

import com.lornevex.dds.infrastructure.QosPolicy;
import com.lornevex.dds.infrastructure.StringSeq;
import com.lornevex.dds.publication.DataWriterQos;
import com.lornevex.dds.publication.Publisher;
import com.lornevex.dds.publication.PublisherQos;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.Subscriber;
import com.lornevex.dds.subscription.SubscriberQos;
import com.lornevex.dds.topic.ContentFilteredTopic;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicDescription;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.dds.topic.TypeSupportImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainParticipant {
    private final int domainId;
    private final DomainParticipantQos qos;
    private final Map<String, TypeSupportImpl> types = new ConcurrentHashMap<String, TypeSupportImpl>();
    private final Map<String, TopicDescription> topics = new ConcurrentHashMap<String, TopicDescription>();
    private final List<Publisher> publishers = new CopyOnWriteArrayList<Publisher>();
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<Subscriber>();

    DomainParticipant(int domainId, DomainParticipantQos qos) {
        this.domainId = domainId;
        this.qos = qos;
    }

    public int get_domain_id() {
        return domainId;
    }

    public void get_qos(DomainParticipantQos copy) {
        QosPolicy.copy(copy, qos);
    }

    /** Called through the type plugin's register_typeI. */
    public void register_type(String typeName, TypeSupportImpl typeSupport) {
        types.put(typeName, typeSupport);
    }

    public void unregister_type(String typeName) {
        types.remove(typeName);
    }

    public TopicDescription lookup_topicdescription(String name) {
        return topics.get(name);
    }

    /**
     * Null when the type is not registered under typeName or the name is taken. In one process
     * the topic's QoS changes nothing; the writers' and readers' own QoS count.
     */
    public Topic create_topic(String name, String typeName, TopicQos qos, Object listener, int mask) {
        TypeSupportImpl typeSupport = types.get(typeName);
        Topic topic = typeSupport == null ? null : new Topic(name, typeSupport);
        if (topic == null || topics.putIfAbsent(name, topic) != null) {
            DomainParticipantFactory.apiError("create_topic '" + name + "': type '" + typeName
                + (typeSupport == null ? "' is not registered" : "': the name is taken"));
            return null;
        }
        DomainParticipantFactory.entityEvent("created topic '" + name + "'");
        return topic;
    }

    public void delete_topic(Topic topic) {
        deleteTopicDescription(topic);
    }

    /** Null when the name is taken or the expression can't be read. */
    public ContentFilteredTopic create_contentfilteredtopic(String name, Topic relatedTopic,
            String expression, StringSeq parameters) {
        ContentFilteredTopic topic;
        try {
            topic = new ContentFilteredTopic(name, relatedTopic, expression, parameters);
        } catch (RuntimeException e) {
            DomainParticipantFactory.apiError("create_contentfilteredtopic '" + name + "': " + e.getMessage());
            return null;
        }
        if (topics.putIfAbsent(name, topic) != null) {
            DomainParticipantFactory.apiError("create_contentfilteredtopic '" + name + "': the name is taken");
            return null;
        }
        DomainParticipantFactory.entityEvent("created content-filtered topic '" + name + "'");
        return topic;
    }

    public void delete_contentfilteredtopic(ContentFilteredTopic topic) {
        deleteTopicDescription(topic);
    }

    private void deleteTopicDescription(TopicDescription topic) {
        // Only membership is checked, so a topic still used by writers, readers or a
        // content-filtered topic is removed here, where DDS middleware refuses the deletion.
        if (!topics.remove(topic.get_name(), topic)) {
            throw DomainParticipantFactory.apiError("delete '" + topic.get_name() + "': not a topic of this participant");
        }
        DomainParticipantFactory.entityEvent("deleted topic '" + topic.get_name() + "'");
    }

    /**
     * The QoS, listener and mask given are not passed to the publisher, unlike DDS middleware,
     * where a new publisher takes the QoS and listener it was created with.
     */
    public Publisher create_publisher(PublisherQos qos, Object listener, int mask) {
        Publisher publisher = new Publisher(this);
        publishers.add(publisher);
        DomainParticipantFactory.entityEvent("created publisher");
        return publisher;
    }

    /** Deletes the publisher with its writers. */
    public void delete_publisher(Publisher publisher) {
        // The stub deletes the writers along with the publisher, whereas DDS middleware refuses to
        // delete a publisher that still has writers; delete_subscriber likewise takes its readers
        // along where DDS middleware would refuse.
        if (!publishers.remove(publisher)) {
            throw DomainParticipantFactory.apiError("delete_publisher: not a publisher of this participant");
        }
        publisher.delete_contained_entities();
        DomainParticipantFactory.entityEvent("deleted publisher");
    }

    /**
     * The same holds here: the subscriber gets neither the QoS nor the listener given, both of
     * which DDS middleware would apply.
     */
    public Subscriber create_subscriber(SubscriberQos qos, Object listener, int mask) {
        Subscriber subscriber = new Subscriber(this);
        subscribers.add(subscriber);
        DomainParticipantFactory.entityEvent("created subscriber");
        return subscriber;
    }

    /** Deletes the subscriber with its readers. */
    public void delete_subscriber(Subscriber subscriber) {
        if (!subscribers.remove(subscriber)) {
            throw DomainParticipantFactory.apiError("delete_subscriber: not a subscriber of this participant");
        }
        subscriber.delete_contained_entities();
        DomainParticipantFactory.entityEvent("deleted subscriber");
    }

    /** Deletes publishers, subscribers and topics. */
    public void delete_contained_entities() {
        for (Publisher publisher : publishers) {
            delete_publisher(publisher);
        }
        for (Subscriber subscriber : subscribers) {
            delete_subscriber(subscriber);
        }
        for (TopicDescription topic : topics.values()) {
            deleteTopicDescription(topic);
        }
    }

    public void get_default_publisher_qos(PublisherQos qos) {
        QosPolicy.copy(qos, new PublisherQos());
    }

    public void get_default_subscriber_qos(SubscriberQos qos) {
        QosPolicy.copy(qos, new SubscriberQos());
    }

    /** The defaults are the same for every topic name. */
    public void get_default_topic_qos_w_topic_name(TopicQos qos, String topicName) {
        QosPolicy.copy(qos, new TopicQos());
    }

    public void get_default_datawriter_qos_w_topic_name(DataWriterQos qos, String topicName) {
        QosPolicy.copy(qos, new DataWriterQos());
    }

    public void get_default_datareader_qos_w_topic_name(DataReaderQos qos, String topicName) {
        QosPolicy.copy(qos, new DataReaderQos());
    }
}
