/*
 * Typed writer for CommandResponse samples: each method forwards its CommandResponse argument and
 * its handle, timestamp or params unchanged to the matching *_untyped method of DataWriterImpl.
 */
package com.lornevex.dl.admin;

public class CommandResponseDataWriter extends  com.lornevex.dds.publication.DataWriterImpl  {

    /**
     * Returns a handle that later write, unregister and dispose calls can pass, so the writer need
     * not find the instance from the sample's key.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance(CommandResponse instance) {

        return register_instance_untyped(instance);
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance_w_timestamp(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.Time_t source_timestamp)  {

        return register_instance_w_timestamp_untyped(instance, source_timestamp);      
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance_w_params(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.WriteParams_t params) {
        
    return register_instance_w_params_untyped(instance, params);
    }

    /**
     * In DDS, unregistering tells readers this writer no longer updates the instance. The
     * _w_timestamp and _w_params forms add a source time or write parameters.
     */
    public void unregister_instance(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)  {

        unregister_instance_untyped(instance, handle);
    }

    public void unregister_instance_w_timestamp(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle,
        com.lornevex.dds.infrastructure.Time_t source_timestamp)  {

        unregister_instance_w_timestamp_untyped(
            instance, handle, source_timestamp);      
    }

    public void unregister_instance_w_params(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.WriteParams_t params)  {

        unregister_instance_w_params_untyped(instance, params);
    }

    /**
     * Publishes instance; handle may come from register_instance or lookup_instance for the same
     * key.
     */
    public void write(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)  {

        write_untyped(instance, handle);
    }

    public void write_w_timestamp(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle,
        com.lornevex.dds.infrastructure.Time_t source_timestamp)  {

        write_w_timestamp_untyped(instance, handle, source_timestamp);
    }

    public void write_w_params(
        CommandResponse instance,
        com.lornevex.dds.infrastructure.WriteParams_t params)  {

        write_w_params_untyped(instance, params);
    }

    /**
     * In DDS, dispose marks the instance as deleted for readers, unlike unregister, which only
     * withdraws this writer.
     */
    public void dispose(
        CommandResponse  instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t  instance_handle)  {

        dispose_untyped(instance, instance_handle);      
    }

    public void dispose_w_timestamp(
        CommandResponse  instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t  instance_handle,
        com.lornevex.dds.infrastructure.Time_t  source_timestamp)  {

        dispose_w_timestamp_untyped(instance, instance_handle, source_timestamp);
    }

    public void dispose_w_params(
        CommandResponse  instance,
        com.lornevex.dds.infrastructure.WriteParams_t params)  {

        dispose_w_params_untyped(instance, params);
    }

    public void get_key_value(
        CommandResponse  key_holder,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)  {

        get_key_value_untyped(key_holder, handle);
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t lookup_instance(
        CommandResponse instance)  {
        
        return lookup_instance_untyped(instance);
    }

    /**
     * Package-private, so writers can only be built from inside com.lornevex.dl.admin; the native
     * handle and type support go straight to DataWriterImpl.
     */
    CommandResponseDataWriter(
        long native_writer,
        com.lornevex.dds.publication.DataWriterListener listener,
        int mask,
        com.lornevex.dds.topic.TypeSupportImpl type)  {

        super(native_writer, listener, mask, type);
    }


}
