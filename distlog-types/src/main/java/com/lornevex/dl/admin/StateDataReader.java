/*
 * Narrows the untyped DataReaderImpl operations to State samples and StateSeq sequences. Each
 * public method passes its arguments unchanged to the matching untyped base method, so all
 * behaviour, errors and loaning come from the base class. Instances are created only through the
 * package-private constructor, which hands the native reader reference, listener, mask and type
 * support to the base class.
 */
package com.lornevex.dl.admin;

/**
 * <p>This <code>DataReader</code> allows the application to:
 * <ul>
 * <li> access (read or take) data of type <code>State</code> </li>
 * <li> manipulate the corresponding instances </li>
 * <li> access the <code>SampleInfo</code> associated with each read or
 * taken sample; </li>
 * </ul>
 */
public class StateDataReader extends com.lornevex.dds.subscription.DataReaderImpl {

    /**
     * Reads up to max_samples samples whose sample, view and instance states match the masks,
     * leaving them in the reader's cache; received_data and info_seq are filled in parallel, one
     * info per sample.
     */
    public void read(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        read_untyped(received_data, info_seq, max_samples, sample_states, 
            view_states, instance_states);
    }

    /**
     * Like read, except that the returned samples are removed from the reader's cache, so a later
     * read or take does not return them again.
     */
    public void take(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        take_untyped(received_data, info_seq, max_samples, sample_states, 
            view_states, instance_states);
    }

    /**
     * Reads only samples accepted by the given ReadCondition, which takes the place of the three
     * state masks.
     */
    public void read_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.subscription.ReadCondition condition) {

        read_w_condition_untyped(received_data, info_seq,
            max_samples, condition);
    }

    /**
     * Takes only samples accepted by the given ReadCondition, removing them from the cache.
     */
    public void take_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.subscription.ReadCondition condition) {

        take_w_condition_untyped(received_data, info_seq,
            max_samples, condition);
    }

    /**
     * Reads a single next unread sample into the caller's own State object, so no loan is involved
     * and return_loan is not needed.
     */
    public void read_next_sample(
        State received_data,
        com.lornevex.dds.subscription.SampleInfo info) {
        read_next_sample_untyped(received_data, info);
    }

    /**
     * Takes a single next sample into the caller's State object and removes it from the cache.
     */
    public void take_next_sample(
        State received_data,
        com.lornevex.dds.subscription.SampleInfo info) {
        take_next_sample_untyped(received_data, info);
    }

    /**
     * Restricts the read to the single instance identified by a_handle, still filtered by the
     * state masks.
     */
    public void read_instance(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        read_instance_untyped(received_data, info_seq, max_samples, a_handle, 
            sample_states, view_states, instance_states);
    }

    /**
     * Restricts the take to the single instance identified by a_handle.
     */
    public void take_instance(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        take_instance_untyped(received_data, info_seq, max_samples, a_handle, 
            sample_states, view_states, instance_states);
    }

    /**
     * Reads from the instance a_handle only those samples that the condition accepts.
     */
    public void read_instance_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle, 
        com.lornevex.dds.subscription.ReadCondition condition) {
        read_instance_w_condition_untyped(received_data, info_seq,
            max_samples, a_handle, condition);
    }

    /**
     * Takes from the instance a_handle only those samples that the condition accepts.
     */
    public void take_instance_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle, 
        com.lornevex.dds.subscription.ReadCondition condition) {
        take_instance_w_condition_untyped(received_data, info_seq,
            max_samples, a_handle, condition);
    }

    /**
     * Reads samples of the instance that follows previous_handle; calling it again with the handle
     * just returned walks the instances one at a time.
     */
    public void read_next_instance(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t previous_handle, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        read_next_instance_untyped(received_data, info_seq, max_samples, 
            previous_handle, sample_states, view_states, instance_states);
    }

    /**
     * Takes samples of the instance that follows previous_handle, removing them from the cache.
     */
    public void take_next_instance(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t previous_handle, 
        int sample_states, 
        int view_states, 
        int instance_states) {
        take_next_instance_untyped(received_data, info_seq, max_samples, 
            previous_handle, sample_states, view_states, instance_states);
    }

    /**
     * Instance-by-instance read after previous_handle, filtered by a ReadCondition instead of
     * state masks.
     */
    public void read_next_instance_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t previous_handle, 
        com.lornevex.dds.subscription.ReadCondition condition) {
        read_next_instance_w_condition_untyped(received_data, info_seq,
            max_samples, previous_handle, condition);
    }

    /**
     * Instance-by-instance take after previous_handle, filtered by a ReadCondition.
     */
    public void take_next_instance_w_condition(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int max_samples, 
        com.lornevex.dds.infrastructure.InstanceHandle_t previous_handle, 
        com.lornevex.dds.subscription.ReadCondition condition) {
        take_next_instance_w_condition_untyped(received_data, info_seq,
            max_samples, previous_handle, condition);
    }

    /**
     * Gives back sequences that a read or take filled on loan; both sequences from the same call
     * must be returned together.
     */
    public void return_loan(
        StateSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq) {
        return_loan_untyped(received_data, info_seq);
    }

    /**
     * Fills key_holder with the key fields of the instance known by handle.
     */
    public void get_key_value(
        State key_holder,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle) {
        get_key_value_untyped(key_holder, handle);
    }

    /**
     * Returns the handle of the instance whose key matches the key fields of instance.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t lookup_instance(
        State instance) {
        return lookup_instance_untyped(instance);
    }

    /**
     * This operator is used by the middleware to create a new instance of the DataReader.
     * It should not be called by applications.
     */
    StateDataReader(
        long reader, 
        com.lornevex.dds.subscription.DataReaderListener l, 
        int mask,
        com.lornevex.dds.topic.TypeSupportImpl typeSupport) {
        // Passes all four arguments to DataReaderImpl, which the untyped operations above then act
        // on.
        super(reader, l, mask, typeSupport);
    }

}
