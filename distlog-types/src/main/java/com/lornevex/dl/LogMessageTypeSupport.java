/*
 * Connects the LogMessage struct to the DDS type system: it creates and copies samples, computes
 * CDR buffer sizes, writes and reads samples and keys, and derives 16-byte key hashes. Fields
 * always travel in the order hostAndAppId, level, category, message, messageId, and hostAndAppId
 * and level form the key. The nested HostAndAppId goes to HostAndAppIdTypeSupport, always called
 * with encapsulation off, so only the outer call handles the header. One static instance serves
 * the static accessors and builds the typed writer and reader for native endpoints.
 */
package com.lornevex.dl;

import com.lornevex.dds.cdr.CdrBuffer;
import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.cdr.CdrInputStream;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.cdr.CdrPrimitiveType;
import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.topic.DefaultEndpointData;
import com.lornevex.dds.topic.KeyHash_t;
import com.lornevex.dds.topic.TypeSupportEndpointInfo;
import com.lornevex.dds.topic.TypeSupportImpl;
import com.lornevex.dds.topic.TypeSupportParticipantInfo;
import com.lornevex.dds.topic.TypeSupportType;
import com.lornevex.dds.typecode.TypeCode;

public class LogMessageTypeSupport extends TypeSupportImpl {
    /* Type name. */
    private static final String TYPE_NAME = "";
    /**
     * Passed to the superclass constructor as the plugin version.
     */
    private static final char[] PLUGIN_VERSION = {};
    public static final int LAST_MEMBER_ID = 0;

    /**
     * The static accessors all forward to _singleton, so static and instance calls share one
     * object; getInstance is an alias of get_instance.
     */
    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    public static void register_type(DomainParticipant participant, String type_name) {
        _singleton.register_typeI(participant, type_name);
    }

    public static void unregister_type(DomainParticipant participant, String type_name) {
        _singleton.unregister_typeI(participant, type_name);
    }

    public static LogMessageTypeSupport get_instance() {
        return _singleton;
    }

    public static LogMessageTypeSupport getInstance() {
        return get_instance();
    }

    // user methods
    public Object create_data() {
        // Returns a fresh sample on each call, and destroy_data below does nothing, leaving the
        // sample to the garbage collector.
        return new LogMessage();
    }

    public void destroy_data(Object data) {}

    /**
     * Keys use the full LogMessage type; key_to_instance and deserialize_key_sample fill only its
     * hostAndAppId and level.
     */
    public Object create_key() {
        return new LogMessage();
    }

    public void destroy_key(Object key) {}

    public Class get_type() {
        return LogMessage.class;
    }

    /**
     * Casts both arguments, so anything other than a LogMessage throws ClassCastException; returns
     * the result of LogMessage.copy_from.
     */
    public Object copy_data(Object dst, Object src) {
        return ((LogMessage)dst).copy_from((LogMessage)src);
    }

    // serialization methods
    public long get_serialized_sample_max_size(
    Object data,
    boolean include_encapsulation,
    short encapsulation_id,
    long current_alignment) {
        // Computes the max size of a whole sample, with every field at its bound. It walks the
        // fields in serialize's order so that padding between fields is counted at the offsets
        // where it falls.
        long origAlignment = current_alignment;
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulation_id)) {
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }
            // encapsulation_size ends as the size of the header alone: starting from offset 0, two
            // 2-byte shorts give 4, and subtracting the start removes the offset. Body alignment
            // then restarts at 0 because the header resets it, as in serialize.
            encapsulation_size +=
            CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_id
            encapsulation_size +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_options
            encapsulation_size -= current_alignment;
            current_alignment = 0;
            origAlignment = 0;
        }
        // The nested struct is sized at the current offset and without a header of its own, so its
        // padding is included.
        current_alignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_max_size(
        data,false,encapsulation_id,current_alignment);
        current_alignment += CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);

        // The +1 in both string bounds leaves room for the terminating null that a CDR string
        // carries.
        current_alignment +=
        CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment,
            MAX_CATEGORY_LENGTH.VALUE + 1);
        current_alignment +=
        CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment,
            MAX_LOG_MESSAGE_LENGTH.VALUE + 1);
        current_alignment += CdrPrimitiveType.LONG.getMaxSizeSerialized(current_alignment);

        // The header is added only after the body, so the body's padding is computed from offset
        // 0.
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        // With encapsulation, origAlignment is 0, so the result is body plus header; without it,
        // the result is only the growth from the caller's starting offset.
        return current_alignment - origAlignment;
    }

    public long get_serialized_sample_min_size(Object data,
    boolean include_encapsulation,
    short encapsulation_id,
    long current_alignment) {

        // Same walk as the max size, but the strings count as empty.
        long origAlignment = current_alignment;
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulation_id)) {
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }
            encapsulation_size +=
            CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_id
            encapsulation_size +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_options
            encapsulation_size -= current_alignment;
            current_alignment = 0;
            origAlignment = 0;
        }
        current_alignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_min_size(
        data,false,encapsulation_id,current_alignment);

        // Fixed-size level and messageId have only one possible size; passing 1 for each string
        // sizes an empty string that holds just the terminator.
        current_alignment +=
        CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);
        // key: level

        current_alignment +=
        CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment,1);
        // non-key: category
        current_alignment +=
        CdrPrimitiveType.getStringMaxSizeSerialized(current_alignment,1);
        // non-key: message
        current_alignment +=
        CdrPrimitiveType.LONG.getMaxSizeSerialized(current_alignment);
        // non-key: messageId

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        return current_alignment - origAlignment;
    }

    public long get_serialized_sample_size(Object data,
    boolean include_encapsulation,
    short encapsulation_id,
    long current_alignment,
    Object non_typed_sample) {

        // Computes the exact size of the given sample, like the max size except that the nested
        // struct and both strings are measured from their current contents.
        long origAlignment = current_alignment;
        long encapsulation_size = current_alignment;
        // The sample comes from non_typed_sample, not from data, which is only passed on to the
        // nested call.
        LogMessage sample = (LogMessage)non_typed_sample;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulation_id)) {
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }
            encapsulation_size +=
            CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_id
            encapsulation_size +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_options
            encapsulation_size -= current_alignment;
            current_alignment = 0;
            origAlignment = 0;
        }
        current_alignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_size(
        data,false,encapsulation_id,current_alignment,
        sample.hostAndAppId);

        current_alignment +=
        CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);// key: level

        current_alignment +=
        CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.category);
        // non-key: category
        current_alignment +=
        CdrPrimitiveType.getStringSerializedSize(current_alignment, sample.message);
        // non-key: message
        current_alignment +=
        CdrPrimitiveType.LONG.getMaxSizeSerialized(current_alignment);
        // non-key: messageId

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        return current_alignment - origAlignment;
    }

    /**
     * Counts only the key fields, hostAndAppId then level, in the order serialize_key writes them.
     */
    public long get_serialized_key_max_size(Object data,
    boolean include_encapsulation,
    short encapsulation_id,
    long current_alignment) {
        long origAlignment = current_alignment;
        long encapsulation_size = current_alignment;
        if (include_encapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulation_id)) {
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }
            encapsulation_size +=
            CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_id
            encapsulation_size +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulation_size);// encapsulation_options
            encapsulation_size -= current_alignment;
            current_alignment = 0;
            origAlignment = 0;
        }
        current_alignment += HostAndAppIdTypeSupport.get_instance().get_serialized_key_max_size(
        data,false,encapsulation_id,current_alignment);

        current_alignment +=
        CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        return current_alignment - origAlignment;
    }

    /*
    Writes the sample to the stream, optionally preceded by the
    encapsulation header.
    */
    public void serialize(Object data,
    Object non_typed_sample,
    CdrOutputStream stream,
    boolean include_encapsulation,
    short encapsulation_id,
    boolean serialize_sample,
    Object endpoint_plugin_qos){
        // When include_encapsulation is set, the header is written first, and resetAlignment makes
        // body alignment start from the end of the header. old_pos is restored afterwards, so the
        // caller's alignment stays as it was.
        int old_pos = 0;
        if (include_encapsulation) {
            stream.serializeAndSetCdrEncapsulation(encapsulation_id);

            old_pos = stream.resetAlignment();
        }
        // With serialize_sample false, only the header is written, and only if requested.
        if (serialize_sample) {
            LogMessage sample = (LogMessage)non_typed_sample;
            // This field order defines the wire layout, and the size, deserialize, skip and key
            // methods all walk the fields in the same order.
            HostAndAppIdTypeSupport.get_instance().serialize(
            data,sample.hostAndAppId,stream,false,encapsulation_id,true,endpoint_plugin_qos);
            stream.writeInt(sample.level);// level
            // Each string is written against its bound: 512 for category and 4096 for message.
            stream.writeString(sample.category, MAX_CATEGORY_LENGTH.VALUE);
            // category
            stream.writeString(sample.message, MAX_LOG_MESSAGE_LENGTH.VALUE);
            // message
            stream.writeLong(sample.messageId);// messageId
        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
    }

    public void serialize_key(Object data,
    Object non_typed_sample,
    CdrOutputStream stream,
    boolean include_encapsulation,
    short encapsulation_id,
    boolean serialize_key,
    Object serialization_data){
        // Writes only the two key fields, the same prefix that serialize writes first;
        // instance_to_keyhash uses this to build the key bytes.
        int old_pos = 0;
        if (include_encapsulation) {
            stream.serializeAndSetCdrEncapsulation(encapsulation_id);

            old_pos = stream.resetAlignment();
        }
        if (serialize_key) {
            LogMessage sample = (LogMessage)non_typed_sample;
            HostAndAppIdTypeSupport.get_instance().serialize_key(
            data,sample.hostAndAppId,stream,false,encapsulation_id,true,serialization_data);
            stream.writeInt(sample.level);// level

        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
    }

    /*
    Reads a sample from the stream into non_typed_sample.
    @return non_typed_sample
    */
    public Object deserialize_sample(Object data, Object non_typed_sample,
    CdrInputStream stream,
    boolean include_encapsulation,
    boolean deserialize_sample,
    Object endpoint_plugin_qos) {

        // Mirrors serialize: it reads the header if requested, then fills non_typed_sample in
        // place and returns that same object.
        int old_pos = 0;
        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();

            old_pos = stream.resetAlignment();
        }
        if (deserialize_sample) {
            LogMessage sample = (LogMessage)non_typed_sample;
            try {
                // The nested struct is replaced by whatever HostAndAppIdTypeSupport returns, which
                // receives the existing value as its target.
                sample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance()
                .deserialize_sample(data, sample.hostAndAppId,stream,false,true,endpoint_plugin_qos);
                sample.level = stream.readInt();
                sample.category = stream.readString(MAX_CATEGORY_LENGTH.VALUE);
                sample.message = stream.readString(MAX_LOG_MESSAGE_LENGTH.VALUE);
                sample.messageId = stream.readLong();
            } catch (Exception e) {
                if (stream.available() > 0) {
                    throw new RETCODE_ERROR("Error deserializing sample! Remainder: "+stream.available()+"\n"+
                    "Exception caused by: "+e.getMessage());
                }
            }
        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
        return non_typed_sample;
    }

    public Object deserialize_key_sample(Object data, Object non_typed_sample,
    CdrInputStream stream,
    boolean include_encapsulation,
    boolean deserialize_key,
    Object endpoint_plugin_qos) {
        // Reads a key-only stream, as serialize_key writes it, and sets just hostAndAppId and
        // level.
        int old_pos = 0;
        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();

            old_pos = stream.resetAlignment();
        }
        if (deserialize_key) {
            LogMessage sample = (LogMessage)non_typed_sample;
            sample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance()
            .deserialize_key_sample(data,sample.hostAndAppId,stream,false,true,endpoint_plugin_qos);
            sample.level = stream.readInt();
        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
        return non_typed_sample;
    }

    public void skip(Object data, CdrInputStream stream,
    boolean include_encapsulation,
    boolean skip_sample,
    Object endpoint_plugin_qos) {
        // Advances past one sample without storing it, using skipEncapsulation for the header;
        // each skip must match the type that serialize writes at that position.
        int old_pos = 0;
        if (include_encapsulation) {
            stream.skipEncapsulation();

            old_pos = stream.resetAlignment();
        }
        if (skip_sample) {
            HostAndAppIdTypeSupport.get_instance().skip(
            data,stream,false,true,endpoint_plugin_qos);

            stream.skipInt();
            // level
            stream.skipString();

            // category
            stream.skipString();

            // message
            stream.skipLong();
            // messageId
        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
    }

    /**
     * Reads a full sample stream but keeps only the key fields; the two strings and messageId are
     * skipped, so the stream ends past the whole sample.
     */
    public Object serialized_sample_to_key(Object data, Object non_typed_sample,
    CdrInputStream stream,
    boolean include_encapsulation,
    boolean deserialize_key,
    Object endpoint_plugin_qos) {

        int old_pos = 0;
        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();

            old_pos = stream.resetAlignment();
        }
        if (deserialize_key) {
            LogMessage sample = (LogMessage)non_typed_sample;
            sample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance()
            .serialized_sample_to_key(data,sample.hostAndAppId,stream,false,true,endpoint_plugin_qos);
            sample.level = stream.readInt();
            // first skip string
            stream.skipString();
            //second  skip string
            stream.skipString();
            // then skip messageId
            stream.skipLong();
        }
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);

        }
        return non_typed_sample;
    }

    /*
    Copies the key fields of src into dst.
    */
    public void key_to_instance(Object data, Object non_typed_dst, Object non_typed_src) {


        // dst.hostAndAppId must already be non-null, since copy_from is called on it, and the
        // result of copy_from replaces it.
        LogMessage dst = (LogMessage)non_typed_dst;
        LogMessage src = (LogMessage)non_typed_src;
        dst.hostAndAppId = (HostAndAppId)dst.hostAndAppId.copy_from(src.hostAndAppId);
        dst.level = src.level;
    }

    /**
     * Copies the same two key fields as key_to_instance, so both methods agree.
     */
    public void instance_to_key(Object data, Object non_typed_dst, Object non_typed_src) {
        LogMessage dst =  (LogMessage)non_typed_dst;
        LogMessage src =  (LogMessage)non_typed_src;
        dst.hostAndAppId = (HostAndAppId)dst.hostAndAppId.copy_from(src.hostAndAppId);
        dst.level = src.level;
    }

    public void instance_to_keyhash(Object endpoint_plugin_qos, KeyHash_t keyhash,
    Object non_typed_instance) {
        // endpoint_plugin_qos must be a DefaultEndpointData that holds a stream; any other type
        // fails the cast.
        DefaultEndpointData plugin_qos = (DefaultEndpointData)endpoint_plugin_qos;
        CdrOutputStream stream = plugin_qos.get_stream();
        if (stream == null) {
            throw new RETCODE_ERROR("Missing MD5 stream");
        }
        CdrBuffer buffer = stream.getBuffer();
        // Zeroing the buffer and resetting the stream leave only this instance's key bytes present
        // once serialize_key runs.
        buffer.resetBufferToZero();
        stream.resetAndSetDirtyBit(true);

        // No header is written, so the hash covers only the key fields.
        serialize_key(endpoint_plugin_qos, non_typed_instance, stream,
        false, (short)0, true, null);

        // If a key could exceed 16 bytes, the hash is the MD5 of the serialized key; otherwise the
        // key bytes are used directly. Example: a key ending at position 8 copies bytes 0 to 7 and
        // fills bytes 8 to 15 from ZERO_KEYHASH.
        if (plugin_qos.get_serialized_key_max_size() > 16) {
            stream.computeMD5(keyhash.value);
        } else {
            System.arraycopy(buffer.getBuffer(),0, keyhash.value, 0,
            buffer.currentPosition());
            // pad the rest of the 16 bytes with zeroes
            System.arraycopy(KeyHash_t.ZERO_KEYHASH.value,
            buffer.currentPosition(),keyhash.value, buffer.currentPosition(),
            16 - buffer.currentPosition());

        }
        // The hash is reported as 16 bytes in both branches.
        keyhash.length = 16;
    }

    public void serialized_sample_to_keyhash(Object endpoint_plugin_qos,
    CdrInputStream stream,
    KeyHash_t keyhash,
    boolean include_encapsulation,
    Object serialization_data) {
        int old_pos = 0;
        // Uses the endpoint's scratch sample as the target, so no LogMessage is allocated per
        // call; the sample must exist, or RETCODE_ERROR is thrown.
        DefaultEndpointData plugin_qos = (DefaultEndpointData)endpoint_plugin_qos;
        Object intermediate = null;
        intermediate = plugin_qos.get_sample();
        if (intermediate == null) {
            throw new RETCODE_ERROR("Missing intermediate sample");

        }
        LogMessage a_sample = (LogMessage)intermediate;
        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();

            old_pos = stream.resetAlignment();
        }
        // Only the leading key fields are read, which works because serialize places them first;
        // the remaining fields are not consumed.
        a_sample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance()
        .serialized_sample_to_key(endpoint_plugin_qos,a_sample.hostAndAppId,stream,false,true,serialization_data);
        a_sample.level = stream.readInt();
        if (include_encapsulation) {
            stream.restoreAlignment(old_pos);
        }
        // Uses the same hash path as a live instance, so equal keys give equal hashes.
        instance_to_keyhash(endpoint_plugin_qos, keyhash, a_sample);
    }

    @Override
    public Object on_participant_attached(Object endpoint_plugin_qos,
        TypeSupportParticipantInfo participant_info,
        boolean top_level_registration,
        Object container_plugin_context,
        TypeCode type_code) {

        // Each lifecycle hook passes straight to TypeSupportImpl and adds nothing.
        return super.on_participant_attached(endpoint_plugin_qos,
        participant_info,
        top_level_registration,
            container_plugin_context,
            type_code);
    }
    @Override
    public void on_participant_detached(
    Object container_plugin_context){
        super.on_participant_detached(
        container_plugin_context);
    }

    @Override
    public Object on_endpoint_attached(Object endpoint_plugin_qos,
        TypeSupportEndpointInfo endpoint_info,
        boolean top_level_registration,
        Object container_plugin_context) {

        return super.on_endpoint_attached(endpoint_plugin_qos,
        endpoint_info,
        top_level_registration,
            container_plugin_context);
    }

    @Override
    public void on_endpoint_detached(
    Object container_plugin_context) {
        super.on_endpoint_detached(
        container_plugin_context);
    }
    /**
     * Wraps the native writer reference in a typed LogMessageDataWriter and passes this type
     * support to its constructor.
     */
    protected DataWriter create_datawriter(
    long native_writer,
    DataWriterListener listener,
    int mask) {
        return new LogMessageDataWriter(native_writer, listener, mask, this);
    }

    /**
     * Reader counterpart of create_datawriter.
     */
    protected DataReader create_datareader(
    long native_reader,
    DataReaderListener listener,
    int mask) {
        return new LogMessageDataReader(native_reader, listener, mask, this);
    }

    // singleton
    protected LogMessageTypeSupport() {
        // The default instance is keyed, with hostAndAppId and level as the fields its key methods
        // handle.
        super(TYPE_NAME,
        true, // is_keyed
        LogMessageTypeCode.VALUE,
        LogMessage.class,
        TypeSupportType.TST_STRUCT,
        PLUGIN_VERSION);
    }
    /**
     * Lets a subclass choose is_keyed; everything else matches the default constructor.
     */
    protected LogMessageTypeSupport(boolean is_keyed) {
        super(TYPE_NAME,
        is_keyed, // is_keyed
        LogMessageTypeCode.VALUE,
        LogMessage.class, TypeSupportType.TST_STRUCT,
        PLUGIN_VERSION);
    }
    /**
     * Declared after PLUGIN_VERSION because static fields initialize in text order, so the array
     * already exists when this constructor passes it to the superclass.
     */
    private static final LogMessageTypeSupport _singleton = new LogMessageTypeSupport();
}
