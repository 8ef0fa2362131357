/*
 * Starts the log4j appender and the java.util.logging handler from configuration files among the
 * test resources, then checks what they publish through a LogTopicReader on the matching domain.
 * log4j builds and starts a LoggerContext for each test. julHandler loads a properties file into
 * the global LogManager and returns the one handler it attaches to com.example.jul. Several tests
 * end by calling DistLogger.setOptions, which returns true only when no logger instance exists, to
 * show that stopping or closing an adapter removed the shared logger. tearDown deletes that
 * singleton, restores default options, resets the LogManager and closes the reader, so each test
 * starts with no logger and no handlers.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dl.adapters.DDSHandler;

import org.apache.logging.log4j.core.ErrorHandler;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/** DDSAppender and DDSHandler, each started from a configuration file of the test resources. */
class AdaptersTest {
    /**
     * Set only by tests that check published messages; others leave it null, so tearDown closes it
     * only when it is set.
     */
    private LogTopicReader monitor;

    @AfterEach
    void tearDown() throws Exception {
        // Deleting first and then installing fresh Options leaves no logger and default options
        // for the next test; resetting the LogManager drops the handlers that julHandler attached.
        DistLogger.delete();
        DistLogger.setOptions(new Options());
        LogManager.getLogManager().reset();
        if (monitor != null) {
            monitor.close();
        }
    }

    private LoggerContext log4j(String configuration) throws Exception {
        // The context is named after the file and given its URI as the configuration location; a
        // name missing from the test resources makes getResource return null and toURI throw.
        LoggerContext context = new LoggerContext(configuration, null, getClass().getResource("/" + configuration).toURI());
        context.start();
        return context;
    }

    private static DDSHandler julHandler(String configuration) throws Exception {
        try (InputStream in = AdaptersTest.class.getResourceAsStream("/" + configuration)) {
            // The remapper keeps the new value for every key, so the file overrides any earlier
            // value of the same key, and keys absent from the file map to null and are removed.
            LogManager.getLogManager().updateConfiguration(in, key -> (before, after) -> after);
        }
        // The file must attach exactly one handler to com.example.jul; the cast fails if that
        // handler is not a DDSHandler.
        Handler[] handlers = Logger.getLogger("com.example.jul").getHandlers();
        assertEquals(1, handlers.length);
        return (DDSHandler) handlers[0];
    }

    @Test
    void theAppenderPublishesEventsThroughItsLayoutAndStoppingDeletesTheLogger() throws Exception {
        monitor = new LogTopicReader(0, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        LoggerContext context = log4j("log4j2-dds.xml");
        org.apache.logging.log4j.Logger log = context.getLogger("com.example.Billing");
        log.warn("disk low");
        log.error("failed", new IllegalStateException("boom"));

        // WARN maps to 400 and ERROR to 300; the text is the layout's output, the level name and a
        // colon before the message, with the exception's message after a line separator.
        List<LogMessage> taken = monitor.take(2);
        assertEquals(400, taken.get(0).level);
        assertEquals("WARN: disk low", taken.get(0).message);
        assertEquals("com.example.Billing", taken.get(0).category);
        assertEquals(300, taken.get(1).level);
        assertEquals("ERROR: failed" + System.lineSeparator() + "boom", taken.get(1).message);

        // Stopping the context stops the appender, and setOptions returning true then shows that
        // no logger remains.
        context.stop();
        assertTrue(DistLogger.setOptions(new Options()), "the logger is still there");
    }

    @Test
    void anAppenderWithNoLayoutReportsAnErrorAndPublishesNothing() throws Exception {
        LoggerContext context = log4j("log4j2-dds-nolayout.xml");
        final List<String> errors = new ArrayList<String>();
        // The handler is replaced after start, so it catches errors from events appended later;
        // each overload records only the message text.
        context.getConfiguration().getAppender("dds").setHandler(new ErrorHandler() {
            public void error(String message) {
                errors.add(message);
            }

            public void error(String message, Throwable t) {
                errors.add(message);
            }

            public void error(String message, LogEvent event, Throwable t) {
                errors.add(message);
            }
        });
        context.getLogger("com.example.Billing").warn("lost");

        // One event yields exactly one error about the missing layout, and because setOptions
        // still succeeds, no logger instance was created for it.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("No layout"), errors.get(0));
        assertTrue(DistLogger.setOptions(new Options()), "a logger was made to publish through");
        context.stop();
    }

    @Test
    void theHandlerPublishesRecordsOnItsDomainAndCloseDeletesTheLogger() throws Exception {
        // The properties file puts the handler on domain 7, so the reader listens there.
        monitor = new LogTopicReader(7, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        DDSHandler handler = julHandler("logging-dds.properties");
        Logger.getLogger("com.example.jul").warning("disk low");

        List<LogMessage> taken = monitor.take(1);
        assertEquals(1, taken.size());
        // WARNING maps to 400, and the text carries the level name before the message.
        assertEquals(400, taken.get(0).level);
        assertEquals("WARNING: disk low", taken.get(0).message);
        assertEquals("com.example.jul", taken.get(0).category);

        // Closing the handler must delete the logger, which the following setOptions call
        // confirms.
        handler.close();
        assertTrue(DistLogger.setOptions(new Options()), "the logger is still there");
    }

    @Test
    void aDomainIdThatIsNoNumberAndAFormatterThatFailsAreReportedAndTheDefaultsUsed() throws Exception {
        monitor = new LogTopicReader(0, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        // System.err is captured only while the configuration loads and is restored in finally
        // even if loading throws, so the report about domainId can be read back afterwards.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true));
        DDSHandler handler;
        try {
            handler = julHandler("logging-dds-badvalues.properties");
        } finally {
            System.setErr(err);
        }
        assertTrue(reported.toString().contains("trouble converting domainId"), reported.toString());
        // The domainId that cannot be converted leaves the handler on domain 0, where this reader
        // listens.
        assertEquals(0, handler.getDomainId());
        Logger.getLogger("com.example.jul").warning("disk low");
        // endsWith accepts whatever the default formatting puts before the level name and message.
        assertTrue(monitor.take(1).get(0).message.endsWith("WARNING: disk low"));
    }

    @Test
    void aReloadedConfigurationKeepsTheLoggerWhenTheOldOneStops() throws Exception {
        monitor = new LogTopicReader(0, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        LoggerContext old = log4j("log4j2-dds.xml");
        old.getLogger("com.example.Billing").warn("before");
        LoggerContext reloaded = log4j("log4j2-dds.xml");
        reloaded.getLogger("com.example.Billing").warn("during");
        // Both contexts use the same logger: the old one stops while the reloaded one still
        // appends, and the message sent after that stop must still arrive as the third.
        old.stop();
        reloaded.getLogger("com.example.Billing").warn("after");

        List<LogMessage> taken = monitor.take(3);
        assertEquals(3, taken.size());
        assertEquals("WARN: after", taken.get(2).message);
        // Only stopping the last context deletes the logger.
        reloaded.stop();
        assertTrue(DistLogger.setOptions(new Options()), "the logger is still there");
    }

    @Test
    void eventsAppendedFromTwoThreadsArriveWhole() throws Exception {
        monitor = new LogTopicReader(0, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        LoggerContext context = log4j("log4j2-dds.xml");
        org.apache.logging.log4j.Logger log = context.getLogger("com.example.Billing");
        // A concurrent set, because both threads add to it.
        Set<String> sent = ConcurrentHashMap.newKeySet();
        // Both threads wait on this latch, so their appends overlap once countDown releases them
        // together.
        CountDownLatch go = new CountDownLatch(1);
        Thread[] threads = new Thread[2];
        for (int t = 0; t < threads.length; t++) {
            // Each thread has its own prefix, so all 100 texts differ and a message that mixed two
            // of them would match none.
            String text = "thread " + t + " message ";
            threads[t] = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                for (int i = 0; i < 50; i++) {
                    sent.add("WARN: " + text + i);
                    log.warn(text + i);
                }
            });
            threads[t].start();
        }
        go.countDown();
        for (Thread thread : threads) {
            thread.join();
        }

        Set<String> taken = new HashSet<String>();
        for (LogMessage message : monitor.take(100)) {
            taken.add(message.message);
        }
        // Comparing sets ignores arrival order but still requires all 100 whole texts and nothing
        // more.
        assertEquals(sent, taken);
        context.stop();
    }

    @Test
    void withReuseOnTheHandlerUsesAParticipantTheApplicationMadeOnItsDomain() throws Exception {
        // The application makes its own participant on domain 7 before the handler is configured,
        // so one exists for the handler to reuse.
        DomainParticipant application = DomainParticipantFactory.get_instance().create_participant(
            7, new DomainParticipantQos(), null, 0);
        try {
            DDSHandler handler = julHandler("logging-dds.properties");
            // A record is published before the checks, so they see the participant the handler
            // actually used.
            Logger.getLogger("com.example.jul").info("hello");
            assertSame(application, handler.getDomainParticipant());
            DomainParticipantQos qos = new DomainParticipantQos();
            application.get_qos(qos);
            // The logger's app id must equal the one in that participant's wire protocol QoS.
            assertEquals(qos.wire_protocol.rtps_app_id, DistLogger.getInstance().getRtpsAppId());
        } finally {
            // The logger, which publishes through the application's participant, is deleted before
            // that participant.
            DistLogger.delete();
            DomainParticipantFactory.get_instance().delete_participant(application);
        }
    }
}
