/*
 * Holds one log record (host and application identity, level, category, text and a per-logger
 * message number) as a copyable, serializable sample. equals and hashCode use all five fields,
 * copy_from and the copy constructor fill one sample from another, and toString prints one
 * indented line per field through CdrHelper.
 */
package com.lornevex.dl;

import com.lornevex.dds.cdr.CdrHelper;
import com.lornevex.dds.infrastructure.Copyable;

import java.io.Serializable;

public class LogMessage implements Copyable, Serializable{

     /**
      * The host ID and application ID.
      */
    public  HostAndAppId hostAndAppId  = 
        (HostAndAppId) HostAndAppId.create();
     /**
      * The log level.
      */
    public int level; // size 4 bytes
     /**
      * The log message category.
      */
    public String category  = "";
     /**
      * The log message string.
      */
    public String message  = "";
     /**
      * The number of the message, counted up by the writing logger.
      */
    public long messageId; // size 8 bytes

    public LogMessage() {

    }
    public LogMessage (LogMessage other) {

        // this() runs first so that hostAndAppId already exists when copy_from calls its
        // copy_from.
        this();
        copy_from(other);
    }
    public static Object create() {
        LogMessage self;
        self = new  LogMessage();
        return self;
    }
    public boolean equals(Object o) {

        if (o == null) { return false;}

        // Only an object of exactly this class can be equal, so a subclass instance fails here.
        if(getClass() != o.getClass()) {return false;}

        LogMessage otherObj = (LogMessage)o;

        if(!hostAndAppId.equals(otherObj.hostAndAppId)) {
            return false;
        }
        if(level != otherObj.level) {
            return false;
        }
        // category and message must be non-null here, or these equals calls throw
        // NullPointerException.
        if(!category.equals(otherObj.category)) {
            return false;
        }
        if(!message.equals(otherObj.message)) {
            return false;
        }
        if(messageId != otherObj.messageId) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The five parts are summed, with int overflow wrapping around.
        int __result = 0;
        __result += hostAndAppId.hashCode();
        __result += level;
        __result += category.hashCode();
        __result += message.hashCode();
        // The cast keeps only the low 32 bits, so messageId 1L << 40 adds 0 and ids differing only
        // above bit 31 hash alike while staying unequal.
        __result += (int)messageId;

        return __result;
    }

     /**
     * Copies the data from 'src' into this instance.
     * 
     * @param src The sample to copy from.
     * @return This sample
     */
    public Object copy_from(Object src) {

        // A src that is not a LogMessage throws ClassCastException.
        final LogMessage typedSrc = (LogMessage) src;
        final LogMessage typedDst = this;

        typedDst.hostAndAppId = (HostAndAppId) typedDst.hostAndAppId.copy_from(typedSrc.hostAndAppId);
        typedDst.level = typedSrc.level;
        typedDst.category = typedSrc.category;
        typedDst.message = typedSrc.message;
        typedDst.messageId = typedSrc.messageId;
 
        return this;
    }

    public String toString() {
        // The empty, non-null description still prints a header line made of just a colon.
        return toString("", 0);
    }

    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();

        // A null desc skips the header, and the fields are still indented one level deeper than
        // indent.
        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        strBuffer.append(hostAndAppId.toString("hostAndAppId ", indent+1));

        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("level: ").append(level).append("\n");
        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("category: ").append(category).append("\n");
        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("message: ").append(message).append("\n");
        CdrHelper.printIndent(strBuffer, indent+1);        
        strBuffer.append("messageId: ").append(messageId).append("\n");

        return strBuffer.toString();
    }

}
