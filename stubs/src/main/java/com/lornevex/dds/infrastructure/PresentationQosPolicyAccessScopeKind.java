/* Part of the stand-in for the DDS middleware (see README): a QoS policy kind. */
package com.lornevex.dds.infrastructure;

public enum PresentationQosPolicyAccessScopeKind {
    INSTANCE_PRESENTATION_QOS
}
