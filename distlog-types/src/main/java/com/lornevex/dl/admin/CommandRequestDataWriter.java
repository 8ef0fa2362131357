package com.lornevex.dl.admin;

/**
 * Typed front end of a DDS data writer for CommandRequest samples. Each public method accepts a
 * CommandRequest and forwards it, arguments unchanged, to the matching untyped method of
 * DataWriterImpl. Instances follow the DDS life cycle of register, then write, then dispose or
 * unregister. The _w_timestamp and _w_params variants differ only in supplying a source timestamp
 * or a WriteParams_t. The constructor is package-private.
 */
public class CommandRequestDataWriter extends
com.lornevex.dds.publication.DataWriterImpl
{
    public com.lornevex.dds.infrastructure.InstanceHandle_t
    register_instance(CommandRequest instance_data)
    {
        // The returned handle can be passed to write, dispose and unregister_instance for the same
        // instance.
        return register_instance_untyped(instance_data);
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t
    register_instance_w_timestamp(
        CommandRequest instance_data,
        com.lornevex.dds.infrastructure.Time_t source_timestamp)
    {
        return register_instance_w_timestamp_untyped(
                    instance_data,source_timestamp);

    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t
    register_instance_w_params(
        CommandRequest instance_data, 
        com.lornevex.dds.infrastructure.WriteParams_t params)
    {
        return register_instance_w_params_untyped(instance_data, params);
    }       

    public void 
    unregister_instance(
                    CommandRequest instance_data, 
                    com.lornevex.dds.infrastructure.InstanceHandle_t handle)
    {
        unregister_instance_untyped(instance_data,handle);
    }

    public void unregister_instance_w_timestamp(
        CommandRequest instance_data, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp)
    {
        unregister_instance_w_timestamp_untyped(
            instance_data, handle, source_timestamp);
    }

    public void unregister_instance_w_params(
        CommandRequest instance_data, 
        com.lornevex.dds.infrastructure.WriteParams_t params)
    {
        unregister_instance_w_params_untyped(instance_data,params);
    }       

    public void write(
        CommandRequest instance_data,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)
    {
        // Sends instance_data as a new value of the instance named by handle.
        write_untyped(instance_data, handle);   
    }

    public void write_w_timestamp(
        CommandRequest instance_data,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp)
    {
        write_w_timestamp_untyped(instance_data, handle, source_timestamp);
    }

    public void write_w_params(
        CommandRequest instance_data, 
        com.lornevex.dds.infrastructure.WriteParams_t params)
    {
        write_w_params_untyped(instance_data, params);
    }    

    public void dispose(
        CommandRequest instance_data,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)
    {
        // Marks the instance as disposed for readers, unlike unregister_instance, which only ends
        // this writer's interest in it.
        dispose_untyped(instance_data, handle);
    }                    

    public void dispose_w_timestamp(
        CommandRequest instance_data, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle,
        com.lornevex.dds.infrastructure.Time_t source_timestamp)
    {
        dispose_w_timestamp_untyped(instance_data, handle, source_timestamp);
    }

    public void dispose_w_params(
        CommandRequest instance_data,
        com.lornevex.dds.infrastructure.WriteParams_t params)
    {
        dispose_w_params_untyped(instance_data, params);
    }

    public void get_key_value(CommandRequest key, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle)
    {
        // Fills the key fields of key from the instance behind handle.
        get_key_value_untyped(key,handle);
    }

    public com.lornevex.dds.infrastructure.InstanceHandle_t
        lookup_instance(CommandRequest key)
    {
        return lookup_instance_untyped(key);
    }

    CommandRequestDataWriter(long writer, 
        com.lornevex.dds.publication.DataWriterListener listener, 
        int mask, com.lornevex.dds.topic.TypeSupportImpl type) {
        // Package-private, so writers are created inside this package from a native writer handle,
        // listener, mask and type support.
        super(writer, listener, mask, type);
    }
}
