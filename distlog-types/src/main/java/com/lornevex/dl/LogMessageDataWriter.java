/*
 * Typed writer for LogMessage samples that forwards each call unchanged to the DataWriterImpl
 * untyped method with the same base name. The constructor is package-private and is called by
 * LogMessageTypeSupport.create_datawriter.
 */
package com.lornevex.dl;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.Time_t;
import com.lornevex.dds.infrastructure.WriteParams_t;
import com.lornevex.dds.publication.DataWriterImpl;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.topic.TypeSupportImpl;

public class LogMessageDataWriter extends DataWriterImpl {
    LogMessageDataWriter(
    long reference,
    DataWriterListener listener,
    int statusMask,
    TypeSupportImpl typeSupport) {
        super(reference, listener, statusMask, typeSupport);
    }

    /**
     * Registers the instance named by the key fields of instance_data and returns its handle,
     * which later write, unregister and dispose calls can reuse.
     */
    public InstanceHandle_t register_instance(
    LogMessage instance_data) {
        return register_instance_untyped(
        instance_data);
    }

    /**
     * The _w_timestamp variants use source_timestamp in place of the current time, and the
     * _w_params variants take it and other options from WriteParams_t.
     */
    public InstanceHandle_t register_instance_w_timestamp(
    LogMessage instance_data,
    Time_t source_timestamp) {
        return register_instance_w_timestamp_untyped(
        instance_data,
        source_timestamp);
    }

    public InstanceHandle_t register_instance_w_params(
    LogMessage instance_data,
    WriteParams_t params) {
        return register_instance_w_params_untyped(
        instance_data,
        params);
    }

    /**
     * Tells readers that this writer no longer updates the instance, without deleting it.
     */
    public void unregister_instance(
    LogMessage instance_data,
    InstanceHandle_t handle) {
        unregister_instance_untyped(
        instance_data,
        handle);
    }

    public void unregister_instance_w_timestamp(
    LogMessage instance_data,
    InstanceHandle_t handle,
    Time_t source_timestamp) {
        unregister_instance_w_timestamp_untyped(
        instance_data,
        handle,
        source_timestamp);
    }

    public void unregister_instance_w_params(
    LogMessage instance_data,
    WriteParams_t params) {
        unregister_instance_w_params_untyped(
        instance_data,
        params);
    }

    /**
     * Publishes a new value for the instance that the key fields of instance_data identify; handle
     * may come from register_instance.
     */
    public void write(
    LogMessage instance_data,
    InstanceHandle_t handle) {
        write_untyped(
        instance_data,
        handle);
    }

    public void write_w_timestamp(
    LogMessage instance_data,
    InstanceHandle_t handle,
    Time_t source_timestamp) {
        write_w_timestamp_untyped(
        instance_data,
        handle,
        source_timestamp);
    }

    public void write_w_params(
    LogMessage instance_data,
    WriteParams_t params) {
        write_w_params_untyped(
        instance_data,
        params);
    }

    /**
     * Marks the instance as deleted for readers, unlike unregister_instance, which only withdraws
     * this writer.
     */
    public void dispose(
    LogMessage instance_data,
    InstanceHandle_t instance_handle) {
        dispose_untyped(
        instance_data,
        instance_handle);
    }

    public void dispose_w_timestamp(
    LogMessage instance_data,
    InstanceHandle_t instance_handle,
    Time_t source_timestamp) {
        dispose_w_timestamp_untyped(
        instance_data,
        instance_handle,
        source_timestamp);
    }

    public void dispose_w_params(
    LogMessage instance_data,
    WriteParams_t params) {
        dispose_w_params_untyped(
        instance_data,
        params);
    }

    /**
     * Same key and handle lookups as on the reader side.
     */
    public void get_key_value(
    LogMessage key_holder,
    InstanceHandle_t handle) {
        get_key_value_untyped(
        key_holder,
        handle);
    }

    public InstanceHandle_t lookup_instance(
    LogMessage instance) {
        return lookup_instance_untyped(
        instance);
    }

}
