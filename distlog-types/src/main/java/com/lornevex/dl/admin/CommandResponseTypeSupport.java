/*
 * Connects the command response structure to the publish/subscribe runtime: it sizes, writes,
 * reads, skips and key-hashes samples in CDR form through one shared instance used by the typed
 * writers and readers. Every wire method walks the same five members in the same order: two host
 * and application identifiers, the invocation int, the command result and the bounded message.
 * Nested members go to their own type supports with encapsulation turned off, so only the
 * outermost call writes or reads the header. The key is hostAndAppId alone, so the key methods
 * touch only that member, and the hash path reuses serialize_key. The static methods forward to
 * _singleton.
 */
package com.lornevex.dl.admin;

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
import com.lornevex.dl.HostAndAppId;
import com.lornevex.dl.HostAndAppIdTypeSupport;

public class CommandResponseTypeSupport 
extends TypeSupportImpl 
{
    private static final String TYPE_NAME = "com::rti::dl::admin::CommandResponse";
    private static final char[] PLUGIN_VERSION = {};

    public static final int LAST_MEMBER_ID = 0;

    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    public static void register_type(
        DomainParticipant participant,
        String type_name)
    {
        _singleton.register_typeI(participant, type_name);
    }

    public static void
    unregister_type(
        DomainParticipant participant,
        String type_name)
    {
        _singleton.unregister_typeI(participant, type_name);
    }

    /**
     * This method returns the global typeSupport object for the type
     */
    public static CommandResponseTypeSupport get_instance()
    {
        return _singleton;
    }

    /**
     * This method returns the global typeSupport object for the type
     */
    public static CommandResponseTypeSupport getInstance()
    {
        return get_instance();
    }

    // Constructor
    protected CommandResponseTypeSupport() {
        // The no-argument constructor, used by _singleton, passes true for autoDispose. The second
        // constructor lets a subclass choose that flag.
        super(TYPE_NAME, true, 
            CommandResponseTypeCode.VALUE, 
            CommandResponse.class, 
            TypeSupportType.TST_STRUCT,
            PLUGIN_VERSION);
    }

    protected CommandResponseTypeSupport(boolean autoDispose)
    {
        super( TYPE_NAME, autoDispose, 
            CommandResponseTypeCode.VALUE,
            CommandResponse.class, 
            TypeSupportType.TST_STRUCT,
            PLUGIN_VERSION);
    }

    /**
     * This method creates a data instance for this type
     */
    public Object 
    create_data() 
    {
        return new CommandResponse();
    }

    /**
     * Data instances of this type need no explicit cleanup
     */
    public void 
    destroy_data(Object sample) 
    {
    }

    /**
     * This method creates a key instance for this type
     */
    public Object
    create_key()
    {
        // Key holders use the full sample type, but the key methods read and write only
        // hostAndAppId in it.
        return new CommandResponse();
    }

    /**
     * Key instances of this type need no explicit cleanup
     */
    public void
    destroy_key(Object key)
    {
    }

    public Class get_type()
    {
        return CommandResponse.class;
    }

    public Object
    copy_data(Object destination, 
              Object source)
    {
        // Copies member by member through CommandResponse.copy_from and returns what that call
        // returns.
        return ((CommandResponse)destination).copy_from((CommandResponse)source);
    }

    public long
    get_serialized_sample_max_size(
        Object endpointData,
        boolean includeEncapsulation,
        short encapsulationKind,
        long currentAlignment)
    {
        long encapsulationAlignment = currentAlignment;
        long initialAlignment = currentAlignment;

        // With a header, its two shorts are counted into encapsulationAlignment, and member sizes
        // are then measured from alignment 0 because the body is aligned from the end of the
        // header. Example: starting at 0 with a two-byte short, the count goes 0 to 2, then adds 2
        // minus 0 to reach 4, so the header adds 4 bytes at the end.
        if (includeEncapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationKind)){
                throw (new RETCODE_ERROR("Unsupported encapsulation"));
            }

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment);
            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment) - currentAlignment;
            currentAlignment = 0;
            initialAlignment = 0;
        }

        // Each member's size is added at the running alignment, so any padding before it is
        // counted. The order must match serialize.
        currentAlignment += HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_max_size(
            endpointData,false,encapsulationKind,currentAlignment);

        currentAlignment += HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_max_size(
            endpointData,false,encapsulationKind,currentAlignment);

        currentAlignment += CdrPrimitiveType.INT.
        getMaxSizeSerialized(currentAlignment);

        currentAlignment += CommandResultTypeSupport.get_instance().
        get_serialized_sample_max_size(
            endpointData,false,encapsulationKind,currentAlignment);

        // The bound plus one leaves room for the string's terminating null character, which CDR
        // strings carry.
        currentAlignment += CdrPrimitiveType.getStringMaxSizeSerialized(
            currentAlignment, COMMAND_RESPONSE_MAX_LENGTH.VALUE + 1);

        if (includeEncapsulation) {
            currentAlignment += encapsulationAlignment;
        }

        // Returns a byte count relative to the starting alignment, not an absolute offset.
        return currentAlignment - initialAlignment;
    }

    /**
     * Follows the same walk as the maximum size, but takes each nested member's minimum and counts
     * the message as an empty string.
     */
    public long 
    get_serialized_sample_min_size(
        Object endpointData,
        boolean includeEncapsulation,
        short encapsulationKind,
        long currentAlignment)
    {
        long encapsulationAlignment = currentAlignment;
        long initialAlignment = currentAlignment;

        if (includeEncapsulation) {

            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationKind)){
                throw (new RETCODE_ERROR("Unsupported encapsulation"));
            }

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment);
            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment) - currentAlignment;
            currentAlignment = 0;
            initialAlignment = 0;

        }

        currentAlignment +=HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_min_size(
            endpointData,false,encapsulationKind,currentAlignment);

        currentAlignment +=HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_min_size(
            endpointData,false,encapsulationKind,currentAlignment);

        currentAlignment +=CdrPrimitiveType.INT.
        getMaxSizeSerialized(currentAlignment);

        currentAlignment +=CommandResultTypeSupport.get_instance().
        get_serialized_sample_min_size(
            endpointData,false,encapsulationKind,currentAlignment);

        // A bound of 1 measures a string that holds only its terminator, which is the smallest
        // message that can be written.
        currentAlignment +=CdrPrimitiveType.getStringMaxSizeSerialized(
            currentAlignment, 1);

        if (includeEncapsulation) {

            currentAlignment +=encapsulationAlignment;

        }

        return currentAlignment - initialAlignment;
    }

    /**
     * Measures one actual sample. The identifiers, the result and the message are sized from their
     * current values, while the invocation int always takes its fixed size.
     */
    public long 
    get_serialized_sample_size(
        Object endpointData,
        boolean includeEncapsulation,
        short encapsulationKind,
        long currentAlignment,
        Object sampleAsObject)
    {
        long encapsulationAlignment = currentAlignment;
        long initialAlignment = currentAlignment;

        // The sample must be a CommandResponse, or the cast throws ClassCastException before
        // anything is measured.
        CommandResponse sample = (CommandResponse)sampleAsObject;

        if (includeEncapsulation) {

            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationKind)){
                throw (new RETCODE_ERROR("Unsupported encapsulation"));
            }

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment);

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment) - currentAlignment;
            currentAlignment = 0;
            initialAlignment = 0;

        }

        currentAlignment +=HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_size(
            endpointData,false,encapsulationKind,currentAlignment,
            sample.hostAndAppId);

        currentAlignment +=HostAndAppIdTypeSupport.get_instance().
        get_serialized_sample_size(
            endpointData,false,encapsulationKind,currentAlignment,
            sample.originatorHostAndAppId);

        currentAlignment +=CdrPrimitiveType.INT.
        getMaxSizeSerialized(currentAlignment);

        currentAlignment +=CommandResultTypeSupport.get_instance().
        get_serialized_sample_size(
            endpointData,false,encapsulationKind,currentAlignment,
            sample.commandResult);

        currentAlignment +=CdrPrimitiveType.getStringSerializedSize(
            currentAlignment, sample.message);

        if (includeEncapsulation) {

            currentAlignment +=encapsulationAlignment;

        }

        return currentAlignment - initialAlignment;
    }

    /**
     * Only hostAndAppId makes up the key, so the key's maximum size is that member's maximum plus
     * any header.
     */
    public long 
    get_serialized_key_max_size(
        Object endpointData,	
        boolean includeEncapsulation,	
        short encapsulationKind,
        long currentAlignment)
    {
        long initialAlignment = currentAlignment;
        long encapsulationAlignment = currentAlignment;

        if (includeEncapsulation) {

            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationKind)){
                throw (new RETCODE_ERROR("Unsupported encapsulation"));
            }

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment);

            encapsulationAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationAlignment) - currentAlignment;
            currentAlignment = 0;
            initialAlignment = 0;

        }

        currentAlignment += HostAndAppIdTypeSupport.get_instance().
        get_serialized_key_max_size(
            endpointData,false,encapsulationKind,currentAlignment);

        if (includeEncapsulation) {

            currentAlignment +=encapsulationAlignment;

        }

        return currentAlignment - initialAlignment;
    }

    /**
     * When includeEncapsulation is true, the header is written and the alignment is reset so
     * members align from the end of the header. With serializeSample false, only the header, if
     * any, is written.
     */
    public void 
    serialize(	
        Object endpointData,
        Object sample, 
        CdrOutputStream stream,
        boolean includeEncapsulation, 
        short encapsulationKind,
        boolean serializeSample,
        Object endpointPooledMemoryArg)
    {
        int encapsulationSaved = 0;

        if (includeEncapsulation) {

            stream.serializeAndSetCdrEncapsulation(encapsulationKind);
            encapsulationSaved = stream.resetAlignment();
        }

        if (serializeSample)
        {

            CommandResponse typedSample 
            = (CommandResponse)sample;

            HostAndAppIdTypeSupport.get_instance().
            serialize(
                endpointData,
                typedSample.hostAndAppId,
                stream, false, encapsulationKind, 
                true, endpointPooledMemoryArg);

            HostAndAppIdTypeSupport.get_instance().
            serialize(
                endpointData,
                typedSample.originatorHostAndAppId,
                stream, false, encapsulationKind, 
                true, endpointPooledMemoryArg);

            // The invocation goes out as a plain CDR int, between the two identifiers and the
            // command result.
            stream.writeInt(typedSample.invocation);

            CommandResultTypeSupport.get_instance().
            serialize(
                endpointData,
                typedSample.commandResult,
                stream, false, encapsulationKind, 
                true, endpointPooledMemoryArg);

            stream.writeString(typedSample.message,COMMAND_RESPONSE_MAX_LENGTH.VALUE);

        }

        // Restoring the saved alignment lets the caller continue aligning as if the header had not
        // reset it.
        if (includeEncapsulation) {

            stream.restoreAlignment(encapsulationSaved);
        }
    }

    /**
     * Writes only the hostAndAppId member. instance_to_keyhash also uses this method to produce
     * the bytes it hashes or copies.
     */
    public void
    serialize_key(
        Object endpointData,
        Object sample, 
        CdrOutputStream stream, 
        boolean includeEncapsulation,
        short encapsulationKind,
        boolean serializeKey,
        Object endpointPooledMemoryArg)
    {

        int encapsulationSaved = 0;

        if (includeEncapsulation) {

            stream.serializeAndSetCdrEncapsulation(encapsulationKind);
            encapsulationSaved = stream.resetAlignment();
        }

        if (serializeKey)
        {

            CommandResponse typedSample 
            = (CommandResponse)sample;

            HostAndAppIdTypeSupport.get_instance().
            serialize_key(
                endpointData,
                typedSample.hostAndAppId,
                stream, false, encapsulationKind, 
                true, endpointPooledMemoryArg);

        }

        /* Restore alignment */
        if (includeEncapsulation) {

            stream.restoreAlignment(encapsulationSaved);
        }

    }

    /**
     * Fills the object it is given and returns that same object. Each nested result is assigned
     * back because a nested deserializer returns the object it filled.
     */
    public Object
    deserialize_sample(
        Object endpointData,	
        Object sampleAsObject, 
        CdrInputStream stream,
        boolean includeEncapsulation, 
        boolean deserializeSample,
        Object endpointPooledMemory)
    {

        int encapsulationSaved = 0;

        if (includeEncapsulation) {
            stream.deserializeAndSetCdrEncapsulation();
            encapsulationSaved = stream.resetAlignment();

        }

        if (deserializeSample) {
            CommandResponse sample = (CommandResponse)sampleAsObject;
            try {
                sample.hostAndAppId
                = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().
                deserialize_sample(
                    endpointData,sample.hostAndAppId,
                    stream, false, true, endpointPooledMemory);

                sample.originatorHostAndAppId
                = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().
                deserialize_sample(
                    endpointData,sample.originatorHostAndAppId,
                    stream, false, true, endpointPooledMemory);

                sample.invocation = stream.readInt();

                sample.commandResult
                = (CommandResult)CommandResultTypeSupport.get_instance().
                deserialize_sample(
                    endpointData,sample.commandResult,
                    stream, false, true, endpointPooledMemory);

                sample.message 
                = stream.readString(COMMAND_RESPONSE_MAX_LENGTH.VALUE);

            } catch (Exception ex) {
                // When a member read throws while bytes remain, RETCODE_ERROR reports the
                // remaining count and the cause. When the stream is exhausted, the exception is
                // dropped and the partly filled sample is returned, so members after the failing
                // one keep their earlier values.
                if (stream.available() > 0) {
                    throw new RETCODE_ERROR("Error deserializing sample! " + 
                        "Remainder: " + stream.available() + "\n" 
                        + "Exception caused by: " + ex.getMessage());
                }
            }

        }

        if (includeEncapsulation) {
            stream.restoreAlignment(encapsulationSaved); 
        }

        return sampleAsObject;
    }

    /**
     * Reads only hostAndAppId, matching what serialize_key writes.
     */
    public Object 
    deserialize_key_sample(
        Object endpointData,
        Object sampleAsObject, 
        CdrInputStream stream,
        boolean includeEncapsulation, 
        boolean deserializeKey,
        Object endpointPooledMemory) 
    {
        int encapsulationSaved = 0;
        if (includeEncapsulation) {

            stream.deserializeAndSetCdrEncapsulation();
            encapsulationSaved = stream.resetAlignment();
        }

        if (deserializeKey) {
            CommandResponse sample = (CommandResponse)sampleAsObject;

            sample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().
            deserialize_key_sample(
                endpointData,sample.hostAndAppId,
                stream, false, true, 
                endpointPooledMemory);
        }

        /* Restore the begin position */
        if (includeEncapsulation) {
            stream.restoreAlignment(encapsulationSaved);
        }

        return sampleAsObject;

    }

    /**
     * Moves the stream past one serialized sample without storing anything, in the same member
     * order as serialize.
     */
    public void skip(	
        Object endpointData,
        CdrInputStream stream, 
        boolean includeEncapsulation,
        boolean skipSample,
        Object endpointPluginQos)
    {
        int encapsulationSaved = 0;
        if (includeEncapsulation) {

            stream.skipEncapsulation();
            encapsulationSaved = stream.resetAlignment();
        }

        if (skipSample) {

            HostAndAppIdTypeSupport.get_instance().
            skip(
                endpointData,
                stream, false, true, endpointPluginQos);
            HostAndAppIdTypeSupport.get_instance().
            skip(
                endpointData,
                stream, false, true, endpointPluginQos);
            stream.skipInt();

            CommandResultTypeSupport.get_instance().
            skip(
                endpointData,
                stream, false, true, endpointPluginQos);
            stream.skipString();

        }

        /* Restore the begin position */
        if (includeEncapsulation) {
            stream.restoreAlignment(encapsulationSaved);
        }
    }

    /**
     * Reads the key from a full serialized sample, then skips the other four members so the stream
     * ends up after the sample. No skipping is needed before the key because hostAndAppId is the
     * first member on the wire.
     */
    public Object
    serialized_sample_to_key(
        Object endpointData,	
        Object sampleAsObject, 
        CdrInputStream stream,
        boolean includeEncapsulation, 
        boolean deserializeKey,
        Object endpointPluginQos)
    {
        int encapsulationSaved = 0;

        if (includeEncapsulation) {
            stream.deserializeAndSetCdrEncapsulation();
            encapsulationSaved = stream.resetAlignment();

        }

        if (deserializeKey) {
            CommandResponse sample = (CommandResponse)sampleAsObject;

            sample.hostAndAppId
            = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().
            serialized_sample_to_key(
                endpointData,sample.hostAndAppId,
                stream, false, true, endpointPluginQos);

            HostAndAppIdTypeSupport.get_instance().
            skip(
                endpointData,
                stream, false, true, endpointPluginQos);
            stream.skipInt();

            CommandResultTypeSupport.get_instance().
            skip(
                endpointData,
                stream, false, true, endpointPluginQos);
            stream.skipString();

        }

        if (includeEncapsulation) {
            stream.restoreAlignment(encapsulationSaved); 
        }

        return sampleAsObject;
    }

    public void
    key_to_instance(
        Object endpointData,	
        Object instanceAsObject,
        Object keyAsObject)	
    {
        CommandResponse instance 
        = (CommandResponse)instanceAsObject;
        CommandResponse key 
        = (CommandResponse)keyAsObject;

        // Copies into the instance's existing hostAndAppId, so that field must be non-null, since
        // copy_from is called on it.
        instance.hostAndAppId
        = (HostAndAppId)instance.hostAndAppId.copy_from(key.hostAndAppId);

    }

    public void
    instance_to_key(
        Object endpointData,	
        Object keyAsObject,
        Object instanceAsObject)	
    {
        CommandResponse key 
        = (CommandResponse)keyAsObject;
        CommandResponse instance 
        = (CommandResponse)instanceAsObject;

        // Same rule as key_to_instance in the other direction: key.hostAndAppId must be non-null
        // before it is copied into.
        key.hostAndAppId
        = (HostAndAppId)key.hostAndAppId.copy_from(instance.hostAndAppId);

    }

    public void
    instance_to_keyhash(
        Object endpointData,	
        KeyHash_t keyhash,
        Object instanceAsObject)	
    {
        // endpointData must be a DefaultEndpointData that supplies an output stream. Otherwise the
        // cast fails or RETCODE_ERROR is thrown.
        DefaultEndpointData endpointDataTyped
        = (DefaultEndpointData)endpointData;

        CdrOutputStream stream = endpointDataTyped.get_stream();
        if (stream == null) {
            throw (new RETCODE_ERROR(
                "Missing MD5 stream"));
        }

        CdrBuffer buffer = stream.getBuffer();
        // Zeroing the buffer and resetting the stream before writing keeps bytes from an earlier
        // key out of this hash or copy.
        buffer.resetBufferToZero();

        stream.resetAndSetDirtyBit(true);

        // The key is written with no encapsulation header, so the hash covers only the key
        // member's bytes.
        this.serialize_key(
            endpointData, 
            instanceAsObject, 
            stream, 
            false, 
            (short) 0, 
            true, 
            null);

        // Keys longer than a hash are hashed with MD5, shorter ones are copied and zero-padded
        if (endpointDataTyped.get_serialized_key_max_size() > 16)
        {
            stream.computeMD5(keyhash.value);
        } else {
            System.arraycopy(buffer.getBuffer(),0,keyhash.value,0,buffer.currentPosition());
            // Example: a 12-byte key is copied into bytes 0 to 11, and bytes 12 to 15 come from
            // the zero key hash.
            System.arraycopy(KeyHash_t.ZERO_KEYHASH.value,buffer.currentPosition(),keyhash.value,buffer.currentPosition(),16-buffer.currentPosition());
        }

        // The length is 16 on both paths.
        keyhash.length=16;

    }

    /**
     * Uses the endpoint's intermediate sample as scratch space, so endpoint data must provide one.
     * It reads only the key member from the stream and then hashes it through instance_to_keyhash.
     * The stream is not moved past the members after the key.
     */
    public void
    serialized_sample_to_keyhash(
        Object endpointData,
        CdrInputStream stream, 
        KeyHash_t keyhash,
        boolean includeEncapsulation,
        Object endpointPluginQos)
    {
        int encapsulationSaved = 0;
        DefaultEndpointData endpointDataTyped= (DefaultEndpointData) endpointData;
        Object sample = null;
        sample = endpointDataTyped.get_sample();
        if (sample == null) {
            throw (new RETCODE_ERROR(
                "Missing intermediate sample"));
        }

        CommandResponse typedSample 
        = (CommandResponse)sample;

        if (includeEncapsulation) {
            stream.deserializeAndSetCdrEncapsulation();
            encapsulationSaved = stream.resetAlignment();
        }

        typedSample.hostAndAppId
        = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().
        serialized_sample_to_key(
            endpointData,typedSample.hostAndAppId,
            stream, false, true, endpointPluginQos);

        if (includeEncapsulation) {
            stream.restoreAlignment(encapsulationSaved);
        }

        this.instance_to_keyhash(
            endpointData, keyhash, sample);
    }

    @Override
    public Object
    on_participant_attached(
        Object                  participantData,
        TypeSupportParticipantInfo participantInfo, 
        boolean                 registerType,
        Object                  participantPluginQos,
        TypeCode                typeCode)
    {
        // The four lifecycle callbacks pass their arguments unchanged to TypeSupportImpl and add
        // no behavior of their own.
        return super.
        on_participant_attached(
            participantData, participantInfo, registerType, participantPluginQos,
            typeCode);
    }

    @Override
    public void
    on_participant_detached(Object participantPluginData)
    {
        super.on_participant_detached(participantPluginData);
    }

    @Override
    public Object
    on_endpoint_attached(
        Object          participantPluginData,
        TypeSupportEndpointInfo  endpointInfo,
        boolean         isWriter,
        Object          endpointPluginQos)
    {
        return super.on_endpoint_attached(
            participantPluginData,endpointInfo,isWriter,endpointPluginQos);
    }

    @Override
    public void 
    on_endpoint_detached(Object endpointPluginData)
    {
        super.on_endpoint_detached(endpointPluginData);
    }

    protected DataWriter
    create_datawriter(long native_writer, 
                      DataWriterListener listener, 
                      int mask)
    {
        // Wraps the native writer handle in the typed writer bound to this type support.
        // create_datareader does the same for readers.
        return new CommandResponseDataWriter(native_writer, listener, mask,
            this);
    }

    protected DataReader
    create_datareader(long native_reader, 
                      DataReaderListener listener, 
                      int mask)
    {
        return new CommandResponseDataReader(native_reader, listener, mask,
            this);
    }

    /**
     * Static fields are initialized in source order, so PLUGIN_VERSION already holds its array
     * when this constructor runs. Moving this field above it would pass null to the base
     * constructor.
     */
    private static final CommandResponseTypeSupport _singleton = new CommandResponseTypeSupport();

}
