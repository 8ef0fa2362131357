/* Part of the stand-in for the DDS middleware (see README): the instances a writer or reader holds. */
package com.lornevex.dds.topic;

import com.lornevex.dds.infrastructure.InstanceHandle_t;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances told apart by their key through the type plugin's instance_to_keyhash, each with the
 * last sample of it. Holds the endpoint's working data for the plugin.
 */
public final class InstanceTable {
    private final TypeSupportImpl typeSupport;
    private final DefaultEndpointData endpointData;
    private final Map<InstanceHandle_t, Object> instances = new HashMap<InstanceHandle_t, Object>();

    public InstanceTable(TypeSupportImpl typeSupport, String topicName) {
        this.typeSupport = typeSupport;
        endpointData = (DefaultEndpointData) typeSupport.on_endpoint_attached(
            null, new TypeSupportEndpointInfo(topicName), true, null);
    }

    public DefaultEndpointData endpointData() {
        return endpointData;
    }

    /** The instance's handle, from its key. */
    public synchronized InstanceHandle_t handleOf(Object instance) {
        return new InstanceHandle_t(typeSupport.keyHashOf(endpointData, instance).value);
    }

    public synchronized void put(InstanceHandle_t handle, Object sample) {
        instances.put(handle, sample);
    }

    public synchronized void remove(InstanceHandle_t handle) {
        instances.remove(handle);
    }

    /** The instance's handle when it is held, else HANDLE_NIL. */
    public synchronized InstanceHandle_t lookup(Object instance) {
        InstanceHandle_t handle = handleOf(instance);
        return instances.containsKey(handle) ? handle : InstanceHandle_t.HANDLE_NIL;
    }

    /** Copies the held sample of the instance into keyHolder; false when it is not held. */
    public synchronized boolean copyKey(Object keyHolder, InstanceHandle_t handle) {
        Object sample = instances.get(handle);
        if (sample != null) {
            typeSupport.copy_data(keyHolder, sample);
        }
        return sample != null;
    }
}
