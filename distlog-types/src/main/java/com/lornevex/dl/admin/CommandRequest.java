/*
 * Holds one administrative command request: a target identifier, an originator identifier, an
 * invocation number and the command itself. It supports value equality, hashing, deep copy and
 * indented text output. Every reference field starts as a freshly created object, and copy_from
 * relies on that by calling copy_from on those existing nested objects. The copy constructor and
 * CommandRequestSeq both build on create and copy_from.
 */
package com.lornevex.dl.admin;

import com.lornevex.dl.HostAndAppId;

public class CommandRequest implements
com.lornevex.dds.infrastructure.Copyable, java.io.Serializable
{
    public HostAndAppId targetHostAndAppId= 
        (HostAndAppId) HostAndAppId.create();
    public HostAndAppId originatorHostAndAppId= 
        (HostAndAppId) HostAndAppId.create();
    public int invocation= 0;
    public Command command= 
        (Command) Command.create();

    public CommandRequest() {

    }
    public CommandRequest (CommandRequest other) {

        // this() runs first so the nested fields exist before copy_from writes into them. A null
        // argument fails inside copy_from with NullPointerException.
        this();
        copy_from(other);
    }

    public static Object create() {
        CommandRequest self;
        self = new  CommandRequest();
        return self;

    }

    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }        
        // Requires an exact class match, so a subclass instance never equals a plain
        // CommandRequest even when all fields match.
        if(getClass() != o.getClass()) {
            return false;
        }

        CommandRequest otherObj = (CommandRequest)o;

        // Nested fields are dereferenced directly, so a field that has been set to null makes
        // equals throw.
        if( !targetHostAndAppId.equals(otherObj.targetHostAndAppId)) {
            return false;
        }
        if( !originatorHostAndAppId.equals(otherObj.originatorHostAndAppId)) {
            return false;
        }
        if( invocation != otherObj.invocation) {
            return false;
        }
        if( !command.equals(otherObj.command)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int __result = 0;
        // A plain sum of hashes over the same four fields that equals compares, so equal requests
        // hash alike; overflow simply wraps.
        __result += targetHostAndAppId.hashCode();
        __result += originatorHostAndAppId.hashCode();
        __result += invocation;
        __result += command.hashCode();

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

        CommandRequest typedSrc = (CommandRequest) src;
        CommandRequest typedDst = this;

        // Each nested copy goes into this object's existing member, and the returned reference is
        // stored back into the field.
        typedDst.targetHostAndAppId = (HostAndAppId) typedDst.targetHostAndAppId.copy_from(typedSrc.targetHostAndAppId);
        typedDst.originatorHostAndAppId = (HostAndAppId) typedDst.originatorHostAndAppId.copy_from(typedSrc.originatorHostAndAppId);
        typedDst.invocation = typedSrc.invocation;
        typedDst.command = (Command) typedDst.command.copy_from(typedSrc.command);

        return this;
    }

    public String toString(){
        return toString("", 0);
    }

    public String toString(String desc, int indent) {
        StringBuffer buffer = new StringBuffer();            

        // A null desc omits the header line. Nested members are printed one indent level deeper
        // under their own labels.
        if (desc != null) {
            com.lornevex.dds.cdr.CdrHelper.printIndent(buffer, indent);
            buffer.append(desc).append(":\n");            
        }

        buffer.append(targetHostAndAppId.toString(
            "targetHostAndAppId ", indent+1));
        buffer.append(originatorHostAndAppId.toString(
            "originatorHostAndAppId ", indent+1));
        com.lornevex.dds.cdr.CdrHelper.printIndent(buffer, indent+1);
        buffer.append("invocation: ").append(invocation).append("\n");
        buffer.append(command.toString("command ", indent+1));

        return buffer.toString();
    }

}
