/*
 * Provides the serialization plug-in for the CommandKind enumeration through one shared instance
 * that is built when the class initializes. A CommandKind value travels as a single int holding
 * the constant's ordinal, which may be preceded by an encapsulation header. deserialize_sample
 * turns that int back into a constant, and skip steps over the same bytes. The size methods all
 * reduce to get_serialized_sample_max_size because the encoding has a fixed length. Each key
 * method delegates to its sample counterpart, so the key encoding is identical to the sample
 * encoding.
 */
package com.lornevex.dl.admin;

public class CommandKindTypeSupport extends 
com.lornevex.dds.topic.TypeSupportImpl
{
    // -----------------------------------------------------------------------
    // Singleton
    // -----------------------------------------------------------------------	

    public static String get_type_name() {
        // Resolved through the shared instance, so it reports the name that instance was
        // constructed with.
        return _singleton.get_type_nameI();
    }

    /**
     * get_instance and getInstance return the same object, the one built by the _singleton
     * initializer. The constructor is protected, so only this package and subclasses can create
     * another.
     */
    public static CommandKindTypeSupport get_instance() {
        return _singleton;
    }
    
    public static CommandKindTypeSupport getInstance() {
    	return get_instance();
    }

    // -----------------------------------------------------------------------
    // Create/Destroy Data
    // -----------------------------------------------------------------------

    public Object
    create_data()
    {
        return null;
    }

    public void 
    destroy_data(
                    Object sample)
    {
    }

    public Object 
    copy_data(
                    Object dst, Object src)
    {
        // Enum constants are immutable and shared, so the source reference itself serves as the
        // copy and dst is ignored.
        return src;
    }

    public Class
    get_type()
    {
        return CommandKind.class;
    }

    // -----------------------------------------------------------------------
    // Serialize/Deserialize
    // -----------------------------------------------------------------------

    public void
    serialize(
        Object contextObject,
        Object sample,
        com.lornevex.dds.cdr.CdrOutputStream dataOut,
        boolean includeEncapsulation,
        short encapsulationId,
        boolean byteSwap,
        Object property)
    {
        CommandKind src =(CommandKind)sample;
        int oldIndex = 0;

        if (includeEncapsulation) {
            // The header is written first and the alignment origin is then reset, so the int that
            // follows is padded relative to the end of the header. oldIndex keeps the previous
            // origin for restoreAlignment.
            dataOut.serializeAndSetCdrEncapsulation(encapsulationId);
            oldIndex = dataOut.resetAlignment();
        }

        if (byteSwap) {
            // The value is sent as Java's ordinal, so reordering the constants of CommandKind
            // changes which int is sent for every constant that moves.
            dataOut.writeInt(src.ordinal());
        }

        if (includeEncapsulation) { 
            // Putting back the saved origin lets anything serialized after this sample align
            // against the outer stream again.
            dataOut.restoreAlignment(oldIndex);
        }
    }

    public Object 
    deserialize_sample(
        Object contextObject,
        Object sample,
        com.lornevex.dds.cdr.CdrInputStream dataIn,
        boolean includeEncapsulation,
        boolean byteSwap,
        Object property)
    {
        int oldIndex = 0;

        if (includeEncapsulation) { 
            // Mirrors serialize: the header is consumed first, and the int is then aligned against
            // a fresh origin.
            dataIn.deserializeAndSetCdrEncapsulation();
            oldIndex = dataIn.resetAlignment();
        }

        if (byteSwap) {
            // The constant built from the int replaces the sample argument locally, so callers see
            // the decoded value only through the return value.
            sample = CommandKind.valueOf(dataIn.readInt());

        }
        if (includeEncapsulation) {
            dataIn.restoreAlignment(oldIndex);
        }

        return sample;
    }

    public void skip(
                    Object contextObject,
                    com.lornevex.dds.cdr.CdrInputStream dataIn, 
                    boolean includeEncapsulation, 
                    boolean byteSwap,
                    Object property)
    {
        int oldIndex = 0;

        if (includeEncapsulation) {
            // Uses the same alignment bookkeeping as deserialize_sample, so the stream ends at the
            // same position as after a full read.
            dataIn.skipEncapsulation();
            oldIndex = dataIn.resetAlignment();
        }

        if (byteSwap) {
            dataIn.skipInt();
        }

        if (includeEncapsulation) { 
            dataIn.restoreAlignment(oldIndex);
        }
    }

    // -----------------------------------------------------------------------
    // GetSerializedSize
    // -----------------------------------------------------------------------

    public long 
    get_serialized_sample_max_size(
        Object src,
        boolean includeEncapsulation, 
        short encapsulationKind,
        long currentAlignment)
    {
        long initialAlignment = currentAlignment;		
        long encapsulationAlignment = 0;

        if (includeEncapsulation) {
            // An unknown encapsulation kind is rejected with RETCODE_ERROR before any size is
            // computed.
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(
                                    encapsulationKind)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR(
                    "Unsupported encapsulation");
                }
            // The header counts as two shorts measured from the caller's alignment. The body is
            // then measured from zero, mirroring resetAlignment in serialize, and the header bytes
            // are added back at the end.
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.
            SHORT.getMaxSizeSerialized(currentAlignment);
            currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.
            SHORT.getMaxSizeSerialized(currentAlignment);
            encapsulationAlignment = currentAlignment - initialAlignment;
            initialAlignment = 0;
            currentAlignment = 0;
        }

        // Assume CDR's 2-byte shorts and an int aligned to 4. With encapsulation starting at 0,
        // the header is 2+2=4 and the body from 0 is 4, so the result is 8. Without encapsulation,
        // starting at alignment 2, the int needs 2 bytes of padding plus 4, giving 8-2=6.
        currentAlignment += com.lornevex.dds.cdr.CdrPrimitiveType.
        INT.getMaxSizeSerialized(currentAlignment);

        if (includeEncapsulation) {
            currentAlignment += encapsulationAlignment;
        } 

        return currentAlignment - initialAlignment;
    }

    public long
    get_serialized_sample_min_size(
        Object src,
        boolean includeEncapsulation, 
        short encapsulationKind,
        long currentAlignment)
    {
        // An enum always encodes as one int, so the minimum equals the maximum. The exact size
        // below uses the same value and ignores the sample and property.
        return get_serialized_sample_max_size(
            src, includeEncapsulation, encapsulationKind, currentAlignment);
    }

    public long
    get_serialized_sample_size(
        Object src,
        boolean includeEncapsulation, 
        short encapsulationKind,
        long currentAlignment, Object property)
    {
        return get_serialized_sample_max_size(
            src, includeEncapsulation, encapsulationKind, currentAlignment);
    }

    // -----------------------------------------------------------------------
    // Key Management
    // -----------------------------------------------------------------------

    public void
    serialize_key(
        Object contextObject,
        Object src,
        com.lornevex.dds.cdr.CdrOutputStream dataOut,
        boolean includeEncapsulation, 
        short encapsulationKind,
        boolean byteSwap, Object property)
    {
        // The whole value is also the key, so key serialization writes exactly the sample
        // encoding.
        serialize(contextObject, src, dataOut, includeEncapsulation, 
         encapsulationKind, byteSwap, property);
    }

    public Object 
    deserialize_key_sample(
        Object contextObject,
        Object dst,
        com.lornevex.dds.cdr.CdrInputStream dataIn,
        boolean includeEncapsulation, 
        boolean byteSwap, Object property)
    {    return deserialize_sample(contextObject, dst, dataIn, 
            includeEncapsulation, byteSwap, property);	
    }

    public long
    get_serialized_key_max_size(
        Object src,
        boolean includeEncapsulation, 
        short encapsulationKind,
        long currentAlignment)
    {
        return get_serialized_sample_max_size(
            src, includeEncapsulation, encapsulationKind, currentAlignment);
    }

    public Object
    serialized_sample_to_key(
        Object contextObject,
        Object dst,
        com.lornevex.dds.cdr.CdrInputStream dataIn,
        boolean includeEncapsulation, boolean byteSwap, 
        Object property)
    {
        // A serialized CommandKind already is its key, so extracting the key is a plain
        // deserialization.
        return deserialize_sample(contextObject, dst, dataIn, 
         includeEncapsulation, byteSwap, property);		
    }

    // -----------------------------------------------------------------------
    // Instantiating DataWriters/DataReaders
    // -----------------------------------------------------------------------

    protected com.lornevex.dds.publication.DataWriter 
    create_datawriter(
        long writerHandle, 
        com.lornevex.dds.publication.DataWriterListener listener, 
        int entities)
    {
        return null;
    }

    protected com.lornevex.dds.subscription.DataReader
    create_datareader(
        long readerHandle, 
        com.lornevex.dds.subscription.DataReaderListener listener, 
        int entities)
    {
        return null;
    }

    // -----------------------------------------------------------------------
    // Data Members
    // -----------------------------------------------------------------------

    private static final String TYPE_NAME =
        "com::rti::dl::admin::CommandKind";

    protected CommandKindTypeSupport() {
        // Runs while the _singleton initializer executes, so every static it reads must already be
        // set. TYPE_NAME is a compile-time constant, and PLUGIN_VERSION is declared above
        // _singleton, so textual order initializes it first.
        super(TYPE_NAME,
        false, 
        CommandKindTypeCode.VALUE,
        CommandKind.class,
        com.lornevex.dds.topic.TypeSupportType.TST_ENUM, 
        PLUGIN_VERSION);

    }

    /**
     * Must stay declared before _singleton. If it were moved below, the constructor would receive
     * null during class initialization.
     */
    private static final char[] PLUGIN_VERSION =
    { };

    /**
     * Created once when the class initializes, and every static accessor above returns or reads
     * this instance.
     */
    private static final CommandKindTypeSupport _singleton =
        new CommandKindTypeSupport();
}
