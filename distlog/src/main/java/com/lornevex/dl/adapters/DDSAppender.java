package com.lornevex.dl.adapters;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dl.DistLogger;
import com.lornevex.dl.EnumTranslators;
import com.lornevex.dl.Options;

import org.apache.logging.log4j.core.ErrorHandler;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;

import java.util.concurrent.TimeUnit;

/**
 * Log4j appender that writes to a {@link com.lornevex.dl.DistLogger}.
 * 
 * <p>
 * To use this appender, make sure the DistLogger sources and library are in your
 * class path (i.e. DistLoggerLog4j.jar), and add the appender to your
 * <tt>log4j2.properties</tt> or <tt>log4j2.xml</tt> configuration file.
 * </p>
 * 
 * <p>
 * The appender can be programmatically configured by using one of the
 * factory methods (e.g. {@link #createAppender(String, Layout, Filter)}
 * or by using the <code>DistLogger</code> bean methods (e.g.,
 * {@link #setDomainId(int)}, {@link #setQosProfile(String)}, etc.)
 * </p>
 */
@Plugin(name = "DDSAppender", 
 category = "Core", 
 elementType = "appender")
public class DDSAppender extends AbstractAppender { 

    /** Default buffer size, bytes. Set to 512. */
    public static final int DEFAULT_BUFFER_SIZE = 512; 

    /** Output buffer. */
    private StringBuilder buffer = new StringBuilder(DEFAULT_BUFFER_SIZE);
    
    /**
     * Created on the first append and then cached, so settings changed after that first append do
     * not reach the logger.
     */
    private DistLogger distLogger = null;

    /** How many appenders hold the shared logger. The last of them to stop deletes it. */
    private static int appendersHoldingLogger = 0;

    private int domainId = 0;
    
    private String applicationKind;
    
    private String qosLibrary;
    
    private String qosProfile;
    
    /**
     * Reuse is on by default, so a participant the application already created on the same domain
     * ID is looked up before the logger creates its own.
     */
    private boolean reusingExistingDomainParticipant = true;
    
    private DomainParticipant domainParticipant = null;
    
    private boolean deletingLoggerOnClose = true;

    /**
     * Log4j calls this factory with the "name" attribute and the nested Layout and Filters
     * elements. It passes filter before layout to match the constructor's parameter order.
     */
    @PluginFactory 
    public static DDSAppender createAppender(
        @PluginAttribute("name") String name, 
        @PluginElement("Layout")Layout<String> layout, 
        @PluginElement("Filters") Filter filter) { 
        
        return new DDSAppender(name, filter, layout); 
    }

    /**
     * Constructs a <code>DistLogger</code> appender.
     *
     * <p>
     * Configures the appender with the specified parameters.
     * </p>
     *
     * @param name The name of the appender.
     * @param filter The filter for the appender.
     * @param layout The layout for the appender.
     */
    public DDSAppender(String name, Filter filter, Layout<String> layout) {
        // The fourth argument is ignoreExceptions, set to true.
        super(name, filter, layout, true, Property.EMPTY_ARRAY); 
        // An empty application kind and null QoS names are passed unchanged to Options when the
        // logger is first built.
        this.applicationKind = "";
        this.qosLibrary = null;
        this.qosProfile = null;
    }
    
    /**
     * Builds the logger on first use. An explicitly set participant takes precedence. Otherwise,
     * if reuse is on, an existing participant on domainId is looked up. If neither applies, no
     * participant is put in the options.
     */
    private DistLogger getDistLogger() {
        if (this.distLogger == null) {
            Options options = new Options();
            options.setDomainId(this.domainId);
            options.setApplicationKind(this.applicationKind);
            options.setQosLibrary(this.qosLibrary);
            options.setQosProfile(this.qosProfile);
            if (this.domainParticipant != null) {
                options.setDomainParticipant(this.domainParticipant);
            }
            else if (this.reusingExistingDomainParticipant) {
                // The looked-up participant is stored in the field, so getDomainParticipant
                // returns it afterwards. A null result leaves the options without a participant.
                this.domainParticipant = 
                      DomainParticipantFactory.get_instance().lookup_participant(this.domainId);
                if (this.domainParticipant != null) {
                    options.setDomainParticipant(this.domainParticipant);
                }
            }
            
            // DistLogger is a process-wide singleton. A false result means another user already
            // created it, so these options are ignored and the existing instance, with its own
            // settings, is used instead.
            if (!DistLogger.setOptions(options)) {
                ErrorHandler errorHandler = getHandler();
                if (errorHandler != null) {
                    errorHandler.error("Cannot set options after the DistLogger " 
                                       + "singleton has been created.");
                }
            }
            // Runs whether or not the options were accepted, so the appender always ends up
            // holding the shared instance.
            synchronized (DDSAppender.class) {
                this.distLogger = DistLogger.getInstance();
                appendersHoldingLogger++;
            }
        }
        return this.distLogger;
    }
    
    /**
     * Synchronized, as log4j calls append from every logging thread and the buffer is shared.
     */
    @Override
    public synchronized void append(LogEvent loggingEvent)
    {
        // Events that arrive after stop() or without a layout are dropped after reporting to the
        // error handler.
        if (!checkEntryConditions()) {
            return;
        }

        /*
         * Limit buffer size to DEFAULT_BUFFER_SIZE by replacing the buffer.
         */
        if (buffer.length() > DEFAULT_BUFFER_SIZE) {
            buffer = new StringBuilder(DEFAULT_BUFFER_SIZE);
        }

        /* Reset buffer length to 0. */
        buffer.setLength(0); 
        
        // Check for any layouts
        if(getLayout() != null) {
            // Append the layout string
            buffer.append(getLayout().toSerializable(loggingEvent));
        }

        /*
         * If present, append any exception message contained in the logging
         * event.
         */
        Throwable throwable = loggingEvent.getThrown();
        // Only the throwable's message is added, not its stack trace.
        if (throwable != null) {
            buffer.append(throwable.getMessage());
        }

        /* Forward the trimmed buffer to the distributed logger. */
        getDistLogger().log(
                EnumTranslators.translateLevel(loggingEvent.getLevel()),
                buffer.toString().trim(),
                loggingEvent.getLoggerName());
        
    }

    /**
     * Checks whether entry conditions are met: a layout must be set and the
     * appender must not be stopped.
     *
     * @return true if this appender is valid; false, otherwise.
     */
    protected boolean checkEntryConditions() {
        // This rejection is reported on every append while the appender is stopped.
        if (isStopped()) {
            getHandler().error("Not allowed to write to a stopped appender named ["
                    + getName() + "].");
            return false;
        }

        // A null layout is rejected here, before the layout check in append is reached.
        if (getLayout() == null) {
            getHandler().error("No layout set for the appender named ["
                    + getName() + "].");
            return false;
        }

        return true;
    }

    /**
     * The parent stop runs first, so the appender is already marked stopped. Appends that follow
     * are rejected by checkEntryConditions rather than reaching a deleted logger. Log4j stops a
     * configuration's appenders through this form, and stop() comes here too. On a reload the new
     * configuration starts before the old one stops, so the logger is left to any appender that
     * still holds it.
     */
    @Override
    public boolean stop(long timeout, TimeUnit timeUnit) {
        boolean stopped = super.stop(timeout, timeUnit);
        synchronized (DDSAppender.class) {
            if (this.distLogger != null) {
                this.distLogger = null;
                appendersHoldingLogger--;
            }
            if (this.deletingLoggerOnClose && appendersHoldingLogger == 0) {
                // This is a static call, so it deletes the shared singleton even when this appender
                // never created it, and users of DistLogger other than appenders lose it too.
                DistLogger.delete();
            }
        }
        return stopped;
    }

    /**
     * Gets the domain ID.
     *
     * @return The domain ID.
     */
    public int getDomainId() {
        return domainId;
    }

    /**
     * Sets the domain ID.
     *
     * @param domainId The domain ID.
     */
    public void setDomainId(int domainId) {
        // Only read when the logger is first built. A change after the first append has no effect.
        this.domainId = domainId;
    }

    /**
     * Gets whether existing domain participants are reused when creating 
     * the distributed logger.  
     * 
     * @return A boolean indicating whether existing domain participants are reused 
     *         when creating the distributed logger.
     */
    public boolean isReusingExistingDomainParticipant() {
        return this.reusingExistingDomainParticipant;
    }

    /**
     * Sets whether existing domain participants are reused when creating 
     * the distributed logger.  
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is true and the 
     * {@link com.lornevex.dl.adapters.DDSAppender#getDomainParticipant()}
     * method return value is null, then the DDSAppender will 
     * attempt to reuse an existing domain participant with the same domain ID
     * specified when this logger is created.  An existing domain participant
     * is any domain participant that the application has previously created
     * that still exists, and it will only be reused if the QoS matches that
     * with which the logger would create it.
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is false and the 
     * {@link com.lornevex.dl.adapters.DDSAppender#getDomainParticipant()}
     * method return value is null (the default) then the DDSAppender will 
     * create its own private
     * domain participant if the application does not provide a domain participant.
     * 
     * If the returned domain participant is a non-null value, then that domain participant is
     * directly used by this logger. 
     * 
    * @param newValue A boolean indicating whether existing domain participants can be reused 
     *        when creating the distributed logger.
     */

    public void setReusingExistingDomainParticipant(boolean newValue) {
        // Consulted only on first use, and only when no participant has been set.
        this.reusingExistingDomainParticipant = newValue;
    }
    
    /**
     * Gets the domain participant to be used by the distributed logger.
     * 
     * @return A domain participant.
     *          The default value is null.
     */
    public DomainParticipant getDomainParticipant() {
        return this.domainParticipant;
    }
    
    /**
     * Sets the domain participant to be used by the distributed logger.
     * 
     * This method is used to set a specific domain participant to be used
     * by an instance of a distributed logger.
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is true and the 
     * {@link #getDomainParticipant} method return value is null, then the DDSAppender will 
     * attempt to reuse an existing domain participant with the same domain ID
     * specified when this logger is created.  An existing domain participant
     * is any domain participant that the application has previously created
     * that still exists (it has not been deleted), and it will only be reused if the QoS matches 
     * that with which the logger would create it.
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is false and the {@link #getDomainParticipant} method return value is null 
     * (the default) then the DDSAppender will create 
     * its own private domain participant if the application does not provide a 
     * domain participant.
     * 
     * If the returned domain participant is a non-null value, then that domain participant is
     * directly used by this logger. 
     * 
     * @param newValue A domain participant
     */
    public void setDomainParticipant(DomainParticipant newValue) {
        // Must be set before the first append to take effect, because the participant is read only
        // when the logger is built.
        this.domainParticipant = newValue;
    }

    
    /**
     *  Gets whether its distributed logger instance will be deleted when this appender 
     *  is stopped.
     *  <p>
     *  When the <tt>DDSAppender</tt> is stopped through the {@link #stop()}
     *  method, then the logger instance associated with that appender instance will be deleted
     *  if this property is true (the default). Deleting the logger instance frees
     *  up all the distributed logger's internal resources: It closes the 
     *  DataWriter object and if the logger created its own DomainParticipant, then 
     *  it also deletes that DomainParticipant.
     *  <p>
     *  @return A boolean indicating whether or not the logger will
     *          be deleted when this appender is stopped.
     *          The default is true.
     */
    public boolean isDeletingLoggerOnClose() {
        return this.deletingLoggerOnClose;
    }
    
    /**
     *  Modifies whether its distributed logger instance will be deleted when this appender 
     *  is stopped.
     *  <p>
     *  When the <tt>DDSAppender</tt> is stopped through the {@link #stop()}
     *  method, then the logger instance associated with that appender instance will be deleted
     *  if this property is true (the default). Deleting the logger instance frees
     *  up all the distributed logger's internal resources: It closes the 
     *  DataWriter object and if the logger created its own DomainParticipant, then 
     *  it also deletes that DomainParticipant.
     *  <p>
     *  @param newValue A boolean indicating whether or not the logger will
     *          be deleted when this appender is stopped.
     */
    public void setDeletingLoggerOnClose(boolean newValue) {
        this.deletingLoggerOnClose = newValue;
    }
    
    /**
     * Gets the application kind to distinguish type of application.
     * 
     * For example, it may be used to distinguish between Java and C
     * applications.
     *
     * @return A string as the application kind.
     *          The default value is "".
     */
    public String getApplicationKind() {
        return this.applicationKind;
    }
    
    /**
     * Sets the application kind to distinguish type of application.
     * 
     * For example, it may be used to distinguish between Java and C
     * applications.
     *
     * @param newValue A string as the application kind.
     */
    public void setApplicationKind(String newValue) {
        // Only read when the logger is first built.
        this.applicationKind = newValue;
    }
    
    /**
     * Gets the QoS library to be used by the distributed logger.
     * <p>
     * <b>IMPORTANT</b>: If using this appender to instantiate 
     * a distributed logger the QoS profile
     * used by the logger must use a KEEP_LAST history 
     * kind and its associated history depth value must be 
     * equal to or greater than the size of the circular buffer 
     * to be used by the logger.  Otherwise,
     * the logger will fail to be created as its local buffer size
     * must match that of the underlying DataWriter.
     *
     * @return
     *      A string representing the QoS library used by the distributed logger.
     *          
     *      The default value is null.
     */
    public String getQosLibrary() {
        return this.qosLibrary;
    }
    
    /**
     * Sets the QoS library to be used by the distributed logger.
     * <p>
     * <b>IMPORTANT</b>: If using this appender to instantiate 
     * a distributed logger the QoS profile
     * used by the logger must use a KEEP_LAST history 
     * kind and its associated history depth value must be 
     * equal to or greater than the size of the circular buffer 
     * to be used by the logger.  Otherwise,
     * the logger will fail to be created as its local buffer size
     * must match that of the underlying DataWriter.
     *
     * @param newValue The QoS library used by the distributed logger.
     */
    public void setQosLibrary(String newValue) {
        // Only read when the logger is first built. A null value is passed to Options unchanged.
        this.qosLibrary = newValue;
    }
    
    /**
     * Gets the QoS profile to be used by the distributed logger.
     * <p>
     * <b>IMPORTANT</b>: If using this appender to instantiate 
     * a distributed logger the QoS profile
     * used by the logger must use a KEEP_LAST history 
     * kind and its associated history depth value must be 
     * equal to or greater than the size of the circular buffer 
     * to be used by the logger.  Otherwise,
     * the logger will fail to be created as its local buffer size
     * must match that of the underlying DataWriter.
     *
     * @return A string representing the QoS profile
     *         used by the distributed logger.
     *         The default value is null.
     */
    public String getQosProfile() {
        return this.qosProfile;
    }
    
    /**
     * Sets the QoS profile to be used by the distributed logger.
     * <p>
     * <b>IMPORTANT</b>: If using this appender to instantiate 
     * a distributed logger the QoS profile
     * used by the logger must use a KEEP_LAST history 
     * kind and its associated history depth value must be 
     * equal to or greater than the size of the circular buffer 
     * to be used by the logger.  Otherwise,
     * the logger will fail to be created as its local buffer size
     * must match that of the underlying DataWriter.
     *
     * @param newValue The QoS profile used by the distributed logger.
     */
    public void setQosProfile(String newValue) {
        // Only read when the logger is first built. A null value is passed to Options unchanged.
        this.qosProfile = newValue;
    }

}
