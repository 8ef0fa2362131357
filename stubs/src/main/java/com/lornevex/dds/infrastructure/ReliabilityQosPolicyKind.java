/* Part of the stand-in for the DDS middleware (see README): a QoS policy kind. */
package com.lornevex.dds.infrastructure;

public enum ReliabilityQosPolicyKind {
    BEST_EFFORT_RELIABILITY_QOS, RELIABLE_RELIABILITY_QOS
}
