/*
 * Handles CommandRequest samples: it creates them, copies them, sizes them, writes them to and
 * reads them from CDR streams, and registers the type with a DomainParticipant, all through the
 * one instance held in _singleton. The static register_type, unregister_type and get_type_name
 * calls forward to that instance. Sizing, serialize, deserialize_sample and skip walk the same
 * member order: target HostAndAppId, originator HostAndAppId, an int invocation, then a Command.
 * Each nested struct goes to its own type support with encapsulation off, so only the outer call
 * handles a header. Changing the order in one of these methods means changing it in all of them.
 * The key methods reuse the full-sample methods, so the whole sample serves as the key.
 */
package com.lornevex.dl.admin;

public class CommandRequestTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl  {

    // -----------------------------------------------------------------------
    // Public Methods
    // -----------------------------------------------------------------------
    public static String get_type_name() {
      // Each static call forwards to _singleton, which is built once when the class loads, so
      // every caller works with the same object.
      return _singleton.get_type_nameI();
    }

    public static void register_type(
      com.lornevex.dds.domain.DomainParticipant participant,
      String type_name) {
        _singleton.register_typeI(participant, type_name);
    }

    public static void unregister_type(
      com.lornevex.dds.domain.DomainParticipant participant,
      String type_name) {
        _singleton.unregister_typeI(participant, type_name);
    }

    public static CommandRequestTypeSupport get_instance() {
      return _singleton;
    }
    
    /**
     * Returns the same object as get_instance.
     */
    public static CommandRequestTypeSupport getInstance()  {
      return get_instance();
    }

    /* Allocate sample */

    public Object create_data() {
        return new CommandRequest();
    }

    /* Destroy sample */

    public void destroy_data(Object data) {
    }

    /**
     * A key holder is a full CommandRequest because the key methods below read and write the whole
     * sample, not a subset of its members.
     */
    public Object create_key() {
        return new CommandRequest();
    }

    public void destroy_key(Object key) {
    }

    public Class get_type() {
        return CommandRequest.class;
    }

    /**
     * Copies src into the existing dst through dst's copy_from and returns whatever that call
     * returns. An argument that is not a CommandRequest throws ClassCastException at the cast.
     */
    public Object copy_data(Object dst, Object src) {
      return ((CommandRequest) dst).copy_from((CommandRequest)src);
    }

    /**
     * Computes the worst-case byte count for one sample starting at current_alignment, so padding
     * that depends on the start offset is counted. With include_encapsulation the two header
     * shorts are sized first, the body is sized from 0, and the header size is added back at the
     * end. Example: from alignment 0 the two 2-byte CDR shorts take 2 + 2 = 4 bytes, so the result
     * is body + 4. Without encapsulation the result is only the growth from the caller's offset.
     */
    public long get_serialized_sample_max_size(Object environment,boolean include_encapsulation,short encapsulation_id,long current_alignment) {
        long initial_alignment = current_alignment;
        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            // Rejects an encapsulation id the CDR layer does not accept before any size is
            // counted.
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind( encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR( "Unsupported encapsulation");
            }
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            encapsulation_size = current_alignment - encapsulation_size;
            // The body is aligned relative to the start of the payload that follows the header, so
            // the count restarts at 0. initial_alignment is zeroed as well, so the final
            // subtraction does not remove the caller's offset.
            current_alignment = 0;
            initial_alignment = 0;
        }

        // Each nested call receives the running offset so it can add its own padding. The members
        // are sized in the order serialize writes them: the two ids, the int, then the Command.
        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_max_size(environment,false,encapsulation_id,current_alignment);
        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_max_size(environment,false,encapsulation_id,current_alignment);
        current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);
        current_alignment += CommandTypeSupport.get_instance().get_serialized_sample_max_size(environment,false,encapsulation_id,current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return current_alignment - initial_alignment;
    }

    /**
     * Same layout as the maximum-size calculation, but each nested member contributes its minimum
     * size; the int uses the same size in both bounds.
     */
    public long get_serialized_sample_min_size(Object environment, boolean include_encapsulation,short encapsulation_id,long current_alignment) {
        long initial_alignment = current_alignment;
        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind( encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR( "Unsupported encapsulation");
            }
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            encapsulation_size = current_alignment - encapsulation_size;
            current_alignment = 0;
            initial_alignment = 0;
        }

        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_min_size(environment,false,encapsulation_id,current_alignment);
        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_min_size(environment,false,encapsulation_id,current_alignment);

        current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);
        current_alignment += CommandTypeSupport.get_instance().get_serialized_sample_min_size(environment,false,encapsulation_id,current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }

        return current_alignment - initial_alignment;
    }

    /**
     * Sizes this particular instance by handing each nested field to its type support, so
     * variable-length content in those fields is counted. instance must be a CommandRequest or the
     * cast throws.
     */
    public long get_serialized_sample_size(
        Object environment,
        boolean include_encapsulation,
        short encapsulation_id,
        long current_alignment,
        Object instance)  {

        long initial_alignment = current_alignment;
        long encapsulation_size = current_alignment;

        CommandRequest typedSrc =
            (CommandRequest)instance;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind( encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR( "Unsupported encapsulation");
            }
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            encapsulation_size = current_alignment - encapsulation_size;
            current_alignment = 0;
            initial_alignment = 0;
        }

        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_size(environment,false,encapsulation_id,current_alignment,typedSrc.targetHostAndAppId);

        current_alignment += com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().get_serialized_sample_size(environment,false,encapsulation_id,current_alignment,typedSrc.originatorHostAndAppId);

        current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment);

        current_alignment += CommandTypeSupport.get_instance().get_serialized_sample_size(environment,false,encapsulation_id,current_alignment,typedSrc.command);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        return current_alignment - initial_alignment;
    }

    /**
     * The key is the whole sample, so its maximum is the sample maximum plus any header. The
     * nested call passes false so the header is not counted twice.
     */
    public long get_serialized_key_max_size(Object environment,boolean include_encapsulation,short encapsulation_id,long current_alignment) {
        long initial_alignment = current_alignment;
        long encapsulation_size = current_alignment;

        if (include_encapsulation) {
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind( encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR( "Unsupported encapsulation");
            }
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            current_alignment += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment);
            encapsulation_size = current_alignment - encapsulation_size;
            current_alignment = 0;
            initial_alignment = 0;
        }

        current_alignment += get_serialized_sample_max_size( environment, false, encapsulation_id,current_alignment);

        if (include_encapsulation) {
            current_alignment += encapsulation_size;
        }
        return current_alignment - initial_alignment;
    }

    /**
     * Writes an optional encapsulation header, then the members in their declared order. The value
     * returned by resetAlignment is passed back to restoreAlignment after the body, so the reset
     * applies only to this sample's members.
     */
    public void serialize(
        Object env,
        Object data,
        com.lornevex.dds.cdr.CdrOutputStream cdr,
        boolean include_encapsulation,
        short encapsulation_id,
        boolean byte_swap,
        Object serialize_params)  {

        int encapsulation_size = 0;

        if (include_encapsulation) {
            cdr.serializeAndSetCdrEncapsulation( encapsulation_id);
            encapsulation_size = cdr.resetAlignment();

        }


        if (byte_swap) {
            CommandRequest typedSrc =
                (CommandRequest)data;

            // Nested members are written with include_encapsulation false so only this outer call
            // emits a header; true is passed on for byte_swap, matching this branch.
            com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().serialize(env,typedSrc.targetHostAndAppId,cdr,false,encapsulation_id,true,serialize_params);
            com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().serialize(env,typedSrc.originatorHostAndAppId,cdr,false,encapsulation_id,true,serialize_params);
            // invocation sits as a raw int between the two ids and the command; deserialize_sample
            // and skip read it at the same position.
            cdr.writeInt(typedSrc.invocation);
            CommandTypeSupport.get_instance().serialize(env,typedSrc.command,cdr,false,encapsulation_id,true,serialize_params);
        }
        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }

    }

    /**
     * The key form is the full sample written by serialize. include_encapsulation is passed as
     * false so the header written above is not repeated.
     */
    public void serialize_key(
        Object env,
        Object data,
        com.lornevex.dds.cdr.CdrOutputStream cdr,
        boolean include_encapsulation,
        short encapsulation_id,
        boolean byte_swap,
        Object serialize_params)  {

        int encapsulation_size = 0;

        if (include_encapsulation) {
            cdr.serializeAndSetCdrEncapsulation( encapsulation_id);
            encapsulation_size = cdr.resetAlignment();

        }


        if (byte_swap) {
            CommandRequest typedSrc =
                (CommandRequest)data;
            serialize(env,data,cdr,false,(short)0,true,serialize_params);
        }
        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }


    }

    /**
     * Reads members into outDataObj in the order serialize wrote them and returns that same
     * object. Each nested field is passed in as the reuse target, and the object its type support
     * returns is stored back.
     */
    public Object deserialize_sample(
        Object env, 
        Object outDataObj,
        com.lornevex.dds.cdr.CdrInputStream cdr, 
        boolean include_encapsulation,
        boolean byte_swap,
        Object deserialize_params)  {

        int encapsulation_size = 0;
        if (include_encapsulation) {
            cdr.deserializeAndSetCdrEncapsulation();
            encapsulation_size = cdr.resetAlignment();
        }



        if (byte_swap) {
            CommandRequest typedDst =
                (CommandRequest)outDataObj;

            // If reading any member throws, the error is raised as RETCODE_ERROR only while unread
            // bytes remain. When the stream is exhausted, the exception is dropped and the members
            // already read are kept.
            try {
                typedDst.targetHostAndAppId = (com.lornevex.dl.HostAndAppId)com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().deserialize_sample(env,typedDst.targetHostAndAppId, cdr, false, true, deserialize_params);

                typedDst.originatorHostAndAppId = (com.lornevex.dl.HostAndAppId)com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().deserialize_sample(env,typedDst.originatorHostAndAppId, cdr, false, true, deserialize_params);

                typedDst.invocation = cdr.readInt();

                typedDst.command = (Command)CommandTypeSupport.get_instance().deserialize_sample(env,typedDst.command, cdr, false, true, deserialize_params);

            } catch (Exception e) {
                if (cdr.available() > 0) {
                    throw new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Error deserializing sample! Remainder: " + cdr.available() + "\n" +
                    "Exception caused by: " + e.getMessage());
                }
            }
        }


        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }

        return outDataObj;
    }

    /**
     * Decodes a key by decoding the full sample into outDataObj, matching serialize_key, which
     * writes the whole sample.
     */
    public Object deserialize_key_sample(
        Object env,
        Object outDataObj,
        com.lornevex.dds.cdr.CdrInputStream cdr,
        boolean include_encapsulation,
        boolean byte_swap,
        Object deserialize_params) {

        int encapsulation_size = 0;

        if (include_encapsulation) {
            cdr.deserializeAndSetCdrEncapsulation();
            encapsulation_size = cdr.resetAlignment();
        }



        if (byte_swap) {
            CommandRequest typedDst =
                (CommandRequest)outDataObj;
            deserialize_sample(env,outDataObj,cdr,false,true,deserialize_params);
        }

        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }


        return outDataObj;
    }

    /**
     * Moves past one serialized sample without building an object, consuming members in the same
     * order deserialize_sample reads them; skipInt consumes the invocation field.
     */
    public void skip(Object env,com.lornevex.dds.cdr.CdrInputStream cdr, boolean include_encapsulation, boolean byte_swap,Object deserialize_params) {
        int encapsulation_size = 0;

        if (include_encapsulation) {
            cdr.skipEncapsulation();
            encapsulation_size = cdr.resetAlignment();

        }

        if (byte_swap) {
            com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().skip(env,cdr,false,true,deserialize_params);
            com.lornevex.dl.HostAndAppIdTypeSupport.get_instance().skip(env,cdr,false,true,deserialize_params);
            cdr.skipInt();
            CommandTypeSupport.get_instance().skip(env,cdr,false,true,deserialize_params);
        }
        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }

    }


    /**
     * Gets a key from a serialized sample; since the key is the full sample, this decodes
     * everything into key and returns it.
     */
    public Object serialized_sample_to_key(
        Object env, 
        Object key,
        com.lornevex.dds.cdr.CdrInputStream cdr, 
        boolean include_encapsulation,
        boolean byte_swap,
        Object deserialize_params)  {

        int encapsulation_size = 0;
        if (include_encapsulation) {
            cdr.deserializeAndSetCdrEncapsulation();
            encapsulation_size = cdr.resetAlignment();
        }



        if (byte_swap) {
            CommandRequest typedDst =
                (CommandRequest)key;
            deserialize_sample(env,key,cdr,false,true,deserialize_params);
        }
        if (include_encapsulation) {
            cdr.restoreAlignment(encapsulation_size);
        }


        return key;
    }

    // -----------------------------------------------------------------------
    // Data Members
    // -----------------------------------------------------------------------

    private static final String TYPE_NAME = 
        "com::rti::dl::admin::CommandRequest";
    private static final char[] PLUGIN_VERSION = {
    };

    public static final int LAST_MEMBER_ID = 0;

    /**
     * Created once when the class loads; the static methods and get_instance all use this object.
     */
    private static final CommandRequestTypeSupport _singleton =
      new CommandRequestTypeSupport();

    /**
     * Passes false as the keyed flag, so _singleton is built unkeyed; the protected overload lets
     * a subclass choose the flag.
     */
    protected CommandRequestTypeSupport() { 
        super(TYPE_NAME, false, CommandRequestTypeCode.VALUE, CommandRequest.class, com.lornevex.dds.topic.TypeSupportType.TST_STRUCT, PLUGIN_VERSION);
    }

    protected CommandRequestTypeSupport(boolean keyed) { 
        super(TYPE_NAME, keyed, CommandRequestTypeCode.VALUE, CommandRequest.class, com.lornevex.dds.topic.TypeSupportType.TST_STRUCT, PLUGIN_VERSION);
    }

    // -----------------------------------------------------------------------
    // Overridden Methods
    // -----------------------------------------------------------------------

    @Override
    public Object on_participant_attached(
       Object registration_data,
       com.lornevex.dds.topic.TypeSupportParticipantInfo participant_info,
       boolean top_level_registration,
       Object container_plugin_context,
       com.lornevex.dds.typecode.TypeCode type_code) {


        // These four lifecycle overrides only forward to the base class, so attaching and
        // detaching behave exactly as TypeSupportImpl defines.
        return super.on_participant_attached(
               registration_data,
               participant_info,
               top_level_registration,
               container_plugin_context,
               type_code);
    }

    @Override
    public void on_participant_detached(Object registration_data) {


        super.on_participant_detached(registration_data);
    }

    @Override
    public Object on_endpoint_attached(
      Object registration_data,
      com.lornevex.dds.topic.TypeSupportEndpointInfo endpoint_info,
      boolean top_level_registration, 
      Object container_plugin_context) {


       return super.on_endpoint_attached(
                                registration_data,
       endpoint_info,
       top_level_registration, 
       container_plugin_context);
    }

    @Override
    public void on_endpoint_detached(Object endpoint_data) {


         super.on_endpoint_detached(endpoint_data);
    }

    /**
     * Factory hook that wraps a native writer handle in a CommandRequestDataWriter and passes this
     * type support along with it; the reader hook below does the same for readers.
     */
    protected com.lornevex.dds.publication.DataWriter create_datawriter(long native_writer, com.lornevex.dds.publication.DataWriterListener listener,int mask)  {
        return new CommandRequestDataWriter(native_writer,listener,mask,this);
    }

    protected com.lornevex.dds.subscription.DataReader create_datareader(long native_reader, com.lornevex.dds.subscription.DataReaderListener listener,int mask)  {
        return new CommandRequestDataReader(native_reader,listener,mask,this);
    }

}
