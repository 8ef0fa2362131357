/*
 * Holds one of three administration command payloads as a tagged union: _d, a CommandKind, selects
 * which of filterLevel, categoryAndVerbosity or printFormat is meaningful. Each setter switches _d
 * to its own branch, and each getter throws RETCODE_ILLEGAL_OPERATION unless _d already names that
 * branch, so a member must be set before it is read. equals, hashCode, copy_from and toString all
 * read _d first and then touch only the active member, so the contents of inactive members are
 * left out of comparisons, hashes and copies.
 */
package com.lornevex.dl.admin;

import com.lornevex.dds.cdr.CdrHelper;
import com.lornevex.dds.infrastructure.Copyable;
import com.lornevex.dds.infrastructure.RETCODE_ILLEGAL_OPERATION;
import com.lornevex.dds.util.Union;

import java.io.Serializable;

public class Command extends Union implements Copyable, Serializable{

    /**
     * Computed once at class load; __default() restores _d to this value.
     */
    private static final CommandKind _default = getDefaultDiscriminator();
    /**
     * The constructors overwrite this initial create() value with getDefaultDiscriminator().
     */
    public CommandKind _d = CommandKind.create();
    public int filterLevel;
    /**
     * All three members are allocated up front even though only one is active, and switching
     * branches leaves the other members' old contents in place.
     */
    public RTILoggerCategoryAndVerbositySeq categoryAndVerbosity =
        new RTILoggerCategoryAndVerbositySeq(5);
    public RTILoggerPrintFormat printFormat = RTILoggerPrintFormat.create();

    /**
     * Keeps whichever of the three kinds has the lowest ordinal. With the ordinals 0, 1 and 2
     * given in CommandKind, none of the tests passes, so RTI_DL_SET_LOG_LEVEL is returned.
     */
    public static CommandKind getDefaultDiscriminator() {
        int i=0, len=3;
        CommandKind discriminator = CommandKind.RTI_DL_SET_LOG_LEVEL;
        for (i=0; i<len; ++i)  {
            if (discriminator.ordinal() >
            CommandKind.RTI_DL_SET_LOG_LEVEL.ordinal()) {
                discriminator = CommandKind.RTI_DL_SET_LOG_LEVEL;
            }
            if (discriminator.ordinal() >
            CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL.ordinal()) {
                discriminator = CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL;
            }
            if (discriminator.ordinal() >
            CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT.ordinal()) {
                discriminator =
                    CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT;
            }
        }
        return discriminator;
    }

    public static Object create() {
        Command self = new Command();
        return self;
    }

    public Command() {
        _d = getDefaultDiscriminator();
    }

    public Command(Command object) {
        // _d is set before copy_from because copy_from copies into the existing discriminator and
        // needs it to be non-null.
        _d = getDefaultDiscriminator();
        copy_from(object);
    }

    public CommandKind discriminator() {
        return _d;
    }

    /**
     * Guards only the getter; the setter skips this check because setting a member selects its
     * branch.
     */
    private void verifyfilterLevel(CommandKind d) {
        if(d != CommandKind.RTI_DL_SET_LOG_LEVEL) {
            throw new RETCODE_ILLEGAL_OPERATION();
        }
    }
    public int filterLevel() {
        verifyfilterLevel(_d);
        return this.filterLevel;
    }

    /**
     * Selecting this branch does not clear whichever member was active before.
     */
    public void filterLevel(int value) {
        _d = CommandKind.RTI_DL_SET_LOG_LEVEL;
        this.filterLevel = value;
    }
    private void verifycategoryAndVerbosity(CommandKind d) {
        if(d != CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
            throw new RETCODE_ILLEGAL_OPERATION();
        }
    }
    public RTILoggerCategoryAndVerbositySeq categoryAndVerbosity() {
        verifycategoryAndVerbosity(_d);
        return this.categoryAndVerbosity;
    }

    /**
     * Stores the caller's sequence reference without copying it, so later changes the caller makes
     * to that sequence show through this union.
     */
    public void categoryAndVerbosity(RTILoggerCategoryAndVerbositySeq value) {
        _d = CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL;
        this.categoryAndVerbosity = value;
    }
    private void verifyprintFormat(CommandKind d) {
        if(d != CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
            throw new RETCODE_ILLEGAL_OPERATION();
        }
    }
    public RTILoggerPrintFormat printFormat() {
        verifyprintFormat(_d);
        return this.printFormat;
    }

    /**
     * Also keeps the given reference instead of copying it.
     */
    public void printFormat(RTILoggerPrintFormat value) {
        _d = CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT;
        this.printFormat = value;
    }
    /**
     * Throws if d names any of the three member branches, so __default(d) accepts only a
     * discriminator that selects no member.
     */
    private void verifyDefault(CommandKind d) {
        boolean err = false;
        err = err || (d ==
        CommandKind.RTI_DL_SET_LOG_LEVEL) ;
        err = err || (d ==
        CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) ;
        err = err || (d ==
        CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) ;
        if(err) {
            throw new RETCODE_ILLEGAL_OPERATION();
        }
    }

    public void __default(CommandKind d) {
        verifyDefault(d);
        _d = d;
    }

    /**
     * Resets _d to the cached default kind; the null check fires only if class initialization
     * produced no default.
     */
    public void __default() {
        if (_default == null) {
            throw new RETCODE_ILLEGAL_OPERATION();
        }
        _d = _default;
    }

    /**
     * Discriminators are compared by identity, which still holds after deserialization because
     * CommandKind.readResolve returns the shared constant. After that only the active member is
     * compared, and a discriminator outside the three kinds makes two unions equal on _d alone.
     */
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        Command otherObj = (Command)o;

        if (_d != otherObj._d) {
            return false;
        }

        if (otherObj._d == CommandKind.RTI_DL_SET_LOG_LEVEL) {
            if( !( filterLevel == otherObj.filterLevel)) {
                return false;
            }
        }  else if (otherObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
            if( !( categoryAndVerbosity.equals(otherObj.categoryAndVerbosity))) {
                return false;
            }
        }  else if (otherObj._d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
            if( !( printFormat.equals(otherObj.printFormat))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums only the active member's hash, matching equals, which also ignores inactive members;
     * for RTI_DL_SET_LOG_LEVEL with filterLevel 400 the result is 400.
     */
    public int hashCode() {
        int __result = 0;

        if (_d == CommandKind.RTI_DL_SET_LOG_LEVEL) {

            __result += filterLevel;
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {

            __result += categoryAndVerbosity.hashCode();
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {

            __result += printFormat.hashCode();
        }

        return __result;
    }

    public Object copy_from(Object src) {
    
        // src must be a Command, or the cast throws ClassCastException.
        Command typedSrc = (Command) src;
        Command typedDst = this;
    
        // The discriminator is copied first because the branch tests below read this._d, which
        // must already match the source.
        typedDst._d = (CommandKind) typedDst._d.copy_from(typedSrc._d);
    
        if (_d == CommandKind.RTI_DL_SET_LOG_LEVEL) {
            typedDst.filterLevel = typedSrc.filterLevel;
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
            // The sequence is filled in place and keeps this object's own sequence instance;
            // printFormat instead takes whatever copy_from returns.
            typedDst.categoryAndVerbosity.copy_from(typedSrc.categoryAndVerbosity);
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
            typedDst.printFormat = (RTILoggerPrintFormat) typedDst.printFormat.copy_from(typedSrc.printFormat);
        }
        return this;

    }

    public String toString() {
        return toString("", 0);
    }

    public String toString(String desc, int indent) {
        StringBuffer sb = new StringBuffer();
        String memberName = null;
        
        // A null desc leaves out the header line; toString() passes an empty desc, so its output
        // begins with a line ending in a colon.
        if (desc != null)
        {            
            CdrHelper.printIndent(sb, indent);
            sb.append(desc).append(":\n");
        }
        
        memberName = "_d ";
        sb.append(_d.toString(memberName, indent + 1));
        
        if (_d == CommandKind.RTI_DL_SET_LOG_LEVEL) {
            
            
            CdrHelper.printIndent(sb, indent+1);
            memberName = "filterLevel: ";
            sb.append(memberName).append(filterLevel).append("\n");
            
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_LEVEL) {
            
            
            CdrHelper.printIndent(sb, indent+1);
            memberName = "categoryAndVerbosity:\n";
            sb.append(memberName);
            
            // Elements are printed two levels deeper than desc, each labelled by its index: 0, 1,
            // 2 and so on.
            for(int i = 0; i < categoryAndVerbosity.size(); i++)
            {
                String slotName = Integer.toString(i);
                sb.append(((RTILoggerCategoryAndVerbosity)categoryAndVerbosity.get(i)).toString(slotName, indent + 1 + 1));
            }
            
            
        } else if (_d == CommandKind.RTI_DL_SET_RTI_LOGGER_PRINT_FORMAT) {
            
            
            // No printIndent here; indentation is left to printFormat.toString, which receives
            // indent + 1.
            memberName = "printFormat ";
            sb.append(printFormat.toString(memberName, indent + 1));
            
            
        }
        return sb.toString();
    }    
}
