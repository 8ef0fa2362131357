/* Part of the stand-in for the DDS middleware (see README): a writer's or reader's working data for its type plugin. */
package com.lornevex.dds.topic;

import com.lornevex.dds.cdr.CdrOutputStream;

public class DefaultEndpointData {
    private final CdrOutputStream stream = new CdrOutputStream();
    private final Object sample;
    private final long serializedKeyMaxSize;

    public DefaultEndpointData(TypeSupportImpl typeSupport) {
        sample = typeSupport.create_data();
        serializedKeyMaxSize = typeSupport.get_serialized_key_max_size(this, false, (short) 0, 0);
    }

    /** The stream that key hashes are computed in. */
    public CdrOutputStream get_stream() {
        return stream;
    }

    /** An intermediate sample to read keys into. */
    public Object get_sample() {
        return sample;
    }

    public long get_serialized_key_max_size() {
        return serializedKeyMaxSize;
    }
}
