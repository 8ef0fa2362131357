/*
 * Maps the StateKind enum onto the CDR wire format used by the DDS middleware. One shared
 * instance, reached through get_instance or getInstance, writes each value as a single int holding
 * its ordinal and reads it back through StateKind.valueOf. The sample, key and size methods all
 * come down to this one fixed-size int path. That path may be wrapped in a CDR encapsulation
 * header, with the stream alignment reset before the value and restored after it. Creation,
 * destruction and copying do no real work because the values are enum constants.
 */
package com.lornevex.dl.admin;

public class  StateKindTypeSupport extends com.lornevex.dds.topic.TypeSupportImpl {

    /* --------------------------------------------------------------------
     * Private Static Constants
     * -------------------------------------------------------------------- */

    private static final String  TYPE_NAME =
        "com::rti::dl::admin::StateKind";

    private static final  char[] PLUGIN_VERSION = {

    };

    /**
     * Declared after the other constants so that PLUGIN_VERSION, which is not a compile-time
     * constant, is already set when the constructor hands it to the superclass during class
     * initialization.
     */
    private static final StateKindTypeSupport _singleton =
    new StateKindTypeSupport();

    /* --------------------------------------------------------------------
     * getInstance
     * -------------------------------------------------------------------- */

    /**
     * Static accessor method for all type support classes except typedefs.
     *
     * @return The singleton TypeSupport instance for the given type.
     *
     */
    public static  com.lornevex.dl.admin.StateKindTypeSupport get_instance()
    {
        return _singleton;
    }

    public static  com.lornevex.dl.admin.StateKindTypeSupport getInstance()
    {
        // Alias of get_instance; both return the same shared object.
        return get_instance();
    }

    /* --------------------------------------------------------------------
     * get_type_name
     * -------------------------------------------------------------------- */

    public static String get_type_name() {
        // Reads the name through the shared instance, which received TYPE_NAME in its constructor;
        // the lookup itself is done by the inherited get_type_nameI.
        return _singleton.get_type_nameI();
    }

    /* --------------------------------------------------------------------
     * create_data
     * -------------------------------------------------------------------- */

    /**
     * Enum values are not created here.
     *
     * @return Always null.
     *
     */
    public Object create_data()
    {
        return null;
    }

    /* --------------------------------------------------------------------
     * destroy_data
     * -------------------------------------------------------------------- */

    /**
     * Enum values need no cleanup; does nothing.
     *
     */
    public void destroy_data(Object sample)
    {

    }

    /* --------------------------------------------------------------------
     * copy_data
     * -------------------------------------------------------------------- */

    /**
     * Enum values are immutable, so the source is returned as is.
     * @param dst ignored
     * @param src source of the copy
     * @return the source
     *
     */
    public Object copy_data(Object dst , Object src)
    {
        return src;
    }

    public Class get_type() {
        // Matches the class passed to the superclass constructor, since both describe the same
        // StateKind type.
        return StateKind.class;
    }

    public void serialize(Object dst, Object src, com.lornevex.dds.cdr.CdrOutputStream osh,
                          boolean include_encapsulation, short encapsulation_id,
                          boolean include_value, Object property)
    {
        // Any other object type fails here with ClassCastException, and a null src with
        // include_value set throws NullPointerException at ordinal().
        com.lornevex.dl.admin.StateKind typedObj = (com.lornevex.dl.admin.StateKind) src;
        int encapsulationAlignment = 0;

        if (include_encapsulation) {
            osh.serializeAndSetCdrEncapsulation(encapsulation_id);
            // The value returned here is what restoreAlignment later puts back, so the int's
            // alignment is measured from the end of the encapsulation header rather than from the
            // start of the stream.
            encapsulationAlignment = osh.resetAlignment();
        }

        if (include_value) {
            // The wire form is the ordinal, so reordering the enum constants changes what peers
            // decode from existing data.
            osh.writeInt(typedObj.ordinal());
        }

        if (include_encapsulation) {
            // Restoring only after the value is written leaves the outer stream's alignment as it
            // was for whatever follows this sample.
            osh.restoreAlignment(encapsulationAlignment);
        }

    }

    public Object deserialize_sample(Object dst, Object dataSequence, com.lornevex.dds.cdr.CdrInputStream ish,
                                     boolean include_encapsulation, boolean include_value,
                                     Object property)
    {
        // If include_value is false, the caller's dataSequence object is returned unchanged.
        Object typedObj = dataSequence;
        int encapsulationAlignment = 0;

        if (include_encapsulation) {
            ish.deserializeAndSetCdrEncapsulation();
            encapsulationAlignment = ish.resetAlignment();
        }

        if (include_value) {
            // Reverses serialize: the int read here is the ordinal written there, turned back into
            // a constant by StateKind.valueOf(int).
            typedObj =  com.lornevex.dl.admin.StateKind.valueOf(ish.readInt());
        }

        if (include_encapsulation) {
            ish.restoreAlignment(encapsulationAlignment);
        }

        return typedObj;
    }

    public void skip(Object dataSequence, com.lornevex.dds.cdr.CdrInputStream ish,
                     boolean include_encapsulation, boolean include_value, Object property)
    {
        int encapsulationAlignment = 0;

        if (include_encapsulation) {
            // Consumes the same bytes in the same order as deserialize_sample without building a
            // value, so a reader can step past this field.
            ish.skipEncapsulation();
            encapsulationAlignment = ish.resetAlignment();
        }

        if (include_value) {
            ish.skipInt();
        }

        if (include_encapsulation) {
            ish.restoreAlignment(encapsulationAlignment);
        }
    }

    public long get_serialized_sample_max_size(Object buffer_in, boolean include_encapsulation, short encapsulation_id, long position)
    {
        long initialPosition = position;

        // Starts at position so that the two header shorts are sized with any padding at their
        // real offset; subtracting position afterwards leaves only the header's byte count.
        long encapsulationSize = position;

        if (include_encapsulation) {
            // An encapsulation kind that CdrEncapsulation rejects stops the sizing with
            // RETCODE_ERROR instead of returning a size.
            if (!com.lornevex.dds.cdr.CdrEncapsulation.isValidEncapsulationKind(encapsulation_id)) {
                throw new com.lornevex.dds.infrastructure.RETCODE_ERROR("Unsupported encapsulation");
            }

            encapsulationSize += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationSize);
            encapsulationSize += com.lornevex.dds.cdr.CdrPrimitiveType.SHORT.getMaxSizeSerialized(encapsulationSize);
            encapsulationSize -= position;

            // the value is sized from a fresh alignment after the encapsulation header
            position = 0;
            initialPosition = 0;
        }

        // With encapsulation at position 0, and CDR's 2-byte short and 4-byte int, the header is 2
        // + 2 = 4, the value is 0 + 4 = 4, and the result is 4 + 4 - 0 = 8. Without encapsulation,
        // position is added and subtracted again, so the result is the int size plus any padding
        // needed at position.
        long retVal = position + com.lornevex.dds.cdr.CdrPrimitiveType.INT.getMaxSizeSerialized(position);

        if (include_encapsulation) {
            retVal += encapsulationSize;
        }
        return retVal - initialPosition;
    }

    public long get_serialized_sample_min_size(Object buffer_in,
                                               boolean include_encapsulation,
                                               short encapsulation_id,
                                               long position)
    {
        // An enum value is always one int, so the minimum size equals the maximum.
        return get_serialized_sample_max_size(buffer_in, include_encapsulation, encapsulation_id, position);
    }

    public long get_serialized_sample_size(Object buffer_in,
                                           boolean include_encapsulation,
                                           short encapsulation_id,
                                           long position,
                                           Object src)
    {
        // src is not inspected because every StateKind value has the same encoded size.
        return get_serialized_sample_max_size(buffer_in, include_encapsulation, encapsulation_id, position);
    }

    public void serialize_key(Object dst,
                              Object src,
                              com.lornevex.dds.cdr.CdrOutputStream osh,
                              boolean include_encapsulation,
                              short encapsulation_id,
                              boolean include_value,
                              Object property)
    {
        // The whole value serves as its own key, so the key and sample encodings are identical.
        serialize(dst, src , osh , include_encapsulation , encapsulation_id ,
                  include_value , property);

    }

    public Object deserialize_key_sample(Object dst,
                                         Object dataSequence,
                                         com.lornevex.dds.cdr.CdrInputStream ish,
                                         boolean include_encapsulation,
                                         boolean include_value,
                                         Object property)
    {
        // Reading a key is the same as reading a sample because the two encodings are identical.
        return deserialize_sample(dst ,
                                  dataSequence,
                                  ish ,
                                  include_encapsulation ,
                                  include_value ,
                                  property);
    }

    public long get_serialized_key_max_size(Object buffer_in, boolean include_encapsulation, short encapsulation_id, long position)
    {
        // The key is the full value, so its maximum size is the sample maximum.
        return get_serialized_sample_max_size(buffer_in, include_encapsulation, encapsulation_id, position);
    }

    public Object serialized_sample_to_key(Object dst,
                                           Object dataSequence,
                                           com.lornevex.dds.cdr.CdrInputStream ish,
                                           boolean include_encapsulation,
                                           boolean include_value,
                                           Object property)
    {
        // Because key and sample share one encoding, turning a serialized sample into a key is
        // just a sample read.
        return deserialize_sample(dst,
                                  dataSequence,
                                  ish ,
                                  include_encapsulation ,
                                  include_value ,
                                  property);
    }

    protected com.lornevex.dds.publication.DataWriter
    create_datawriter(long dwHandle, com.lornevex.dds.publication.DataWriterListener listener, int mask) {
        return null;
    }

    protected com.lornevex.dds.subscription.DataReader
    create_datareader(long drHandle, com.lornevex.dds.subscription.DataReaderListener listener, int mask) {
        return null;
    }

    /* --------------------------------------------------------------------
     * Protected Constructors
     * -------------------------------------------------------------------- */

    protected StateKindTypeSupport()
    {
        // Registers the type name, StateKindTypeCode, the StateKind class and the enum kind
        // TST_ENUM with the superclass; callers normally reach the instance through get_instance
        // rather than this constructor.
        super(TYPE_NAME, false,
              StateKindTypeCode.VALUE,
              com.lornevex.dl.admin.StateKind.class,
              com.lornevex.dds.topic.TypeSupportType.TST_ENUM,
              PLUGIN_VERSION);
    }

}
