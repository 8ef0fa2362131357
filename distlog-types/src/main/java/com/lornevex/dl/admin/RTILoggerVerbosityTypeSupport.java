/*
 * Encodes an RTILoggerVerbosity as one CDR int holding its ordinal and decodes it back through
 * RTILoggerVerbosity.valueOf, exposing these operations through one shared instance built at class
 * initialization. When encapsulation is requested, each read, write or skip handles the
 * encapsulation header first, resets the stream alignment so the int aligns from the end of that
 * header, and restores the saved alignment afterwards. The size methods compute the same fixed
 * layout. The key methods all delegate to the sample methods, so a key and a sample have the same
 * encoding.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.cdr.CdrInputStream;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.cdr.CdrPrimitiveType;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.publication.DataWriter;
import com.lornevex.dds.publication.DataWriterListener;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderListener;
import com.lornevex.dds.topic.TypeSupportImpl;
import com.lornevex.dds.topic.TypeSupportType;

public class RTILoggerVerbosityTypeSupport extends TypeSupportImpl {

    /** 
     *  Get the default name of the type represented by this TypeSupport.
     *  <p>Mapping:  get_type_name()
     */
    public static String get_type_name() {
        return _singleton.get_type_nameI();
    }
    
    /** 
     *  Get the singleton in its TypeSupport form.
     *  <p>Mapping:  get_instance()
     */
    public static RTILoggerVerbosityTypeSupport get_instance() {
        // Returns the instance created by the static field _singleton, whose initializer also
        // forces RTILoggerVerbosityTypeCode.VALUE to be built.
        return _singleton;
    }
    
    /**
     *  Get the singleton in its TypeSupport form.
     *  
     *  Same as get_instance().
     */
    public static RTILoggerVerbosityTypeSupport getInstance() {
        return get_instance();
    }

    /** 
     *  Enum values are not created here; always returns null.
     */
    public Object create_data() {
        return null;
    }

    /** 
     *  Nothing to release for an enum value.
     */
    public void destroy_data(Object rtiDlAdminRTILoggerVerbosityObject) {
    }

    /**
     * Ignores the destination and returns the source reference itself, so callers must use the
     * return value rather than expect dst to change.
     */
    public Object copy_data(Object dstRTILoggerVerbositySeqObject,
                            Object srcRTILoggerVerbositySeqObject) {
        return srcRTILoggerVerbositySeqObject;
    }

    /** 
     *  Get the class of the type represented by this TypeSupport.
     */
    public Class get_type() {
        return RTILoggerVerbosity.class;
    }

    /**
     * Writes at most an encapsulation header and a single int; the instance is cast to
     * RTILoggerVerbosity, so any other type throws ClassCastException and null throws
     * NullPointerException once ordinal() is called.
     */
    public void serialize(Object endpointData, Object instanceData,
            CdrOutputStream cdrOutputStream,
            boolean includeEncapsulation, short encapsulationKind,
            boolean serializeData, Object endpointPluginQos) {

        RTILoggerVerbosity javaInstance = (RTILoggerVerbosity)instanceData;
        int encapsulationOldAlignment = 0;

        if (includeEncapsulation) {
            // The saved alignment is restored at the end, so the caller's alignment state is
            // unchanged by the header reset.
            cdrOutputStream.serializeAndSetCdrEncapsulation(encapsulationKind);
            encapsulationOldAlignment = cdrOutputStream.resetAlignment();
        }
        // With serializeData false only the header (if any) is written, which lets callers emit an
        // encapsulation header by itself.
        if (serializeData) {

            cdrOutputStream.writeInt(
            javaInstance.ordinal());

        }
        if (includeEncapsulation) {
            cdrOutputStream.restoreAlignment(encapsulationOldAlignment);
        }
        return;
    }

    /**
     * Returns the decoded constant rather than filling the passed object; when deserializeData is
     * false the passed object comes back unchanged.
     */
    public Object deserialize_sample(Object endpointData,
            Object rtiDlAdminRTILoggerVerbosityObject,
            CdrInputStream cdrInputStream,
            boolean includeEncapsulation,
            boolean deserializeData,
            Object endpointPluginQos) {

        int encapsulationOldAlignment = 0;

        if (includeEncapsulation) {
            cdrInputStream.deserializeAndSetCdrEncapsulation();
            encapsulationOldAlignment = cdrInputStream.resetAlignment();

        }
        if (deserializeData) {

            // Assigning to the parameter does not reach the caller's reference, so the result is
            // seen only through the return value.
            rtiDlAdminRTILoggerVerbosityObject = RTILoggerVerbosity.valueOf(cdrInputStream.readInt());

        }
        if (includeEncapsulation) {
            cdrInputStream.restoreAlignment(encapsulationOldAlignment);
        }
        return rtiDlAdminRTILoggerVerbosityObject;
    }

    /**
     * Advances past exactly the bytes that serialize writes (optional header, then one int)
     * without building a value.
     */
    public void skip(Object endpointData, 
                     CdrInputStream cdrInputStream,
                     boolean includeEncapsulation,
                     boolean skipData,
                     Object endpointPluginQos) {

        int encapsulationOldAlignment = 0;
        if (includeEncapsulation) {
            cdrInputStream.skipEncapsulation();
            encapsulationOldAlignment = cdrInputStream.resetAlignment();
        }
        if (skipData) {

            cdrInputStream.skipInt();

        }
        if (includeEncapsulation) {
            cdrInputStream.restoreAlignment(encapsulationOldAlignment);
        }

        return;
    }

    /**
     * Adds the worst-case padding and size of each field from the given offset. Taking a 2-byte
     * short and a 4-byte int with natural alignment, currentAlignment 2 without encapsulation
     * gives 2 padding plus 4, returning 6. With encapsulation from offset 2, the header adds 2
     * plus 2, the counters reset to 0 so the int needs no padding (4), then the header's 4 is
     * added back, returning 8.
     */
    public long get_serialized_sample_max_size(Object endpointData,
                                               boolean includeEncapsulation,
                                               short encapsulationId,
                                               long currentAlignment) {
        long origAlignment = currentAlignment;
        long encapsulationAlignment = currentAlignment;

        if (includeEncapsulation) {
            if (!CdrEncapsulation.isValidEncapsulationKind(encapsulationId)) {
                // The encapsulation kind is checked only when encapsulation is included; otherwise
                // encapsulationId is ignored.
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }
            currentAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment); 
            currentAlignment += CdrPrimitiveType.SHORT.getMaxSizeSerialized(currentAlignment); 
            encapsulationAlignment = currentAlignment - origAlignment;
            // Zeroing both counters measures the data from the start of the encapsulated body,
            // matching the resetAlignment call made when writing.
            currentAlignment = 0;
            origAlignment = 0;
        }

        currentAlignment += CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

        if (includeEncapsulation) {
            currentAlignment += encapsulationAlignment;
        }

        return currentAlignment - origAlignment;
    }

    /**
     * The minimum equals the maximum because the encoding has no variable-length parts.
     */
    public long get_serialized_sample_min_size(Object endpointData,
                                               boolean includeEncapsulation,
                                               short encapsulationId,
                                               long currentAlignment) {

        return get_serialized_sample_max_size(endpointData, includeEncapsulation, encapsulationId, currentAlignment);
    }

    /**
     * The instance is not inspected; every value encodes to the same size.
     */
    public long get_serialized_sample_size(Object endpointData,
                                           boolean includeEncapsulation,
                                           short encapsulationId,
                                           long currentAlignment, 
                                           Object instance) {
        return get_serialized_sample_max_size(endpointData, includeEncapsulation, encapsulationId, currentAlignment);
    }

    public void serialize_key(Object endpointData, Object instanceData, CdrOutputStream cdrOutputStream,
            boolean encapsulate, short encapsulationId,
            boolean serializeData,
            Object endpointPluginQos) {

        serialize(endpointData, instanceData, cdrOutputStream, encapsulate, 
                  encapsulationId, serializeData, endpointPluginQos);
    }

    public Object deserialize_key_sample(Object endpointData,
            Object rtiDlAdminRTILoggerVerbosityObject,
            CdrInputStream cdrInputStream, boolean encapsulate,
            boolean deserializeData, Object endpointPluginQos) {

        return deserialize_sample(endpointData,
                rtiDlAdminRTILoggerVerbosityObject, cdrInputStream,
                encapsulate, deserializeData, endpointPluginQos);
    }

    public long get_serialized_key_max_size(Object endpointData,
            boolean includeEncapsulation,
            short encapsulationId,
            long currentAlignment) {

        return get_serialized_sample_max_size(endpointData, includeEncapsulation, encapsulationId, currentAlignment);
    }


    /**
     * Passes deserializeKey as the deserializeData flag, so the key obtained is the whole decoded
     * value.
     */
    public Object serialized_sample_to_key(Object endpointData,
            Object rtiDlAdminRTILoggerVerbosityObject,
            CdrInputStream cdrInputStream,
            boolean deserializeEncapsulation,
            boolean deserializeKey,
            Object endpointPluginQos) {

        return deserialize_sample(endpointData,
                rtiDlAdminRTILoggerVerbosityObject, cdrInputStream,
                deserializeEncapsulation, deserializeKey, endpointPluginQos);
    }


    /**
     * No typed writer is built here; this returns null.
     */
    protected DataWriter create_datawriter(
        long c_ref, DataWriterListener listener, int mask) {
        return null;
    }

    /**
     * No typed reader is built here; this returns null.
     */
    protected DataReader create_datareader(
        long c_ref, DataReaderListener listener, int mask
            ) {
        return null;
    }

    private static final char[] PLUGIN_VERSION = {
    };

    private static final String TYPE_NAME = "com::rti::dl::admin::RTILoggerVerbosity" ;
    /**
     * Declared after the constant fields it uses, so TYPE_NAME and PLUGIN_VERSION are already set
     * when this instance is constructed.
     */
    private static final RTILoggerVerbosityTypeSupport _singleton = new RTILoggerVerbosityTypeSupport();

    /**
     * Registers the type name, the enum TypeCode and the Java class with the base class, marked as
     * TypeSupportType.TST_ENUM.
     */
    protected RTILoggerVerbosityTypeSupport() {
        super(TYPE_NAME, false, RTILoggerVerbosityTypeCode.VALUE, RTILoggerVerbosity.class, TypeSupportType.TST_ENUM,
                PLUGIN_VERSION);
    }

}
