/* Part of the stand-in for the DDS middleware (see README): the QoS policies, plain data with defaults. */
package com.lornevex.dds.infrastructure;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class QosPolicy {
    public static class Duration_t {
        public int sec;
        public int nanosec;
    }

    public static class Reliability {
        public ReliabilityQosPolicyKind kind = ReliabilityQosPolicyKind.BEST_EFFORT_RELIABILITY_QOS;
    }

    public static class Durability {
        public DurabilityQosPolicyKind kind = DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS;
    }

    public static class History {
        public HistoryQosPolicyKind kind = HistoryQosPolicyKind.KEEP_LAST_HISTORY_QOS;
        public int depth = 1;
    }

    public static class Ownership {
        public OwnershipQosPolicyKind kind = OwnershipQosPolicyKind.SHARED_OWNERSHIP_QOS;
    }

    public static class Liveliness {
        public LivelinessQosPolicyKind kind = LivelinessQosPolicyKind.AUTOMATIC_LIVELINESS_QOS;
    }

    public static class DestinationOrder {
        public DestinationOrderQosPolicyKind kind =
            DestinationOrderQosPolicyKind.BY_RECEPTION_TIMESTAMP_DESTINATIONORDER_QOS;
    }

    public static class LatencyBudget {
        public Duration_t duration = new Duration_t();
    }

    public static class Deadline {
        /**
         * The deadline period defaults here to zero seconds and zero nanoseconds, unlike the DDS
         * standard, where the deadline period defaults to infinite.
         */
        public Duration_t period = new Duration_t();
    }

    public static class Presentation {
        public PresentationQosPolicyAccessScopeKind access_scope =
            PresentationQosPolicyAccessScopeKind.INSTANCE_PRESENTATION_QOS;
        public boolean coherent_access;
        public boolean ordered_access;
    }

    public static class EntityName {
        public String name = "";
    }

    public static class TransportBuiltin {
        /** Which builtin transports to use: a bit each. */
        public int mask = 0x7;
    }

    public static class WireProtocol {
        public int rtps_host_id;
        public int rtps_app_id;
    }

    /**
     * Copies every public field of src into dst, policies and durations field by field, so that
     * dst shares nothing with src.
     */
    public static <T> T copy(T dst, Object src) {
        try {
            for (Field field : src.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(src);
                if (value != null && value.getClass().getName().startsWith(QosPolicy.class.getName())) {
                    copy(field.get(dst), value);
                } else {
                    field.set(dst, value);
                }
            }
            return dst;
        } catch (IllegalAccessException e) {
            throw new RETCODE_ERROR(e.getMessage());
        }
    }
}
