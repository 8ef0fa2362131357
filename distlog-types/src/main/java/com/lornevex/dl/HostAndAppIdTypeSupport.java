/*
 * Adapts HostAndAppId to the middleware's type plugin interface through one shared instance. The
 * static type-name and registration methods delegate to that instance, and its instance methods
 * size, serialize, deserialize, skip and key-hash samples. Every read, write and skip path handles
 * the host id and then the app id as ints. The whole sample doubles as its key, so the sample and
 * key paths encode identically. An optional encapsulation header is written or read first,
 * alignment is reset for the body and then restored. Key hashes come from serializing the key into
 * the endpoint's stream and then MD5-hashing it or zero-padding it to 16 bytes.
 */
package com.lornevex.dl;

import com.lornevex.dds.infrastructure.RETCODE_ERROR;

/** 
 * Type support for {@link HostAndAppId}.
 */
public class HostAndAppIdTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl {

    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    public static void register_type(
        com.lornevex.dds.domain.DomainParticipant participant,
        String type_name) {

        // Delegates to the shared instance, so every registration made through these static
        // methods uses the same plugin object.
        _singleton.register_typeI(participant, type_name);
    }

    public static void unregister_type(
        com.lornevex.dds.domain.DomainParticipant participant,
        String type_name) {

        _singleton.unregister_typeI(participant, type_name);
    }

    public static HostAndAppIdTypeSupport get_instance() {
   
        // Returns the eagerly created instance; getInstance below only aliases this method.
        return _singleton;
    } 

    public static HostAndAppIdTypeSupport getInstance() {   
        return get_instance();
    }

     public Object create_data() {
        return HostAndAppId.create();
    }

    /**
     * Nothing to release, since instances hold only primitive fields.
     */
    public void destroy_data(Object o) {
        //no-op
    } 
    
    /**
     * Keys are full HostAndAppId objects, so this builds the same type as create_data.
     */
    public Object create_key() {
        return HostAndAppId.create();
    }

     public void destroy_key(Object o) {
        //no-op
    }     
    
    public Class get_type() {
        return HostAndAppId.class;
    }

    public Object copy_data(Object dst, Object src) {
        // Copies src into dst in place and returns dst; a null dst gives a NullPointerException
        // and a dst of another class gives a ClassCastException.
        return (HostAndAppId.class.cast(dst)).copy_from(src);
    } 

    private static final String TYPE_NAME =
        "";
    private static final char[] PLUGIN_VERSION =
    {

    };  
    public static final int LAST_MEMBER_ID = 0;
    
    
    // -----------------------------------------------------------------------
    // Private Fields
    // -----------------------------------------------------------------------

    private static final HostAndAppIdTypeSupport _singleton= 
    new HostAndAppIdTypeSupport();

    // -----------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------

    public long get_serialized_sample_max_size(Object o,
            boolean include_encapsulation,
            short encapsulation_id,
            long current_alignment) {
        // Offsets are tracked as a running alignment position and the result is the end offset
        // minus the start offset.
        long initial_alignment = current_alignment;

        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            // An unsupported encapsulation id throws RETCODE_ERROR before any size is computed.
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                    encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }
            
            // The header is two shorts, and its length is measured on its own. The body then
            // restarts at offset 0, mirroring serialize, which calls resetAlignment right after
            // writing the header.
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            encapsulation_size = (current_alignment - encapsulation_size);
            current_alignment = 0;
            initial_alignment = 0;
        }


        // One step per int field, in the order serialize writes them.
        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);
        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);

        // E.g. with encapsulation from offset 0, the header is 2+2 = 4 and the body is 4+4 = 8
        // from offset 0. Adding the header gives 12, and since initial_alignment was zeroed, 12 is
        // returned.
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        // Without encapsulation initial_alignment keeps the caller's offset, so only the growth
        // past that offset is returned.
        return current_alignment - initial_alignment;
    } 
    
    /**
     * Both fields are fixed-size ints, so this minimum is computed exactly as the maximum above
     * and returns the same value for the same arguments.
     */
    public long get_serialized_sample_min_size(Object o,
            boolean include_encapsulation,
            short encapsulation_id,
            long current_alignment) {

        long initial_alignment = current_alignment;

        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                    encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }
            
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            encapsulation_size = (current_alignment - encapsulation_size);
            current_alignment = 0;
            initial_alignment = 0;
        }


        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);
        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return current_alignment - initial_alignment; 

    }
    
    public long get_serialized_sample_size(
            Object o,
            boolean include_encapsulation,
            short encapsulation_id,
            long current_alignment,
            java.lang.Object instance) {

        long initial_alignment = current_alignment;

        long encapsulation_size = current_alignment;
        
        // The cast rejects a non-HostAndAppId with a ClassCastException; the field values
        // themselves never change the size.
        HostAndAppId typedSrc = (HostAndAppId) instance;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                    encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }
            
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            encapsulation_size = (current_alignment - encapsulation_size);
            current_alignment = 0;
            initial_alignment = 0;
        }


        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);
        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return current_alignment - initial_alignment;
    }

    /**
     * The key is the whole struct, so this key size matches the sample size for the same
     * arguments.
     */
    public long get_serialized_key_max_size(Object o,
            boolean include_encapsulation,
            short encapsulation_id,
            long current_alignment) {

        long initial_alignment = current_alignment;

        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                    encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }
            
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            current_alignment +=
                com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(
                    current_alignment);
            encapsulation_size = (current_alignment - encapsulation_size);
            current_alignment = 0;
            initial_alignment = 0;
        }

        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);
        current_alignment +=
            com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(
                current_alignment);
    
        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return current_alignment - initial_alignment;
    }
    
    public void serialize(
            Object endpoint_data,
            Object src,
            com.lornevex.dds.cdr.CdrOutputStream os,
            boolean serialize_encapsulation,
            short encapsulation_id,
            boolean serialize_sample,
            Object endpoint_plugin_qos) {
        // oldPos stays 0 and is unused when no header is written.
        int oldPos = 0;
        
        if (serialize_encapsulation) {
            // Writes the encapsulation header, then resets alignment so the body aligns from its
            // own start, as the size methods assume.
            os.serializeAndSetCdrEncapsulation(encapsulation_id);
            oldPos = os.resetAlignment();
        }

        // With serialize_sample false, only the header is written, and only if it was requested.
        if (serialize_sample) {

            HostAndAppId typedSrc = (HostAndAppId) src;

            // This field order must match every read and skip path and the member order in
            // HostAndAppIdTypeCode.
            os.writeInt(typedSrc.rtps_host_id);
            os.writeInt(typedSrc.rtps_app_id);
        }
        if (serialize_encapsulation) {
            // Restoring the saved position returns the stream to the caller's alignment context
            // after the body.
            os.restoreAlignment(oldPos);
        }
        return;
    }
    
    /**
     * Writes the same bytes as serialize because every field is a key field; instance_to_keyhash
     * calls it with no header.
     */
    public void serialize_key(
            Object endpoint_data,
            Object src,
            com.lornevex.dds.cdr.CdrOutputStream os,
            boolean serialize_encapsulation,
            short encapsulation_id,
            boolean serialize_key, 
            Object endpoint_plugin_qos) {
        
        int oldPos = 0;
        
        if (serialize_encapsulation) {
            os.serializeAndSetCdrEncapsulation(encapsulation_id);
            oldPos = os.resetAlignment();
        }

        if (serialize_key) {
            HostAndAppId typedSrc = (HostAndAppId) src;
            
            os.writeInt(typedSrc.rtps_host_id);
            os.writeInt(typedSrc.rtps_app_id);
        }
        
        if (serialize_encapsulation) {
            os.restoreAlignment(oldPos);
        }
        return;
    }

    public Object deserialize_sample(
            Object endpoint_data,
            Object dst,
            com.lornevex.dds.cdr.CdrInputStream is,
            boolean deserialize_encapsulation,
            boolean deserialize_sample, 
            Object endpoint_plugin_qos) {
        
        int oldPos = 0;
        
        if (deserialize_encapsulation) {
            // Reads and applies the header before any field, then resets alignment to match the
            // body layout serialize produced.
            is.deserializeAndSetCdrEncapsulation();
            oldPos = is.resetAlignment(); 
        }

        if (deserialize_sample) {
            HostAndAppId typedDst = (HostAndAppId) dst;
            
            try {
                typedDst.rtps_host_id = is.readInt();
                typedDst.rtps_app_id = is.readInt();
            } catch (Exception e) {
                // A read failure is rethrown as RETCODE_ERROR only while unread bytes remain. Once
                // the stream is exhausted the exception is dropped and dst is still returned, with
                // any field not yet read keeping its earlier value.
                if(is.available() > 0) {
                    throw new RETCODE_ERROR(   
                    "Error deserializing sample! Remainder: " + is.available() +
                    "\nException caused by: " + e.getMessage());
                }
            }
        }
        if (deserialize_encapsulation) {
            is.restoreAlignment(oldPos);
        }
        return dst;
    }

    /**
     * Same reads as deserialize_sample, except that readInt exceptions propagate unchanged.
     */
    public Object deserialize_key_sample(
        Object endpoint_data,
        Object dst,
        com.lornevex.dds.cdr.CdrInputStream is,
        boolean deserialize_encapsulation,
        boolean deserialize_key,
        Object endpoint_plugin_qos ) {
        
        int oldPos = 0;
        
        if (deserialize_encapsulation) {
            is.deserializeAndSetCdrEncapsulation();
            oldPos = is.resetAlignment();
        }

        // With deserialize_key false the reads are skipped and dst is returned untouched.
        if (deserialize_key) {
            HostAndAppId typedDst = (HostAndAppId) dst;
            
            typedDst.rtps_host_id = is.readInt();
            typedDst.rtps_app_id = is.readInt();
        }
        if (deserialize_encapsulation) {
            is.restoreAlignment(oldPos);
        }
        return dst;
    }

    /**
     * Advances past the two ints without storing them, so it must stay in step with the fields
     * serialize writes.
     */
    public void skip(
            Object endpoint_data,
            com.lornevex.dds.cdr.CdrInputStream is,
            boolean skip_encapsulation,
            boolean skip_sample,
            Object endpoint_plugin_qos) {
        int oldPos = 0;
        
        if (skip_encapsulation) {
            is.skipEncapsulation();
            oldPos = is.resetAlignment();
        }
        
        // With skip_sample false, only the header is consumed, if there is one.
        if (skip_sample) {
            is.skipInt();
            is.skipInt();
        }

        if (skip_encapsulation) {
            is.restoreAlignment(oldPos);
        }
        return;
    }
    
    /**
     * With the whole sample as key, this reads exactly what deserialize_key_sample reads.
     */
    public Object serialized_sample_to_key(
        Object endpoint_data ,
        Object dst,
        com.lornevex.dds.cdr.CdrInputStream is,
        boolean deserialize_encapsulation,
        boolean deserialize_key,
        Object endpoint_plugin_qos ) {
        
        int oldPos = 0; 
        
        if (deserialize_encapsulation) {
            is.deserializeAndSetCdrEncapsulation();
            
            oldPos = is.resetAlignment();
        }

        // dst must be a HostAndAppId; it is filled in place and returned.
        if (deserialize_key) {
            HostAndAppId typedDst = (HostAndAppId) dst;
        
            typedDst.rtps_host_id = is.readInt();
            typedDst.rtps_app_id = is.readInt();
        }

        if (deserialize_encapsulation) {
            is.restoreAlignment(oldPos);
        }
        return dst;
    }

    /**
     * Key and instance hold the same two fields, so this and instance_to_key are plain field
     * copies in opposite directions; both objects must be HostAndAppId.
     */
    public void key_to_instance(
            Object endpoint_data ,
            java.lang.Object instance,
            Object key) {

        HostAndAppId typedInstance = (HostAndAppId) instance;
        HostAndAppId typedKey = (HostAndAppId) key;
        
        typedInstance.rtps_host_id = typedKey.rtps_host_id;
        typedInstance.rtps_app_id = typedKey.rtps_app_id;

        return;
    }
    
    public void instance_to_key(
            Object endpoint_data ,
            Object key,
            java.lang.Object instance) {
        
        HostAndAppId typedKey = (HostAndAppId) key;
        HostAndAppId typedInstance = (HostAndAppId) instance;
        
        typedKey.rtps_host_id = typedInstance.rtps_host_id ;
        typedKey.rtps_app_id = typedInstance.rtps_app_id ;

        return;
    }

    public void instance_to_keyhash(
            Object endpoint_data,
            com.lornevex.dds.topic.KeyHash_t keyhash,
            java.lang.Object instance) {
        
                com.lornevex.dds.topic.DefaultEndpointData endpointData = 
                    ( com.lornevex.dds.topic.DefaultEndpointData)endpoint_data;
                
                com.lornevex.dds.cdr.CdrBuffer cdrBuffer = null;
                // The endpoint's stream is reused as scratch space, so a missing stream raises
                // RETCODE_ERROR.
                com.lornevex.dds.cdr.CdrOutputStream o = endpointData.get_stream();

                if (o == null) {
                    throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Missing MD5 stream");
                }

                cdrBuffer = o.getBuffer();
                // Resets the buffer and stream before writing so the key starts at position 0 and
                // currentPosition below equals its length.
                cdrBuffer.resetBufferToZero();
                o.resetAndSetDirtyBit(true);

                // No header is written here, so the key bytes alone fill the buffer.
                serialize_key(
                        endpoint_data,
                        instance, 
                        o,
                        false,
                        (short)0,
                        true,
                        null);

                // Keys longer than the 16-byte key hash are hashed with MD5, shorter ones are zero-padded
                if (endpointData.get_serialized_key_max_size() > 16)  {
                    o.computeMD5(keyhash.value);
                } else {
                    // E.g. if currentPosition is 8, bytes 0-7 come from the buffer and bytes 8-15
                    // from ZERO_KEYHASH, filling all 16.
                    System.arraycopy(cdrBuffer.getBuffer(),0, keyhash.value,0,cdrBuffer.currentPosition());
                    System.arraycopy(com.lornevex.dds.topic.KeyHash_t.ZERO_KEYHASH.value, cdrBuffer.currentPosition(), keyhash.value,  cdrBuffer.currentPosition(), 16 - cdrBuffer.currentPosition());
                }
    
                // The length is 16 on both branches.
                keyhash.length = 16;
    }

    public void serialized_sample_to_keyhash(
        Object endpoint_data,
        com.lornevex.dds.cdr.CdrInputStream deser,
        com.lornevex.dds.topic.KeyHash_t keyhash,
        boolean deser_encapsulation,
        Object endpoint_plugin_qos ) {

        int oldPos = 0;
        com.lornevex.dds.topic.DefaultEndpointData endpointData = 
            (com.lornevex.dds.topic.DefaultEndpointData)endpoint_data;
        
        Object instance = null;
        // Decodes into the endpoint's reusable intermediate sample rather than a new object, so
        // that sample is overwritten on every call; a missing one raises RETCODE_ERROR.
        instance = endpointData.get_sample();
        if (instance == null) {
            throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Missing intermediate sample");
        }
        // The cast fails with a ClassCastException if the endpoint holds a sample of another type.
        HostAndAppId typedSrc = (HostAndAppId) instance;

        if (deser_encapsulation) {
            deser.deserializeAndSetCdrEncapsulation();
            oldPos = deser.resetAlignment();
        }

        // Reads the fields directly instead of calling deserialize_sample, so readInt exceptions
        // propagate unchanged.
        typedSrc.rtps_host_id = deser.readInt();
        typedSrc.rtps_app_id = deser.readInt();

        // Restore alignment
        if (deser_encapsulation) {
            deser.restoreAlignment(oldPos);
        }

        // Hashing the decoded sample through instance_to_keyhash gives a received sample the same
        // hash as a local instance with equal fields.
        instance_to_keyhash(endpoint_data, keyhash, instance);            

        return;
    }

    /**
     * This hook and the three attach or detach hooks below only forward to the base class,
     * returning whatever it returns.
     */
    public Object on_participant_attached(
        Object endpoint_plugin_qos,
        com.lornevex.dds.topic.TypeSupportParticipantInfo participant_info,
        boolean endpoint_serialization_enabled,
        Object plugin_endpoint_attach_info,
        com.lornevex.dds.typecode.TypeCode type_code) {
        
        Object returnObject =
            super.on_participant_attached(
            endpoint_plugin_qos,
            participant_info,
            endpoint_serialization_enabled,
            plugin_endpoint_attach_info,
            type_code);

        return returnObject;
    }

    public void on_participant_detached(Object plugin_participant_attach_info) {

        super.on_participant_detached(plugin_participant_attach_info);

        return;
    }

    public Object on_endpoint_attached(
        Object endpoint_plugin_qos,
        com.lornevex.dds.topic.TypeSupportEndpointInfo endpoint_info,
        boolean endpoint_serialization_enabled,
        Object plugin_participant_attach_info ) {

        Object returnObject =
            super.on_endpoint_attached(
            endpoint_plugin_qos,
            endpoint_info,
            endpoint_serialization_enabled,
            plugin_participant_attach_info);
            
        return returnObject;
    }

    public void on_endpoint_detached(Object endpoint_plugin_attach_info) {

        super.on_endpoint_detached(endpoint_plugin_attach_info);

        return;
    }

    protected com.lornevex.dds.publication.DataWriter create_datawriter(
            long native_writer,
            com.lornevex.dds.publication.DataWriterListener listener,
            int mask) {
        return null;
    }
    
    protected com.lornevex.dds.subscription.DataReader create_datareader(
            long native_reader,
            com.lornevex.dds.subscription.DataReaderListener listener,
            int mask) {
        return null;
    }
    
    /**
     * The no-argument form, used by the singleton, declares the type keyed; the boolean form lets
     * subclasses or package code choose haskey.
     */
    protected HostAndAppIdTypeSupport() {

        super(      
            TYPE_NAME, 
            true, 
            HostAndAppIdTypeCode.VALUE,
            HostAndAppId.class,
            com.lornevex.dds.topic.TypeSupportType.TST_STRUCT,
            PLUGIN_VERSION);
    }

    protected HostAndAppIdTypeSupport(boolean haskey) {

        super(      
            TYPE_NAME, 
            haskey, 
            HostAndAppIdTypeCode.VALUE,
            HostAndAppId.class,
            com.lornevex.dds.topic.TypeSupportType.TST_STRUCT,
            PLUGIN_VERSION);
    }

}
