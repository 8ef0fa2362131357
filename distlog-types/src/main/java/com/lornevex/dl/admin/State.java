/*
 * Holds one status sample: a host/application id, domain id, state kind, application kind, filter
 * level, five category/verbosity pairs and a print format. The constructor gives every reference
 * member a non-null value, and equals, hashCode, copy_from and toString depend on that because
 * none of them checks for null. copy_from performs a deep copy by calling each nested member's own
 * copy_from, and the copy constructor runs the default constructor first so those members exist
 * before copying into them.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;
import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dl.HostAndAppId;

import java.io.Serializable;

public class State 
    implements Copyable, Serializable{

    public HostAndAppId hostAndAppId = 
            (HostAndAppId)HostAndAppId.create();
    public int administrationDomainId;
    public StateKind state = 
            StateKind.create();
    public String applicationKind;
    public int filterLevel;
    /**
     * The length 5 is also hard-coded in the constructor, equals, hashCode, copy_from and
     * toString; changing it here requires changing every loop or they index past the end or skip
     * entries.
     */
    public RTILoggerCategoryAndVerbosity rtiLoggerVerbosities[] = 
            new RTILoggerCategoryAndVerbosity[5];
    public RTILoggerPrintFormat rtiLoggerPrintFormat = 
            RTILoggerPrintFormat.create();

    public State() {

        applicationKind = "";

        // Fills every slot so that later loops can call methods on each element without null
        // checks.
        for (int i = 0; i < 5; ++i) {
            rtiLoggerVerbosities[i] = (RTILoggerCategoryAndVerbosity)RTILoggerCategoryAndVerbosity.create();
        }
    }

    /**
     * Passing null fails with NullPointerException inside copy_from, after this() has already run.
     */
    public State (State other) {

        this();
        copy_from(other);
    }

    public static Object create() {
        State self = null;
        self = new State();
        return self;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Exact class comparison makes an instance of a subclass never equal to a State, which
        // keeps equals symmetric.
        if(getClass() != o.getClass()) {
            return false;
        }

        State otherObj = (State)o;

        if(!this.hostAndAppId.equals(otherObj.hostAndAppId)) {
            return false;
        }
        if(this.administrationDomainId != otherObj.administrationDomainId) {
            return false;
        }
        if(!this.state.equals(otherObj.state)) {
            return false;
        }
        if(!this.applicationKind.equals(otherObj.applicationKind)) {
            return false;
        }
        if(this.filterLevel != otherObj.filterLevel) {
            return false;
        }
        for(int i = 0; i < 5; i++) {
            if (!this.rtiLoggerVerbosities[i].equals(otherObj.rtiLoggerVerbosities[i])) {
                return false;
            }
        }
        if(!this.rtiLoggerPrintFormat.equals(otherObj.rtiLoggerPrintFormat)) {
            return false;
        }

        return true;
    }

    /**
     * Sums member hashes, so equal objects hash equally; the sum ignores field order and wraps on
     * int overflow without error.
     */
    public int hashCode() {
        int __result = 0;
        __result += hostAndAppId.hashCode();
        __result += administrationDomainId;
        __result += state.hashCode();
        __result += applicationKind.hashCode();
        __result += filterLevel;
        for (int i = 0; i < 5; ++i) {
            __result += rtiLoggerVerbosities[i].hashCode();
        }
        __result += rtiLoggerPrintFormat.hashCode();
        return __result;
    }

    /**
     * This is the implementation of the <code>Copyable</code> interface.
     * This method will perform a deep copy of <code>src</code>
     * 
     * @param src The Object which contains the data to be copied.
     * @return Returns <code>this</code>.
     * @exception NullPointerException If <code>src</code> is null.
     * @exception ClassCastException If <code>src</code> is not the 
     * same type as <code>this</code>.
     * @see com.lornevex.dds.infrastructure.Copyable#copy_from(java.lang.Object)
     */
    public Object copy_from(Object src) {

        State typedSrc = (State) src;
        State typedDst = this;

        // Each nested copy_from result is stored back, so a member whose copy_from returns an
        // object other than its receiver is replaced rather than mutated.
        typedDst.hostAndAppId = (HostAndAppId)hostAndAppId.copy_from(typedSrc.hostAndAppId);
        typedDst.administrationDomainId = typedSrc.administrationDomainId;
        typedDst.state = (StateKind)state.copy_from(typedSrc.state);
        // Copying the reference suffices for a deep copy because Java strings are immutable.
        typedDst.applicationKind = typedSrc.applicationKind;
        typedDst.filterLevel = typedSrc.filterLevel;
        for (int i = 0; i < 5; ++i) {
            typedDst.rtiLoggerVerbosities[i] = (RTILoggerCategoryAndVerbosity)typedDst.rtiLoggerVerbosities[i].copy_from(typedSrc.rtiLoggerVerbosities[i]);
        }
        typedDst.rtiLoggerPrintFormat = (RTILoggerPrintFormat)rtiLoggerPrintFormat.copy_from(typedSrc.rtiLoggerPrintFormat);

        return this;
    }

    public String toString(){
        return toString("", 0);
    }

    /**
     * A null desc omits the heading line; fields print at indent+1 and array entries at indent+2,
     * labelled "[0]" through "[4]".
     */
    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();        

        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        strBuffer.append(hostAndAppId.toString("hostAndAppId ", indent+1));

        CdrHelper.printIndent(strBuffer, indent+1);            
        strBuffer.append("administrationDomainId: ").append(administrationDomainId).append("\n");  

        strBuffer.append(state.toString("state ", indent+1));

        CdrHelper.printIndent(strBuffer, indent+1);            
        strBuffer.append("applicationKind: ").append(applicationKind).append("\n");  

        CdrHelper.printIndent(strBuffer, indent+1);            
        strBuffer.append("filterLevel: ").append(filterLevel).append("\n");  
        CdrHelper.printIndent(strBuffer, indent+1);
        strBuffer.append("rtiLoggerVerbosities:\n");
        for(int i = 0; i < 5; ++i) {
            strBuffer.append(rtiLoggerVerbosities[i].toString("[" + Integer.toString(i) + "]",indent+2));
        }

        strBuffer.append(rtiLoggerPrintFormat.toString("rtiLoggerPrintFormat ", indent+1));

        return strBuffer.toString();
    }

}
