/*
 * Supplies the DDS type plugin for the CommandResult enum through one shared instance. Each value
 * is encoded as a single CDR int holding its ordinal, and decoding or skipping reads that int
 * back. The encoded size is fixed, and all size queries share one computation. Every operation can
 * wrap the int in an encapsulation header, restarting alignment after the header and restoring it
 * afterwards. Key operations reuse the sample code, because the whole value is the key.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;

/**
 * Implementation of {@link com.lornevex.dds.topic.TypeSupport} for
 * 	{@link com.lornevex.dl.admin.CommandResult}. 
 */
public class CommandResultTypeSupport extends  com.lornevex.dds.topic.TypeSupportImpl {

	/**
	 * Handed to the base class by the constructor and returned through get_type_name.
	 */
	private final static String TYPE_NAME = "com::rti::dl::admin::CommandResult";

	private final static char[] PLUGIN_VERSION = {} ;

	/**
	 * Static fields initialize in textual order. The constructor passes PLUGIN_VERSION to the base
	 * class, so declaring this field above PLUGIN_VERSION would hand null for that array.
	 * TYPE_NAME is a compile-time constant and is unaffected.
	 */
	private final static com.lornevex.dl.admin.CommandResultTypeSupport 
	_singleton = new com.lornevex.dl.admin.CommandResultTypeSupport();

	public static String get_type_name() {
		return _singleton.get_type_nameI();
	}

	public static com.lornevex.dl.admin.CommandResultTypeSupport get_instance() {
		return _singleton;
	}

	/**
	 * Camel-case alias that returns the same shared object as get_instance.
	 */
	public static com.lornevex.dl.admin.CommandResultTypeSupport getInstance() {
		return get_instance();
	}

	/**
	 * No object is preallocated: deserialize_sample replaces obj with the decoded constant instead
	 * of filling it, so callers take the value from its return.
	 */
	public Object create_data() {
		 return null;
	}

	/**
	 * Nothing to release, since enum constants are shared instances.
	 */
	public void destroy_data(Object data) {
	}

	public java.lang.Object copy_data(java.lang.Object context, java.lang.Object data) {
		// Enum values are immutable, so the source itself is the copy.
		return data;
	}

	public Class get_type() {
		return CommandResult.class;
	}

	/**
	 * obj is cast before any flag is checked, so a non-CommandResult throws ClassCastException
	 * even when include_sample is false. A null obj fails at ordinal() only when include_sample is
	 * true.
	 */
	public void serialize(Object context, Object obj, com.lornevex.dds.cdr.CdrOutputStream stream, boolean include_encapsulation, short encap_id, boolean include_sample, Object parameter) {

		int previousAlignment = 0;

		CommandResult typedObj = 
		(CommandResult)obj;

		if (include_encapsulation) {
			// resetAlignment makes the body align from just after the header and returns the old
			// setting. The matching restoreAlignment at the end puts that setting back, so later
			// writes on the stream align as before.
			stream.serializeAndSetCdrEncapsulation(encap_id);
			previousAlignment = stream.resetAlignment();
		}

		if (include_sample) {
			// The ordinal is the wire value, so reordering the constants of CommandResult changes
			// what peers decode.
			stream.writeInt(typedObj.ordinal());
		}


		if (include_encapsulation) {
			stream.restoreAlignment(previousAlignment);
		}

	}

	/**
	 * Reads what serialize wrote, in the same order. The incoming obj is discarded when
	 * include_sample is true and returned unchanged when it is false.
	 */
	public Object deserialize_sample(Object context, Object obj, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {

		int previousAlignment = 0;

		if (include_encapsulation) {
			stream.deserializeAndSetCdrEncapsulation();
			previousAlignment = stream.resetAlignment();
		}

		if (include_sample) {
			int __index__;
			__index__ = stream.readInt();
			// The int read here is the ordinal written by serialize, handed to
			// CommandResult.valueOf to get the constant back.
			obj = CommandResult.valueOf(__index__);
		}

		if (include_encapsulation) {
			stream.restoreAlignment(previousAlignment);
		}

		return obj;
	}
	
	/**
	 * Advances past one encoded value without building it, consuming the header if present and
	 * then the int.
	 */
	public void skip(Object context, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {
		int previousAlignment = 0;

		if (include_encapsulation) {
			stream.skipEncapsulation();
			previousAlignment = stream.resetAlignment();
		}

		if (include_sample) {
			stream.skipInt();
		}


		if (include_encapsulation) {
			stream.restoreAlignment(previousAlignment);
		}

	}

	/**
	 * Returns how many bytes one value can take when written at offset current_alignment, with the
	 * same header and alignment handling as serialize.
	 */
	public long get_serialized_sample_max_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment) {
		
		long current_alignment_local = current_alignment;
		long initial_alignment_local = current_alignment;				
		
		
		if (include_encapsulation) {
	    // Unknown encapsulation kinds are rejected with RETCODE_ERROR before anything is counted.
	    if (!CdrEncapsulation.isValidEncapsulationKind(encap_id)) {
	      throw new RETCODE_ERROR("Unsupported encapsulation");
	    }	
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(current_alignment_local);
	    
	    // initial_alignment_local now holds the header length, and the body is counted from offset
	    // 0, as resetAlignment does when writing.
	    initial_alignment_local = current_alignment_local - current_alignment;
	    current_alignment_local = (current_alignment = 0);
	    
		}
	
		// Padding to int alignment plus the int itself. Under CDR sizes with a header from offset
		// 0, the header adds 2 + 2 = 4 and the int 4 more, so the method returns 8.
		current_alignment_local += com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(current_alignment_local);

		// With a header, the header bytes are added to the body end offset. Otherwise the start
		// offset is subtracted, leaving a length.
		if (include_encapsulation) {
			return current_alignment_local + initial_alignment_local - 0;
		} else {
			return current_alignment_local - initial_alignment_local;
		}		
		
	}
	
	/**
	 * Every value encodes as one int, so the minimum, the maximum and any per-sample size are the
	 * same number.
	 */
	public long get_serialized_sample_min_size(java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment) {
			
		return get_serialized_sample_max_size(context,include_encapsulation,encap_id,current_alignment);		
		
	}

	/**
	 * The sample is not inspected, for the same reason.
	 */
	public long get_serialized_sample_size (java.lang.Object context, boolean include_encapsulation, short encap_id, long current_alignment, java.lang.Object sample) {
		
		return get_serialized_sample_max_size(context,include_encapsulation,encap_id,current_alignment);		
		
	}
	
	/**
	 * The whole value serves as key, so the key form is the same bytes as the sample form.
	 */
	public void serialize_key(Object context, Object obj, com.lornevex.dds.cdr.CdrOutputStream stream, boolean include_encapsulation, short encap_id, boolean include_sample, Object parameter) {

		serialize(context, obj, stream, include_encapsulation, encap_id, include_sample, parameter);

	}

	/**
	 * Decodes a key with the sample decoder, since the two forms are identical.
	 */
	public Object deserialize_key_sample(Object context, Object obj, com.lornevex.dds.cdr.CdrInputStream stream, boolean include_encapsulation, boolean include_sample, Object parameter) {

		obj = deserialize_sample(context, obj, stream, include_encapsulation, include_sample, parameter);

		return obj;
	}

	public long get_serialized_key_max_size(java.lang.Object context,boolean include_encapsulation, short encap_id, long current_alignment) {
		return get_serialized_sample_max_size(context, include_encapsulation, encap_id, current_alignment);        
	}
	
	/**
	 * Turning a serialized sample into a key is just decoding it, because key and sample are the
	 * same value.
	 */
	public Object serialized_sample_to_key(java.lang.Object context,
			Object obj,
			com.lornevex.dds.cdr.CdrInputStream stream,
			boolean include_encapsulation,
			boolean include_sample,
			Object parameter) {

		obj = deserialize_sample(context, obj, stream, include_encapsulation, include_sample, parameter);
		return obj;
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
	 * The false argument is the key flag, named keyFlag in CommandTypeSupport. TST_ENUM and
	 * CommandResultTypeCode.VALUE describe the type to the base class.
	 */
	protected CommandResultTypeSupport() {

		super(	com.lornevex.dl.admin.CommandResultTypeSupport.TYPE_NAME,              
		false,
		CommandResultTypeCode.VALUE,
		CommandResult.class,
		com.lornevex.dds.topic.TypeSupportType.TST_ENUM,
		PLUGIN_VERSION);
	}

}
