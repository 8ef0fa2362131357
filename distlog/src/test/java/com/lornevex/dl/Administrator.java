/*
 * Plays a remote administrator in tests. It has its own participant on the given domain, reads the
 * state and command-response topics and writes command requests. The constructor copies this
 * participant's host and app ids from its wire protocol QoS into id, and send puts them into each
 * request as the originator, numbering requests from one upward. takeResponses and takeStates
 * drain their reader on each call and return an empty list when nothing has arrived.
 */
package com.lornevex.dl;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.HistoryQosPolicyKind;
import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.RETCODE_NO_DATA;
import com.lornevex.dds.publication.DataWriterQos;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.subscription.Subscriber;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.dl.admin.Command;
import com.lornevex.dl.admin.CommandRequest;
import com.lornevex.dl.admin.CommandRequestDataWriter;
import com.lornevex.dl.admin.CommandRequestTypeSupport;
import com.lornevex.dl.admin.CommandResponse;
import com.lornevex.dl.admin.CommandResponseDataReader;
import com.lornevex.dl.admin.CommandResponseSeq;
import com.lornevex.dl.admin.CommandResponseTypeSupport;
import com.lornevex.dl.admin.State;
import com.lornevex.dl.admin.StateDataReader;
import com.lornevex.dl.admin.StateSeq;
import com.lornevex.dl.admin.StateTypeSupport;

import java.util.ArrayList;
import java.util.List;

/** A remote administrator on a participant of its own, made of the generated writer and readers. */
final class Administrator {
    final DomainParticipant participant;
    /**
     * This participant's host and app ids, filled in by the constructor and sent as the originator
     * of every request.
     */
    final HostAndAppId id = new HostAndAppId();
    private final StateDataReader states;
    private final CommandResponseDataReader responses;
    private final CommandRequestDataWriter requests;
    /**
     * The last invocation number sent; it starts at 0, so the first request carries 1.
     */
    private int invocation;

    /** The readers come first, so that the state the logger writes when the writer matches arrives. */
    Administrator(int domainId) {
        participant = DomainParticipantFactory.get_instance().create_participant(
            domainId, new DomainParticipantQos(), null, 0);
        DomainParticipantQos qos = new DomainParticipantQos();
        participant.get_qos(qos);
        // These ids let a response or state be matched to this administrator as originator.
        id.rtps_host_id = qos.wire_protocol.rtps_host_id;
        id.rtps_app_id = qos.wire_protocol.rtps_app_id;
        // Types are registered before topic() creates topics that refer to them by these same
        // names.
        StateTypeSupport.register_type(participant, "com::rti::dl::admin::State");
        CommandResponseTypeSupport.register_type(participant, "com::rti::dl::admin::CommandResponse");
        CommandRequestTypeSupport.register_type(participant, "com::rti::dl::admin::CommandRequest");
        DataReaderQos readerQos = new DataReaderQos();
        // Keeping all history means a later sample of an instance does not replace an earlier one
        // before take reads it.
        readerQos.history.kind = HistoryQosPolicyKind.KEEP_ALL_HISTORY_QOS;
        // Both readers share one subscriber, while the writer gets a publisher of its own.
        Subscriber subscriber = participant.create_subscriber(null, null, 0);
        states = (StateDataReader) subscriber.create_datareader(
            topic("rti/distlog/administration/state", "com::rti::dl::admin::State"), readerQos, null, 0);
        responses = (CommandResponseDataReader) subscriber.create_datareader(
            topic("rti/distlog/administration/command_response", "com::rti::dl::admin::CommandResponse"),
            readerQos, null, 0);
        requests = (CommandRequestDataWriter) participant.create_publisher(null, null, 0).create_datawriter(
            topic("rti/distlog/administration/command_request", "com::rti::dl::admin::CommandRequest"),
            new DataWriterQos(), null, 0);
    }

    private Topic topic(String name, String typeName) {
        // Each call creates a new topic with default QoS, so each topic name is requested only
        // once per Administrator.
        return participant.create_topic(name, typeName, new TopicQos(), null, 0);
    }

    /** Sends the command to the target and returns the invocation number it went with. */
    int send(int targetHostId, int targetAppId, Command command) {
        CommandRequest request = new CommandRequest();
        request.targetHostAndAppId.rtps_host_id = targetHostId;
        request.targetHostAndAppId.rtps_app_id = targetAppId;
        // The target comes from the arguments, the originator from this administrator's own id.
        request.originatorHostAndAppId.copy_from(id);
        // The counter is advanced before use, so successive requests carry 1, 2, 3.
        request.invocation = ++invocation;
        request.command = command;
        // With HANDLE_NIL the writer works out the instance from the sample itself.
        requests.write(request, InstanceHandle_t.HANDLE_NIL);
        return request.invocation;
    }

    List<CommandResponse> takeResponses() {
        List<CommandResponse> taken = new ArrayList<CommandResponse>();
        CommandResponseSeq seq = new CommandResponseSeq();
        SampleInfoSeq infos = new SampleInfoSeq();
        try {
            // Taking removes the samples from the reader, so a later call returns only newer ones;
            // RETCODE_NO_DATA, thrown when the reader holds nothing, leaves the list empty.
            responses.take(seq, infos, -1, 65535, 65535, 65535);
            for (Object response : seq) {
                taken.add((CommandResponse) response);
            }
        } catch (RETCODE_NO_DATA none) {
            // nothing answered
        } finally {
            // The loan is returned on both paths, after samples were taken and after
            // RETCODE_NO_DATA.
            responses.return_loan(seq, infos);
        }
        return taken;
    }

    List<State> takeStates() {
        List<State> taken = new ArrayList<State>();
        StateSeq seq = new StateSeq();
        SampleInfoSeq infos = new SampleInfoSeq();
        try {
            // Works like takeResponses: it empties the state reader and yields an empty list on
            // RETCODE_NO_DATA.
            states.take(seq, infos, -1, 65535, 65535, 65535);
            for (Object state : seq) {
                taken.add((State) state);
            }
        } catch (RETCODE_NO_DATA none) {
            // nothing published
        } finally {
            states.return_loan(seq, infos);
        }
        return taken;
    }

    void close() {
        DomainParticipantFactory.get_instance().delete_participant(participant);
    }
}
