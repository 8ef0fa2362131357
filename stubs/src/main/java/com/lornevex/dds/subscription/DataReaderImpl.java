/* Part of the stand-in for the DDS middleware (see README): the base of the generated readers. */
package com.lornevex.dds.subscription;

import com.lornevex.dds.cdr.CdrInputStream;
import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.RETCODE_NO_DATA;
import com.lornevex.dds.publication.DataWriterImpl;
import com.lornevex.dds.publication.DataWriterImpl.Kept;
import com.lornevex.dds.topic.ContentFilteredTopic;
import com.lornevex.dds.topic.InstanceTable;
import com.lornevex.dds.topic.TopicDescription;
import com.lornevex.dds.topic.TypeSupportImpl;
import com.lornevex.dds.util.LoanableSequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps what arrives in arrival order, the last history depth samples of each instance. Reads
 * honour the sample and instance state masks; every sample counts as of any view state.
 */
@SuppressWarnings("unchecked")
public class DataReaderImpl implements DataReader {
    private final TypeSupportImpl typeSupport;
    private final List<Kept> samples = new ArrayList<Kept>();
    private DataReaderListener listener;
    private int mask;
    private DomainParticipant participant;
    private TopicDescription topic;
    private DataReaderQos qos;
    private InstanceTable instances;

    protected DataReaderImpl(long reference, DataReaderListener listener, int statusMask, TypeSupportImpl typeSupport) {
        this.typeSupport = typeSupport;
        this.listener = listener;
        this.mask = statusMask;
    }

    void attach(DomainParticipant participant, TopicDescription topic, DataReaderQos qos) {
        this.participant = participant;
        this.topic = topic;
        this.qos = qos;
        instances = new InstanceTable(typeSupport, topic.get_name());
    }

    public DomainParticipant getParticipant() {
        return participant;
    }

    TopicDescription getTopicDescription() {
        return topic;
    }

    /** Entities are enabled when created. */
    public void enable() {
    }

    /** The listener is called while the mask is non-zero. */
    public synchronized void set_listener(DataReaderListener listener, int mask) {
        this.listener = listener;
        this.mask = mask;
    }

    /** Whether this live reader gets the samples of that topic on that domain. */
    public boolean reads(int domainId, String topicName) {
        return participant.get_domain_id() == domainId && topic.get_topic_name().equals(topicName)
            && DomainParticipantFactory.get_instance().readers.contains(this);
    }

    /** Deserializes the sample into a new one of its own and keeps it, unless the filter drops it. */
    public boolean receive(Kept sample) {
        Object value = typeSupport.deserialize_sample(instances.endpointData(), typeSupport.create_data(),
            new CdrInputStream(sample.data, sample.data.length), true, true, null);
        if (topic instanceof ContentFilteredTopic && !((ContentFilteredTopic) topic).matches(value)) {
            return false;
        }
        SampleInfo info = new SampleInfo();
        info.copy_from(sample.info);
        instances.put(info.instance_handle, value);
        synchronized (this) {
            DataWriterImpl.keep(samples, new Kept(sample.data, info, value), qos.history.kind, qos.history.depth);
        }
        return true;
    }

    /** A TRANSIENT_LOCAL reader takes in what the writers of its topic kept. */
    void receiveKept() {
        // Only the TRANSIENT_LOCAL kind itself is served here, so a TRANSIENT or PERSISTENT reader
        // gets no kept samples, whereas in DDS those stronger kinds also deliver data written
        // before the reader joined.
        if (qos.durability.kind != DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS) {
            return;
        }
        boolean any = false;
        for (DataWriterImpl writer : DomainParticipantFactory.get_instance().writers) {
            List<Kept> kept = writer.keptFor(participant.get_domain_id(), topic.get_topic_name());
            for (int i = 0; kept != null && i < kept.size(); i++) {
                any |= receive(kept.get(i));
            }
        }
        if (any) {
            dataAvailable();
        }
    }

    /** Called after samples arrived, outside the stand-in's locks. */
    public void dataAvailable() {
        DataReaderListener current;
        synchronized (this) {
            // Any non-zero mask lets both this callback and on_subscription_matched through,
            // whereas DDS calls each listener method only when the mask holds that method's own
            // status bit.
            current = mask != 0 ? listener : null;
        }
        if (current != null) {
            current.on_data_available(this);
        }
    }

    /** Called when a writer of the topic appears (+1) or goes away (-1), outside the stand-in's locks. */
    public void subscriptionMatched(int change) {
        SubscriptionMatchedStatus status = new SubscriptionMatchedStatus();
        DataReaderListener current;
        synchronized (this) {
            status.current_count_change = change;
            current = mask != 0 ? listener : null;
        }
        if (current != null) {
            current.on_subscription_matched(this, status);
        }
    }

    /**
     * The viewStates argument is ignored here and in every other untyped read or take, and a
     * ReadCondition carries no view mask, whereas DDS filters on NEW and NOT_NEW view states.
     */
    public void read_untyped(Object data, SampleInfoSeq infos, int maxSamples, int sampleStates, int viewStates,
            int instanceStates) {
        collect(data, infos, maxSamples, null, false, sampleStates, instanceStates, false);
    }

    public void take_untyped(Object data, SampleInfoSeq infos, int maxSamples, int sampleStates, int viewStates,
            int instanceStates) {
        collect(data, infos, maxSamples, null, false, sampleStates, instanceStates, true);
    }

    public void read_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples, ReadCondition condition) {
        collect(data, infos, maxSamples, null, false, condition.sample_state_mask, condition.instance_state_mask, false);
    }

    public void take_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples, ReadCondition condition) {
        collect(data, infos, maxSamples, null, false, condition.sample_state_mask, condition.instance_state_mask, true);
    }

    public void read_next_sample_untyped(Object data, SampleInfo info) {
        nextSample(data, info, false);
    }

    public void take_next_sample_untyped(Object data, SampleInfo info) {
        nextSample(data, info, true);
    }

    public void read_instance_untyped(Object data, SampleInfoSeq infos, int maxSamples, InstanceHandle_t handle,
            int sampleStates, int viewStates, int instanceStates) {
        collect(data, infos, maxSamples, handle, false, sampleStates, instanceStates, false);
    }

    public void take_instance_untyped(Object data, SampleInfoSeq infos, int maxSamples, InstanceHandle_t handle,
            int sampleStates, int viewStates, int instanceStates) {
        collect(data, infos, maxSamples, handle, false, sampleStates, instanceStates, true);
    }

    public void read_instance_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t handle, ReadCondition condition) {
        collect(data, infos, maxSamples, handle, false, condition.sample_state_mask, condition.instance_state_mask, false);
    }

    public void take_instance_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t handle, ReadCondition condition) {
        collect(data, infos, maxSamples, handle, false, condition.sample_state_mask, condition.instance_state_mask, true);
    }

    public void read_next_instance_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t previous, int sampleStates, int viewStates, int instanceStates) {
        collect(data, infos, maxSamples, previous, true, sampleStates, instanceStates, false);
    }

    public void take_next_instance_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t previous, int sampleStates, int viewStates, int instanceStates) {
        collect(data, infos, maxSamples, previous, true, sampleStates, instanceStates, true);
    }

    public void read_next_instance_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t previous, ReadCondition condition) {
        collect(data, infos, maxSamples, previous, true, condition.sample_state_mask, condition.instance_state_mask, false);
    }

    public void take_next_instance_w_condition_untyped(Object data, SampleInfoSeq infos, int maxSamples,
            InstanceHandle_t previous, ReadCondition condition) {
        collect(data, infos, maxSamples, previous, true, condition.sample_state_mask, condition.instance_state_mask, true);
    }

    /** Empties both sequences, also when nothing was taken. */
    public void return_loan_untyped(Object data, SampleInfoSeq infos) {
        ((List<?>) data).clear();
        // A return is never refused here, whereas DDS fails with PRECONDITION_NOT_MET when the
        // sequences were not filled by a read or take on this reader.
        infos.clear();
    }

    public void get_key_value_untyped(Object keyHolder, InstanceHandle_t handle) {
        if (!instances.copyKey(keyHolder, handle)) {
            throw DomainParticipantFactory.apiError("get_key_value: instance not known to this reader");
        }
    }

    public InstanceHandle_t lookup_instance_untyped(Object instance) {
        return instances.lookup(instance);
    }

    private void nextSample(Object data, SampleInfo info, boolean take) {
        LoanableSequence values = new LoanableSequence(Object.class);
        SampleInfoSeq infos = new SampleInfoSeq();
        collect(values, infos, 1, null, false, SampleInfo.NOT_READ_SAMPLE_STATE, 0xffff, take);
        typeSupport.copy_data(data, values.get(0));
        info.copy_from(infos.get(0));
    }

    /**
     * Appends up to maxSamples (-1: all) samples in the given states, of one instance when one is
     * given, or of the instance after it when next is set; marks them read, or removes them when
     * taking. Nothing to return raises RETCODE_NO_DATA.
     */
    private void collect(Object values, SampleInfoSeq infos, int maxSamples, InstanceHandle_t handle, boolean next,
            int sampleStates, int instanceStates, boolean take) {
        List<Object> data = (List<Object>) values;
        int count = 0;
        synchronized (this) {
            if (next) {
                handle = instanceAfter(handle);
            }
            for (Iterator<Kept> i = samples.iterator(); i.hasNext() && handle != InstanceHandle_t.HANDLE_NIL
                    && (maxSamples < 0 || count < maxSamples);) {
                Kept sample = i.next();
                if ((handle == null || sample.info.instance_handle.equals(handle))
                        && (sample.info.sample_state & sampleStates) != 0
                        && (sample.info.instance_state & instanceStates) != 0) {
                    SampleInfo info = new SampleInfo();
                    info.copy_from(sample.info);
                    data.add(sample.value);
                    infos.add(info);
                    count++;
                    sample.info.sample_state = SampleInfo.READ_SAMPLE_STATE;
                    if (take) {
                        i.remove();
                    }
                }
            }
        }
        if (count == 0) {
            throw new RETCODE_NO_DATA();
        }
    }

    /**
     * The instance whose first sample came after those of the given one (the first instance for
     * HANDLE_NIL or an instance not held), or HANDLE_NIL when there is none.
     */
    private InstanceHandle_t instanceAfter(InstanceHandle_t previous) {
        List<InstanceHandle_t> order = new ArrayList<InstanceHandle_t>();
        for (Kept sample : samples) {
            if (!order.contains(sample.info.instance_handle)) {
                order.add(sample.info.instance_handle);
            }
        }
        int index = order.indexOf(previous) + 1;
        return index < order.size() ? order.get(index) : InstanceHandle_t.HANDLE_NIL;
    }
}
