/* Part of the stand-in for the DDS middleware (see README): base of the generated enums. */
package com.lornevex.dds.util;

import com.lornevex.dds.infrastructure.Copyable;

import java.io.Serializable;

public abstract class Enum implements Copyable, Serializable {
    private final String name;
    private final int ordinal;

    protected Enum(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final int ordinal() {
        return ordinal;
    }

    public String toString() {
        return name;
    }

    /** Each value is a single shared instance, so copying one gives the source itself. */
    public Object copy_from(Object src) {
        return src;
    }
}
