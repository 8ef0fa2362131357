/* Part of the stand-in for the DDS middleware (see README): a named, typed topic of a participant. */
package com.lornevex.dds.topic;

public class Topic implements TopicDescription {
    private final String name;
    private final TypeSupportImpl typeSupport;

    public Topic(String name, TypeSupportImpl typeSupport) {
        this.name = name;
        this.typeSupport = typeSupport;
    }

    public String get_name() {
        return name;
    }

    public String get_topic_name() {
        return name;
    }

    public TypeSupportImpl getTypeSupport() {
        return typeSupport;
    }

    /** Entities are enabled when created. */
    public void enable() {
    }
}
