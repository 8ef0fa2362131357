/*
 * Sends samples of the log, state, command request and command response types through their type
 * plugins and back, and checks that each decoded copy equals the original. The shared roundTrip
 * helper also checks that the predicted serialized size matches the bytes written and that
 * decoding reads every byte. Two further tests cover the string bound on the log category and the
 * rule that a command union only allows reads of its selected branch.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lornevex.dds.cdr.CdrEncapsulation;
import com.lornevex.dds.cdr.CdrInputStream;
import com.lornevex.dds.cdr.CdrOutputStream;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.RETCODE_ILLEGAL_OPERATION;
import com.lornevex.dds.topic.TypeSupportImpl;
import com.lornevex.dl.admin.Command;
import com.lornevex.dl.admin.CommandRequest;
import com.lornevex.dl.admin.CommandRequestTypeSupport;
import com.lornevex.dl.admin.CommandResponse;
import com.lornevex.dl.admin.CommandResponseTypeSupport;
import com.lornevex.dl.admin.CommandResult;
import com.lornevex.dl.admin.RTILoggerCategory;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbosity;
import com.lornevex.dl.admin.RTILoggerCategoryAndVerbositySeq;
import com.lornevex.dl.admin.RTILoggerPrintFormat;
import com.lornevex.dl.admin.RTILoggerVerbosity;
import com.lornevex.dl.admin.State;
import com.lornevex.dl.admin.StateKind;
import com.lornevex.dl.admin.StateTypeSupport;

import org.junit.jupiter.api.Test;

class TypePluginRoundTripTest {

    /**
     * Serializes with the encapsulation header, checks the plugin's size against the bytes,
     * deserializes into a fresh sample and checks that the stream was read to its end.
     */
    private static Object roundTrip(TypeSupportImpl plugin, Object sample, short encapsulation) {
        CdrOutputStream out = new CdrOutputStream();
        plugin.serialize(null, sample, out, true, encapsulation, true, null);
        byte[] bytes = out.toByteArray();
        // The size is computed from offset 0 with the header included, so it must match the byte
        // count exactly.
        assertEquals(bytes.length, plugin.get_serialized_sample_size(null, true, encapsulation, 0, sample));
        CdrInputStream in = new CdrInputStream(bytes, bytes.length);
        Object copy = plugin.deserialize_sample(null, plugin.create_data(), in, true, true, null);
        // Nothing may be left unread, so any extra or misaligned bytes would fail here.
        assertEquals(0, in.available());
        // A distinct object shows that equality comes from decoding and not from getting the same
        // reference back.
        assertNotSame(sample, copy);
        return copy;
    }

    private static Object roundTrip(TypeSupportImpl plugin, Object sample) {
        // Big-endian is the default, and only the log message test also runs little-endian.
        return roundTrip(plugin, sample, CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_BE);
    }

    private static HostAndAppId id(int host, int app) {
        HostAndAppId id = new HostAndAppId();
        id.rtps_host_id = host;
        id.rtps_app_id = app;
        return id;
    }

    @Test
    void logMessageTravelsWithItsMessageId() {
        LogMessage message = new LogMessage();
        // The negative app ID checks that the sign survives encoding.
        message.hostAndAppId = id(7, -3);
        message.level = 400;
        message.category = "com.example";
        message.message = "disk nearly full";
        // 1L << 40 is 1099511627776, which no int can hold, so any truncation of messageId to 32
        // bits would break equality.
        message.messageId = 1L << 40;
        for (short encapsulation : new short[] {CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_BE,
                CdrEncapsulation.CDR_ENCAPSULATION_ID_CDR_LE}) {
            assertEquals(message, roundTrip(LogMessageTypeSupport.get_instance(), message, encapsulation));
        }
    }

    @Test
    void stateTravelsWithItsFiveVerbositiesAndPrintFormat() {
        State state = new State();
        state.hostAndAppId = id(1, 2);
        state.administrationDomainId = 5;
        state.state = StateKind.RTI_DL_STATE_OPERATIONAL;
        state.applicationKind = "billing";
        state.filterLevel = 700;
        // This assumes the state comes with at least five verbosity entries. Entry i gets category
        // i and verbosity 5 - i, so entry 0 pairs category 0 with verbosity 5 and entry 4 pairs
        // category 4 with verbosity 1.
        for (int i = 0; i < 5; i++) {
            state.rtiLoggerVerbosities[i].category = RTILoggerCategory.valueOf(i);
            state.rtiLoggerVerbosities[i].verbosity = RTILoggerVerbosity.valueOf(5 - i);
        }
        state.rtiLoggerPrintFormat = RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_MAXIMAL;
        assertEquals(state, roundTrip(StateTypeSupport.get_instance(), state));
    }

    @Test
    void commandRequestTravelsWithEachCommandBranch() {
        // Capacity is 5 but only two pairs are added: category 2 with verbosity 3, and category 3
        // with verbosity 4.
        RTILoggerCategoryAndVerbositySeq pairs = new RTILoggerCategoryAndVerbositySeq(5);
        for (int i = 0; i < 2; i++) {
            RTILoggerCategoryAndVerbosity pair = new RTILoggerCategoryAndVerbosity();
            pair.category = RTILoggerCategory.valueOf(i + 2);
            pair.verbosity = RTILoggerVerbosity.valueOf(i + 3);
            pairs.add(pair);
        }
        // Each command selects a different branch through its setter, so every branch gets encoded
        // once.
        Command[] commands = {new Command(), new Command(), new Command()};
        commands[0].filterLevel(300);
        commands[1].categoryAndVerbosity(pairs);
        commands[2].printFormat(RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_VERBOSE);
        for (Command command : commands) {
            CommandRequest request = new CommandRequest();
            request.targetHostAndAppId = id(10, 3);
            request.originatorHostAndAppId = id(11, 4);
            request.invocation = 42;
            request.command = command;
            CommandRequest copy = (CommandRequest) roundTrip(CommandRequestTypeSupport.get_instance(), request);
            assertEquals(request, copy);
            // This also checks that the decoded union selects the same branch.
            assertEquals(command.discriminator(), copy.command.discriminator());
        }
    }

    @Test
    void commandResponseTravels() {
        CommandResponse response = new CommandResponse();
        response.hostAndAppId = id(1, 2);
        response.originatorHostAndAppId = id(3, 4);
        response.invocation = 9;
        response.commandResult = CommandResult.RTI_DL_COMMAND_RESULT_ERROR;
        response.message = "filter level must be >= 0";
        assertEquals(response, roundTrip(CommandResponseTypeSupport.get_instance(), response));
    }

    @Test
    void stringsOverTheirBoundAreRefused() {
        LogMessage message = new LogMessage();
        // One character over MAX_CATEGORY_LENGTH must make roundTrip throw RETCODE_ERROR, while
        // exactly the bound must still round-trip.
        message.category = "c".repeat(MAX_CATEGORY_LENGTH.VALUE + 1);
        assertThrows(RETCODE_ERROR.class, () -> roundTrip(LogMessageTypeSupport.get_instance(), message));
        message.category = "c".repeat(MAX_CATEGORY_LENGTH.VALUE);
        assertEquals(message, roundTrip(LogMessageTypeSupport.get_instance(), message));
    }

    @Test
    void aCommandBranchReadUnderAnotherDiscriminatorIsIllegal() {
        Command command = new Command();
        // Setting printFormat selects that branch, so the getters for the other two branches
        // throw.
        command.printFormat(RTILoggerPrintFormat.RTI_DL_NDDS_CONFIG_LOG_PRINT_FORMAT_DEBUG);
        assertThrows(RETCODE_ILLEGAL_OPERATION.class, command::filterLevel);
        assertThrows(RETCODE_ILLEGAL_OPERATION.class, command::categoryAndVerbosity);
        // A later setter switches the branch, so the getter that worked before now throws.
        command.filterLevel(100);
        assertEquals(100, command.filterLevel());
        assertThrows(RETCODE_ILLEGAL_OPERATION.class, command::printFormat);
    }
}
