/*
 * Tests that messages from the middleware's own Logger singleton are carried by DistLogger onto
 * the log topic, where a LogTopicReader on a separate participant of the same domain reads them.
 * Each test starts the logger through start, which also builds the VOLATILE monitor, then raises
 * or leaves the middleware verbosity and triggers an entity creation. tearDown deletes the logger,
 * resets the options and closes the monitor. It also puts every category back to WARNING and the
 * print format back to DEFAULT, because the Logger is process-wide state that carries over from
 * one test to the next.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogPrintFormat;
import com.lornevex.ndds.config.LogVerbosity;
import com.lornevex.ndds.config.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** The middleware's own messages, routed through DDSLoggerDevice into the log topic. */
class InfrastructureMessagesTest {
    /**
     * Domain 4 is used only by this class among the shown tests; RemoteAdministrationTest uses 5
     * and QosProfileTest 6.
     */
    private static final int DOMAIN = 4;
    private static final LogCategory ENTITIES = LogCategory.NDDS_CONFIG_LOG_CATEGORY_ENTITIES;
    /**
     * The process-wide middleware Logger, read here to check what DistLogger changed on it and
     * reset in tearDown.
     */
    private final Logger middleware = Logger.get_instance();
    private LogTopicReader monitor;

    private DistLogger start(Options options) {
        options.setDomainId(DOMAIN);
        DistLogger.setOptions(options);
        DistLogger logger = DistLogger.getInstance();
        // The monitor is VOLATILE and made after the logger, so it only receives what is written
        // once it has joined, not anything published while the logger was built.
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        return logger;
    }

    /** Makes an entity, logs a marker after it, and takes up to the marker. */
    private List<LogMessage> entityCreatedThenMarker(DistLogger logger) throws InterruptedException {
        // Creating a publisher on the monitor's participant is what makes the middleware emit its
        // "created publisher" message, but only when the ENTITIES verbosity lets that message
        // through.
        monitor.participant.create_publisher(null, null, 0);
        logger.info("marker");
        // One take can return several samples, and it returns an empty list after its two-second
        // limit; in that case get(size - 1) throws and the test fails.
        List<LogMessage> taken = monitor.take(1);
        while (!taken.get(taken.size() - 1).message.equals("marker")) {
            taken.addAll(monitor.take(1));
        }
        // The marker itself is dropped, so the view holds only what was routed between the
        // creation and the marker; for example, [created publisher, marker] gives a list of size
        // 1.
        return taken.subList(0, taken.size() - 1);
    }

    @AfterEach
    void tearDown() {
        DistLogger.delete();
        // Fresh options, so that the next test's getInstance does not start with this test's
        // domain or flags.
        DistLogger.setOptions(new Options());
        monitor.close();
        // WARNING is the starting level that atTheStartingVerbosityNothingIsRouted asserts, so it
        // must be restored after any test that raised it.
        middleware.set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING);
        middleware.set_print_format(LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_DEFAULT);
    }

    @Test
    void anEntityCreatedAfterTheLoggerIsUpIsLoggedOnTheLogTopic() throws InterruptedException {
        DistLogger logger = start(new Options());
        // STATUS_LOCAL on ENTITIES is what lets the publisher-creation message through; at WARNING
        // nothing is emitted.
        logger.setRTILoggerVerbosityByCategory(ENTITIES, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL);
        List<LogMessage> routed = entityCreatedThenMarker(logger);
        assertEquals(1, routed.size());
        assertEquals(DDSLoggerDevice.CATEGORY, routed.get(0).category);
        assertEquals(500, routed.get(0).level);
        assertTrue(routed.get(0).message.contains("created publisher"), routed.get(0).message);
    }

    @Test
    void atTheStartingVerbosityNothingIsRouted() throws InterruptedException {
        DistLogger logger = start(new Options());
        // The starting level is the WARNING left by tearDown, which is below the level of the
        // creation message, so zero messages are routed.
        assertEquals(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING, middleware.get_verbosity_by_category(ENTITIES));
        assertEquals(0, entityCreatedThenMarker(logger).size());
    }

    @Test
    void nothingLoggedWhileTheLoggerIsBuiltReachesItAndVerbositiesAreRestored() throws InterruptedException {
        // All categories are set high and API is set low before any logger exists, to check that
        // building the logger neither leaks messages nor leaves these levels changed.
        middleware.set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL);
        middleware.set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API,
            LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR);
        // The monitor exists before the logger this time, so anything the logger published while
        // it was being built would reach it.
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        Options options = new Options();
        options.setDomainId(DOMAIN);
        DistLogger.setOptions(options);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured only around getInstance and restored in finally, even if
        // construction throws.
        System.setOut(new PrintStream(printed, true));
        DistLogger logger;
        try {
            logger = DistLogger.getInstance();
        } finally {
            System.setOut(out);
        }
        // Nothing was printed even though STATUS_ALL was set for all categories.
        assertEquals("", printed.toString());
        logger.info("marker");
        // The first message the monitor takes is the marker, so no middleware message from
        // construction reached the topic either.
        assertEquals("marker", monitor.take(1).get(0).message);
        // ENTITIES still has the STATUS_ALL that came from the ALL setting, and API still has its
        // own ERROR, so both levels set before construction survive it.
        assertEquals(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_ALL, middleware.get_verbosity_by_category(ENTITIES));
        assertEquals(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR,
            middleware.get_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API));
    }

    @Test
    void withInfrastructureMessagesOffNothingIsRouted() throws InterruptedException {
        Options options = new Options();
        // With infrastructure messages off, raising ENTITIES below still routes nothing.
        options.setLogInfrastructureMessages(false);
        DistLogger logger = start(options);
        logger.setRTILoggerVerbosityByCategory(ENTITIES, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL);
        assertEquals(0, entityCreatedThenMarker(logger).size());
    }

    @Test
    void thePrintFormatChangesTheLayoutOfTheNextRoutedMessage() throws InterruptedException {
        DistLogger logger = start(new Options());
        logger.setRTILoggerVerbosityByCategory(ENTITIES, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL);
        // In the default format the message holds more than the bare text, as the assertion at the
        // end of this test requires.
        String byDefault = entityCreatedThenMarker(logger).get(0).message;
        logger.setRTILoggerPrintFormat(LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL);
        // With the MINIMAL format the routed message is exactly the bare text.
        assertEquals("created publisher", entityCreatedThenMarker(logger).get(0).message);
        assertTrue(!byDefault.equals("created publisher") && byDefault.contains("created publisher"), byDefault);
        // Setting the format through DistLogger changes the process-wide Logger format as well.
        assertEquals(LogPrintFormat.NDDS_CONFIG_LOG_PRINT_FORMAT_MINIMAL, middleware.get_print_format());
    }

    @Test
    void afterDeleteNoDeviceIsSet() {
        DistLogger logger = start(new Options());
        logger.setRTILoggerVerbosityByCategory(ENTITIES, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_STATUS_LOCAL);
        // The logger is deleted before the creation; tearDown then calls delete a second time.
        DistLogger.delete();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            monitor.participant.create_publisher(null, null, 0);
        } finally {
            System.setOut(out);
        }
        // After delete, the creation message shows up on the captured System.out instead of on the
        // topic.
        assertTrue(printed.toString().contains("created publisher"), printed.toString());
    }
}
