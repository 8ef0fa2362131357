/*
 * Gives callers a Command-typed writing interface in which each method forwards its arguments
 * unchanged to the DataWriterImpl method of the same name with an _untyped suffix. Unregistration,
 * writing and disposal each come in three forms: plain with a handle, with a handle and a Time_t
 * source timestamp, and with WriteParams_t, which takes no InstanceHandle_t. Only code in this
 * package can create a writer, because the constructor is package-private.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.Time_t;
import com.lornevex.dds.infrastructure.WriteParams_t;
import com.lornevex.dds.publication.DataWriterImpl;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.topic.TypeSupportImpl;

/**
 * Typed wrappers that forward to the untyped DataWriterImpl calls.
 */
public class CommandDataWriter extends DataWriterImpl {

    /* #### Typed methods #### */

    
    public InstanceHandle_t register_instance(Command instance_data)
    {
        // Returns the base call's handle unchanged; write, dispose and unregister_instance accept
        // such a handle.
        return register_instance_untyped(instance_data);
    }

    
    public InstanceHandle_t register_instance_w_timestamp(
        Command instance_data, Time_t source_timestamp)
    {
        // Same as register_instance, with the source timestamp forwarded as well.
        return register_instance_w_timestamp_untyped(
            instance_data,
            source_timestamp);
    }

    
    public InstanceHandle_t register_instance_w_params(
        Command instance_data, WriteParams_t params)
    {
        // The _w_params forms take no handle; WriteParams_t is their only extra argument.
        return register_instance_w_params_untyped(
            instance_data,
            params);
    }

    
    public void unregister_instance(Command instance_data,
        InstanceHandle_t a_handle)
    {
        // The data comes before the handle, matching the order of the untyped call.
        unregister_instance_untyped(
            instance_data,
            a_handle);
    }

    
    public void unregister_instance_w_timestamp(Command instance_data,
        InstanceHandle_t a_handle, Time_t source_timestamp)
    {
        unregister_instance_w_timestamp_untyped(
            instance_data,
            a_handle,
            source_timestamp);
    }

    
    public void unregister_instance_w_params(Command instance_data,
        WriteParams_t params)
    {
        unregister_instance_w_params_untyped(
            instance_data,
            params);
    }

    
    public void write(Command instance_data,
        InstanceHandle_t a_handle)
    {
        write_untyped(
            instance_data,
            a_handle);
    }

    
    public void write_w_timestamp(Command instance_data,
        InstanceHandle_t a_handle, Time_t source_timestamp)
    {
        write_w_timestamp_untyped(
            instance_data,
            a_handle,
            source_timestamp);
    }

    
    public void write_w_params(Command instance_data,
        WriteParams_t params)
    {
        // WriteParams_t takes the place of both the handle and the timestamp that
        // write_w_timestamp needs.
        write_w_params_untyped(
            instance_data,
            params);
    }

    
    public void dispose(Command instance_data,
        InstanceHandle_t a_handle)
    {
        // Same data-then-handle order as write, forwarded to the dispose base call.
        dispose_untyped(
            instance_data,
            a_handle);
    }

    
    public void dispose_w_timestamp(Command instance_data,
        InstanceHandle_t a_handle, Time_t source_timestamp)
    {
        dispose_w_timestamp_untyped(
            instance_data,
            a_handle,
            source_timestamp);
    }

    
    public void dispose_w_params(Command instance_data,
        WriteParams_t params)
    {
        dispose_w_params_untyped(
            instance_data,
            params);
    }

    
    public void get_key_value(Command key_holder, InstanceHandle_t handle)
    {
        // Returns nothing, so any key obtained for handle can only come back through key_holder.
        get_key_value_untyped(key_holder, handle);
    }

    
    public InstanceHandle_t lookup_instance(Command key_holder)
    {
        return lookup_instance_untyped(key_holder);
    }

    CommandDataWriter(
        long native_writer,
        DataWriterListener listener,
        int mask,
        TypeSupportImpl typeSupport)
    {
        // Package-private; all four arguments pass straight to DataWriterImpl.
        super(
            native_writer,
            listener,
            mask,
            typeSupport);
    }
}
