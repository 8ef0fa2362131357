/* Part of the stand-in for the DDS middleware (see README): the base of the generated type plugins. */
package com.lornevex.dds.topic;

import com.lornevex.dds.cdr.CdrInputStream;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.cdr.CdrPrimitiveType;
import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.typecode.TypeCode;
import com.lornevex.dds.util.Sequence;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class TypeSupportImpl {
    private final String typeName;
    private final boolean keyed;
    private final TypeCode typeCode;
    private final Class type;
    private final TypeSupportType kind;
    private final char[] pluginVersion;

    protected TypeSupportImpl(String typeName, boolean isKeyed, TypeCode typeCode, Class type,
            TypeSupportType kind, char[] pluginVersion) {
        this.typeName = typeName;
        this.keyed = isKeyed;
        this.typeCode = typeCode;
        this.type = type;
        this.kind = kind;
        this.pluginVersion = pluginVersion;
    }

    public String get_type_nameI() {
        return typeName;
    }

    /** Registers this plugin on the participant under typeName, or under its own name for null. */
    public void register_typeI(DomainParticipant participant, String typeName) {
        participant.register_type(typeName == null ? this.typeName : typeName, this);
        on_participant_attached(null, new TypeSupportParticipantInfo(participant.get_domain_id()), true, null, typeCode);
    }

    public void unregister_typeI(DomainParticipant participant, String typeName) {
        participant.unregister_type(typeName == null ? this.typeName : typeName);
        on_participant_detached(null);
    }

    /** The 16-byte hash of the instance's key; for a type with no key, all zero. */
    public final KeyHash_t keyHashOf(DefaultEndpointData endpointData, Object instance) {
        KeyHash_t keyHash = new KeyHash_t();
        if (keyed) {
            instance_to_keyhash(endpointData, keyHash, instance);
        }
        return keyHash;
    }

    public void instance_to_keyhash(Object endpointData, KeyHash_t keyHash, Object instance) {
        // This stub only sets the length and ignores the instance, whereas DDS middleware derives
        // an instance's key hash from the values of its key fields.
        keyHash.length = 16;
    }

    public abstract Object create_data();

    public abstract Object copy_data(Object dst, Object src);

    public abstract long get_serialized_sample_max_size(Object endpointData, boolean includeEncapsulation,
        short encapsulationId, long currentAlignment);

    public abstract long get_serialized_sample_size(Object endpointData, boolean includeEncapsulation,
        short encapsulationId, long currentAlignment, Object sample);

    public abstract long get_serialized_key_max_size(Object endpointData, boolean includeEncapsulation,
        short encapsulationId, long currentAlignment);

    public abstract void serialize(Object endpointData, Object sample, CdrOutputStream stream,
        boolean includeEncapsulation, short encapsulationId, boolean serializeSample, Object endpointPluginQos);

    public abstract Object deserialize_sample(Object endpointData, Object sample, CdrInputStream stream,
        boolean includeEncapsulation, boolean deserializeSample, Object endpointPluginQos);

    public abstract void skip(Object endpointData, CdrInputStream stream, boolean includeEncapsulation,
        boolean skipSample, Object endpointPluginQos);

    protected abstract DataWriter create_datawriter(long nativeWriter, DataWriterListener listener, int mask);

    protected abstract DataReader create_datareader(long nativeReader, DataReaderListener listener, int mask);

    /** Lets the stand-in's publishers reach the generated create_datawriter. */
    public DataWriter newDataWriter(DataWriterListener listener, int mask) {
        return create_datawriter(0, listener, mask);
    }

    /** Lets the stand-in's subscribers reach the generated create_datareader. */
    public DataReader newDataReader(DataReaderListener listener, int mask) {
        return create_datareader(0, listener, mask);
    }

    public Object on_participant_attached(Object registrationData, TypeSupportParticipantInfo participantInfo,
            boolean topLevelRegistration, Object containerPluginContext, TypeCode typeCode) {
        return participantInfo;
    }

    public void on_participant_detached(Object participantData) {
    }

    public Object on_endpoint_attached(Object participantData, TypeSupportEndpointInfo endpointInfo,
            boolean topLevelRegistration, Object containerPluginContext) {
        return new DefaultEndpointData(this);
    }

    public void on_endpoint_detached(Object endpointData) {
    }

    // --- sequences and arrays, through the element type's own methods ---

    public void serialize_sequence(Object endpointData, CdrOutputStream stream, List sequence, int maximum,
            Object endpointPluginQos) {
        if (sequence.size() > maximum) {
            throw new RETCODE_ERROR("sequence of length " + sequence.size() + " is over its bound " + maximum);
        }
        stream.writeInt(sequence.size());
        for (Object element : sequence) {
            serialize(endpointData, element, stream, false, (short) 0, true, endpointPluginQos);
        }
    }

    /** Reads into sequence, refusing more elements than its maximum. */
    public void deserialize_sequence(Object endpointData, Sequence sequence, CdrInputStream stream,
            Object endpointPluginQos) {
        int length = stream.readInt();
        if (length < 0 || length > sequence.getMaximum()) {
            throw new RETCODE_ERROR("sequence of length " + length + " is over its bound " + sequence.getMaximum());
        }
        sequence.clear();
        for (int i = 0; i < length; i++) {
            sequence.add(deserialize_sample(endpointData, create_data(), stream, false, true, endpointPluginQos));
        }
    }

    public void skip_sequence(Object endpointData, CdrInputStream stream, Object endpointPluginQos) {
        for (int length = stream.readInt(); length > 0; length--) {
            skip(endpointData, stream, false, true, endpointPluginQos);
        }
    }

    public long get_sequence_max_size_serialized(Object endpointData, long currentAlignment, int maximum) {
        long start = currentAlignment;
        currentAlignment += CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);
        return currentAlignment - start + get_array_max_size_serialized(endpointData, currentAlignment, maximum);
    }

    public long get_sequence_serialized_size(Object endpointData, long currentAlignment, List sequence) {
        long start = currentAlignment;
        currentAlignment += CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);
        for (Object element : sequence) {
            currentAlignment += get_serialized_sample_size(endpointData, false, (short) 0, currentAlignment, element);
        }
        return currentAlignment - start;
    }

    public long get_array_max_size_serialized(Object endpointData, long currentAlignment, int length) {
        long start = currentAlignment;
        for (int i = 0; i < length; i++) {
            currentAlignment += get_serialized_sample_max_size(endpointData, false, (short) 0, currentAlignment);
        }
        return currentAlignment - start;
    }
}
