/* Part of the stand-in for the DDS middleware (see README): what a type plugin is told of a writer or reader. */
package com.lornevex.dds.topic;

public class TypeSupportEndpointInfo {
    public final String topic_name;

    public TypeSupportEndpointInfo(String topicName) {
        this.topic_name = topicName;
    }
}
