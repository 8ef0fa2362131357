/*
 * Gives callers a Command-typed reading interface in which each public method hands its arguments
 * unchanged to the DataReaderImpl method of the same name with an _untyped suffix, adding no logic
 * of its own. What the wrappers contribute is the declared types CommandSeq and Command, so a
 * sequence or holder of another type is rejected at compile time. Fetching, state filtering and
 * loan handling all happen in the base class. Instances can be created only by code in this
 * package, because the constructor is package-private.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.subscription.DataReaderImpl;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.subscription.ReadCondition;
import com.lornevex.dds.subscription.SampleInfo;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.topic.TypeSupportImpl;

/**
 * Typed wrappers that forward to the untyped DataReaderImpl calls. The sequences passed must hold
 * Command samples.
 */
public class CommandDataReader extends DataReaderImpl {

    /* #### Typed methods #### */

        
    public void read(
        CommandSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // max_samples and the three state masks are passed through without any validation here.
        read_untyped(
            received_data,
            info_seq,
            max_samples,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void take(
        CommandSeq received_data,
        SampleInfoSeq info_seq,
        int max_samples,
        int sample_states,
        int view_states,
        int instance_states)
    {
        // Same argument list as read; only the base call differs, so the two can be swapped at the
        // call site.
        take_untyped(
            received_data,
            info_seq,
            max_samples,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void read_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, ReadCondition a_condition)
    {
        // A single ReadCondition takes the place of the three state masks that read takes.
        read_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_condition);
    }

        
    public void take_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, ReadCondition a_condition)
    {
        // Condition-based counterpart of take, with the same arguments as read_w_condition.
        take_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_condition);
    }

        
    public void read_next_sample(
        Command received_data,
        SampleInfo sample_info)
    {
        // Works on a single Command and SampleInfo instead of sequences, so it has no max_samples.
        // It returns nothing, so any result can only come back through the two objects passed in.
        read_next_sample_untyped(
            received_data,
            sample_info);
    }

        
    public void take_next_sample(
        Command received_data,
        SampleInfo sample_info)
    {
        // Single-sample counterpart of take, with the same holder arguments as read_next_sample.
        take_next_sample_untyped(
            received_data,
            sample_info);
    }

        
    public void read_instance(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        int sample_states, int view_states, int instance_states)
    {
        // Adds an InstanceHandle_t to the read arguments, placed between max_samples and the state
        // masks in the order read_instance_untyped expects.
        read_instance_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void take_instance(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        int sample_states, int view_states, int instance_states)
    {
        // Same arguments as read_instance; only the base method called differs.
        take_instance_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void read_instance_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
        // Combines the instance handle with a ReadCondition in place of the state masks.
        read_instance_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            a_condition);
    }

        
    public void take_instance_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
        take_instance_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            a_condition);
    }

        
    public void read_next_instance(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        int sample_states, int view_states, int instance_states)
    {
        // Same arguments as read_instance, forwarded to the next_instance base call.
        read_next_instance_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void take_next_instance(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        int sample_states, int view_states, int instance_states)
    {
        take_next_instance_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            sample_states,
            view_states,
            instance_states);
    }

        
    public void read_next_instance_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
        // Next-instance counterpart of read_instance_w_condition, with the same handle and
        // condition arguments.
        read_next_instance_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            a_condition);
    }

        
    public void take_next_instance_w_condition(CommandSeq received_data,
        SampleInfoSeq info_seq, int max_samples, InstanceHandle_t a_handle,
        ReadCondition a_condition)
    {
        take_next_instance_w_condition_untyped(
            received_data,
            info_seq,
            max_samples,
            a_handle,
            a_condition);
    }

        
    public void return_loan(CommandSeq received_data,
        SampleInfoSeq info_seq)
    {
        // Takes the data and info sequences as one pair, the same two types that every
        // sequence-filling method here receives.
        return_loan_untyped(received_data,info_seq);
    }

        
    public void get_key_value(Command key_holder, InstanceHandle_t handle)
    {
        // Returns nothing, so whatever the base call produces for handle can only come back
        // through key_holder.
        get_key_value_untyped(key_holder, handle);
    }

        
    public InstanceHandle_t lookup_instance(Command key_holder)
    {
        // Passes the whole Command as the key holder and returns the base call's handle unchanged.
        return lookup_instance_untyped(key_holder);
    }

    CommandDataReader(
        long native_reader,
        DataReaderListener listener,
        int mask,
        TypeSupportImpl typeSupport)
    {
        // Package-private, so only classes in com.lornevex.dl.admin can construct a reader; all
        // four arguments go straight to DataReaderImpl.
        super(
            native_reader,
            listener,
            mask,
            typeSupport);
    }
}
