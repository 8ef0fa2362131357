/* Part of the stand-in for the DDS middleware (see README): a QoS policy kind. */
package com.lornevex.dds.infrastructure;

public enum HistoryQosPolicyKind {
    KEEP_LAST_HISTORY_QOS, KEEP_ALL_HISTORY_QOS
}
