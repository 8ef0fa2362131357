/* Part of the stand-in for the DDS middleware (see README): a named, typed topic of a participant. */
package com.lornevex.dds.topic;

public class Topic implements TopicDescription {
    private final String name;
    private final String typeName;
    private final TypeSupportImpl typeSupport;
    private final TopicQos qos;

    public Topic(String name, String typeName, TypeSupportImpl typeSupport, TopicQos qos) {
        this.name = name;
        this.typeName = typeName;
        this.typeSupport = typeSupport;
        this.qos = qos;
    }

    public String get_name() {
        return name;
    }

    public String get_topic_name() {
        return name;
    }

    public String get_type_name() {
        return typeName;
    }

    public TypeSupportImpl getTypeSupport() {
        return typeSupport;
    }

    /** Entities are enabled when created. */
    public void enable() {
    }
}
