package com.lornevex.dl;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.RETCODE_NO_DATA;
import com.lornevex.dds.subscription.DataReader;
import com.lornevex.dds.subscription.DataReaderAdapter;
import com.lornevex.dds.subscription.SampleInfo;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.subscription.SubscriptionMatchedStatus;
import com.lornevex.dl.admin.COMMAND_RESPONSE_MAX_LENGTH;
import com.lornevex.dl.admin.CommandRequest;
import com.lornevex.dl.admin.CommandRequestSeq;
import com.lornevex.dl.admin.CommandResponse;
import com.lornevex.dl.admin.CommandResult;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbosity;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbositySeq;
import com.lornevex.dl.admin.State;
import com.lornevex.dl.admin.StateKind;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogPrintFormat;
import com.lornevex.ndds.config.LogVerbosity;
import com.lornevex.ndds.config.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A distributed logger.
 */
public final class DistLogger {
    private static DistLogger instance;
    private static Options options = new Options();
    
    private boolean enabled;
    private int filterLevel;
    private DDSEntities ddsEntities;
    private State state;
    private boolean okToWriteState;
    private InstanceHandle_t loggerStateInstanceHandle;
    private LogMessageWriteThread logMessageWriteThread;
    private DDSLoggerDevice ddsLoggerDevice;
    
    private List<LogCategory> allCategories;
    
    /**
     * Set the options that configure the DistLogger. Note it is not 
     * possible to update the options for a DistLogger that is running (only
     * before it has been started).
     */
    public static boolean setOptions(Options options) {
        // Options are read during construction, so they cannot change once an instance exists.
        if (instance != null) {
            return false;
        }
        DistLogger.options = options;
        return true;
    }
    
    
    /**
     * Construct an instance of the distributed logger.
     */
    private DistLogger() {
        Map<LogCategory, LogVerbosity> currentLogVerbosities = getLogVerbosities();
        // Every individual category is silenced while the DDS entities are built and the state is
        // registered, so the RTI Logger prints nothing during setup. The verbosities saved just
        // before are put back near the end of construction, or when the DDS entities fail.
        setAllCategoriesToSilent();
        // State samples are only written once a command-request subscription has matched. The flag
        // is set only by the listener, which is installed only when remote administration is
        // enabled, so otherwise writeState never publishes.
        okToWriteState = false;

        try {
            ddsEntities = new DDSEntities(options);
        } catch (RETCODE_ERROR ddsError) {
            System.err.println(this.getClass().getName() + " : ERROR " + 
                    ": Failed to create DDS entities needed...logging is disabled.");
            ddsEntities = null;
            enabled = false;
            restoreLogVerbosities(currentLogVerbosities);
            return;
        }
        
        state = new State();
        state.state = StateKind.RTI_DL_STATE_INITIALIZING;
        state.administrationDomainId = ddsEntities.getDomainParticipant().get_domain_id();
        state.applicationKind = options.getApplicationKind();
        state.filterLevel = options.getFilterLevel();
        state.hostAndAppId.rtps_host_id = ddsEntities.getRtpsHostId();
        state.hostAndAppId.rtps_app_id = ddsEntities.getRtpsAppId();
        // This handle is reused for every later state write of this logger.
        loggerStateInstanceHandle = ddsEntities.getStateWriter().register_instance(state);
        updateRTILoggerCategoryAndVerbosityState();
        updateRTILoggerPrintFormatState();

        logMessageWriteThread = new LogMessageWriteThread(
                ddsEntities.getLogMessageWriter(), options.getQueueSize(), 
                options.getThreadPriority(), 
                ddsEntities.getRtpsHostId(), ddsEntities.getRtpsAppId());
        logMessageWriteThread.start();
        
        enabled = true;      

        if(options.isRemoteAdministrationEnabled()) {
            ddsEntities.getCommandRequestReader().set_listener(this.new CommandRequestListener(), 
                    -1073741825);
        }

        // The filterLevel field starts at 0, so this only writes state when the configured level
        // differs from 0. state.filterLevel was already set from the options.
        setFilterLevel(options.getFilterLevel());
        
        if (options.isRemoteAdministrationEnabled()) {
            // Drains requests that were already in the reader before the listener was attached, so
            // they are handled before the state turns OPERATIONAL.
            takeAndProcessCommands();
        }
        
        state.state = StateKind.RTI_DL_STATE_OPERATIONAL;
        writeState();
        
        if (options.getLogInfrastructureMessages()) {
            ddsLoggerDevice = new DDSLoggerDevice();
            try {
                com.lornevex.ndds.config.Logger.get_instance().set_output_device(ddsLoggerDevice);
            } catch (IOException ioe) {
                System.err.println("DistLogger: trouble setting DDS logger device.");
                ioe.printStackTrace();
            }
        }

        // Restore the verbosities that were set to SILENT at the start of construction.
        restoreLogVerbosities(currentLogVerbosities);
        
        // Refresh the state again after the restore, because the category verbosities captured
        // earlier in construction were all SILENT.
        updateRTILoggerPrintFormatState();
        updateRTILoggerCategoryAndVerbosityState();
        writeState();
    }
    
    /**
     * Listener that processes command requests when data is available.
     */
    private class CommandRequestListener extends DataReaderAdapter {
        @Override
        public void on_data_available(DataReader reader) {
            takeAndProcessCommands();
        }

        @Override
        public void on_subscription_matched(DataReader reader, SubscriptionMatchedStatus status) {
            if (status.current_count_change > 0) {
                // Only the first match turns on state writing and publishes the current state.
                // Later matches do not republish it.
                if (!okToWriteState) {
                    okToWriteState = true;
                    writeState();
                }
            }
        }
    }
    
    /**
     * Get the current instance of the distributed logger (or create a new
     * one if necessary).
     */
    public static synchronized DistLogger getInstance() {
        if (instance == null) {
            instance = new DistLogger();
        }
        return instance;
    }
    
    /**
     * Log a FATAL_LEVEL.VALUE message.
     */
    public void fatal(String message) {
        log(new LogMessageData(FATAL_LEVEL.VALUE, message));
    }

    /**
     * Log a SEVERE_LEVEL.VALUE message.
     */
    public void severe(String message) {
        log(new LogMessageData(SEVERE_LEVEL.VALUE, message));
    }

    /**
     * Log an ERROR_LEVEL.VALUE message.
     */
    public void error(String message) {
        log(new LogMessageData(ERROR_LEVEL.VALUE, message));
    }

    /**
     * Log a WARNING_LEVEL.VALUE message.
     */
    public void warning(String message) {
        log(new LogMessageData(WARNING_LEVEL.VALUE, message));
    }

    /**
     * Log a NOTICE_LEVEL.VALUE message.
     */
    public void notice(String message) {
        log(new LogMessageData(NOTICE_LEVEL.VALUE, message));
    }

    /**
     * Log an INFO_LEVEL.VALUE message.
     */
    public void info(String message) {
        log(new LogMessageData(INFO_LEVEL.VALUE, message));
    }

    /**
     * Log a DEBUG_LEVEL.VALUE message.
     */
    public void debug(String message) {
        log(new LogMessageData(DEBUG_LEVEL.VALUE, message));
    }

    /**
     * Log a TRACE_LEVEL.VALUE message.
     */
    public void trace(String message) {
        log(new LogMessageData(TRACE_LEVEL.VALUE, message));
    }
    
    /**
     * Log a message at some level.
     */
    public void log(int level, String message) {
        log(new LogMessageData(level, message));
    }

    /**
     * Log a message at some level and category.
     */
    public void log(int level, String message, String category) {
        log(new LogMessageData(level, message, category));
    }
    
    /**
     * Log the given message data.
     */
    public void log(LogMessageData messageData) {
        if (messageData.message == null) {
            System.err.println(this.getClass().getName() + " : ERROR " + 
                    ": messageData.message cannot be null.");
            return;
        }
        // Echoing happens before the enabled check, so messages still reach stdout when DDS setup
        // failed. Empty messages are not echoed.
        if (options.isEchoToStdout() && (messageData.message.length() > 0)) {
            System.out.println(messageData.message.trim());
        }
        if (!isEnabled()) {
            return;
        }
        // Don't log anything from within the logging thread
        if (Thread.currentThread().equals(logMessageWriteThread)) {
            return;
        }
        // Lower numbers are more severe (fatal 100 up to trace 800). With a filter of 600, fatal
        // through info pass and debug and trace are dropped; a filter of 0 drops every message
        // with a positive level.
        if (messageData.level > filterLevel) {
            return;
        }        
        logMessageWriteThread.log(messageData);
    }
    
    /**
     * Write the current DistLogger state out to DDS.
     */
    private void writeState() {
        if (!isEnabled()) {
            return;
        }
        if (!okToWriteState) {
            return;
        }
        try {
            ddsEntities.getStateWriter().write(state, loggerStateInstanceHandle);
        } catch (RETCODE_ERROR error) {
            System.err.println(this.getClass().getName() + 
                    " : ERROR : problem encountered writing state out to DDS.");
            error.printStackTrace(System.err);
        }
    }
    
    /**
     * Take and process commands sent by remote (or local) administrators.
     */
    private void takeAndProcessCommands() {
        if (!isEnabled()) {
            return;
        }
        CommandRequestSeq commandSeq = new CommandRequestSeq();
        SampleInfoSeq infoSeq = new SampleInfoSeq();
        try {
            // unlimited length, any sample/view/instance state
            ddsEntities.getCommandRequestReader().take(commandSeq, infoSeq, -1,
                    65535, 65535, 
                    65535);
            for (int i = 0; i < commandSeq.size(); i++) {
                SampleInfo sampleInfo = infoSeq.get(i);
                // Samples without valid data carry no command and are skipped.
                if (sampleInfo.valid_data) {
                    processCommand((CommandRequest) commandSeq.get(i));
                }
            }
        } catch (RETCODE_NO_DATA noData) {
            // nothing to take
        } finally {
            // The loan is returned on every path, including when there was nothing to take.
            ddsEntities.getCommandRequestReader().return_loan(commandSeq, infoSeq);
        }
    }
    
    /**
     * Process a single command.
     */
    private void processCommand(CommandRequest command) {
        if (!isEnabled()) {
            return;
        }
        CommandResponse response = new CommandResponse();
        // Responses echo the requester's id and invocation so the requester can match them to its
        // request.
        response.hostAndAppId.copy_from(state.hostAndAppId);
        response.originatorHostAndAppId.copy_from(command.originatorHostAndAppId);
        response.invocation = command.invocation;
        response.commandResult = CommandResult.RTI_DL_COMMAND_RESULT_OK; // optimism
        
        // The cases rely on the ordinal order of the command discriminator: 0 is filter level, 1
        // is category and verbosity, 2 is print format. Reordering that enum changes which branch
        // runs, and any other ordinal gets a NOT_SUPPORTED response.
        switch (command.command._d.ordinal()) {
        case 2:
            setRTILoggerPrintFormat(EnumTranslators.translatePrintFormat(command.command.printFormat()));
            break;
        case 0:
            try {
                setFilterLevel(command.command.filterLevel());
            }
            catch(IllegalArgumentException iae) {
                response.commandResult = CommandResult.RTI_DL_COMMAND_RESULT_ERROR;
                response.message = iae.toString();
            }
            break;
        case 1:
            RTILoggerCategoryAndVerbositySeq categoryAndVerbositySeq = command.command.categoryAndVerbosity();
            for(int i = 0; i < categoryAndVerbositySeq.size(); ++i) {
                RTILoggerCategoryAndVerbosity categoryAndVerbosity = 
                    (RTILoggerCategoryAndVerbosity) categoryAndVerbositySeq.get(i);
                setRTILoggerVerbosityByCategory(
                        EnumTranslators.translateCategory(categoryAndVerbosity.category), 
                        EnumTranslators.translateVerbosity(categoryAndVerbosity.verbosity));
            }
            break;
        default:
            response.commandResult = CommandResult.RTI_DL_COMMAND_RESULT_NOT_SUPPORTED;
            break;
        }
        
        response.message = trimCommandResponseMessage(response.message);
        
        try {
            // A response is written for every processed command, including unsupported ones.
            ddsEntities.getCommandResponseWriter().write(response, InstanceHandle_t.HANDLE_NIL);
        } catch (RETCODE_ERROR error) {
            System.err.println("DistLogger: trouble writing command response message.");
            error.printStackTrace(System.err);
        }
    }

    /**
     * Set the verbosity of a given RTI Logger category.
     */
    public void setRTILoggerVerbosityByCategory(LogCategory category, LogVerbosity verbosity) {
        // The RTI Logger is changed even when disabled; only the published state depends on being
        // enabled.
        com.lornevex.ndds.config.Logger.get_instance().set_verbosity_by_category(category, verbosity);
        if (!isEnabled()) {
            return;
        }
        updateRTILoggerCategoryAndVerbosityState();
        writeState();
    }
    
    
    /**
     * Get a list of all log categories (except the ALL category).
     */
    private List<LogCategory> getAllCategories() {
        if (allCategories == null) {
            allCategories = new ArrayList<LogCategory>();
            Iterator<LogCategory> logCategories = LogCategory.values();
            while (logCategories.hasNext()) {
                LogCategory category = logCategories.next();
                // ALL is left out so that saving, silencing, restoring and reporting work only on
                // individual categories. The list is built once and reused.
                if (!category.equals(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL)) {
                    allCategories.add(category);
                }
            }
        }
        return allCategories;
    }
    
    /**
     * Get the current logging verbosities for all categories.
     */
    private Map<LogCategory, LogVerbosity> getLogVerbosities() {
        Map<LogCategory, LogVerbosity> logVerbosities = new HashMap<LogCategory, LogVerbosity>();
        Iterator<LogCategory> logCategories = getAllCategories().iterator();
        while (logCategories.hasNext()) {
            LogCategory category = logCategories.next();
            logVerbosities.put(category, com.lornevex.ndds.config.Logger.get_instance().get_verbosity_by_category(category));
        }
        return logVerbosities;
    }
    
    /**
     * Set the log verbosity of all categories to SILENT.
     */
    private void setAllCategoriesToSilent() {
        Iterator<LogCategory> logCategories = getAllCategories().iterator();
        while (logCategories.hasNext()) {
            LogCategory category = logCategories.next();
            com.lornevex.ndds.config.Logger.get_instance().set_verbosity_by_category(
                    category, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_SILENT);
        }
    }
    
    /**
     * Restore the log verbosity of all categories.
     */
    private void restoreLogVerbosities(Map<LogCategory, LogVerbosity> logVerbosities) {
        Iterator<Map.Entry<LogCategory, LogVerbosity>> i = logVerbosities.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<LogCategory, LogVerbosity> entry = i.next();
            com.lornevex.ndds.config.Logger.get_instance().set_verbosity_by_category(
                    entry.getKey(), entry.getValue());
        }
    }
    
    /**
     * Update the rtiLoggerCategoryAndVerbosity field in the current DistLogger
     * state.
     */
    private void updateRTILoggerCategoryAndVerbosityState() {
        // State is null when DDS entity creation failed in the constructor.
        if(state == null) {
            return;
        }
        Iterator<LogCategory> logCategories = getAllCategories().iterator();
        int index = 0;
        // Reporting stops when the state array is full, so categories beyond its length are not
        // published. If there are fewer categories, the trailing entries keep their previous
        // values.
        while (logCategories.hasNext() && index < state.rtiLoggerVerbosities.length) {
            LogCategory category = logCategories.next();
            state.rtiLoggerVerbosities[index].category = EnumTranslators.translateCategory(category);
            state.rtiLoggerVerbosities[index++].verbosity = EnumTranslators.translateVerbosity(
                    com.lornevex.ndds.config.Logger.get_instance().get_verbosity_by_category(category));
        }
    }

    /**
     * Set the RTI Logger print format.
     */
    public void setRTILoggerPrintFormat(LogPrintFormat logPrintFormat) {
        com.lornevex.ndds.config.Logger.get_instance().set_print_format(logPrintFormat);
        if (!isEnabled()) {
            return;
        }
        updateRTILoggerPrintFormatState();
        writeState();
    }
    
    /**
     * Update the rtiLoggerPrintFormat field in the current DistLogger state.
     */
    private void updateRTILoggerPrintFormatState() {
        state.rtiLoggerPrintFormat = EnumTranslators.translatePrintFormat(com.lornevex.ndds.config.Logger.get_instance().get_print_format());
    }

    
    /**
     * Get the current filter level.
     */
    public int getFilterLevel() {
        return filterLevel;
    }
    
    /**
     * Set the current filter level.
     */
    public void setFilterLevel(int filterLevel) {
        // Zero is allowed and filters out every positive level. Setting the current value again
        // neither updates nor writes the state.
        if (filterLevel < SILENT_LEVEL.VALUE) {
            throw new IllegalArgumentException("filter level must be >= SILENT_LEVEL.VALUE " +
                    "(0) cannot use '" + filterLevel + "'");
        }
        if (this.filterLevel != filterLevel) {
            this.filterLevel = filterLevel;
            // State is null when DDS entity creation failed in the constructor.
            if (state != null) {
                state.filterLevel = filterLevel;
            }
            writeState();
        }
    }
    
    /**
     * Trim the message category to its maximum length (512).
     */
    static String trimCategory(String category) {
        // A longer category is cut to 511 characters: 600 characters become 511, while exactly 512
        // stay unchanged. A null argument throws NullPointerException.
        return category.length() > MAX_CATEGORY_LENGTH.VALUE ? 
                category.substring(0, MAX_CATEGORY_LENGTH.VALUE - 1) : 
                category;
    }
    
    /**
     * Trim the log message to its maximum length (4096).
     */
    static String trimLogMessage(String message) {
        // A longer message is cut to 4095 characters, and one of exactly 4096 is kept.
        return message.length() > MAX_LOG_MESSAGE_LENGTH.VALUE ? 
                message.substring(0, MAX_LOG_MESSAGE_LENGTH.VALUE - 1) : 
                message;
    }
    
    /**
     * Trim the command response message to the maximum length (2048).
     */
    static String trimCommandResponseMessage(String message) {
        // A longer response message is cut to 2047 characters, and one of exactly 2048 is kept.
        return message.length() > COMMAND_RESPONSE_MAX_LENGTH.VALUE ? 
                message.substring(0, COMMAND_RESPONSE_MAX_LENGTH.VALUE - 1) : 
                message;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Disable the logger.  Disabling will prevent the logger from taking and
     * processing commands sent by remote administrators.  It will also 
     * tell the LogMessageWriteThread to stop.
     */
    private void disable() {
        state.state = StateKind.RTI_DL_STATE_NONOPERATIONAL;
        logMessageWriteThread.setShouldRun(false);
        writeState();
        // Cleared after the NONOPERATIONAL state is written, so that log, command processing and
        // writeState return early from here on.
        enabled = false;
    }
    
    /**
     * Get the host id for this DistLogger (based on the RTPS host id used
     * in the administration domain).
     */
    public int getRtpsHostId() {
        return ddsEntities.getRtpsHostId();
    }
    
    /**
     * Get the application id for this DistLogger (based on the RTPS application 
     * id used in the administration domain).
     */
    public int getRtpsAppId() {
        return ddsEntities.getRtpsAppId();
    }
    
    /**
     * Disable and delete this process's distributed logger instance.
     */
    public static void delete() {
        synchronized(DistLogger.class) {
            if (instance == null || instance.ddsEntities == null) {
                return;
            }
            if (options.getLogInfrastructureMessages()) {
                try {
                    // Infrastructure messages stop being routed to this logger before it is
                    // disabled and its DDS entities are deleted.
                    com.lornevex.ndds.config.Logger.get_instance().set_output_device(null);
                } catch (IOException ioe) {
                    System.err.println("DistLogger: trouble setting " +
                            "DDS logger device to null during delete().");
                    ioe.printStackTrace();
                }
            }
            instance.disable();
            instance.logMessageWriteThread.setShouldRun(false);
            boolean joinedWriteThread = false;
            // Only an interrupt causes another try, up to five. A join that returns, even after
            // its 50 ms timeout with the thread still alive, marks the wait as done.
            for (int i = 0; i < 5; i++) {
                if (!joinedWriteThread) {
                    try {
                        instance.logMessageWriteThread.join(50);
                        joinedWriteThread = true;
                    } catch (InterruptedException interrupt) {
                        continue;
                    }
                }
            }
            try {
                instance.ddsEntities.deleteContainedEntities();
            } catch (RETCODE_ERROR error) {
                System.err.println("DistLogger: failed to delete DDS entities.");
                error.printStackTrace();
            }
            // Clearing the singleton lets getInstance build a new logger and lets setOptions
            // accept options again. If DDS setup had failed, the early return above keeps the
            // instance, so both stay blocked.
            instance = null;
        }
    }
}
