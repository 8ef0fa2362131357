/* Part of the stand-in for the DDS middleware (see README): makes participants, keeps the QoS profiles. */
package com.lornevex.dds.domain;

import com.lornevex.dds.infrastructure.QosPolicy;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.StringSeq;
import com.lornevex.dds.publication.DataWriterImpl;
import com.lornevex.dds.publication.DataWriterQos;
import com.lornevex.dds.publication.PublisherQos;
import com.lornevex.dds.subscription.DataReaderImpl;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.SubscriberQos;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogLevel;
import com.lornevex.ndds.config.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public final class DomainParticipantFactory {
    private static final DomainParticipantFactory instance = new DomainParticipantFactory();

    /** Every live participant, writer and reader of this process: what delivery searches. */
    public final List<DomainParticipant> participants = new CopyOnWriteArrayList<DomainParticipant>();
    public final List<DataWriterImpl> writers = new CopyOnWriteArrayList<DataWriterImpl>();
    public final List<DataReaderImpl> readers = new CopyOnWriteArrayList<DataReaderImpl>();

    private final int hostId = hostId();
    private final AtomicInteger nextAppId = new AtomicInteger((int) ProcessHandle.current().pid() << 8);
    private Map<String, Map<String, Element>> libraries;

    public static DomainParticipantFactory get_instance() {
        return instance;
    }

    /** The listener is never called in one process. */
    public DomainParticipant create_participant(int domainId, DomainParticipantQos qos, Object listener, int mask) {
        DomainParticipantQos own = QosPolicy.copy(new DomainParticipantQos(), qos);
        own.wire_protocol.rtps_host_id = hostId;
        own.wire_protocol.rtps_app_id = nextAppId.incrementAndGet();
        DomainParticipant participant = new DomainParticipant(domainId, own);
        participants.add(participant);
        entityEvent("created participant '" + own.participant_name.name + "' on domain " + domainId);
        return participant;
    }

    /** The first participant made on the domain that is still there, or null. */
    public DomainParticipant lookup_participant(int domainId) {
        for (DomainParticipant participant : participants) {
            if (participant.get_domain_id() == domainId) {
                return participant;
            }
        }
        return null;
    }

    /** Deletes the participant and all it contains. */
    public void delete_participant(DomainParticipant participant) {
        // Whatever the participant still contains is deleted with it, whereas DDS middleware
        // refuses to delete a participant that still holds publishers, subscribers or topics.
        if (!participants.remove(participant)) {
            throw apiError("delete_participant: not a participant of this factory");
        }
        participant.delete_contained_entities();
        entityEvent("deleted participant on domain " + participant.get_domain_id());
    }

    public void get_default_participant_qos(DomainParticipantQos qos) {
        QosPolicy.copy(qos, new DomainParticipantQos());
    }

    /** Adds the names of the library's profiles; an unknown library adds none. */
    public void get_qos_profiles(StringSeq profiles, String library) {
        Map<String, Element> found = libraries().get(library);
        if (found == null) {
            Logger.get_instance().log(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API, LogLevel.NDDS_CONFIG_LOG_LEVEL_WARNING,
                "unknown QoS library '" + library + "'");
            return;
        }
        profiles.addAll(found.keySet());
    }

    public void get_participant_qos_from_profile(DomainParticipantQos qos, String library, String profile) {
        fromProfile(qos, new DomainParticipantQos(), library, profile, "participant_qos");
    }

    public void get_publisher_qos_from_profile(PublisherQos qos, String library, String profile) {
        fromProfile(qos, new PublisherQos(), library, profile, "publisher_qos");
    }

    public void get_subscriber_qos_from_profile(SubscriberQos qos, String library, String profile) {
        fromProfile(qos, new SubscriberQos(), library, profile, "subscriber_qos");
    }

    /** The profile's settings apply to every topic name alike. */
    public void get_topic_qos_from_profile_w_topic_name(TopicQos qos, String library, String profile, String topicName) {
        fromProfile(qos, new TopicQos(), library, profile, "topic_qos");
    }

    public void get_datawriter_qos_from_profile_w_topic_name(DataWriterQos qos, String library, String profile,
            String topicName) {
        fromProfile(qos, new DataWriterQos(), library, profile, "datawriter_qos");
    }

    public void get_datareader_qos_from_profile_w_topic_name(DataReaderQos qos, String library, String profile,
            String topicName) {
        fromProfile(qos, new DataReaderQos(), library, profile, "datareader_qos");
    }

    /**
     * Starts qos from the defaults, then applies the profile's element for this entity kind: each
     * child names a policy of qos (history, durability, reliability), and its children the
     * policy's fields (kind, depth).
     */
    private void fromProfile(Object qos, Object defaults, String library, String profile, String entityKind) {
        QosPolicy.copy(qos, defaults);
        Map<String, Element> profiles = libraries().get(library);
        Element found = profiles == null ? null : profiles.get(profile);
        if (found == null) {
            Logger.get_instance().log(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API, LogLevel.NDDS_CONFIG_LOG_LEVEL_WARNING,
                "unknown QoS profile '" + library + "::" + profile + "'");
            return;
        }
        try {
            for (Element settings : children(found, entityKind)) {
                for (Element policy : children(settings, null)) {
                    Object target = qos.getClass().getField(policy.getTagName()).get(qos);
                    for (Element value : children(policy, null)) {
                        Field field = target.getClass().getField(value.getTagName());
                        String text = value.getTextContent().trim();
                        field.set(target, field.getType() == int.class ? (Object) Integer.valueOf(text)
                            : Enum.valueOf(field.getType().asSubclass(Enum.class), text));
                    }
                }
            }
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw apiError("profile '" + library + "::" + profile + "' sets what " + entityKind + " lacks: " + e);
        }
    }

    /** Reads USER_QOS_PROFILES.xml of the working directory, once; a file it can't read is reported once. */
    private Map<String, Map<String, Element>> libraries() {
        String failure = null;
        synchronized (this) {
            File file = new File("USER_QOS_PROFILES.xml");
            if (libraries == null) {
                libraries = new LinkedHashMap<String, Map<String, Element>>();
                try {
                    Element root = file.isFile() ? DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(file).getDocumentElement() : null;
                    for (Element library : root == null ? new ArrayList<Element>() : children(root, "qos_library")) {
                        Map<String, Element> profiles = new LinkedHashMap<String, Element>();
                        for (Element profile : children(library, "qos_profile")) {
                            profiles.put(profile.getAttribute("name"), profile);
                        }
                        libraries.put(library.getAttribute("name"), profiles);
                    }
                } catch (Exception e) {
                    failure = "cannot read " + file.getAbsolutePath() + ": " + e;
                }
            }
        }
        if (failure != null) {
            throw apiError(failure);
        }
        return libraries;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> found = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (tag == null || tag.equals(((Element) node).getTagName()))) {
                found.add((Element) node);
            }
        }
        return found;
    }

    private static int hostId() {
        try {
            return InetAddress.getLocalHost().getHostName().hashCode();
        } catch (java.io.IOException e) {
            return "localhost".hashCode();
        }
    }

    /** Logs an entity created or deleted. */
    public static void entityEvent(String text) {
        Logger.get_instance().log(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ENTITIES,
            LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_LOCAL, text);
    }

    /** Logs a failed call and gives the error to throw. */
    public static RETCODE_ERROR apiError(String text) {
        Logger.get_instance().log(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API, LogLevel.NDDS_CONFIG_LOG_LEVEL_ERROR, text);
        return new RETCODE_ERROR(text);
    }
}
