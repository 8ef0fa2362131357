/*
 * Tests remote administration of a DistLogger on domain 5 with application kind "billing", using
 * an Administrator on the same domain. The logger publishes State samples that the Administrator
 * takes. Commands go to the logger addressed by its RTPS host and app ids, and each answered
 * command comes back as one CommandResponse. tearDown deletes the logger, resets the options and
 * closes the admin. It also restores WARNING and DEFAULT on the process-wide Logger, because the
 * commands change them.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornevex.dl.admin.Command;
import com.lornevex.dl.admin.CommandResponse;
import com.lornevex.dl.admin.CommandResult;
import com.lornevex.dl.admin.RTILoggerCategory;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbosity;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbositySeq;
import com.lornevex.dl.admin.RTILoggerPrintFormat;
import com.lornevex.dl.admin.RTILoggerVerbosity;
import com.lornevex.dl.admin.State;
import com.lornevex.dl.admin.StateKind;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogPrintFormat;
import com.lornevex.ndds.config.LogVerbosity;
import com.lornevex.ndds.config.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

class RemoteAdministrationTest {
    private static final int DOMAIN = 5;
    private DistLogger logger;
    private Administrator admin;

    @BeforeEach
    void setUp() {
        Options options = new Options();
        options.setDomainId(DOMAIN);
        options.setApplicationKind("billing");
        DistLogger.setOptions(options);
        logger = DistLogger.getInstance();
        admin = new Administrator(DOMAIN);
    }

    @AfterEach
    void tearDown() {
        DistLogger.delete();
        DistLogger.setOptions(new Options());
        admin.close();
        Logger.get_instance().set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING);
        Logger.get_instance().set_print_format(LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT);
    }

    /**
     * Each successful command republishes the State, so the last sample taken is the current one;
     * the test fails if none was published.
     */
    private State lastState() {
        List<State> states = admin.takeStates();
        assertTrue(states.size() > 0, "no state published");
        return states.get(states.size() - 1);
    }

    /** Sends the command to the logger and checks that it was answered OK for this request. */
    private void sendAndExpectOk(Command command) {
        // send returns the invocation number, which the response must echo together with the
        // admin's id as originator and the logger's own host and app ids.
        int invocation = admin.send(logger.getRtpsHostId(), logger.getRtpsAppId(), command);
        List<CommandResponse> responses = admin.takeResponses();
        assertEquals(1, responses.size());
        CommandResponse response = responses.get(0);
        assertSame(CommandResult.RTI_DL_COMMAND_RESULT_OK, response.commandResult);
        assertEquals(admin.id, response.originatorHostAndAppId);
        assertEquals(invocation, response.invocation);
        assertEquals(logger.getRtpsHostId(), response.hostAndAppId.rtps_host_id);
        assertEquals(logger.getRtpsAppId(), response.hostAndAppId.rtps_app_id);
    }

    @Test
    void theStateArrivesOnceTheAdministratorMatchesAndTurnsNonOperationalOnDelete() {
        State state = lastState();
        assertSame(StateKind.RTI_DL_STATE_OPERATIONAL, state.state);
        // 600 is the starting filterLevel; the error and wrong-address tests assert it as
        // unchanged.
        assertEquals(600, state.filterLevel);
        assertEquals("billing", state.applicationKind);
        assertEquals(DOMAIN, state.administrationDomainId);
        assertEquals(logger.getRtpsHostId(), state.hostAndAppId.rtps_host_id);
        assertEquals(logger.getRtpsAppId(), state.hostAndAppId.rtps_app_id);
        // The first five verbosity entries are checked in order: entry i holds category
        // valueOf(i), and each is at WARNING, the level tearDown restores.
        for (int i = 0; i < 5; i++) {
            assertSame(RTILoggerCategory.valueOf(i), state.rtiLoggerVerbosities[i].category);
            assertSame(RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_WARNING,
                state.rtiLoggerVerbosities[i].verbosity);
        }
        assertSame(RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT, state.rtiLoggerPrintFormat);

        // Deleting the logger publishes a final State marked NONOPERATIONAL.
        DistLogger.delete();
        assertSame(StateKind.RTI_DL_STATE_NONOPERATIONAL, lastState().state);
    }

    @Test
    void eachCommandKindChangesTheLoggerIsAnsweredAndRepublishesTheState() {
        // The initial State is drained first, so lastState below sees only the States republished
        // by the commands.
        admin.takeStates();
        Command filterLevel = new Command();
        filterLevel.filterLevel(300);
        sendAndExpectOk(filterLevel);
        assertEquals(300, logger.getFilterLevel());
        assertEquals(300, lastState().filterLevel);

        RTILoggerCategoryAndVerbosity pair = new RTILoggerCategoryAndVerbosity();
        pair.category = RTILoggerCategory.RTI_DL_NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION;
        pair.verbosity = RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE;
        // One pair is added to a sequence made with room for 5, so only COMMUNICATION changes.
        RTILoggerCategoryAndVerbositySeq pairs = new RTILoggerCategoryAndVerbositySeq(5);
        pairs.add(pair);
        Command verbosity = new Command();
        verbosity.categoryAndVerbosity(pairs);
        sendAndExpectOk(verbosity);
        assertSame(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE, Logger.get_instance()
            .get_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION));
        // Index 1 is the State entry this test expects to hold COMMUNICATION.
        assertSame(RTILoggerVerbosity.RTI_DL_NDDS_CONFIG_LOG_VERBOSITY_STATUS_REMOTE,
            lastState().rtiLoggerVerbosities[1].verbosity);

        Command printFormat = new Command();
        printFormat.printFormat(RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE);
        sendAndExpectOk(printFormat);
        // The command's VERBOSE value becomes the process-wide Logger's VERBOSE format.
        assertSame(LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE, Logger.get_instance().get_print_format());
        assertSame(RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE, lastState().rtiLoggerPrintFormat);
    }

    @Test
    void aNegativeFilterLevelIsAnsweredWithAnErrorAndChangesNothing() {
        admin.takeStates();
        Command command = new Command();
        // A negative level is rejected: the answer is ERROR with a message that contains the
        // value, the level stays at 600, and no State is republished.
        command.filterLevel(-5);
        int invocation = admin.send(logger.getRtpsHostId(), logger.getRtpsAppId(), command);
        List<CommandResponse> responses = admin.takeResponses();
        assertEquals(1, responses.size());
        assertSame(CommandResult.RTI_DL_COMMAND_RESULT_ERROR, responses.get(0).commandResult);
        assertEquals(invocation, responses.get(0).invocation);
        assertTrue(responses.get(0).message.contains("-5"), responses.get(0).message);
        assertEquals(600, logger.getFilterLevel());
        assertEquals(0, admin.takeStates().size());
    }

    @Test
    void aRequestForAnotherHostOrAppGetsNoAnswer() {
        Command command = new Command();
        command.filterLevel(100);
        // Off by one in the host id, or below in the app id, is enough to get no response and
        // leave the level unchanged.
        admin.send(logger.getRtpsHostId() + 1, logger.getRtpsAppId(), command);
        admin.send(logger.getRtpsHostId(), logger.getRtpsAppId() + 1, command);
        assertEquals(0, admin.takeResponses().size());
        assertEquals(600, logger.getFilterLevel());
    }
}
