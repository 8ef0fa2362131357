/* Part of the stand-in for the DDS middleware (see README): names an instance by its key hash. */
package com.lornevex.dds.infrastructure;

import java.util.Arrays;

public final class InstanceHandle_t {
    public static final InstanceHandle_t HANDLE_NIL = new InstanceHandle_t(new byte[16], false);

    private final byte[] value;
    private final boolean valid;

    public InstanceHandle_t(byte[] keyHash) {
        this(keyHash.clone(), true);
    }

    private InstanceHandle_t(byte[] value, boolean valid) {
        this.value = value;
        this.valid = valid;
    }

    public boolean equals(Object o) {
        return o instanceof InstanceHandle_t && valid == ((InstanceHandle_t) o).valid
            && Arrays.equals(value, ((InstanceHandle_t) o).value);
    }

    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
