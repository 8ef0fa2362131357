/*
 * Holds two int identifiers as a copyable, serializable value with field-by-field equality and
 * hashing. Copying goes through copy_from. The copy constructor here calls it, and so do
 * HostAndAppIdSeq and HostAndAppIdTypeSupport.copy_data. create() hands those factories new
 * instances with both fields zero.
 */
package com.lornevex.dl;

import com.lornevex.dds.cdr.CdrHelper;
import com.lornevex.dds.infrastructure.Copyable;

import java.io.Serializable;

/** 
 * A value type that contains the RTPS host ID and RTPS application ID.
 */
public class  HostAndAppId implements Copyable, Serializable
{
     /**
      * The RTPS host id
      */
    public int rtps_host_id  = 0;
     /**
      * The RTPS app id
      */
    public int rtps_app_id  = 0;

    public HostAndAppId() {

    }
    /**
     * A null argument fails inside copy_from with a NullPointerException when its fields are read.
     */
    public HostAndAppId (HostAndAppId other) {

        this();
        copy_from(other);
    }
    /**
     * Returns Object so it can serve generic factories; the new instance has both fields zero.
     */
    public static Object create() {
        HostAndAppId self;
        self = new  HostAndAppId();
        return self;
    }

    public boolean equals(Object o) {

        if (o == null) { return false;}

        // Requires the exact same runtime class, so a subclass instance never equals a
        // HostAndAppId.
        if(getClass() != o.getClass()) {return false;}

        HostAndAppId otherObj = (HostAndAppId)o;

        if(rtps_host_id != otherObj.rtps_host_id) {
            return false;
        }
        if(rtps_app_id != otherObj.rtps_app_id) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Sums the two fields, wrapping on overflow; equal objects hash equally, though e.g. (1,2)
        // and (2,1) both give 3.
        int __result = 0;
        __result += rtps_host_id;
        __result += rtps_app_id;

        return __result;
    }

     /**
     * Copies the data from 'src' into this instance.
     * 
     * @param src The sample to copy from.
     * @return This sample
     */
    public Object copy_from(Object src) {

        final HostAndAppId typedSrc = (HostAndAppId) src;
        final HostAndAppId typedDst = this;

        typedDst.rtps_host_id = typedSrc.rtps_host_id;
        typedDst.rtps_app_id = typedSrc.rtps_app_id;
 
        return this;
    }

    public String toString() {
        return toString("", 0);
    }

    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();

        // A null desc omits the header line; the field lines are indented one level deeper than
        // indent either way.
        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("").append(rtps_host_id).append("\n");
        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("").append(rtps_app_id).append("\n");

        return strBuffer.toString();
    }

}
