/*
 * Narrows the untyped DataWriterImpl operations to State samples. Each public method forwards its
 * arguments unchanged to the matching untyped base method, so behaviour and errors come from the
 * base class. The package-private constructor exists for the middleware, which supplies the native
 * writer reference, listener, mask and type support.
 */
package com.lornevex.dl.admin;

/**
 * <p>This <code>DataWriter</code> allows the application to:
 * <ul>
 * <li> set the value of the Data to be published under a given <code>DataWriter</code> </li>
 * <li> indicate that the application is using the instance. </li>
 * <li> manipulate instances (<code>register</code>, <code>unregister</code>, <code>write</code>, <code>dispose</code>, <code>lookup</code>)
 * </ul>
 */
public class StateDataWriter extends com.lornevex.dds.publication.DataWriterImpl {

    /**
     * Registers the instance keyed by the sample's key fields and returns its handle for later
     * writes.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance(
        State instance) {
        return register_instance_untyped(instance);
    }

    /**
     * Registers the instance, stamping the registration with the caller's source_timestamp instead
     * of the current time.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance_w_timestamp(
        State instance, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp) {
        return register_instance_w_timestamp_untyped(instance, 
            source_timestamp);
    }

    /**
     * Registers the instance using the settings carried in params.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t register_instance_w_params(
        State instance, 
        com.lornevex.dds.infrastructure.WriteParams_t params) {
        return register_instance_w_params_untyped(instance, params);
    }

    /**
     * Unregisters the instance; the handle and the sample's key fields identify it.
     */
    public void unregister_instance(
        State instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle) {
        unregister_instance_untyped(instance, handle);
    }

    /**
     * Unregisters the instance with the given source_timestamp.
     */
    public void unregister_instance_w_timestamp(
        State instance, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp) {
        unregister_instance_w_timestamp_untyped(instance, handle, 
            source_timestamp);
    }

    /**
     * Unregisters the instance described by params.
     */
    public void unregister_instance_w_params(
        State instance, 
        com.lornevex.dds.infrastructure.WriteParams_t params) {
        unregister_instance_w_params_untyped(instance, params);
    }

    /**
     * Publishes the sample; the handle may come from register_instance or lookup_instance.
     */
    public void write(
        State instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle) {
        write_untyped(instance, handle);
    }

    /**
     * Publishes the sample with the caller's source_timestamp.
     */
    public void write_w_timestamp(
        State instance, 
        com.lornevex.dds.infrastructure.InstanceHandle_t handle, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp) {
        write_w_timestamp_untyped(instance, handle, source_timestamp);
    }

    /**
     * Publishes the sample using the settings carried in params.
     */
    public void write_w_params(
        State instance, 
        com.lornevex.dds.infrastructure.WriteParams_t params) {
        write_w_params_untyped(instance, params);
    }

    /**
     * Marks the instance as disposed for readers.
     */
    public void dispose(
        State instance,
        com.lornevex.dds.infrastructure.InstanceHandle_t instance_handle) {
        dispose_untyped(instance, instance_handle);
    }

    /**
     * Disposes the instance with the given source_timestamp.
     */
    public void dispose_w_timestamp(
        State instance, 
        com.lornevex.dds.infrastructure.InstanceHandle_t instance_handle, 
        com.lornevex.dds.infrastructure.Time_t source_timestamp) {
        dispose_w_timestamp_untyped(instance, instance_handle, 
            source_timestamp);
    }

    /**
     * Disposes the instance described by params.
     */
    public void dispose_w_params(
        State instance, 
        com.lornevex.dds.infrastructure.WriteParams_t params) {
        dispose_w_params_untyped(instance, params);
    }

    /**
     * Fills key_holder with the key of the instance known by handle.
     */
    public void get_key_value(
        State key_holder,
        com.lornevex.dds.infrastructure.InstanceHandle_t handle) {
        get_key_value_untyped(key_holder, handle);
    }

    /**
     * Returns the handle of the registered instance matching the sample's key fields.
     */
    public com.lornevex.dds.infrastructure.InstanceHandle_t lookup_instance(
        State instance) {
        return lookup_instance_untyped(instance);
    }

    /**
     * This operator is used by the middleware to create a new instance of the DataWriter.
     * It should not be called by applications.
     */
    StateDataWriter(
        long writer, 
        com.lornevex.dds.publication.DataWriterListener l, 
        int mask,
        com.lornevex.dds.topic.TypeSupportImpl typeSupport) {
        // Hands the native writer reference, listener, mask and type support to DataWriterImpl.
        super(writer, l, mask, typeSupport);
    }

}
