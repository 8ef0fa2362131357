/* Part of the stand-in for the DDS middleware (see README): a QoS policy kind. */
package com.lornevex.dds.infrastructure;

public enum LivelinessQosPolicyKind {
    AUTOMATIC_LIVELINESS_QOS
}
