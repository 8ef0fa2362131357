/*
 * Typed reader for LogMessage samples: every public method takes LogMessage or LogMessageSeq
 * arguments and forwards them unchanged to the untyped method of the same base name inherited from
 * DataReaderImpl, which does the work. The constructor is package-private, and
 * LogMessageTypeSupport.create_datareader calls it with the native reader reference. No state is
 * kept here beyond what the superclass holds.
 */
package com.lornevex.dl;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.subscription.DataReaderImpl;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.subscription.ReadCondition;
import com.lornevex.dds.subscription.SampleInfo;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.topic.TypeSupportImpl;

public class LogMessageDataReader extends DataReaderImpl {
    /**
     * reference is the native reader handle, and typeSupport is the LogMessageTypeSupport that
     * creates this reader; both go straight to the superclass.
     */
    LogMessageDataReader(
    long reference,
    DataReaderListener listener,
    int statusMask,
    TypeSupportImpl typeSupport) {
        super(reference, listener, statusMask, typeSupport);
    }

    /**
     * Under DDS semantics, read leaves the returned samples in the reader. The three masks filter
     * by sample, view and instance state, and max_samples caps how many samples come back.
     */
    public void read(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    int sample_states,
    int view_states,
    int instance_states) {
        read_untyped(
        received_data,
        info_seq,
        max_samples,
        sample_states,
        view_states,
        instance_states);
    }

    /**
     * Same filtering as read, but taken samples are removed from the reader, so a later take does
     * not return them again.
     */
    public void take(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    int sample_states,
    int view_states,
    int instance_states) {
        take_untyped(
        received_data,
        info_seq,
        max_samples,
        sample_states,
        view_states,
        instance_states);
    }

    /**
     * Filters with a ReadCondition instead of the three state masks.
     */
    public void read_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    ReadCondition a_condition) {
        read_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_condition);
    }

    public void take_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    ReadCondition a_condition) {
        take_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_condition);
    }

    /**
     * Fills the caller's own LogMessage and SampleInfo with one sample instead of filling a
     * sequence.
     */
    public void read_next_sample(
    LogMessage received_data,
    SampleInfo sample_info) {
        read_next_sample_untyped(
        received_data,
        sample_info);
    }

    public void take_next_sample(
    LogMessage received_data,
    SampleInfo sample_info) {
        take_next_sample_untyped(
        received_data,
        sample_info);
    }

    /**
     * Limits the result to the instance identified by a_handle.
     */
    public void read_instance(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    int sample_states,
    int view_states,
    int instance_states) {
        read_instance_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        sample_states,
        view_states,
        instance_states);
    }

    public void take_instance(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    int sample_states,
    int view_states,
    int instance_states) {
        take_instance_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        sample_states,
        view_states,
        instance_states);
    }

    public void read_instance_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    ReadCondition a_condition) {
        read_instance_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        a_condition);
    }

    public void take_instance_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    ReadCondition a_condition) {
        take_instance_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        a_condition);
    }

    /**
     * Returns samples of the instance that follows a_handle in the reader's ordering, so a loop
     * can walk the instances one at a time.
     */
    public void read_next_instance(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    int sample_states,
    int view_states,
    int instance_states) {
        read_next_instance_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        sample_states,
        view_states,
        instance_states);
    }

    public void take_next_instance(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    int sample_states,
    int view_states,
    int instance_states) {
        take_next_instance_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        sample_states,
        view_states,
        instance_states);
    }

    public void read_next_instance_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    ReadCondition a_condition) {
        read_next_instance_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        a_condition);
    }

    public void take_next_instance_w_condition(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq,
    int max_samples,
    InstanceHandle_t a_handle,
    ReadCondition a_condition) {
        take_next_instance_w_condition_untyped(
        received_data,
        info_seq,
        max_samples,
        a_handle,
        a_condition);
    }

    /**
     * Sequences filled by the sequence-based read and take calls may hold loaned buffers; pass
     * them back here when done with them.
     */
    public void return_loan(
    LogMessageSeq received_data,
    SampleInfoSeq info_seq) {
        return_loan_untyped(
        received_data,
        info_seq);
    }

    /**
     * Fills the key fields of key_holder from an instance handle.
     */
    public void get_key_value(
    LogMessage key_holder,
    InstanceHandle_t handle) {
        get_key_value_untyped(
        key_holder,
        handle);
    }

    /**
     * Returns the handle of the instance whose key fields match those of instance.
     */
    public InstanceHandle_t lookup_instance(
    LogMessage instance) {
        return lookup_instance_untyped(
        instance);
    }

}
