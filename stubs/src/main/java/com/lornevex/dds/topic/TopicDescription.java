/* Part of the stand-in for the DDS middleware (see README): what readers read from, by name. */
package com.lornevex.dds.topic;

public interface TopicDescription {
    String get_name();

    /** The name of the topic whose writers feed readers of this description. */
    String get_topic_name();
}
