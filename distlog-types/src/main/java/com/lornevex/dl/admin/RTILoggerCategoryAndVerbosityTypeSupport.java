/*
 * Supplies the DDS type plugin for the category-and-verbosity struct. One shared instance, reached
 * through the static methods, creates and copies samples and measures, writes, reads and skips
 * their CDR form. Each of these walks the two members in a fixed order, category then verbosity,
 * and hands each member to that member's own type support. When encapsulation is requested, the
 * header is handled first, alignment restarts at the payload, and the old alignment is restored
 * afterward. The key methods call back into the sample methods with encapsulation off, so the key
 * form holds every member.
 */
package com.lornevex.dl.admin;

/**
 * Type support for RTILoggerCategoryAndVerbosity.
 *
 * @see RTILoggerCategoryAndVerbosity
 */
public class RTILoggerCategoryAndVerbosityTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl
{
    /** Namespace-qualified name of the type. */
    private final static String TYPE_NAME =
    "com::rti::dl::admin::RTILoggerCategoryAndVerbosity";

    /**
     * Empty version array given to the base constructor by both constructors.
     */
    private final static char[] PLUGIN_VERSION = 
    {

    };

    public final static int LAST_MEMBER_ID = 
        0;

    /**
    * Get registered name for this type
    */
    public static String get_type_name(){
        // Every static entry point forwards to the one shared instance that is built when this
        // class loads.
        return _singleton.get_type_nameI();
    }

    /**
    * Register this type name with a participant.
    * @param participant participant to register the type with
    * @param typeName registered name for this type.
    */
    public static void register_type(com.lornevex.dds.domain.DomainParticipant participant, String typeName){
        _singleton.register_typeI(participant, typeName);
    }

    public static void unregister_type(com.lornevex.dds.domain.DomainParticipant participant, String typeName){
        _singleton.unregister_typeI(participant, typeName);
    }

    /**
     * Returns the same instance on every call; getInstance is only an alias for it.
     */
    public static RTILoggerCategoryAndVerbosityTypeSupport get_instance(){
        return _singleton;
    }

    public static RTILoggerCategoryAndVerbosityTypeSupport getInstance(){
        return get_instance();
    }

    public Object create_data(){
        return new RTILoggerCategoryAndVerbosity();
    }

    /**
     * Nothing is released here; samples are plain Java objects left to the garbage collector.
     */
    public void destroy_data(Object typedData){

    }

    /**
     * Keys use the full struct type, which matches the key methods below that handle every member.
     */
    public Object create_key(){
        return new RTILoggerCategoryAndVerbosity();
    }

    public void destroy_key(Object key){

    }

    public Class get_type(){

        return RTILoggerCategoryAndVerbosity.class;
    }

    public Object copy_data(Object dstData, Object srcData){

        // Copies into dstData in place and returns that same object. Both arguments must be of
        // this struct type, or the casts throw ClassCastException.
        return ((RTILoggerCategoryAndVerbosity)dstData).copy_from((RTILoggerCategoryAndVerbosity)srcData);
    }

    public long get_serialized_sample_max_size(
    Object endpointData, 
    boolean includeEncapsulation,
    short encapsulationId,
    long position){

        long initialPosition = position;
        long encapsulationAlignmentPosition = position;

        if(includeEncapsulation){

            // An unknown encapsulation id is rejected before any size is counted.
            if(!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(encapsulationId)){

                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }

            // Two short-sized slots make up the encapsulation header, each measured at the current
            // running position.
            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            // Header length measured from the caller's position, kept aside so it can be added
            // back at the end.
            encapsulationAlignmentPosition  = position - initialPosition;

            // Restarting at 0 aligns the members to the payload start rather than to the stream
            // offset. With initialPosition also 0, the result becomes header plus payload.
            initialPosition = 0;
            position = 0;
        }

        // Each member's maximum is measured at the running position so its alignment padding is
        // included. The order must match serialize.
        position += com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().
        get_serialized_sample_max_size(
        endpointData, false, encapsulationId, position);

        position += com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().
        get_serialized_sample_max_size(
        endpointData, false, encapsulationId, position);

        if(includeEncapsulation){

            // For example, from a caller position of 0 where each short takes 2 bytes, the header
            // is 4. The members are counted from 0, and the 4 is added here so the result covers
            // header and payload.
            position += encapsulationAlignmentPosition;

        }

        // Without encapsulation, this is just the bytes added beyond the caller's position.
        return position - initialPosition;
    }

    public long get_serialized_sample_min_size(
    Object endpointData,
    boolean includeEncapsulation,
    short encapsulationId,
    long position){

        long initialPosition = position;
        long encapsulationAlignmentPosition = position;

        if(includeEncapsulation){

            if(!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(encapsulationId)){

                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }

            // The header is counted with its maximum size here as well, the same way as in the
            // max-size method.
            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            encapsulationAlignmentPosition  = position - initialPosition;

            initialPosition = 0;
            position = 0;
        }

        // Sums per-member minimums in the same category-then-verbosity order, each measured at the
        // running position.
        position += com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().
        get_serialized_sample_min_size(
        endpointData, false, encapsulationId, position);

        position += com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().
        get_serialized_sample_min_size(
        endpointData, false, encapsulationId, position);

        if(includeEncapsulation){

            position += encapsulationAlignmentPosition;

        }

        return position - initialPosition;
    }

    public long get_serialized_sample_size(
    Object endpointData,
    boolean includeEncapsulation,
    short encapsulationId,
    long position,
    Object instance) {

        long initialPosition = position;
        long encapsulationAlignmentPosition = position;

        // The cast comes before the encapsulation check, so a wrong instance type fails with
        // ClassCastException first.
        final RTILoggerCategoryAndVerbosity typedInstance = (RTILoggerCategoryAndVerbosity) instance;

        if(includeEncapsulation){

            if(!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(encapsulationId)){

                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                "Unsupported encapsulation");
            }

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            encapsulationAlignmentPosition  = position - initialPosition;

            initialPosition = 0;
            position = 0;
        }

        // Unlike the max and min methods, these sizes depend on the values actually held in the
        // instance's two fields.
        position += com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().
        get_serialized_sample_size(
        endpointData, false, encapsulationId, position, typedInstance.category);

        position += com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().
        get_serialized_sample_size(
        endpointData, false, encapsulationId, position, typedInstance.verbosity);

        if(includeEncapsulation){

            position += encapsulationAlignmentPosition;

        }

        return position - initialPosition;
    }

    public long get_serialized_key_max_size(
    Object endpointData,
    boolean includeEncapsulation,
    short encapsulationId,
    long position) {

        long initialPosition = position;

        long encapsulationAlignmentPosition = position;

        if(includeEncapsulation){

            if(!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(encapsulationId)){

                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            position += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(position);

            encapsulationAlignmentPosition  = position - initialPosition;

            initialPosition = 0;
            position = 0;
        }

        // The key form is the whole struct, so the maximum key size is the struct's maximum sample
        // size, measured without a second header.
        position += this.get_serialized_sample_max_size(
        endpointData, false, encapsulationId, position);        
        if(includeEncapsulation){

            position += encapsulationAlignmentPosition;
        }

        return position - initialPosition;
    }

    public void serialize(
    Object endpointData,
    Object instance,
    com.lornevex.dds.cdr.CdrOutputStream stream,
    boolean includeEncapsulation,
    short encapsulationId,
    boolean serializeKey, 
    Object endpointPluginQos) {

        int oldPosition = 0;
        if(includeEncapsulation){

            // Writes the header and switches the stream to that encapsulation before any member is
            // written.
            stream.serializeAndSetCdrEncapsulation(encapsulationId);

            // Alignment restarts at the payload; oldPosition is kept so the caller's alignment can
            // be restored at the end.
            oldPosition = stream.resetAlignment();

        }

        // Members are written only when serializeKey is true; the call from serialize_key in this
        // class passes true.
        if(serializeKey){

            final RTILoggerCategoryAndVerbosity typedInstance = (RTILoggerCategoryAndVerbosity) instance;

            // Category is written before verbosity, and the read and skip methods follow the same
            // order.
            com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().serialize(
            endpointData, typedInstance.category,stream, false, encapsulationId,true, endpointPluginQos);

            com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().serialize(
            endpointData, typedInstance.verbosity,stream, false, encapsulationId,true, endpointPluginQos);
        }

        if(includeEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }
    }

    public void serialize_key(
    Object endpointData,
    Object instance,
    com.lornevex.dds.cdr.CdrOutputStream stream,
    boolean includeEncapsulation,
    short encapsulationId,
    boolean serializeKey, 
    Object endpointPluginQos) {

        int oldPosition = 0;
        if(includeEncapsulation){

            stream.serializeAndSetCdrEncapsulation(encapsulationId);

            oldPosition = stream.resetAlignment();

        }

        if(serializeKey){

            final RTILoggerCategoryAndVerbosity typedInstance = (RTILoggerCategoryAndVerbosity) instance;

            // Writes the full sample as the key with encapsulation off, because any header was
            // already written above.
            serialize(
            endpointData,
            instance,
            stream,
            false,
            (short) 0,
            true,
            endpointPluginQos);
        }
        if(includeEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }
    }

    public Object deserialize_sample(
    Object endpointData,
    Object sample,
    
    com.lornevex.dds.cdr.CdrInputStream stream,
    boolean deserializeEncapsulation,
    boolean deserializeKey,
    Object endpointPluginQos) {

        int oldPosition = 0;
        if(deserializeEncapsulation){

            // Reads the header and adopts its encapsulation, so this method needs no encapsulation
            // id parameter.
            stream.deserializeAndSetCdrEncapsulation();

            oldPosition = stream.resetAlignment();
        }

        if(deserializeKey){

            final RTILoggerCategoryAndVerbosity typedSample = (RTILoggerCategoryAndVerbosity) sample;

            try{

                // Each member's deserializer receives the current field object, and its result is
                // stored back. The field may therefore be replaced.
                typedSample.category=(com.lornevex.dl.admin.RTILoggerCategory) com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().deserialize_sample(
                endpointData, typedSample.category, stream, false,
                true, endpointPluginQos);

                typedSample.verbosity=(com.lornevex.dl.admin.RTILoggerVerbosity) com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().deserialize_sample(
                endpointData, typedSample.verbosity, stream, false,
                true, endpointPluginQos);

            } catch(Exception e){

                /* Only an error if data remains unread */
                if(stream.available()>0){

                    // An exception with no bytes left in the stream is dropped, leaving in the
                    // sample any fields read so far. With bytes left, it is rethrown with the
                    // remaining count and the cause's message.
                    throw new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Error deserializing sample! Remainder: " + stream.available() + "\n"
                    + "Exception caused by: " + e.getMessage());
                }
            }
        }

        if(deserializeEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }

        // Returns the same sample object that was passed in, now filled.
        return sample;
    }

    public Object deserialize_key_sample(
    Object endpointData,
    Object sample,
    
    com.lornevex.dds.cdr.CdrInputStream stream,
    boolean deserializeEncapsulation,
    boolean deserializeKey,
    Object endpointPluginQos) {

        int oldPosition = 0;
        if(deserializeEncapsulation){

            stream.deserializeAndSetCdrEncapsulation();

            oldPosition = stream.resetAlignment();
        }

        if(deserializeKey){

            final RTILoggerCategoryAndVerbosity typedSample = (RTILoggerCategoryAndVerbosity) sample;

            // The key form is the full struct, so key reading reuses deserialize_sample with the
            // header already handled above.
            this.deserialize_sample(
            endpointData, sample, stream, false, true, endpointPluginQos);
        }

        if(deserializeEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }

        return sample;
    }

    public void skip(
    Object endpointData,
    
    com.lornevex.dds.cdr.CdrInputStream stream,
    boolean skipEncapsulation,
    boolean skipKey,
    Object endpointPluginQos) {

        int oldPosition = 0;
        if(skipEncapsulation){

            // Skips the header without adopting its encapsulation, then resets alignment the same
            // way the read methods do.
            stream.skipEncapsulation();

            oldPosition = stream.resetAlignment();
        }

        if(skipKey){

            // The member skips must follow the write order to end at the right offset.
            com.lornevex.dl.admin.RTILoggerCategoryTypeSupport.get_instance().skip(
            endpointData, stream, false, true, endpointPluginQos);

            com.lornevex.dl.admin.RTILoggerVerbosityTypeSupport.get_instance().skip(
            endpointData, stream, false, true, endpointPluginQos);
        }

        if(skipEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }
    }

    public Object serialized_sample_to_key (
    Object endpointData,
    Object sample,
    
    com.lornevex.dds.cdr.CdrInputStream stream,
    boolean deserializeEncapsulation,
    boolean deserializeKey,
    Object endpointPluginQos){

        int oldPosition = 0;
        if(deserializeEncapsulation){

            stream.deserializeAndSetCdrEncapsulation();

            oldPosition = stream.resetAlignment();
        }

        if(deserializeKey){

            final RTILoggerCategoryAndVerbosity typedSample = (RTILoggerCategoryAndVerbosity) sample;

            // Turning a serialized sample into a key is the same full read, since this type's key
            // form holds every member.
            this.deserialize_sample(
            endpointData, sample, stream, false, true, endpointPluginQos);

        }

        if(deserializeEncapsulation){            

            stream.restoreAlignment(oldPosition);
        }

        return sample;
    }

    public Object on_participant_attached(
    Object endpointPluginQos,
    final com.lornevex.dds.topic.TypeSupportParticipantInfo participantInfo,
    boolean registerType,
    Object container,
    com.lornevex.dds.typecode.TypeCode typeCode)  {

        // Passes straight through to the base class hook, as do the three attach and detach
        // methods after it.
        return super.on_participant_attached(
        endpointPluginQos, participantInfo, registerType, container, 
        typeCode);
    }

    public void on_participant_detached(
    Object participantData) {

        super.on_participant_detached(participantData);
    }

    public Object on_endpoint_attached(
    Object participantData,
    final com.lornevex.dds.topic.TypeSupportEndpointInfo endpointInfo,
    boolean isWriter, 
    Object container) {

        return super.on_endpoint_attached(
        participantData, endpointInfo, isWriter, container);
    }

    public void on_endpoint_detached(
    Object endpointData) {

        super.on_endpoint_detached(endpointData);
    }

    protected com.lornevex.dds.publication.DataWriter create_datawriter(
    long writerRef,
    com.lornevex.dds.publication.DataWriterListener listener,
    int  mask) {

        return null;
    }

    protected com.lornevex.dds.subscription.DataReader create_datareader(
    long readerRef,
    com.lornevex.dds.subscription.DataReaderListener listener,
    int  mask) {

        return null;
    }

    // Constructor
    protected 
    RTILoggerCategoryAndVerbosityTypeSupport() {
        // Unkeyed form; this is the constructor the shared instance uses.
        super(
        TYPE_NAME,
        false,
        RTILoggerCategoryAndVerbosityTypeCode.VALUE,        
        RTILoggerCategoryAndVerbosity.class, 
        com.lornevex.dds.topic.TypeSupportType.TST_STRUCT, 
        PLUGIN_VERSION);
    }

    // Constructor
    protected 
    RTILoggerCategoryAndVerbosityTypeSupport(
    final boolean isKeyed) {
        // Lets a caller choose keyed or unkeyed; all other arguments match the default
        // constructor.
        super(
        TYPE_NAME,
        isKeyed,
        RTILoggerCategoryAndVerbosityTypeCode.VALUE,
        RTILoggerCategoryAndVerbosity.class, 
        com.lornevex.dds.topic.TypeSupportType.TST_STRUCT, 
        PLUGIN_VERSION);
    }    
    /**
     * Declared after PLUGIN_VERSION because static fields initialize in textual order. Placed
     * earlier, it would pass a null version array to the constructor.
     */
    private static final RTILoggerCategoryAndVerbosityTypeSupport _singleton =
    new RTILoggerCategoryAndVerbosityTypeSupport();

}
