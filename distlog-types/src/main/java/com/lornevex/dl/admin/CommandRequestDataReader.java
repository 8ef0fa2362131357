package com.lornevex.dl.admin;

/**
 * Typed front end of a DDS data reader for CommandRequest samples. Every public method narrows its
 * parameter types to CommandRequest or CommandRequestSeq and forwards the call, arguments
 * unchanged, to the matching untyped method of DataReaderImpl. Following the DDS reader contract,
 * the read family leaves samples in the reader while the take family removes them. Samples and
 * their SampleInfo entries come back in parallel sequences, and sequences filled this way are
 * handed back with return_loan once the caller is done. The constructor is package-private, so
 * readers are created inside this package.
 */
public class CommandRequestDataReader extends
com.lornevex.dds.subscription.DataReaderImpl
{
    public void read(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq, int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // The three masks filter by sample, view and instance state, and max_samples caps how many
        // entries land in received_data.
        read_untyped(received_data, info_seq, max_samples,
           sample_states, view_states, instance_states);

    }

    public void take(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq, int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // Uses the same selection as read, but the returned samples are removed from the reader,
        // so a later take does not see them again.
        take_untyped(received_data, info_seq, max_samples,
                sample_states, view_states, instance_states);

    }

    public void read_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq, 
        int max_samples,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        // The ReadCondition supplies the state filter in place of the three masks.
        read_w_condition_untyped(
                    received_data, info_seq, max_samples,a_condition);
    }

    public void take_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq, 
        int max_samples,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        take_w_condition_untyped(received_data, info_seq, max_samples,a_condition);
    }

    public void read_next_sample(
        CommandRequest received_data,
        com.lornevex.dds.subscription.SampleInfo sample_info) 
    {
        // Fills the caller's own received_data and sample_info with a single sample, so no
        // sequence is loaned and return_loan does not apply.
        read_next_sample_untyped(received_data, sample_info);        
    }

    public void take_next_sample(
        CommandRequest received_data,
        com.lornevex.dds.subscription.SampleInfo sample_info) 
    {
        take_next_sample_untyped(received_data, sample_info);

    }

    public void read_instance(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // Restricted to the one instance identified by a_handle.
        read_instance_untyped(received_data, info_seq, a_max_samples,
        a_handle, sample_states, view_states, instance_states);          

    }

    public void take_instance(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
        take_instance_untyped(received_data, info_seq, a_max_samples,
        a_handle, sample_states, view_states, instance_states);          
    }

    public void read_instance_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        read_instance_w_condition_untyped(received_data, info_seq, 
        a_max_samples, a_handle, a_condition);  
    }       

    public void take_instance_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        take_instance_w_condition_untyped(received_data, info_seq, 
        a_max_samples, a_handle, a_condition);  
    }

    public void read_next_instance(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // Selects the instance that follows a_handle in the reader's ordering. A caller can walk
        // all instances by feeding each returned handle back in.
        read_next_instance_untyped(received_data, info_seq,
        a_max_samples, a_handle, sample_states, view_states, instance_states);
    }

    public void take_next_instance(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        int sample_states,
        int view_states,
        int instance_states)
    {
        take_next_instance_untyped(received_data, info_seq,
        a_max_samples, a_handle, sample_states, view_states, instance_states);
    }

    public void read_next_instance_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        read_next_instance_w_condition_untyped(received_data, info_seq,
        a_max_samples, a_handle, a_condition);
    }

    public void take_next_instance_w_condition(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq,
        int a_max_samples,
        com.lornevex.dds.infrastructure.InstanceHandle_t a_handle,
        com.lornevex.dds.subscription.ReadCondition a_condition)
    {
        take_next_instance_w_condition_untyped(received_data, info_seq,
        a_max_samples, a_handle, a_condition);
    }

    public void return_loan(
        CommandRequestSeq received_data,
        com.lornevex.dds.subscription.SampleInfoSeq info_seq)
    {
        // Must receive the same pair of sequences that a read or take call filled.
        return_loan_untyped(received_data, info_seq);
    }

    public void get_key_value(CommandRequest key_holder, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)
    {
        // Fills the key fields of key_holder from the instance behind handle.
        get_key_value_untyped(key_holder, handle);
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t
    lookup_instance(CommandRequest instance)
    {
        // Returns the handle of the instance whose key matches the key fields of instance.
        return lookup_instance_untyped(instance);
    }

    CommandRequestDataReader(long reader, 
        com.lornevex.dds.subscription.DataReaderListener listener, int mask,
        com.lornevex.dds.topic.TypeSupportImpl type) {
        // Package-private, so only code in this package ties a native reader handle to its
        // listener, status mask and type support.
        super(reader, listener, mask, type);
    }

}
