/*
 * Builds and tears down the DDS objects this logging code needs: a domain participant, a publisher
 * with writers on the "rti/distlog" and state topics and, when remote administration is on, a
 * subscriber, a command request reader filtered to this participant and a command response writer.
 * The constructor creates everything in a fixed order. Each QoS comes from the named library and
 * profile when the factory holds them, otherwise from defaults plus fixed overrides. Topics and
 * writers already present are reused; only topics created here are deleted later by
 * deleteContainedEntities.
 */
package com.lornevex.dl;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.DestinationOrderQosPolicyKind;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dds.infrastructure.HistoryQosPolicyKind;
import com.lornevex.dds.infrastructure.LivelinessQosPolicyKind;
import com.lornevex.dds.infrastructure.OwnershipQosPolicyKind;
import com.lornevex.dds.infrastructure.PresentationQosPolicyAccessScopeKind;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.ReliabilityQosPolicyKind;
import com.lornevex.dds.infrastructure.StringSeq;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.publication.DataWriterQos;
import com.lornevex.dds.publication.Publisher;
import com.lornevex.dds.publication.PublisherQos;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.Subscriber;
import com.lornevex.dds.subscription.SubscriberQos;
import com.lornevex.dds.topic.ContentFilteredTopic;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicDescription;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.dl.admin.CommandRequestDataReader;
import com.lornevex.dl.admin.CommandRequestTypeSupport;
import com.lornevex.dl.admin.CommandResponseDataWriter;
import com.lornevex.dl.admin.CommandResponseTypeSupport;
import com.lornevex.dl.admin.StateDataWriter;
import com.lornevex.dl.admin.StateTypeSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * This class creates, enables and destroys the necessary DDS entities. The
 * command request and response entities are only created when remote
 * administration is enabled.
 */
public final class DDSEntities {

    /**
     * Creation follows dependency order: participant, then topics (which need the participant and
     * a registered type), then publisher and writers, then the optional admin entities. A null
     * participant, writer, reader, subscriber or filtered topic is turned into RETCODE_ERROR.
     */
    public DDSEntities(Options options) throws RETCODE_ERROR {
        // These must be set before any QoS getter runs, since every getter passes them to
        // doesQosLibraryAndProfileExist.
        qosLibrary = options.getQosLibrary();
        qosProfile = options.getQosProfile();
        locallyCreatedTopics = new ArrayList<Topic>();
        locallyCreatedDataReaders = new ArrayList<DataReader>();
        locallyCreatedDataWriters = new ArrayList<DataWriter>();

        // A participant supplied through options is used as is and is never deleted by this class;
        // only one created here sets participantCreatedLocally, which deleteContainedEntities
        // checks.
        if (options.getDomainParticipant() == null) {
            DomainParticipantQos participantQos =
                getDomainParticipantQos(options);
            domainParticipant =
                DomainParticipantFactory.get_instance()
                    .create_participant(
                        options.getDomainId(), participantQos, null, 0);

            // A failed create is retried once with the same QoS but a narrowed builtin transport
            // mask; only a second null aborts construction.
            if (domainParticipant == null) {
                System.err
                    .println("failed to create participant...trying again using just the shared memory transport");
                // Builtin transport mask: shared memory only
                participantQos.transport_builtin.mask = 2;
                domainParticipant =
                    DomainParticipantFactory.get_instance()
                        .create_participant(
                            options.getDomainId(), participantQos, null, 0);
                if (domainParticipant == null) {
                    throw new RETCODE_ERROR("Failed to create domainParticipant");
                }
            }
            participantCreatedLocally = true;
        } else {
            domainParticipant = options.getDomainParticipant();
            participantCreatedLocally = false;
        }

        // Get the domain participant ID that the DDS implementation assigned
        // to this participant
        DomainParticipantQos participantQos = new DomainParticipantQos();
        domainParticipant.get_qos(participantQos);
        rtpsHostId = participantQos.wire_protocol.rtps_host_id;
        rtpsAppId = participantQos.wire_protocol.rtps_app_id;

        // Register type LogMessage, and create a topic for it
        
        TopicDescription td =
            domainParticipant.lookup_topicdescription("rti/distlog");
         if (td instanceof Topic) {
            logTopic = (Topic)td;
         }
        
        // The type is registered only when the topic is created here, and only such topics enter
        // locallyCreatedTopics, so deletion never removes a topic made elsewhere.
        if (logTopic == null) {
            LogMessageTypeSupport.register_type(
                domainParticipant, "com::rti::dl::LogMessage");
            logTopic =
                domainParticipant.create_topic(
                    "rti/distlog",
                    "com::rti::dl::LogMessage",
                    getTopicQos("rti/distlog"),
                    null,
                    0);
            logTopic.enable();
            locallyCreatedTopics.add(logTopic);
        }

        // Register type State, and create a topic for it
        td =
            domainParticipant.lookup_topicdescription("rti/distlog/administration/state");
         if (td instanceof Topic) {
            stateTopic = (Topic)td;
         }
        
        if (stateTopic == null) {
            StateTypeSupport
                .register_type(
                    domainParticipant, "com::rti::dl::admin::State");
            stateTopic =
                domainParticipant.create_topic(
                    "rti/distlog/administration/state",
                    "com::rti::dl::admin::State",
                    getTopicQos("rti/distlog/administration/state"),
                    null,
                    0);
            stateTopic.enable();
            locallyCreatedTopics.add(stateTopic);
        }

        // Create publisher
        PublisherQos publisherQos = getPublisherQos();
        publisher =
            domainParticipant.create_publisher(publisherQos, null, 0);
        publisher.enable();

        // Create log message writer using the new publisher
        Object w =
            publisher.lookup_datawriter("rti/distlog");
        if (w instanceof LogMessageDataWriter) {
            logMessageWriter = (LogMessageDataWriter)w;
        }
        else {
            logMessageWriter =
                (LogMessageDataWriter)
                publisher.create_datawriter(
                    logTopic,
                    getDataWriterQos("rti/distlog"),
                    null,
                    0);
            if (logMessageWriter == null) {
                throw new RETCODE_ERROR("Failed to create logMessageWriter");
            }
            logMessageWriter.enable();
            locallyCreatedDataWriters.add(logMessageWriter);
        }

        // Create state message writer using the new publisher
        w =
            publisher.lookup_datawriter("rti/distlog/administration/state");
        if (w instanceof StateDataWriter) {
           stateWriter = (StateDataWriter)w;
        }
        else {
            stateWriter =
                (StateDataWriter)
                publisher.create_datawriter(
                    stateTopic,
                    getDataWriterQos("rti/distlog/administration/state"),
                    null,
                    0);
            if (stateWriter == null) {
                throw new RETCODE_ERROR("Failed to create stateWriter");
            }
            stateWriter.enable();
            locallyCreatedDataWriters.add(stateWriter);
        }

        // With remote administration off, the subscriber and every command entity stay null;
        // deleteContainedEntities tests for that.
        if (options.isRemoteAdministrationEnabled()) {
            // Create subscriber
            SubscriberQos subscriberQos = getSubscriberQos();
            subscriber =
                domainParticipant.create_subscriber(subscriberQos, null, 0);
            if (subscriber == null) {
                throw new RETCODE_ERROR("Failed to create subscriber");
            }
            subscriber.enable();

            // Register type CommandRequest, and create a topic for it
            td =
                domainParticipant.lookup_topicdescription("rti/distlog/administration/command_request");
            if (td instanceof Topic) {
                commandRequestTopic = (Topic)td;
            }
            
            if (commandRequestTopic == null) {
                CommandRequestTypeSupport.register_type(
                    domainParticipant, "com::rti::dl::admin::CommandRequest");
                commandRequestTopic =
                    domainParticipant.create_topic(
                        "rti/distlog/administration/command_request",
                        "com::rti::dl::admin::CommandRequest",
                        getTopicQos("rti/distlog/administration/command_request"),
                        null,
                        0);
                commandRequestTopic.enable();
                locallyCreatedTopics.add(commandRequestTopic);
            }

            // Create content filtered topic on the target rtps_host_id and
            // rtps_app_id, so that only commands for this participant will
            // be received
            StringSeq filterParameters = new StringSeq();
            filterParameters.add(Integer.toString(rtpsHostId));
            filterParameters.add(Integer.toString(rtpsAppId));
            // Unlike the plain topics, the filtered topic is not looked up first; it is always
            // created under the fixed name.
            commandRequestContentFilteredTopic =
                domainParticipant.create_contentfilteredtopic(
                    DDSEntities.COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_NAME,
                    commandRequestTopic,
                    DDSEntities.COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_EXPRESSION,
                    filterParameters);
            if (commandRequestContentFilteredTopic == null) {
                throw new RETCODE_ERROR(
                    "failed to create content filtered topic");
            }

            // Register the command response type

            td =
                domainParticipant.lookup_topicdescription("rti/distlog/administration/command_response");
            if (td instanceof Topic) {
                commandResponseTopic = (Topic)td;
            }
            
            if (commandResponseTopic == null) {
                CommandResponseTypeSupport.register_type(
                    domainParticipant, "com::rti::dl::admin::CommandResponse");
                commandResponseTopic =
                    domainParticipant.create_topic(
                        "rti/distlog/administration/command_response",
                        "com::rti::dl::admin::CommandResponse",
                        getTopicQos("rti/distlog/administration/command_response"),
                        null,
                        0);
                commandResponseTopic.enable();
                locallyCreatedTopics.add(commandResponseTopic);
            }

            // Create command request reader using the new subscriber and
            // the content filtered topic for this participant's command requests
            w =
                subscriber.lookup_datareader("rti/distlog/administration/command_request");
            if (w instanceof CommandRequestDataReader) {
                commandRequestReader = (CommandRequestDataReader)w;
            }
            else {
                commandRequestReader =
                    (CommandRequestDataReader)
                    subscriber.create_datareader(
                        commandRequestContentFilteredTopic,
                        getDataReaderQos("rti/distlog/administration/command_request"),
                        null,
                        0);
                if (commandRequestReader == null) {
                    throw new RETCODE_ERROR("Failed to create commandRequestReader");
                }
                commandRequestReader.enable();
                locallyCreatedDataReaders.add(commandRequestReader);
            }

            // Create command response writer
            w =
                publisher.lookup_datawriter("rti/distlog/administration/command_response");
            if (w instanceof CommandResponseDataWriter) {
                commandResponseWriter = (CommandResponseDataWriter)w;
            }
            else {
                commandResponseWriter =
                    (CommandResponseDataWriter)
                    publisher.create_datawriter(
                        commandResponseTopic,
                        getDataWriterQos("rti/distlog/administration/command_response"),
                        null,
                        0);
                if (commandResponseWriter == null) {
                    throw new RETCODE_ERROR(
                        "Failed to create commandResponseWriter");
                }
                commandResponseWriter.enable();
                locallyCreatedDataWriters.add(commandResponseWriter);
            }
        }
    }

    /**
     * Returns the host id read from the participant QoS during construction; with getRtpsAppId it
     * identifies this participant in the command filter.
     */
    public int getRtpsHostId() {
        return rtpsHostId;
    }

    public int getRtpsAppId() {
        return rtpsAppId;
    }

    /**
     * Runs before domainParticipant exists, so defaults come from the factory rather than from the
     * participant. A missing library or profile falls back to defaults without an error. An empty
     * application kind keeps the name from the defaults or the profile.
     */
    private DomainParticipantQos getDomainParticipantQos(Options options) {
        DomainParticipantQos qos = new DomainParticipantQos();

        if (!doesQosLibraryAndProfileExist(qosLibrary, qosProfile)) {
            DomainParticipantFactory.get_instance().get_default_participant_qos(
                qos);

        } else {
            DomainParticipantFactory.get_instance()
                .get_participant_qos_from_profile(qos, qosLibrary, qosProfile);
        }
        // Use the application kind, if any, as the participant name
        String applicationKind =options.getApplicationKind();
        if (applicationKind.length() > 0) {
            qos.participant_name.name = applicationKind;
        }

        return qos;
    }

    /**
     * The presentation fields are overwritten after loading, so a profile that asks for group
     * scope or coherent access still ends up with instance scope and no coherent or ordered
     * access.
     */
    private PublisherQos getPublisherQos() throws RETCODE_ERROR {
        PublisherQos publisherQos = new PublisherQos();

        if (!doesQosLibraryAndProfileExist(qosLibrary, qosProfile)) {
            domainParticipant.get_default_publisher_qos(publisherQos);
        } else {
            DomainParticipantFactory.get_instance()
                .get_publisher_qos_from_profile(
                    publisherQos, qosLibrary, qosProfile);
        }

        // Presentation QosPolicy - can only be adjusted at the Publisher or
        // Subscriber level. So to ensure coherent and orderd access is NOT
        // set always force it off.
        publisherQos.presentation.access_scope =
            PresentationQosPolicyAccessScopeKind.INSTANCE_PRESENTATION_QOS;
        publisherQos.presentation.coherent_access = false;
        publisherQos.presentation.ordered_access = false;

        return publisherQos;
    }

    /**
     * Mirrors getPublisherQos for the subscriber and is called only when remote administration is
     * enabled.
     */
    private SubscriberQos getSubscriberQos() throws RETCODE_ERROR {
        SubscriberQos subscriberQos = new SubscriberQos();

        if (!doesQosLibraryAndProfileExist(qosLibrary, qosProfile)) {
            domainParticipant.get_default_subscriber_qos(subscriberQos);
        } else {
            DomainParticipantFactory.get_instance()
                .get_subscriber_qos_from_profile(
                    subscriberQos, qosLibrary, qosProfile);
        }

        // Presentation QosPolicy - can only be adjusted at the Publisher or
        // Subscriber level. Always force coherent and ordered access off.
        subscriberQos.presentation.access_scope =
            PresentationQosPolicyAccessScopeKind.INSTANCE_PRESENTATION_QOS;
        subscriberQos.presentation.coherent_access = false;
        subscriberQos.presentation.ordered_access = false;
        
        return subscriberQos;
    }

    /**
     * Without a matching profile, it starts from the participant's per-topic defaults, sets
     * RELIABLE for all four known names and adds TRANSIENT_LOCAL durability for the log and state
     * topics; any other name keeps the defaults. With a profile, the profile values are returned
     * with no overrides, unlike the writer and reader getters.
     */
    private TopicQos getTopicQos(String topicName) throws RETCODE_ERROR {
        TopicQos topicQos = new TopicQos();

        if (!doesQosLibraryAndProfileExist(qosLibrary, qosProfile)) {
            domainParticipant.get_default_topic_qos_w_topic_name(
                topicQos, topicName);
            // Initialize the topic's QoS to the desired values.
            if (topicName.equals("rti/distlog")) {
                topicQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
                topicQos.durability.kind = DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS;
            } 
            else if (topicName.equals("rti/distlog/administration/state")) {
                topicQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
                topicQos.durability.kind = DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS;
            } 
            else if (topicName.equals("rti/distlog/administration/command_request")) {
                topicQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            } 
            else if (topicName.equals("rti/distlog/administration/command_response")) {
                topicQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            }
        } else {
            DomainParticipantFactory.get_instance()
                .get_topic_qos_from_profile_w_topic_name(
                    topicQos, qosLibrary, qosProfile, topicName);
        }
        return topicQos;
    }

    /**
     * Ownership, a zero latency budget, automatic liveliness and reception-timestamp ordering are
     * forced for every topic, profile or not. Per-topic reliability and durability are forced too,
     * but history only without a profile. For "rti/distlog" with no profile the writer keeps the
     * last 10 samples per instance; with a profile it keeps the profile's history but is still
     * RELIABLE and TRANSIENT_LOCAL.
     */
    private DataWriterQos getDataWriterQos(String topicName)
        throws RETCODE_ERROR {
        DataWriterQos dataWriterQos = new DataWriterQos();
 
        boolean customerSuppliedQos =
             doesQosLibraryAndProfileExist(qosLibrary, qosProfile);

        if (customerSuppliedQos) {
            DomainParticipantFactory.get_instance()
                .get_datawriter_qos_from_profile_w_topic_name(
                    dataWriterQos, qosLibrary, qosProfile, topicName);
        } else {
            domainParticipant.get_default_datawriter_qos_w_topic_name(
                dataWriterQos, topicName);
        }

        // Adjust the DataWriterQos to the desired values.
        dataWriterQos.ownership.kind = OwnershipQosPolicyKind.SHARED_OWNERSHIP_QOS;
        dataWriterQos.latency_budget.duration.sec = 0;
        dataWriterQos.latency_budget.duration.nanosec = 0;
        dataWriterQos.liveliness.kind = LivelinessQosPolicyKind.AUTOMATIC_LIVELINESS_QOS;
        dataWriterQos.destination_order.kind = DestinationOrderQosPolicyKind.BY_RECEPTION_TIMESTAMP_DESTINATIONORDER_QOS;

        // Only the log and state writers get TRANSIENT_LOCAL durability; the command response
        // writer keeps the durability from its defaults or profile.
        if (topicName.equals("rti/distlog")) {
            dataWriterQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            dataWriterQos.durability.kind = DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS;
            if (!customerSuppliedQos) {
                dataWriterQos.history.kind = HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS;
                dataWriterQos.history.depth = 10;
            }
        } 
        else if (topicName.equals("rti/distlog/administration/state")) {
            dataWriterQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            dataWriterQos.durability.kind = DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS;
            if (!customerSuppliedQos) {
                dataWriterQos.history.kind = HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS;
                // A depth of 1 means the writer retains only the newest state sample per instance
                // for TRANSIENT_LOCAL delivery.
                dataWriterQos.history.depth = 1;
            }
        } 
        else if (topicName.equals("rti/distlog/administration/command_response")) {
            dataWriterQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            if (!customerSuppliedQos) {
                dataWriterQos.history.kind = HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS;
                dataWriterQos.history.depth = 10;
            }

        } 
        return dataWriterQos;
    }

    /**
     * The forced ownership, ordering and liveliness match the writer side. Deadline and latency
     * budget get Integer.MAX_VALUE in both the seconds and nanoseconds fields. Only the command
     * request name, the one name this class passes in, gets RELIABLE and, without a profile, a
     * last-10 history.
     */
    private DataReaderQos getDataReaderQos(String topicName)
        throws RETCODE_ERROR {
        DataReaderQos dataReaderQos = new DataReaderQos();
 
        boolean customerSuppliedQos =
             doesQosLibraryAndProfileExist(qosLibrary, qosProfile);

        if (customerSuppliedQos) {
            DomainParticipantFactory.get_instance()
                .get_datareader_qos_from_profile_w_topic_name(
                    dataReaderQos, qosLibrary, qosProfile, topicName);
        } else {
            domainParticipant.get_default_datareader_qos_w_topic_name(
                dataReaderQos, topicName);
        }

        // Adjust the DataReaderQos to the desired values.
        dataReaderQos.ownership.kind = OwnershipQosPolicyKind.SHARED_OWNERSHIP_QOS;
        dataReaderQos.deadline.period.sec = Integer.MAX_VALUE;
        dataReaderQos.deadline.period.nanosec = Integer.MAX_VALUE;
        dataReaderQos.destination_order.kind = DestinationOrderQosPolicyKind.BY_RECEPTION_TIMESTAMP_DESTINATIONORDER_QOS;
        dataReaderQos.latency_budget.duration.sec = Integer.MAX_VALUE;
        dataReaderQos.latency_budget.duration.nanosec = Integer.MAX_VALUE;
        dataReaderQos.liveliness.kind = LivelinessQosPolicyKind.AUTOMATIC_LIVELINESS_QOS;
        
        if (topicName.equals("rti/distlog/administration/command_request")) {
            dataReaderQos.reliability.kind = ReliabilityQosPolicyKind.RELIABLE_RELIABILITY_QOS;
            if (!customerSuppliedQos) {
                dataReaderQos.history.kind = HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS;
                dataReaderQos.history.depth = 10; 
             }
        }
        return dataReaderQos;
    }
    // ----------------------------------------------------------------------
    // Utilities
    // ----------------------------------------------------------------------

    /**
     * Check to see if the factory has the requested QoS Library and Profile
     * 
     * @return <code>true</code> if both paramters have non-null values AND the
     *         factory contains a QoS Library of the specified name that
     *         contains a QoS Profile of the specified name. Otherwise
     *         <code>false</code> is returned.
     */
    private boolean doesQosLibraryAndProfileExist(
        String qosLibrary, String qosProfile) {
        // Every QoS getter calls this again. A null name on either side returns false without
        // querying the factory. Otherwise the loop stops at the first exact, case-sensitive
        // profile match, and an empty profile list gives false.
        boolean libraryAndProfileExist = false;

        if (qosLibrary != null && qosProfile != null) {
            StringSeq profiles = new StringSeq();
            DomainParticipantFactory.get_instance().get_qos_profiles(
                profiles, qosLibrary);

            for (int i = 0;
                 i < profiles.size() && !libraryAndProfileExist; ++i) {
                libraryAndProfileExist = profiles.get(i).equals(qosProfile);
            }
        }
        return libraryAndProfileExist;
    }

    /**
     * Delete locally created entities. Do not call any methods after calling
     * this one, as this method also deletes the domain participant if it was
     * created locally.
     */
    public synchronized void deleteContainedEntities() throws RETCODE_ERROR {
        // Readers and writers go first, through their subscriber and publisher, then the filtered
        // topic, then the plain topics, because DDS refuses to delete a topic that readers,
        // writers or a content-filtered topic still use.
        if (subscriber != null) {
            subscriber.delete_contained_entities();
            domainParticipant.delete_subscriber(subscriber);
        }
        publisher.delete_contained_entities();
        domainParticipant.delete_publisher(publisher);
        if (commandRequestContentFilteredTopic != null) {
            domainParticipant.delete_contentfilteredtopic(
                commandRequestContentFilteredTopic);
        }
        // Topics found by lookup in the constructor are not in this list, so they are left in
        // place.
        for (Topic topic : locallyCreatedTopics) {
            domainParticipant.delete_topic(topic);
        }
        // A supplied participant keeps its remaining entities. A local one is emptied and deleted,
        // after which every entity reference held here is dead.
        if (participantCreatedLocally) {
            domainParticipant.delete_contained_entities();
            DomainParticipantFactory.get_instance().delete_participant(
                domainParticipant);
        }
    }

    public DomainParticipant getDomainParticipant() {
        return domainParticipant;
    }

    public LogMessageDataWriter getLogMessageWriter() {
        return logMessageWriter;
    }

    public StateDataWriter getStateWriter() {
        return stateWriter;
    }

    /**
     * Returns null when remote administration is disabled; getCommandResponseWriter behaves the
     * same way.
     */
    public CommandRequestDataReader getCommandRequestReader() {
        return commandRequestReader;
    }

    public CommandResponseDataWriter getCommandResponseWriter() {
        return commandResponseWriter;
    }

    // ----------------------------------------------------------------------
    // Private
    // ----------------------------------------------------------------------
    private final boolean participantCreatedLocally;
    private DomainParticipant domainParticipant;
    private Topic logTopic;
    Publisher publisher;
    /**
     * Null unless remote administration is enabled.
     */
    Subscriber subscriber;
    private LogMessageDataWriter logMessageWriter;
    private Topic stateTopic;
    private StateDataWriter stateWriter;
    private Topic commandRequestTopic;
    /**
     * Created on every construction that has remote administration enabled, and deleted before the
     * plain topics.
     */
    private ContentFilteredTopic commandRequestContentFilteredTopic;
    private CommandRequestDataReader commandRequestReader;
    private Topic commandResponseTopic;
    private CommandResponseDataWriter commandResponseWriter;
    /**
     * Holds only the topics created by the constructor, in creation order; deleteContainedEntities
     * deletes exactly these.
     */
    private final List<Topic> locallyCreatedTopics;
    private final List<DataReader> locallyCreatedDataReaders;
    private final List<DataWriter> locallyCreatedDataWriters;
    private final int rtpsHostId;
    private final int rtpsAppId;
    /**
     * May be null; if it is, or if the profile is missing, all QoS falls back to defaults plus the
     * fixed overrides.
     */
    private final String qosLibrary;
    private final String qosProfile;
    public static final String COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_NAME =
        "CommandRequestContentFilteredTopic";
    /**
     * %0 and %1 are bound to the decimal strings of rtpsHostId and rtpsAppId, in that order.
     */
    public static final String COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_EXPRESSION =
        "targetHostAndAppId.rtps_host_id = %0 and targetHostAndAppId.rtps_app_id = %1";
}
