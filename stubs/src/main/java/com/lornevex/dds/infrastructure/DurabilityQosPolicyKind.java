/* Part of the stand-in for the DDS middleware (see README): a QoS policy kind. */
package com.lornevex.dds.infrastructure;

public enum DurabilityQosPolicyKind {
    VOLATILE_DURABILITY_QOS, TRANSIENT_LOCAL_DURABILITY_QOS
}
