/*
 * Sizes, serializes, deserializes and key-hashes State samples in CDR form for a DDS type plugin,
 * handing each nested member to that member type's own singleton support. The size, serialize,
 * deserialize, skip and sample-to-key methods all walk the members in one fixed order:
 * hostAndAppId, administrationDomainId, state, applicationKind, filterLevel, the five-entry
 * verbosity array, then the print format. The order matters because CDR alignment depends on each
 * member's offset. Only hostAndAppId forms the key, so the key methods and the key/instance copies
 * touch that member alone. A single static instance backs the static registration and lookup
 * methods.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrBuffer;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.cdr.CdrPrimitiveType;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.topic.DefaultEndpointData;
import com.lornevex.dds.topic.TypeSupportEndpointInfo;
import com.lornevex.dds.topic.TypeSupportParticipantInfo;
import com.lornevex.dds.topic.TypeSupportType;
import com.lornevex.dl.HostAndAppId;
import com.lornevex.dl.HostAndAppIdTypeSupport;

/**
 * Support class that implements common operations for a State.
 */

public class StateTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl {
    /**
     * Static entry points forward to the shared singleton, so registration and lookups through
     * either form act on the same object.
     */
    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    /**
     * Registers the type with the given DomainParticipant.
     */
    public static void register_type(com.lornevex.dds.domain.DomainParticipant participant, String typeName) {
        _singleton.register_typeI(participant, typeName);
    }

    public static void unregister_type(com.lornevex.dds.domain.DomainParticipant participant, String typeName) {
        _singleton.unregister_typeI(participant, typeName);
    }

    public static StateTypeSupport get_instance() {
        return _singleton;
    }

    public static StateTypeSupport getInstance() {
        return get_instance();
    }

    /**
     * A fresh State serves as the reusable sample that the deserialize methods fill in place.
     */
    public Object create_data() {
        return new State();
    }

    /**
     * Nothing is released here, so an unused sample is reclaimed only by normal garbage
     * collection.
     */
    public void destroy_data(Object sampleObj) {}
      
    /**
     * A key holder is a whole State, but only its hostAndAppId is read or written by the key
     * methods below.
     */
    public Object create_key() {
        return new State();
    }
    public void destroy_key(Object keyObj) {}
    
    public Class get_type() {
        return State.class;
    }

    /**
     * Returns whatever copy_from returns rather than destObj directly, so callers should use the
     * returned object.
     */
    public Object copy_data(Object destObj, Object srcObj) {
        return ((State) destObj).copy_from((State) srcObj);
    }

    /**
     * Computes the worst-case encoded size by adding each member's maximum at the alignment
     * reached so far, in the same order serialize writes them. A member's size can change with the
     * offset it starts at.
     */
    public long get_serialized_sample_max_size(
        Object endpointData,
        boolean includeEncapsulation,
        short representation,
        long currentAlignment) {
        
        // initialAlignment is subtracted at the end, so the result is the growth from the caller's
        // offset, not an absolute position.
        long initialAlignment = currentAlignment;
        long encapsulationSize = currentAlignment;

        if (includeEncapsulation) {
            // Only an encapsulation kind that the CDR layer accepts can be sized. Any other
            // representation raises RETCODE_ERROR before anything is added.
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                representation)) {
                throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Unsupported encapsulation"));
            }

            // The two shorts measure the encapsulation header. For example, starting at offset 0
            // with a 2-byte short, this reaches 2 and then 4, so encapsulationSize becomes 4.
            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            encapsulationSize = currentAlignment - encapsulationSize;

            // reset the current alignment
            currentAlignment = initialAlignment = 0 ;
        }

            // The nested key struct is sized without its own header (false), because only the
            // outer sample carries an encapsulation.
            currentAlignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_max_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);

            // This int slot matches administrationDomainId in serialize.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

            currentAlignment += StateKindTypeSupport.get_instance().get_serialized_sample_max_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);

            // The bound is MAX_APPLICATION_KIND_LENGTH plus one, to count the terminating NUL that
            // CDR strings carry beyond their characters.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.getStringMaxSizeSerialized(
                    currentAlignment,
                    MAX_APPLICATION_KIND_LENGTH.VALUE+1);

            // This int slot matches filterLevel.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

            // The verbosity member is a fixed array of exactly 5 entries, the same count the
            // serialize and skip loops use.
            currentAlignment += RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_array_max_size_serialized(
                endpointData,
                currentAlignment, 5);
            

            currentAlignment += RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_max_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);


        // The header was measured before the reset to 0, so it is added back here. In the reset
        // case, initialAlignment is 0 and the result is members plus header.
        if (includeEncapsulation) {
            currentAlignment += encapsulationSize;
        }

        return currentAlignment - initialAlignment;

    }
    
    /**
     * Mirrors the maximum-size walk, but asks nested types for their minimum, so the members must
     * stay in the same order as in the max and serialize methods.
     */
    public long get_serialized_sample_min_size(
        Object endpointData,
        boolean includeEncapsulation,
        short representation,
        long currentAlignment) {
        
        long initialAlignment = currentAlignment;
        long encapsulationSize = currentAlignment;

        if (includeEncapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                representation)) {
                throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Unsupported encapsulation"));
            }

            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            encapsulationSize = currentAlignment - encapsulationSize;

            // reset the current alignment
            currentAlignment = initialAlignment = 0 ;
        }

            currentAlignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_min_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);

            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

            currentAlignment += StateKindTypeSupport.get_instance().get_serialized_sample_min_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);

            // A length of 1 sizes only the terminator, that is, an empty applicationKind.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.getStringMaxSizeSerialized(
                    currentAlignment,
                    1);

            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

            currentAlignment += RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_array_max_size_serialized(
                endpointData,
                currentAlignment, 5);
            

            currentAlignment += RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_min_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment);


        if (includeEncapsulation) {
            currentAlignment += encapsulationSize;
        }

        return currentAlignment - initialAlignment;

    }
    
    
    /**
     * Computes the exact encoded size of one given sample by walking its actual member values in
     * serialize order. Fixed-width ints still use their per-type size.
     */
    public long get_serialized_sample_size(
        Object endpointData,
        boolean includeEncapsulation,
        short representation,
        long currentAlignment,
        Object sampleObj) {
        
        long initialAlignment = currentAlignment;
        long encapsulationSize = currentAlignment;

        if (includeEncapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                representation)) {
                throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Unsupported encapsulation"));
            }

            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
            encapsulationSize = currentAlignment - encapsulationSize;

            // reset the current alignment
            currentAlignment = initialAlignment = 0 ;
        }
         // The cast fails with ClassCastException if sampleObj is not a State, and every member
         // access below assumes a non-null sample.
         State typedSample = (State) sampleObj;

            currentAlignment += HostAndAppIdTypeSupport.get_instance().get_serialized_sample_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment,
                    typedSample.hostAndAppId);

            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

            currentAlignment += StateKindTypeSupport.get_instance().get_serialized_sample_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment,
                    typedSample.state);

            // This uses the actual string length rather than the bound, so a short applicationKind
            // gives a smaller size than the maximum.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.getStringSerializedSize(
                    currentAlignment,
                    typedSample.applicationKind);

            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);


            // Indexes 0 to 4 directly, so rtiLoggerVerbosities must hold at least 5 non-null
            // entries or this throws.
            for (int i = 0; i < 5 ;i++) {
                currentAlignment+= RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_serialized_sample_size(
                        endpointData,
                        false,
                        representation,
                        currentAlignment,
                        typedSample.rtiLoggerVerbosities[i]);

            }

            currentAlignment+= RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_size(
                    endpointData,
                    false,
                    representation,
                    currentAlignment,
                    typedSample.rtiLoggerPrintFormat);

        if (includeEncapsulation) {
            currentAlignment += encapsulationSize;
        }

        return currentAlignment - initialAlignment;

    }

    /**
     * The key's maximum size is the hostAndAppId key size alone, plus the header when
     * includeEncapsulation is set.
     */
    public long get_serialized_key_max_size(
        Object endpointData,
        boolean includeEncapsulation,
        short representation,
        long currentAlignment)
    {

      long initialAlignment = currentAlignment;
      long encapsulationSize = currentAlignment;

      if (includeEncapsulation) {
          if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
              representation)) {
              throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                  "Unsupported encapsulation"));
          }

          currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
          currentAlignment +=CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment);
          encapsulationSize = currentAlignment - encapsulationSize;

          // reset the current alignment
          currentAlignment = initialAlignment = 0 ;
      }

      currentAlignment += HostAndAppIdTypeSupport.get_instance().get_serialized_key_max_size(
          endpointData, false,
          representation, currentAlignment);

      if (includeEncapsulation) {
          currentAlignment += encapsulationSize;
      }

      return currentAlignment - initialAlignment;        
        
    }
    
    /**
     * Writes the sample into the CDR stream in member order. If includeEncapsulation is set, it
     * writes the header first and measures members from a fresh alignment. It restores the
     * caller's alignment afterward.
     */
    public void serialize(
        Object endpointData,
        Object sampleObj,
        CdrOutputStream cdrBuffer,
        boolean includeEncapsulation,
        short representation,
        boolean serializeKey,
        Object serializeParms)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            // The header must precede the resetAlignment call, so that members are aligned
            // relative to the start of the payload rather than the start of the header.
            cdrBuffer.serializeAndSetCdrEncapsulation(representation);

            initialAlignment = cdrBuffer.resetAlignment();
        }
        if (serializeKey) {
            State typedSample = (State) sampleObj;

                // Nested writes pass false for encapsulation, since the header is written once for
                // the whole sample above.
                HostAndAppIdTypeSupport.get_instance().serialize(
                        endpointData,
                        typedSample.hostAndAppId,
                        cdrBuffer,
                        false,
                        representation,
                        true,
                        serializeParms);

                cdrBuffer.writeInt(typedSample.administrationDomainId);

                StateKindTypeSupport.get_instance().serialize(
                        endpointData,
                        typedSample.state,
                        cdrBuffer,
                        false,
                        representation,
                        true,
                        serializeParms);

                // The string is bounded by MAX_APPLICATION_KIND_LENGTH. The stream's write handles
                // the terminator that the max-size method counts with +1.
                cdrBuffer.writeString(
                        typedSample.applicationKind,
                        MAX_APPLICATION_KIND_LENGTH.VALUE);

                cdrBuffer.writeInt(typedSample.filterLevel);

        // Exactly 5 entries are written, so any change to the array length must be matched in
        // every size, deserialize and skip loop.
        for (int i = 0; i < 5  ;i++) {
                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().serialize(
                        endpointData,
                        typedSample.rtiLoggerVerbosities[i],
                        cdrBuffer,
                        false,
                        representation,
                        true,
                        serializeParms);


        }
        
                RTILoggerPrintFormatTypeSupport.get_instance().serialize(
                        endpointData,
                        typedSample.rtiLoggerPrintFormat,
                        cdrBuffer,
                        false,
                        representation,
                        true,
                        serializeParms);


        }
        // Restores the alignment that resetAlignment returned, so that the caller's later writes
        // line up with its own offsets.
        if(includeEncapsulation){
            cdrBuffer.restoreAlignment(initialAlignment);
        }

    }
    
    /**
     * Writes only hostAndAppId's key form, which instance_to_keyhash relies on to produce the key
     * bytes.
     */
    public void serialize_key(
        Object endpointData,
        Object sampleObj,
        com.lornevex.dds.cdr.CdrOutputStream cdrBuffer,
        boolean includeEncapsulation,
        short encapsulationId,
        boolean serializeKey,
        Object serializeParms)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            cdrBuffer.serializeAndSetCdrEncapsulation(encapsulationId);
            initialAlignment = cdrBuffer.resetAlignment();
        }

        if (serializeKey) {
            State typedSample = (State) sampleObj;

            HostAndAppIdTypeSupport.get_instance().serialize_key(
                    endpointData,
                    typedSample.hostAndAppId,
                    cdrBuffer,
                    false,
                    encapsulationId,
                    true,
                    serializeParms);

        }

        if(includeEncapsulation) {
            cdrBuffer.restoreAlignment(initialAlignment);
        }
    }

    /**
     * Reads the members into the given sample in serialize order and returns that same object.
     * Nested members are passed in so their type supports can fill the existing objects.
     */
    public Object deserialize_sample(
        Object endpointData,
        Object sampleObj,
        com.lornevex.dds.cdr.CdrInputStream cdrBuffer,
        boolean includeEncapsulation,
        boolean deserializeKey,
        Object deserializeParams)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            // read the encapsulation

            cdrBuffer.deserializeAndSetCdrEncapsulation();
            // The reset after reading the header lets member alignment be computed from the
            // payload start, matching serialize.
            initialAlignment = cdrBuffer.resetAlignment();
        }

        if (deserializeKey) {
            State typedSample = (State) sampleObj;
            try{
                // Each nested result is assigned back, because the nested support may return a
                // different object than the one passed in.
                typedSample.hostAndAppId = (HostAndAppId) HostAndAppIdTypeSupport.get_instance().deserialize_sample(
                        endpointData,
                        typedSample.hostAndAppId,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);

                typedSample.administrationDomainId = cdrBuffer.readInt();

                typedSample.state = (StateKind) StateKindTypeSupport.get_instance().deserialize_sample(
                        endpointData,
                        typedSample.state,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);

                // The read is bounded by MAX_APPLICATION_KIND_LENGTH, the same bound serialize
                // uses.
                typedSample.applicationKind =
                        cdrBuffer.readString(
                                MAX_APPLICATION_KIND_LENGTH.VALUE);

                typedSample.filterLevel = cdrBuffer.readInt();


            for (int i = 0; i < 5  ;i++) {
                typedSample.rtiLoggerVerbosities[i] = (RTILoggerCategoryAndVerbosity) RTILoggerCategoryAndVerbosityTypeSupport.get_instance().deserialize_sample(
                        endpointData,
                        typedSample.rtiLoggerVerbosities[i],
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);


            }

            typedSample.rtiLoggerPrintFormat = (RTILoggerPrintFormat) RTILoggerPrintFormatTypeSupport.get_instance().deserialize_sample(
                        endpointData,
                        typedSample.rtiLoggerPrintFormat,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);
                

            } catch (java.lang.Exception e) {
                // An exception raised while bytes are still unread becomes a RETCODE_ERROR that
                // reports the remaining byte count and the cause's message.
                if (cdrBuffer.available() > 0) {
                    throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                        "Error deserializing sample! Remainder: "
                        + cdrBuffer.available() + "\n"
                        + "Exception caused by: " + e.getMessage()));
                }
            }

        }

        if(includeEncapsulation){
            cdrBuffer.restoreAlignment(initialAlignment);
        }

        return sampleObj;
    }
    
    /**
     * Fills only hostAndAppId from a serialized key, leaving every other field of the sample
     * untouched.
     */
    public Object deserialize_key_sample(
        Object endpointData,
        Object sampleObj,
        com.lornevex.dds.cdr.CdrInputStream cdrBuffer,
        boolean includeEncapsulation,
        boolean deserializeKey,
        Object deserializeParams)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            cdrBuffer.deserializeAndSetCdrEncapsulation();
            initialAlignment = cdrBuffer.resetAlignment();
        }

        if (deserializeKey) {
            State typedSample = (State) sampleObj;
            typedSample.hostAndAppId = (HostAndAppId) HostAndAppIdTypeSupport.get_instance().deserialize_key_sample(
                    endpointData,
                    typedSample.hostAndAppId,
                    cdrBuffer,
                    false,
                    true,
                    deserializeParams);

        }

        if(includeEncapsulation){
            cdrBuffer.restoreAlignment(initialAlignment);
        }

        return sampleObj;
    }
    
    /**
     * Advances the stream past one serialized sample without building objects, stepping over each
     * member in serialize order so the next read starts at the right offset.
     */
    public void skip(
        Object endpointData,
        com.lornevex.dds.cdr.CdrInputStream cdrBuffer,
        boolean includeEncapsulation,
        boolean skipKey,
        Object skipParms)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            cdrBuffer.skipEncapsulation();
            initialAlignment = cdrBuffer.resetAlignment();
        }

        if (skipKey) {

                HostAndAppIdTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        skipParms);

                // Skips administrationDomainId.
                cdrBuffer.skipInt();


                StateKindTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        skipParms);


                // Skips applicationKind. A string's length is read from the stream, so no bound is
                // needed here.
                cdrBuffer.skipString();

                // Skips filterLevel.
                cdrBuffer.skipInt();


        for (int i = 0; i < 5  ;i++) {
                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        skipParms);


        }

                RTILoggerPrintFormatTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        skipParms);


        }

        if(includeEncapsulation){
            cdrBuffer.restoreAlignment(initialAlignment);
        }
    }
    
    /**
     * Extracts the key from a full serialized sample. It reads hostAndAppId, then skips every
     * remaining member so the stream ends positioned after the whole sample.
     */
    public Object serialized_sample_to_key(
        Object endpointData,
        Object sampleObj,
        com.lornevex.dds.cdr.CdrInputStream cdrBuffer,
        boolean includeEncapsulation,
        boolean deserializeKey,
        Object deserializeParams)
    {
        int initialAlignment = 0;

        if(includeEncapsulation){
            cdrBuffer.deserializeAndSetCdrEncapsulation();
            initialAlignment = cdrBuffer.resetAlignment();
        }

        if (deserializeKey) {
            State typedSample = (State) sampleObj;

                typedSample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().serialized_sample_to_key(
                        endpointData,
                        typedSample.hostAndAppId,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);
                // The members after the key are skipped in serialize order; reading them out of
                // order would misalign every later field.
                cdrBuffer.skipInt();


                StateKindTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);


                cdrBuffer.skipString();

                cdrBuffer.skipInt();


        for (int i = 0; i < 5  ;i++) {
                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);


        }

                RTILoggerPrintFormatTypeSupport.get_instance().skip(
                        endpointData,
                        cdrBuffer,
                        false,
                        true,
                        deserializeParams);

        }

        if(includeEncapsulation){
            cdrBuffer.restoreAlignment(initialAlignment);
        }

        return sampleObj;
    }

    /**
     * Copies only the key member from keyObj into instanceObj. It calls copy_from on the
     * instance's existing hostAndAppId, which therefore must not be null.
     */
    public void key_to_instance(Object endpointData, Object instanceObj, Object keyObj) {

        State typedInstance = (State) instanceObj;
        State typedKey = (State) keyObj;
        
        typedInstance.hostAndAppId = (HostAndAppId) typedInstance.hostAndAppId.copy_from(typedKey.hostAndAppId);

    }
    
    /**
     * This is the reverse of key_to_instance. The key's existing hostAndAppId receives the
     * instance's values.
     */
    public void instance_to_key(Object endpointData,Object keyObj, Object instanceObj) {

        State typedKey = (State) keyObj;
        State typedInstance = (State) instanceObj;
        
        typedKey.hostAndAppId = (HostAndAppId) typedKey.hostAndAppId.copy_from(typedInstance.hostAndAppId);
    }

        /**
         * Builds a 16-byte key hash by serializing the instance's key, without a header, into the
         * endpoint's scratch stream. A key that can exceed 16 bytes is digested with MD5.
         * Otherwise its raw bytes are copied and the rest is filled from ZERO_KEYHASH.
         */
        public void instance_to_keyhash(Object endpointData, com.lornevex.dds.topic.KeyHash_t keyHash,
            Object instanceObject)
        {
            DefaultEndpointData iEndpointData = (DefaultEndpointData) endpointData;
            CdrOutputStream stream = iEndpointData.get_stream();
            CdrBuffer buffer = null;            
            // Without the endpoint's stream there is nowhere to serialize the key, so a
            // RETCODE_ERROR is raised instead.
            if (stream == null) {
                throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Missing MD5 stream"));
            }

            buffer = stream.getBuffer();

            // Clearing the buffer and resetting the stream first keeps bytes from a previous key
            // out of this hash.
            buffer.resetBufferToZero();
            stream.resetAndSetDirtyBit(true);

            serialize_key(
                endpointData, instanceObject, stream, false, (short) 0, true, null);
            

            // Keys that may exceed 16 bytes are hashed with MD5; shorter ones are zero-padded

            if (iEndpointData.get_serialized_key_max_size() > 16) { 
                stream.computeMD5(keyHash.value);
            } else {
                // For example, a key that serializes to 12 bytes has bytes 0 to 11 copied here and
                // bytes 12 to 15 taken from ZERO_KEYHASH below.
                System.arraycopy(buffer.getBuffer(), 0, keyHash.value, 0,
                    buffer.currentPosition());
                System.arraycopy(
                    com.lornevex.dds.topic.KeyHash_t.ZERO_KEYHASH.value,
                    buffer.currentPosition(),
                    keyHash.value,
                    buffer.currentPosition(),
                    16 - buffer.currentPosition());
            }

            // The length is set to 16 on both branches.
            keyHash.length = 16;
               
        }

    /**
     * Reads hostAndAppId from a serialized sample into the endpoint's intermediate sample, then
     * hashes that sample with instance_to_keyhash. The intermediate sample's key member is
     * overwritten each call.
     */
    public void serialized_sample_to_keyhash(
        Object endpointData, com.lornevex.dds.cdr.CdrInputStream inputStream,
        com.lornevex.dds.topic.KeyHash_t keyHash,
        boolean includesEncapsulationFlag,Object deserializeParams) {


            int initialSerializedSampleAlignment = 0;

            Object sampleObject = null;
            DefaultEndpointData iEndpointData = (DefaultEndpointData) endpointData;

            sampleObject = iEndpointData.get_sample();

            // An endpoint without an intermediate sample cannot hold the extracted key, so the
            // call fails with RETCODE_ERROR.
            if (sampleObject == null) {
                throw (new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Missing intermediate sample"));
            }

            State typedSample = (State) sampleObject;

            if(includesEncapsulationFlag){
                inputStream.deserializeAndSetCdrEncapsulation();
                // The header is consumed and alignment reset only when the flag says the stream
                // begins with one.
                initialSerializedSampleAlignment = inputStream.resetAlignment();
            }
            typedSample.hostAndAppId = (HostAndAppId)HostAndAppIdTypeSupport.get_instance().serialized_sample_to_key(
                    endpointData,
                    typedSample.hostAndAppId,
                    inputStream,
                    false,
                    true,
                    deserializeParams);

            if(includesEncapsulationFlag) {
                inputStream.restoreAlignment(initialSerializedSampleAlignment);
            }

            instance_to_keyhash(endpointData, keyHash, sampleObject);            
        }

    /**
     * The participant and endpoint lifecycle callbacks pass through to the base class unchanged.
     */
    @Override
    public Object on_participant_attached(Object listenerData, TypeSupportParticipantInfo participantInfo, boolean isApplicationSupplied, Object asyncPermissionsHandle,
            com.lornevex.dds.typecode.TypeCode typeCode){
        return super.on_participant_attached(listenerData, participantInfo, isApplicationSupplied, asyncPermissionsHandle,
            typeCode);
    }

    @Override
    public void on_participant_detached(Object participantData){
        super.on_participant_detached(participantData);
    }

    @Override
    public Object on_endpoint_attached(Object participantData, TypeSupportEndpointInfo endpointInfo, boolean isApplicationSupplied, Object asyncPermissionsHandle){
        return super.on_endpoint_attached(participantData, endpointInfo, isApplicationSupplied, asyncPermissionsHandle);
    }

    @Override
    public void on_endpoint_detached(Object endpointData){
        super.on_endpoint_detached(endpointData);
    }

    /**
     * Wraps the native writer handle in a typed StateDataWriter, passing this support instance to
     * it.
     */
    protected DataWriter create_datawriter(
        long nativeWriter, DataWriterListener listener, int mask) {
        return new StateDataWriter(nativeWriter, listener, mask,this);

    }

    /**
     * Wraps the native reader handle in a typed StateDataReader, in the same way as the writer.
     */
    protected DataReader create_datareader(
        long nativeReader,
        DataReaderListener listener, int mask) {

            return new StateDataReader(nativeReader, listener, mask,this);
    }
        
    /**
     * useDefault is passed through to the base class. The no-argument constructor below is the
     * same with useDefault fixed to true.
     */
    protected StateTypeSupport(boolean useDefault)
    {
        super("",
              useDefault,
              StateTypeCode.VALUE,
              State.class,
              TypeSupportType.TST_STRUCT,
              PLUGIN_VERSION);
    }

    protected StateTypeSupport()
    {
        super("",
              true,
              StateTypeCode.VALUE,
              State.class,
              TypeSupportType.TST_STRUCT,
              PLUGIN_VERSION);
    }
    private final static String TYPE_NAME = "";
    private static final char [] PLUGIN_VERSION = {};
    public final static int LAST_MEMBER_ID = 0;
    /**
     * This field must stay below PLUGIN_VERSION. Static fields initialize in textual order, and
     * PLUGIN_VERSION is not a compile-time constant, so declaring _singleton first would pass null
     * to the constructor.
     */
    private final static StateTypeSupport _singleton = new StateTypeSupport();

}
