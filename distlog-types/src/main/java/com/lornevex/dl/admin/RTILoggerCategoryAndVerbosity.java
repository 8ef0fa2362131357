/*
 * Holds one logger category paired with one verbosity, each starting at its type's create()
 * default. It provides value equality, hashing, deep copy and indented printing over both fields.
 * Copying and printing are delegated to the two field objects.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;
import com.lornevex.dds.infrastructure.Copyable;

/**
 * An RTI Distributed Logger category together with its verbosity.
 */
public class RTILoggerCategoryAndVerbosity implements Copyable, java.io.Serializable
{
    /**
     * The category
     */
    public RTILoggerCategory category  = RTILoggerCategory.create();

    /**
     * The verbosity
     */
    public RTILoggerVerbosity verbosity  = RTILoggerVerbosity.create();

    /**
     * This is the default constructor.
     */
    public RTILoggerCategoryAndVerbosity() {

    }

    public RTILoggerCategoryAndVerbosity (RTILoggerCategoryAndVerbosity other) {

        this();
        // Copies each field through its own copy_from. A null other fails with a
        // NullPointerException when its category is read.
        copy_from(other);
    }

    public static Object create() {

        RTILoggerCategoryAndVerbosity that = new RTILoggerCategoryAndVerbosity();
        return that;
    }

    /**
    * The comparison operator.  This performs a field by field comparison of this
    * to other.  All fields must be the same for this to return true.
    */
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        // Exact class match, so an instance of a subclass never equals this one.
        if(getClass() != o.getClass()) {
            return false;
        }

        RTILoggerCategoryAndVerbosity otherObj = (RTILoggerCategoryAndVerbosity)o;

        if(!this.category.equals(otherObj.category)) {
            return false;
        }
        if(!this.verbosity.equals(otherObj.verbosity)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Sums the two field hashes, which agrees with equals comparing exactly these two fields.
        int retval = 0;
        retval += category.hashCode();
        retval += verbosity.hashCode();
        return retval;
    }

    public Object copy_from(Object src) {

        RTILoggerCategoryAndVerbosity typedSrc = (RTILoggerCategoryAndVerbosity) src;
        RTILoggerCategoryAndVerbosity typedDst = this;

        // The field keeps whatever copy_from returns, so it may end up holding a different object
        // than before.
        typedDst.category = (RTILoggerCategory)
        typedDst.category.copy_from(typedSrc.category);
        typedDst.verbosity = (RTILoggerVerbosity)typedDst.verbosity.copy_from(typedSrc.verbosity);

        return this;
    }

    public String toString(){
        // An empty desc still prints a heading line ending in a colon at indent 0, with the fields
        // at indent 1.
        return toString("", 0); 
    }

    /**
     * Pretty prints a RTILoggerCategoryAndVerbosity.
     */
    public String toString(String desc, int indent) {    
        StringBuffer strBuffer = new StringBuffer();

        // A null desc drops the heading line and its indent, but the fields still print one level
        // deeper than indent.
        if (desc != null) {
            CdrHelper.printIndent(strBuffer, indent);
            strBuffer.append(desc).append(":\n");
        }

        strBuffer.append(this.category.toString("category ", indent+1));

        strBuffer.append(this.verbosity.toString("verbosity ", indent+1));

        return strBuffer.toString();
    }
}
