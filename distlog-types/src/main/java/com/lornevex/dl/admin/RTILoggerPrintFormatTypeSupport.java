/*
 * Carries RTILoggerPrintFormat values across a CDR stream for the DDS type-support layer.
 * serialize writes the ordinal as one int, deserialize_sample maps that int back through
 * RTILoggerPrintFormat.valueOf, skip steps over it, and the size methods report its fixed
 * footprint. A single instance is constructed at class load and returned by each accessor. Keys
 * share the sample encoding, so each key method forwards to its sample counterpart.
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

public class RTILoggerPrintFormatTypeSupport extends TypeSupportImpl {

    // --- Singleton: --------------------------------------------------------

    private static final String TYPE_NAME = "com::rti::dl::admin::RTILoggerPrintFormat";
    private static final char[] PLUGIN_VERSION = {};

    /**
     * Constructing the singleton reads RTILoggerPrintFormatTypeCode.VALUE, so that class is
     * initialized first.
     */
    private static final RTILoggerPrintFormatTypeSupport _singleton = 
        new RTILoggerPrintFormatTypeSupport();

    /**
     * Delegates to the inherited get_type_nameI on the singleton, which received TYPE_NAME at
     * construction.
     */
    public static String get_type_name() { 
        return _singleton.get_type_nameI(); 
    }

    public static RTILoggerPrintFormatTypeSupport get_instance() { 
        return _singleton; 
    }

    /**
     * Second spelling of get_instance.
     */
    public static RTILoggerPrintFormatTypeSupport getInstance() { 
        return get_instance(); 
    }

    protected RTILoggerPrintFormatTypeSupport() {

        super(
        TYPE_NAME, // type name
        false, // isConcrete,
        RTILoggerPrintFormatTypeCode.VALUE, // type code
        RTILoggerPrintFormat.class, // java class
        TypeSupportType.TST_ENUM, // serialization format
        PLUGIN_VERSION  );
    }

    /**
     * No sample object is allocated; deserialize_sample produces values by returning one of the
     * shared constants.
     */
    public Object create_data() {
        return null;
    }

    public void destroy_data(Object instance) {
    } 

    /**
     * The constants are shared instances created only by RTILoggerPrintFormat itself, so src is
     * returned as is and dst is ignored.
     */
    public Object copy_data(Object dst, Object src) {
        return src;
    }

    public Class get_type() { 
        return RTILoggerPrintFormat.class; 
    }

    /**
     * The cast runs before the flags are checked, so a sample of another class throws
     * ClassCastException even when includeTypeId is false. The ordinal itself is written only when
     * includeTypeId is true.
     */
    public void serialize(
    Object object, 
    Object sample, 
    CdrOutputStream cdr,
    boolean includeEncapsulation,
    short representationIdentifier,
    boolean includeTypeId,
    Object instanceProperties) {

        int savedOffset = 0;

        RTILoggerPrintFormat _enum = (RTILoggerPrintFormat)sample;

        // Header first, then resetAlignment. Its return value is saved for the restoreAlignment
        // call after the body, and the two calls must stay paired in this order.
        if (includeEncapsulation) {
            cdr.serializeAndSetCdrEncapsulation(representationIdentifier);
            savedOffset = cdr.resetAlignment();
        }

        if (includeTypeId) {
            cdr.writeInt(_enum.ordinal());
        }

        if (includeEncapsulation) {
            cdr.restoreAlignment(savedOffset);
        }
    }

    /**
     * With includeTypeId, the passed-in sample is discarded and replaced by the constant for the
     * int read, and an int outside 0 to 6 yields null. Without it, the sample argument is returned
     * untouched.
     */
    public Object deserialize_sample(
    Object object, Object sample, 
    CdrInputStream cdr,
    boolean includeEncapsulation, 
    boolean includeTypeId, 
    Object instanceProperties) {

        int savedOffset = 0;

        if (includeEncapsulation) {
            cdr.deserializeAndSetCdrEncapsulation();
            savedOffset = cdr.resetAlignment();
        }

        if (includeTypeId) {
            sample = RTILoggerPrintFormat.valueOf(cdr.readInt());
        }

        if (includeEncapsulation) {
            cdr.restoreAlignment(savedOffset);
        }

        return sample;
    }

    /**
     * Consumes exactly what serialize writes for the same flags, the header and then one int,
     * without creating a value.
     */
    public void skip(
    Object object, 
    CdrInputStream cdr,
    boolean includeEncapsulation, 
    boolean includeTypeId, 
    Object instanceProperties) {

        int savedOffset = 0;

        if (includeEncapsulation) {
            cdr.skipEncapsulation();
            savedOffset = cdr.resetAlignment();
        }

        if (includeTypeId) {
            cdr.skipInt();
        }

        if (includeEncapsulation) {
            cdr.restoreAlignment(savedOffset);
        }
    }

    /**
     * Returns the bytes needed from currentAlignment onward. Without encapsulation at
     * currentAlignment 4, maxSize is 4 + the INT size at 4, and subtracting the saved 4 leaves
     * only the INT size at 4.
     */
    public long get_serialized_sample_max_size(
    Object object,
    boolean includeEncapsulation, 
    short representationIdentifier, 
    long currentAlignment) {

        long encapsMaxSize = currentAlignment;
        long maxSize;
        long initialAlignment = currentAlignment;

        if (includeEncapsulation) {
            // Only the encapsulated path validates representationIdentifier; an unknown kind
            // throws RETCODE_ERROR.
            if (!CdrEncapsulation.isValidEncapsulationKind(representationIdentifier)) {
                throw new RETCODE_ERROR("Unsupported encapsulation");
            }

            // The two header shorts are sized from the incoming alignment and converted to a
            // relative length by subtracting it. Both alignments then drop to 0, so the int is
            // sized from offset 0, just as serialize calls resetAlignment after writing the
            // header.
            encapsMaxSize += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsMaxSize);
            encapsMaxSize += CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsMaxSize);

            encapsMaxSize -= currentAlignment;
            currentAlignment = 0;
            initialAlignment = 0;
        }

        maxSize = currentAlignment + CdrPrimitiveType.INT.getMaxSizeSerialized(currentAlignment);

        // The header length is added back here. Because initialAlignment is now 0, the final
        // subtraction removes nothing and the total is header plus int.
        if (includeEncapsulation) {
            maxSize += encapsMaxSize;
        }

        return (maxSize - initialAlignment);
    }

    /**
     * Neither a value nor a sample changes the encoded size, so the minimum and exact sizes simply
     * return the maximum.
     */
    public long get_serialized_sample_min_size(
    Object object, 
    boolean includeEncapsulation,
    short representationIdentifier,
    long currentAlignment) {

        return get_serialized_sample_max_size(
            object, includeEncapsulation, 
            representationIdentifier, currentAlignment);
    }

    public long get_serialized_sample_size(
    Object object, 
    boolean includeEncapsulation,
    short representationIdentifier, 
    long currentAlignment, 
    Object sample) {

        return get_serialized_sample_max_size(
            object, includeEncapsulation, 
            representationIdentifier, currentAlignment);
    }

    /**
     * A print format is its own key, so the key bytes are the sample bytes.
     */
    public void serialize_key(
    Object object,
    Object sample, 
    CdrOutputStream cdr,
    boolean includeEncapsulation, 
    short representationIdentifier,
    boolean includeTypeId, 
    Object instanceProperties) {

        serialize(
            object,
            sample,
            cdr,
            includeEncapsulation,
            representationIdentifier,
            includeTypeId,
            instanceProperties);
    }

    /**
     * Reads a key with the sample decoder, including the null result for unknown ordinals.
     */
    public Object deserialize_key_sample(
    Object object, 
    Object sample, 
    CdrInputStream cdr,
    boolean includeEncapsulation, 
    boolean includeTypeId, 
    Object instanceProperties) {

        return deserialize_sample(
            object,
            sample,
            cdr,
            includeEncapsulation,
            includeTypeId,
            instanceProperties);
    }

    public long get_serialized_key_max_size(
    Object object, 
    boolean includeEncapsulation, 
    short representationIdentifier, 
    long currentAlignment) {

        return get_serialized_sample_max_size(
            object, 
            includeEncapsulation, 
            representationIdentifier, 
            currentAlignment);
    }

    /**
     * Extracting a key from a serialized sample is the same single-int read.
     */
    public Object serialized_sample_to_key(
    Object object, 
    Object sample,
    CdrInputStream cdr,
    boolean includeEncapsulation, 
    boolean includeTypeId, 
    Object instanceProperties) {

        return deserialize_sample(
            object,
            sample,
            cdr,
            includeEncapsulation,
            includeTypeId,
            instanceProperties);
    }

    /**
     * Returns null; no typed writer is created for this type.
     */
    protected DataWriter create_datawriter(
    long native_writer, 
    DataWriterListener listener, 
    int mask) {

        return null;
    }

    /**
     * Returns null; no typed reader is created either.
     */
    protected DataReader create_datareader(
    long native_reader, 
    DataReaderListener listener, 
    int mask) {

        return null;
    }
}
