/*
 * Holds one command reply: the responding and originating HostAndAppId, the invocation number, a
 * CommandResult and a message string. It supports value equality, field-by-field copying and an
 * indented text dump. Every nested field starts as a fresh object from its create() factory and
 * message starts empty, so a newly built instance has no null members.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;

public class CommandResponse implements com.lornevex.dds.infrastructure.Copyable , java.io.Serializable   {
    public com.lornevex.dl.HostAndAppId hostAndAppId=  (com.lornevex.dl.HostAndAppId)com.lornevex.dl.HostAndAppId.create();
    public com.lornevex.dl.HostAndAppId originatorHostAndAppId=  (com.lornevex.dl.HostAndAppId)com.lornevex.dl.HostAndAppId.create();
    public int invocation=  0;
    public com.lornevex.dl.admin.CommandResult commandResult= com.lornevex.dl.admin.CommandResult.create();
    public String message= "";

    public CommandResponse() {

    }
    /**
     * Builds defaults first so copy_from has existing nested objects to copy into.
     */
    public CommandResponse (CommandResponse other) {

        this();
        copy_from(other);
    }

    public static Object create() {
        return new CommandResponse();
    }

    @Override
    public  boolean equals(Object o) {


        if (o == null) {
            return false;
        }

        // An exact class match is required, so an instance of a subclass never equals a plain
        // CommandResponse.
        if(getClass() != o.getClass()) {
            return false;
        }

        CommandResponse otherObj = (CommandResponse)o;

        if(!this.hostAndAppId.equals(otherObj.hostAndAppId)) {
            return false;
        }
        if(!this.originatorHostAndAppId.equals(otherObj.originatorHostAndAppId)) {
            return false;
        }
        if(this.invocation != otherObj.invocation) {
            return false;
        }
        if(!this.commandResult.equals(otherObj.commandResult)) {
            return false;
        }
        if(!this.message.equals(otherObj.message)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the same five fields that equals compares, so equal objects produce
        // equal hashes. invocation is added as-is, so invocation 7 contributes 7, and the int sum
        // wraps on overflow.
        int __result = 0;
        __result += hostAndAppId.hashCode(); 
        __result += originatorHostAndAppId.hashCode(); 
        __result += invocation;
        __result += commandResult.hashCode(); 
        __result += message.hashCode(); 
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
    @Override
    public Object copy_from(Object src) {

        CommandResponse typedSrc = (CommandResponse) src;
        CommandResponse typedDst = this;

        // Nested objects are updated in place and the result of copy_from is stored back, so the
        // existing field objects are reused. message is shared by reference, which works because
        // Java strings are immutable.
        typedDst.hostAndAppId = (com.lornevex.dl.HostAndAppId) typedDst.hostAndAppId.copy_from(typedSrc.hostAndAppId);
        typedDst.originatorHostAndAppId = (com.lornevex.dl.HostAndAppId) typedDst.originatorHostAndAppId.copy_from(typedSrc.originatorHostAndAppId);
        typedDst.invocation = typedSrc.invocation;
        typedDst.commandResult = (com.lornevex.dl.admin.CommandResult) typedDst.commandResult.copy_from(typedSrc.commandResult);
        typedDst.message = typedSrc.message;

        return this;
    }

    @Override
    public String toString(){
        return this.toString("", 0);
    }

    /**
     * Prints desc as a heading at indent, then each field one level deeper, and nested types print
     * themselves the same way. A null desc omits the heading; toString() passes "" and 0, so its
     * first line is just ":".
     */
    public String toString(String desc, int indent) {
        StringBuffer strBuffer = new StringBuffer();

        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        strBuffer.append(hostAndAppId.toString("hostAndAppId ", indent+1));

        strBuffer.append(originatorHostAndAppId.toString("originatorHostAndAppId ", indent+1));

        CdrHelper.printIndent(strBuffer, indent+1);
        strBuffer.append("invocation: ").append(invocation).append("\n");  
        strBuffer.append(commandResult.toString("commandResult ", indent+1));

        CdrHelper.printIndent(strBuffer, indent+1);
        strBuffer.append("message: ").append(message).append("\n");  

        return strBuffer.toString();
    }

}
