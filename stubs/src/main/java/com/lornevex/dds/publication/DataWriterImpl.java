/* Part of the stand-in for the DDS middleware (see README): the base of the generated writers. */
package com.lornevex.dds.publication;

import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dds.infrastructure.HistoryQosPolicyKind;
import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.Time_t;
import com.lornevex.dds.infrastructure.WriteParams_t;
import com.lornevex.dds.subscription.DataReaderImpl;
import com.lornevex.dds.subscription.SampleInfo;
import com.lornevex.dds.topic.InstanceTable;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TypeSupportImpl;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogLevel;
import com.lornevex.ndds.config.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A write hands the sample, serialized by the type plugin, to every reader of the topic on the
 * domain at once, in the writer's thread. The writer keeps the last samples of each instance for
 * readers that come later.
 */
public class DataWriterImpl implements DataWriter {
    /** A sample as it went out, and as a reader deserialized it. */
    public static final class Kept {
        public final byte[] data;
        public final SampleInfo info;
        public final Object value;

        public Kept(byte[] data, SampleInfo info, Object value) {
            this.data = data;
            this.info = info;
            this.value = value;
        }
    }

    private final TypeSupportImpl typeSupport;
    private final List<Kept> kept = new ArrayList<Kept>();
    private DomainParticipant participant;
    private Topic topic;
    private DataWriterQos qos;
    private InstanceTable instances;

    /** The listener is never called in one process. */
    protected DataWriterImpl(long reference, DataWriterListener listener, int statusMask, TypeSupportImpl typeSupport) {
        this.typeSupport = typeSupport;
    }

    void attach(DomainParticipant participant, Topic topic, DataWriterQos qos) {
        this.participant = participant;
        this.topic = topic;
        this.qos = qos;
        instances = new InstanceTable(typeSupport, topic.get_name());
    }

    Topic getTopic() {
        return topic;
    }

    /** Entities are enabled when created. */
    public void enable() {
    }

    /** Tells each reader of this writer's topic that it appeared (+1) or went away (-1). */
    void matchReaders(int change) {
        for (DataReaderImpl reader : DomainParticipantFactory.get_instance().readers) {
            if (reader.reads(participant.get_domain_id(), topic.get_name())) {
                reader.subscriptionMatched(change);
            }
        }
    }

    /** What a late reader of TRANSIENT_LOCAL durability gets from a writer of the same durability. */
    public synchronized List<Kept> keptFor(int domainId, String topicName) {
        boolean transientLocal = qos.durability.kind == DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS;
        return transientLocal && participant.get_domain_id() == domainId && topic.get_name().equals(topicName)
            && DomainParticipantFactory.get_instance().writers.contains(this) ? new ArrayList<Kept>(kept) : null;
    }

    public InstanceHandle_t register_instance_untyped(Object instance) {
        return register_instance_w_timestamp_untyped(instance, now());
    }

    public InstanceHandle_t register_instance_w_timestamp_untyped(Object instance, Time_t timestamp) {
        InstanceHandle_t handle = instances.handleOf(instance);
        instances.put(handle, typeSupport.copy_data(typeSupport.create_data(), instance));
        return handle;
    }

    public InstanceHandle_t register_instance_w_params_untyped(Object instance, WriteParams_t params) {
        return register_instance_w_timestamp_untyped(instance, timestampOf(params));
    }

    public void unregister_instance_untyped(Object instance, InstanceHandle_t handle) {
        unregister_instance_w_timestamp_untyped(instance, handle, now());
    }

    public void unregister_instance_w_timestamp_untyped(Object instance, InstanceHandle_t handle, Time_t timestamp) {
        // Any instance is unregistered here, whether this writer registered it or not, and the
        // sample goes out as having no writers even while another writer of the topic still writes
        // that instance; DDS middleware rejects an instance the writer does not know, and reports
        // no writers only once none is left.
        publish(instance, handle, timestamp, SampleInfo.NOT_ALIVE_NO_WRITERS_INSTANCE_STATE);
    }

    public void unregister_instance_w_params_untyped(Object instance, WriteParams_t params) {
        unregister_instance_w_timestamp_untyped(instance, params.handle, timestampOf(params));
    }

    public void write_untyped(Object instance, InstanceHandle_t handle) {
        write_w_timestamp_untyped(instance, handle, now());
    }

    public void write_w_timestamp_untyped(Object instance, InstanceHandle_t handle, Time_t timestamp) {
        publish(instance, handle, timestamp, SampleInfo.ALIVE_INSTANCE_STATE);
    }

    public void write_w_params_untyped(Object instance, WriteParams_t params) {
        write_w_timestamp_untyped(instance, params.handle, timestampOf(params));
    }

    public void dispose_untyped(Object instance, InstanceHandle_t handle) {
        dispose_w_timestamp_untyped(instance, handle, now());
    }

    public void dispose_w_timestamp_untyped(Object instance, InstanceHandle_t handle, Time_t timestamp) {
        publish(instance, handle, timestamp, SampleInfo.NOT_ALIVE_DISPOSED_INSTANCE_STATE);
    }

    public void dispose_w_params_untyped(Object instance, WriteParams_t params) {
        dispose_w_timestamp_untyped(instance, params.handle, timestampOf(params));
    }

    public void get_key_value_untyped(Object keyHolder, InstanceHandle_t handle) {
        if (!instances.copyKey(keyHolder, handle)) {
            throw DomainParticipantFactory.apiError("get_key_value: instance not registered");
        }
    }

    public InstanceHandle_t lookup_instance_untyped(Object instance) {
        return instances.lookup(instance);
    }

    /**
     * Serializes the sample and hands it to the readers while holding this writer, so that they
     * get its samples in order; their listeners and the logger are called after. A handle given
     * must be the one of the sample's key.
     */
    private void publish(Object instance, InstanceHandle_t handle, Time_t timestamp, int instanceState) {
        List<DataReaderImpl> reached = new ArrayList<DataReaderImpl>();
        String failure = null;
        synchronized (this) {
            SampleInfo info = new SampleInfo();
            info.instance_handle = instances.handleOf(instance);
            if (!DomainParticipantFactory.get_instance().writers.contains(this)) {
                failure = "write on a deleted writer of '" + topic.get_name() + "'";
            } else if (!handle.equals(InstanceHandle_t.HANDLE_NIL) && !handle.equals(info.instance_handle)) {
                failure = "instance handle does not match the sample's key";
            } else {
                deliver(instance, info, timestamp, instanceState, reached);
            }
        }
        if (failure != null) {
            throw DomainParticipantFactory.apiError(failure);
        }
        for (DataReaderImpl reader : reached) {
            if (reader.getParticipant() != participant) {
                Logger.get_instance().log(LogCategory.NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION,
                    LogLevel.NDDS_CONFIG_LOG_LEVEL_STATUS_REMOTE,
                    "sample of topic '" + topic.get_name() + "' reached a reader of another participant");
            }
            reader.dataAvailable();
        }
    }

    /** Keeps the sample and hands it to the readers of the topic, adding those it reached. */
    private void deliver(Object instance, SampleInfo info, Time_t timestamp, int instanceState,
            List<DataReaderImpl> reached) {
        CdrOutputStream stream = new CdrOutputStream();
        typeSupport.serialize(instances.endpointData(), instance, stream, true,
            CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_LE, true, null);
        info.source_timestamp = new Time_t(timestamp.sec, timestamp.nanosec);
        info.instance_state = instanceState;
        info.valid_data = instanceState == SampleInfo.ALIVE_INSTANCE_STATE;
        if (info.valid_data) {
            instances.put(info.instance_handle, typeSupport.copy_data(typeSupport.create_data(), instance));
        } else if (instanceState == SampleInfo.NOT_ALIVE_NO_WRITERS_INSTANCE_STATE) {
            instances.remove(info.instance_handle);
        }
        Kept sample = new Kept(stream.toByteArray(), info, null);
        keep(kept, sample, qos.history.kind, qos.history.depth);
        for (DataReaderImpl reader : DomainParticipantFactory.get_instance().readers) {
            if (reader.reads(participant.get_domain_id(), topic.get_name()) && reader.receive(sample)) {
                reached.add(reader);
            }
        }
    }

    /** Adds the sample, then drops the oldest of its instance past a KEEP_LAST depth. */
    public static void keep(List<Kept> samples, Kept sample, HistoryQosPolicyKind kind, int depth) {
        samples.add(sample);
        if (kind != HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS) {
            return;
        }
        InstanceHandle_t handle = sample.info.instance_handle;
        int count = 0;
        for (Kept each : samples) {
            count += each.info.instance_handle.equals(handle) ? 1 : 0;
        }
        for (Iterator<Kept> i = samples.iterator(); i.hasNext() && count > depth;) {
            if (i.next().info.instance_handle.equals(handle)) {
                i.remove();
                count--;
            }
        }
    }

    private static Time_t timestampOf(WriteParams_t params) {
        return params.source_timestamp != null ? params.source_timestamp : now();
    }

    private static Time_t now() {
        long millis = System.currentTimeMillis();
        return new Time_t(millis / 1000, (int) (millis % 1000) * 1000000);
    }
}
