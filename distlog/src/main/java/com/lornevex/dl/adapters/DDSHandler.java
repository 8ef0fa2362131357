package com.lornevex.dl.adapters;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dl.DistLogger;
import com.lornevex.dl.EnumTranslators;
import com.lornevex.dl.Options;

import java.util.logging.ErrorManager;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * <code>java.util.logging</code> Handler for the <code>DistLogger</code>.
 * <p>
 * To use this handler, make sure the DistLogger sources and library are in your classpath
 * (i.e. DistLoggerJul.jar), and add the handler to your <code>logging.properties</code> file.
 * <p>
 * The handler can be programmatically configured by creating a logger and using the get/set
 * bean methods (e.g., {@link #setDomainId(int)}, {@link #setFormatter(Formatter)}, etc.)
 * <p>
 * The following properties can be used to configure the handler:
 * <ul>
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.applicationKind} - Application kind
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.deletingLoggerOnClose} - delete the DistLogger
 * on <code>DDSHandler.close()</code>
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.domainId} - Domain ID
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.formatter} - Formatter class (e.g.,
 * {@code SimpleFormatter.class.getName()}
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.qosLibrary} - Qos library
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.qosProfile} - Qos profile
 * <li>{@code com.lornevex.dl.adapters.DDSHandler.reusingExistingDomainParticipant} - reuse existing domain participant
 * </ul>
 */
public class DDSHandler extends Handler {
    
    /**
     * Built lazily on the first published record and then cached. The setters take effect only
     * before that point.
     */
    private DistLogger distLogger = null;

    private int domainId;
    
    private boolean reusingExistingDomainParticipant;
    
    private DomainParticipant domainParticipant;
    
    private boolean deletingLoggerOnClose;
    
    private String applicationKind;
    
    private String qosLibrary;
    
    private String qosProfile;
        
    public DDSHandler() {
        super();
        // Properties are read once here. Later changes in LogManager are not picked up unless the
        // setters are called.
        configure();
    }
    
    private void configure() {
        this.domainId = getDomainIdFromProperty();
        this.reusingExistingDomainParticipant = getReusingExistingDomainParticipantFromProperty();
        this.deletingLoggerOnClose = getDeletingLoggerOnCloseFromProperty();
        // A formatter that fails to load is reported and a SimpleFormatter is used instead.
        setFormatter(getFormatterFromProperty()); 
        this.applicationKind = getApplicationKindFromProperty();
        this.qosLibrary = getQosLibraryFromProperty();
        this.qosProfile = getQosProfileFromProperty();
    }
    
    /**
     * A missing property gives 0. A malformed value such as "abc" is reported and also falls back
     * to 0.
     */
    private int getDomainIdFromProperty() {
        String domainIdString = getProperty(".domainId", "0");
        int tmpDomainId = 0;
        try {
            tmpDomainId = Integer.parseInt(domainIdString);
        } catch (NumberFormatException nfe) {
            reportError("trouble converting domainId to an integer", nfe, ErrorManager.GENERIC_FAILURE);
        }
        return tmpDomainId;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a value such as
     * "yes" turns reuse off. A missing property keeps the default of true.
     */
    private boolean getReusingExistingDomainParticipantFromProperty() {
        String reuseExistingDomainParticipantString = getProperty(".reusingExistingDomainParticipant", 
                                                                       "true");
        return Boolean.parseBoolean(reuseExistingDomainParticipantString);
    }
    
    /**
     * Same parsing rule as above: a missing property gives true, and any value other than "true"
     * gives false.
     */
    private boolean getDeletingLoggerOnCloseFromProperty() {
        String deletingLoggerOnCloseString = getProperty(".deletingLoggerOnClose", "true");
        return Boolean.parseBoolean(deletingLoggerOnCloseString);
    }
    
    /**
     * The class is loaded through the system class loader and must have an accessible no-argument
     * constructor. A formatter visible only to another class loader fails here, is reported as
     * FORMAT_FAILURE, and a SimpleFormatter takes its place.
     */
    private Formatter getFormatterFromProperty() {
        Formatter f = null;
        String formatterClass = getProperty(".formatter", SimpleFormatter.class.getName());
        try {
            Class<?> clz = ClassLoader.getSystemClassLoader().loadClass(formatterClass);
            f = (Formatter) clz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            reportError("Trouble instantiating formatter.", e, ErrorManager.FORMAT_FAILURE);
            f = new SimpleFormatter();
        }
        return f;
    }
    
    private String getApplicationKindFromProperty() {
        // An unset property gives an empty application kind rather than null.
        return getProperty(".applicationKind", "");
    }
    
    private String getQosLibraryFromProperty() {
        // An unset property gives null, which is passed to Options unchanged.
        return getProperty(".qosLibrary", null);
    }
    
    private String getQosProfileFromProperty() {
        return getProperty(".qosProfile", null);
    }
        
    /**
     * The key prefix is the runtime class name, so a subclass reads properties under its own name,
     * not under DDSHandler's.
     */
    private String getProperty(String propertyName, String defaultValue) {
        String value =
                 LogManager.getLogManager().getProperty(this.getClass().getName() + propertyName);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }
    
    /**
     * Same order as the appender: an explicit participant, then a lookup on domainId if reuse is
     * on. If the singleton already exists, the options are ignored, the failure is reported, and
     * the existing instance is used.
     */
    @SuppressWarnings("deprecation")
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
                // The participant found is kept in the field, so getDomainParticipant returns it
                // afterwards.
                this.domainParticipant = 
                      DomainParticipantFactory.get_instance().lookup_participant(this.domainId);
                if (this.domainParticipant != null) {
                    options.setDomainParticipant(this.domainParticipant);
                }
            }
            
            if (!DistLogger.setOptions(options)) {
                reportError("Could not set DistLogger options.", new Exception(), ErrorManager.GENERIC_FAILURE);
            }
            this.distLogger = DistLogger.getInstance();
        }
        return this.distLogger;
    }
    
    /**
     * DistLogger offers nothing here to force a write, so flush does nothing.
     */
    public void flush() {
        // not able to force write
    }

    @SuppressWarnings("deprecation")
    public void publish(LogRecord record) {
        // Records below the handler level, or rejected by its filter, are dropped before any
        // formatting or logger creation.
        if (!isLoggable(record)) {
            return;
        }

        String msg;
        try {
            // A null formatter also ends up in the catch below as a NullPointerException, so the
            // record is dropped and reported.
            msg = getFormatter().format(record);
        } catch (Exception ex) {
            // We don't want to throw an exception here, but we
            // report the exception to any registered ErrorManager.
            // Since Formatter.format() may potentially throw any
            // unchecked exception, we need to catch Exception.
            this.reportError(null, ex, ErrorManager.FORMAT_FAILURE);
            return;
        }
        
        // Trimming removes the trailing line separator that SimpleFormatter adds.
        getDistLogger().log(EnumTranslators.translateLevel(record.getLevel()), 
                            msg.trim(), 
                            record.getLoggerName());
    }

    /**
     * Deletes the underlying
     * distributed logger created if the
     * {@code deletingLoggerOnClose} property is
     * true (the default).
     * @see java.util.logging.Handler#close()
     * @see #setDeletingLoggerOnClose(boolean)
     */
    public void close() {
        // Unlike the appender, deletion happens only if this handler actually obtained the logger.
        // DistLogger.delete is still static, so it deletes the instance shared with every other
        // user.
        if ((this.deletingLoggerOnClose) && (this.distLogger != null)) {
            DistLogger.delete();
        }
    }

    /**
     * Returns the domain ID.
     *
     * @return the domain ID
     */
    public int getDomainId() {
        return this.domainId;
    }

    /**
     * Sets the domain ID.
     *
     * @param domainId
     *            new domain ID
     */
    public void setDomainId(int domainId) {
        // Only read when the logger is first built. Changes after the first publish have no
        // effect.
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
     * {@link com.lornevex.dl.adapters.DDSHandler#getDomainParticipant()}
     * method return value is null, then the DDSHandler will 
     * attempt to reuse an existing domain participant with the same domain ID
     * specified when this logger is created.  An existing domain participant
     * is any domain participant that the application has previously created
     * that still exists, and it will only be reused if the QoS matches that
     * with which the logger would create it.
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is false and the 
     * {@link com.lornevex.dl.adapters.DDSHandler#getDomainParticipant()}
     * method return value is null (the default) then the DDSHandler will 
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
     * {@link #getDomainParticipant} method return value is null, then the DDSHandler will 
     * attempt to reuse an existing domain participant with the same domain ID
     * specified when this logger is created.  An existing domain participant
     * is any domain participant that the application has previously created
     * that still exists (it has not been deleted), and it will only be reused if the QoS matches 
     * that with which the logger would create it.
     * 
     * If the <tt>reusingExistingDomainParticipant</tt> method return 
     * value is false and the {@link #getDomainParticipant} method return value is null 
     * (the default) then the DDSHandler will create 
     * its own private domain participant if the application does not provide a 
     * domain participant.
     * 
     * If the returned domain participant is a non-null value, then that domain participant is
     * directly used by this logger. 
     * 
     * @param newValue A domain participant
     */
    public void setDomainParticipant(DomainParticipant newValue) {
        // Must be set before the first publish to take effect.
        this.domainParticipant = newValue;
    }

    
    /**
     *  Gets whether its distributed logger instance will be deleted when this handler 
     *  is closed.
     *  <p>
     *  When the <tt>DDSHandler</tt> is closed through the {@link #close()}
     *  method, then the logger instance associated with that handler instance will be deleted
     *  if this property is true (the default). Deleting the logger instance frees
     *  up all the distributed logger's internal resources: It closes the 
     *  DataWriter object and if the logger created its own DomainParticipant, then 
     *  it also deletes that DomainParticipant.
     *  <p>
     *  @return A boolean indicating whether or not the logger will
     *          be deleted when this handler is closed.
     *          The default is true.
     */
    public boolean isDeletingLoggerOnClose() {
        return this.deletingLoggerOnClose;
    }
    

    /**
     * Sets whether the distributed logger will be deleted when this handler is closed.
     * 
     * When the <tt>DDSHandler</tt> is closed through the {@link #close()}
     * method, then the logger instance associated with that handler instance will be deleted
     * if this property is true (the default). Deleting the logger instance frees
     * up all the distributed logger's internal resources: It closes the 
     * DataWriter object and if the logger created its own DomainParticipant, then 
     * it also deletes that DomainParticipant.
     * 
     * @param newValue
     *      The new <tt>deletingLoggerOnClose</tt> value.
     */
    public void setDeletingLoggerOnClose(boolean newValue) {
        this.deletingLoggerOnClose = newValue;
    }

    
}
