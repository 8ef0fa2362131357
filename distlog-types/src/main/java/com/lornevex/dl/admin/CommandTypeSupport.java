/*
 * Provides the DDS type plugin for the Command union through one shared instance. Encoding writes
 * the discriminator _d through CommandKindTypeSupport, then only the member _d selects:
 * filterLevel as an int, categoryAndVerbosity as a sequence bounded at 5, or printFormat through
 * its own type support. Decoding, skipping and per-sample sizing branch on _d the same way. Each
 * entry point can wrap the data in an encapsulation header, restarting alignment after it. Key
 * operations reuse the full sample code, and the plugin builds typed CommandDataWriter and
 * CommandDataReader objects.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.subscription.DataReader;

/**
 * Implementation of {@link com.lornevex.dds.topic.TypeSupport} for
 * 	{@link com.lornevex.dl.admin.Command}. 
 */
public class CommandTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl {

    public static final int LAST_MEMBER_ID = 0;

    private final static String TYPE_NAME = "com::rti::dl::admin::Command";

    private final static char[] PLUGIN_VERSION = {} ;

    /**
     * Static fields initialize in order, and the constructor passes PLUGIN_VERSION on, so this
     * field must stay below that array or the base class would receive null.
     */
    private final static com.lornevex.dl.admin.CommandTypeSupport _singleton = new com.lornevex.dl.admin.CommandTypeSupport();

    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }

    /**
     * The static register and unregister calls forward participant and name to the shared
     * instance's internal methods.
     */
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

    public static com.lornevex.dl.admin.CommandTypeSupport get_instance() { return _singleton; }

    public static com.lornevex.dl.admin.CommandTypeSupport getInstance() { return get_instance(); }

    /**
     * A real Command is needed, because deserialize_sample writes fields into the object it is
     * given instead of creating one.
     */
    public Object create_data(){
        return new Command();
    }

    public void destroy_data(Object data) {

    }

    /**
     * A key has the same shape as a sample, a whole Command.
     */
    public Object create_key(){
        return new Command();
    }

    public void destroy_key(Object data) {

    }

    /**
     * The copy is written into dst by its copy_from, whose result is returned. Both arguments must
     * be Commands.
     */
    public java.lang.Object copy_data(java.lang.Object dst, java.lang.Object src) {
        return ((com.lornevex.dl.admin.Command)dst).copy_from((com.lornevex.dl.admin.Command)src);
    }

    public Class get_type() {
        return Command.class;
    }

    /**
     * Upper bound on bytes for one Command written at offset current_alignment: optional header,
     * then the discriminator, then the largest of the three members, since only one is ever
     * written.
     */
    public long get_serialized_sample_max_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment)  {
        
        long current_alignment_local = current_alignment;
        long initial_alignment_local = current_alignment;
        
        
        // The header is two shorts. After it the body is counted from offset 0, and
        // initial_alignment_local keeps the header length for the return.
        if (include_encapsulation) {
    	if (!CdrEncapsulation.isValidEncapsulationKind(encap_id)) {
    	  throw new RETCODE_ERROR("Unsupported encapsulation");
    	}
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    
	    initial_alignment_local = current_alignment_local - current_alignment;
	    current_alignment_local = (current_alignment = 0);
	    
        }

        // The discriminator is sized as nested data, without its own header, at the offset where
        // it will sit.
        current_alignment_local += com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().get_serialized_sample_max_size(context, false, encap_id ,current_alignment_local);
        
        // The union takes the size of its largest member.
        long field_max_size = 0;
        
        // Each branch is measured at the same offset, just after the discriminator, because
        // whichever member is sent starts there. The padding each would need is therefore
        // included.
        field_max_size = Math.max(com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment_local),field_max_size);
        // The sequence is sized at its full bound of 5 elements.
        field_max_size = Math.max(RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_sequence_max_size_serialized(context, current_alignment_local,5),field_max_size);
        field_max_size = Math.max(RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_max_size(context, false, encap_id ,current_alignment_local),field_max_size);
        
        current_alignment_local += field_max_size;

        // With a header, initial_alignment_local holds the header bytes and is added. Without one,
        // it holds the start offset and is subtracted, so the result is a length.
        if (include_encapsulation) {
            return current_alignment_local + initial_alignment_local - 0;
        } else {
            return current_alignment_local - initial_alignment_local;
        } 
    }

    /**
     * Lower bound on bytes for one Command: optional header, then the smallest discriminator, then
     * the smallest of the three members.
     */
    public long get_serialized_sample_min_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment)  {
        
        long current_alignment_local = current_alignment;
        long initial_alignment_local = current_alignment;
        
        
        if (include_encapsulation) {
    	if (!CdrEncapsulation.isValidEncapsulationKind(encap_id)) {
    	  throw new RETCODE_ERROR("Unsupported encapsulation");
    	}
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    
	    initial_alignment_local = current_alignment_local - current_alignment;
	    current_alignment_local = (current_alignment = 0);
	    
        }

        current_alignment_local += com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().get_serialized_sample_min_size(context, false, encap_id ,current_alignment_local);
        
        // The union takes at least the size of its smallest member.
        long field_min_size = Integer.MAX_VALUE;
        
        // Starting from Integer.MAX_VALUE lets the first Math.min take a real size. The int branch
        // uses its max size as its min because an int has a fixed length.
        field_min_size = Math.min(com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment_local),field_min_size);
        // An element count of 0 sizes the sequence in its empty form, its smallest.
        field_min_size = Math.min(RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_sequence_max_size_serialized(context, current_alignment_local, 0),field_min_size);
        field_min_size = Math.min(RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_min_size(context, false, encap_id ,current_alignment_local),field_min_size);
        
        current_alignment_local += field_min_size;

        if (include_encapsulation) {
            return current_alignment_local + initial_alignment_local - 0;
        } else {
            return current_alignment_local - initial_alignment_local;
        } 
    }

    /**
     * Exact byte count for this sample: optional header, the discriminator holding typedSample._d,
     * then only the member that _d selects.
     */
    public long get_serialized_sample_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment, java.lang.Object sample)  {
        
        long current_alignment_local = current_alignment;
        long initial_alignment_local = current_alignment;
        
        com.lornevex.dl.admin.Command typedSample = 
        (com.lornevex.dl.admin.Command)sample;
        
        if (include_encapsulation) {
    	if (!CdrEncapsulation.isValidEncapsulationKind(encap_id)) {
    	  throw new RETCODE_ERROR("Unsupported encapsulation");
    	}
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    
	    initial_alignment_local = current_alignment_local - current_alignment;
	    current_alignment_local = (current_alignment = 0);
	    
        }

        current_alignment_local += com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().get_serialized_sample_size(context, false, encap_id ,current_alignment_local, typedSample._d);
        
        // A _d matching none of the three branches adds nothing after the discriminator, just as
        // serialize writes nothing more in that case.
        if (typedSample._d == CommandKind.RTI_DL_SET_LOG_LEVEL) {
            current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment_local);
        } else if (typedSample._d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
            // Sized from the elements actually present, not from the bound of 5.
            current_alignment_local += RTILoggerCategoryAndVerbosityTypeSupport.get_instance().get_sequence_serialized_size(context, current_alignment_local, typedSample.categoryAndVerbosity);
        } else if (typedSample._d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
            current_alignment_local += RTILoggerPrintFormatTypeSupport.get_instance().get_serialized_sample_size(context, false, encap_id ,current_alignment_local, typedSample.printFormat);
        }

        if (include_encapsulation) {
            return current_alignment_local + initial_alignment_local - 0;
        } else {
            return current_alignment_local - initial_alignment_local;
        } 
    }

    /**
     * Key bound: optional header plus the full sample bound, since the whole union is the key.
     */
    public long get_serialized_key_max_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment)  {

        long current_alignment_local = current_alignment;
        long initial_alignment_local = current_alignment;
        
        
        if (include_encapsulation) {
    	if (!CdrEncapsulation.isValidEncapsulationKind(encap_id)) {
    	  throw new RETCODE_ERROR("Unsupported encapsulation");
    	}
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    
	    initial_alignment_local = current_alignment_local - current_alignment;
	    current_alignment_local = (current_alignment = 0);
	    
        }

        // Called with include_encapsulation false, so the header counted above is not counted
        // twice.
        current_alignment_local += this.get_serialized_sample_max_size(context, false, encap_id, current_alignment_local);

        if (include_encapsulation) {
            return current_alignment_local + initial_alignment_local - 0;
        } else {
            return current_alignment_local - initial_alignment_local;
        }
    }

    /**
     * Writes the optional header, then the discriminator, then the selected member. Decoding and
     * skipping depend on this order, because they read _d first to know what follows.
     */
    public void serialize(Object context, Object obj, com.lornevex.dds.cdr.CdrOutputStream stream, boolean include_encapsulation, short encap_id, boolean include_sample, Object parameter) {

        int previousAlignment = 0;

        if (include_encapsulation) {
            stream.serializeAndSetCdrEncapsulation(encap_id);
            previousAlignment = stream.resetAlignment();
        }

        if (include_sample) {
            com.lornevex.dl.admin.Command typedObj = 
            (com.lornevex.dl.admin.Command)obj;

            // The discriminator is written as nested data, without a header of its own.
            com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().serialize(context, typedObj._d, stream, false, encap_id,true,parameter);

            if (typedObj._d == CommandKind.RTI_DL_SET_LOG_LEVEL) {
                stream.writeInt(typedObj.filterLevel);
            } else if (typedObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
                // 5 is the bound declared for this member in CommandTypeCode.
                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().serialize_sequence(context,stream, typedObj.categoryAndVerbosity, 5, parameter);
            } else if (typedObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
                com.lornevex.dl.admin.RTILoggerPrintFormatTypeSupport.get_instance().serialize(context, typedObj.printFormat,stream,false, encap_id,true,parameter);
            }
        }

        if (include_encapsulation) {
            stream.restoreAlignment(previousAlignment);
        }
    }


    /**
     * Writes its own header when asked, then the full sample, because the key is the whole union.
     */
    public void serialize_key(Object context, Object obj, com.lornevex.dds.cdr.CdrOutputStream stream, boolean include_encapsulation, short encap_id, boolean include_sample, Object parameter) {
        int previousAlignment = 0;

        if (include_encapsulation) {
            stream.serializeAndSetCdrEncapsulation(encap_id);
            previousAlignment = stream.resetAlignment();
        }

        if (include_sample) {
            com.lornevex.dl.admin.Command typedObj = (com.lornevex.dl.admin.Command)obj;

            // include_encapsulation is false here, so the header written above is not repeated.
            serialize(context, obj, stream, false, (short) 0, true, parameter);

        }

        if (include_encapsulation) {
            stream.restoreAlignment(previousAlignment);
        }

    }


    /**
     * obj must be a non-null Command, because fields are assigned on it directly. It is returned
     * after being filled.
     */
    public Object deserialize_sample(Object context, Object obj, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {


        int previousAlignment = 0;

        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();
            previousAlignment = stream.resetAlignment();
        }

        if (include_sample) {
            com.lornevex.dl.admin.Command typedObj = 
            (com.lornevex.dl.admin.Command)obj;

            // The current _d is passed in as the existing value, and the decoded kind is assigned
            // back to it.
            typedObj._d = ((CommandKind) (com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().deserialize_sample(context,typedObj._d,stream,false,true,parameter)));

            // Members not selected keep whatever values they held before, since only the chosen
            // branch is assigned.
            if (typedObj._d == CommandKind.RTI_DL_SET_LOG_LEVEL) {

                typedObj.filterLevel = stream.readInt();

            } else if (typedObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {

                // Fills the existing categoryAndVerbosity sequence in place instead of assigning a
                // new one.
                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().deserialize_sequence(context,typedObj.categoryAndVerbosity, stream, parameter);

            } else if (typedObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {

                typedObj.printFormat = ((RTILoggerPrintFormat) (com.lornevex.dl.admin.RTILoggerPrintFormatTypeSupport.get_instance().deserialize_sample(context,typedObj.printFormat,stream,false,true,parameter)));

            }

        }

        if (include_encapsulation) {
            stream.restoreAlignment(previousAlignment);
        }

        return obj;
    }

    /**
     * Reads its own header when asked, then decodes the whole sample as the key.
     */
    public Object deserialize_key_sample(Object context, Object obj, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {


        int previousAlignment = 0;


        if (include_encapsulation) {
            stream.deserializeAndSetCdrEncapsulation();
            previousAlignment = stream.resetAlignment();
        }

        if (include_sample) {
            com.lornevex.dl.admin.Command typedObj = (com.lornevex.dl.admin.Command)obj;

            obj = deserialize_sample(context, obj, stream, false, true,parameter);

        }

        if (include_encapsulation) {
            stream.restoreAlignment(previousAlignment);
        }

        return obj;
    } 

    /**
     * Advances past one encoded Command without storing it.
     */
    public void skip(Object context, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {
        int previousAlignment = 0;

        if (include_encapsulation) {
            stream.skipEncapsulation();
            previousAlignment = stream.resetAlignment();
        }

        if (include_sample) {

            CommandKind _d;

            // The discriminator is decoded rather than skipped, because it decides which member's
            // bytes follow. null is passed since no Command is at hand to receive it.
            _d = ((CommandKind) (com.lornevex.dl.admin.CommandKindTypeSupport.get_instance().deserialize_sample(context,null,stream,false,true,parameter)));

            if (_d == CommandKind.RTI_DL_SET_LOG_LEVEL) {

                stream.skipInt();

            } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {

                RTILoggerCategoryAndVerbosityTypeSupport.get_instance().skip_sequence(context, stream, parameter);

            } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {

                RTILoggerPrintFormatTypeSupport.get_instance().skip(context, stream, false, true, parameter);

            }

        }

        if (include_encapsulation) {
            stream.restoreAlignment(previousAlignment);
        }

    }


    /**
     * Converts a serialized sample to a key by decoding the whole union into obj, after its own
     * optional header.
     */
    public Object serialized_sample_to_key(
    		java.lang.Object context,
    		Object obj,
    		com.lornevex.dds.cdr.CdrInputStream stream,
    		boolean include_encapsulation,
    		boolean include_sample,
    		Object parameter) {

    	int previousAlignment = 0;

    	if (include_encapsulation) {
    		stream.deserializeAndSetCdrEncapsulation();
    		previousAlignment = stream.resetAlignment();
    	}

    	if (include_sample) {
    		com.lornevex.dl.admin.Command typedObj =
    			(com.lornevex.dl.admin.Command)obj;

    		obj = deserialize_sample(context, obj, stream, false, true,parameter);
    	}

    	if (include_encapsulation) {
    		stream.restoreAlignment(previousAlignment);
    	}

    	return obj;
    }
    
      
    /**
     * The four attach and detach hooks pass their arguments unchanged to TypeSupportImpl.
     */
    public java.lang.Object on_participant_attached(
    java.lang.Object           registration_data, 
    com.lornevex.dds.topic.TypeSupportParticipantInfo  endpoint_info,
    boolean                includeGlobalData,
    java.lang.Object           container_plugin_context,
    com.lornevex.dds.typecode.TypeCode endpoint_type_code) {

    	return super.on_participant_attached(registration_data, endpoint_info, includeGlobalData, container_plugin_context, endpoint_type_code);
    }

    public void on_participant_detached(
    java.lang.Object disposed_registration_data) {
        super.on_participant_detached(disposed_registration_data);
    }

    public java.lang.Object on_endpoint_attached(
    java.lang.Object           participant_registration_data, 
    com.lornevex.dds.topic.TypeSupportEndpointInfo     endpoint_info,
    boolean                includeGlobalData, 
    java.lang.Object           container_plugin_context) {

    	return super.on_endpoint_attached(participant_registration_data, endpoint_info, includeGlobalData, container_plugin_context);
    }

    public void on_endpoint_detached(java.lang.Object disposed_registration_data) {
        super.on_endpoint_detached(disposed_registration_data);
    }
    
    /**
     * The typed writer receives the native handle, listener and mask, plus this plugin for
     * encoding.
     */
    protected DataWriter create_datawriter(
        long native_writer,
        com.lornevex.dds.publication.DataWriterListener listener,
        int mask) {
        return new com.lornevex.dl.admin.CommandDataWriter(native_writer,listener,mask,this);
    }

    /**
     * The typed reader receives the native handle, listener and mask, plus this plugin for
     * decoding.
     */
    protected DataReader create_datareader(
        long native_reader,
        com.lornevex.dds.subscription.DataReaderListener listener,
        int mask) {
        return new com.lornevex.dl.admin.CommandDataReader(native_reader,listener,mask,this);
    }	
    
    /**
     * Registers the name, type code, class and TST_UNION kind with the base class, with the key
     * flag false.
     */
    protected CommandTypeSupport() {

        super(com.lornevex.dl.admin.CommandTypeSupport.TYPE_NAME,
            false,
            com.lornevex.dl.admin.CommandTypeCode.VALUE,
            Command.class,
            com.lornevex.dds.topic.TypeSupportType.TST_UNION,
            PLUGIN_VERSION);
    }

    /**
     * Same as the default constructor, except the caller chooses the key flag.
     */
    protected CommandTypeSupport(boolean keyFlag) {

        super(com.lornevex.dl.admin.CommandTypeSupport.TYPE_NAME,
            keyFlag,
            com.lornevex.dl.admin.CommandTypeCode.VALUE,
            Command.class,
            com.lornevex.dds.topic.TypeSupportType.TST_UNION,
            PLUGIN_VERSION);
    }

}
