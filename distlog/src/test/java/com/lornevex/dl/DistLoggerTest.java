/*
 * Drives the DistLogger singleton on one domain and checks what it publishes, mostly through a
 * LogTopicReader on another participant. The tests cover level methods and their numbers, the
 * filter level, trimming, echoing to standard output, which participant the logger uses or
 * deletes, which administration entities it makes, the history a late reader gets, and its
 * behaviour when its entities cannot be created. start writes the domain into the given Options,
 * installs them and returns the instance. tearDown deletes the instance and installs default
 * Options, so the next start is accepted.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogVerbosity;
import com.lornevex.ndds.config.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

class DistLoggerTest {
    /**
     * The domain that start gives the logger and that each reader listens on.
     */
    private static final int DOMAIN = 3;
    private LogTopicReader monitor;

    private static DistLogger start(Options options) {
        options.setDomainId(DOMAIN);
        // setOptions succeeds only while no logger exists, so start must run after tearDown or
        // delete.
        assertTrue(DistLogger.setOptions(options));
        return DistLogger.getInstance();
    }

    @AfterEach
    void tearDown() {
        DistLogger.delete();
        DistLogger.setOptions(new Options());
        if (monitor != null) {
            monitor.close();
        }
    }

    @Test
    void levelMethodsAndCategoriesReachAReaderOfAnotherParticipant() throws InterruptedException {
        Options options = new Options();
        // 800 is trace's level, the least severe one used here, so all ten messages pass.
        options.setFilterLevel(800);
        DistLogger logger = start(options);
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        logger.fatal("f");
        logger.severe("s");
        logger.error("e");
        logger.warning("w");
        logger.notice("n");
        logger.info("i");
        logger.debug("d");
        logger.trace("t");
        // 650 lies between info at 600 and debug at 700, and still passes the filter of 800.
        logger.log(650, "between");
        logger.log(300, "with category", "com.example.Billing");

        List<LogMessage> taken = monitor.take(10);
        assertEquals(10, taken.size());
        // The level methods map fatal to 100 through trace to 800, in steps of 100.
        int[] levels = {100, 200, 300, 400, 500, 600, 700, 800, 650, 300};
        String[] texts = {"f", "s", "e", "w", "n", "i", "d", "t", "between", "with category"};
        for (int i = 0; i < 10; i++) {
            LogMessage message = taken.get(i);
            assertEquals(levels[i], message.level);
            assertEquals(texts[i], message.message);
            // Only the three-argument log carries a category; the other calls publish an empty
            // one.
            assertEquals(i < 9 ? "" : "com.example.Billing", message.category);
            assertEquals(logger.getRtpsHostId(), message.hostAndAppId.rtps_host_id);
            assertEquals(logger.getRtpsAppId(), message.hostAndAppId.rtps_app_id);
            // messageId counts from 1 in the order of publishing.
            assertEquals(i + 1, message.messageId);
        }
    }

    @Test
    void theFilterLevelDropsLessSevereMessagesAndRefusesNegativeLevels() throws InterruptedException {
        DistLogger logger = start(new Options());
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        // A message passes when its level is at most the filter level: with 400, info at 600 is
        // dropped and warning at 400 is kept.
        logger.setFilterLevel(400);
        logger.info("dropped");
        logger.warning("kept");
        // A negative level throws and leaves the filter at 400.
        assertThrows(IllegalArgumentException.class, () -> logger.setFilterLevel(-1));
        assertEquals(400, logger.getFilterLevel());
        // A filter of 0 drops even fatal, whose level is 100.
        logger.setFilterLevel(0);
        logger.fatal("dropped too");
        logger.setFilterLevel(600);
        logger.info("kept too");

        List<LogMessage> taken = monitor.take(2);
        assertEquals(2, taken.size());
        assertEquals("kept", taken.get(0).message);
        assertEquals("kept too", taken.get(1).message);
    }

    @Test
    void categoryAndMessageAreTrimmedToTheirLimits() throws InterruptedException {
        DistLogger logger = start(new Options());
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        logger.log(600, "m".repeat(5000), "c".repeat(600));
        logger.log(600, "m".repeat(4096), "c".repeat(512));

        List<LogMessage> taken = monitor.take(2);
        // Beyond the limits, 5000 message characters come out as 4095 and 600 category characters
        // as 511; at exactly 4096 and 512, both pass unchanged.
        assertEquals(4095, taken.get(0).message.length());
        assertEquals(511, taken.get(0).category.length());
        assertEquals(4096, taken.get(1).message.length());
        assertEquals(512, taken.get(1).category.length());
    }

    @Test
    void aNullMessagePublishesNothing() throws InterruptedException {
        DistLogger logger = start(new Options());
        monitor = new LogTopicReader(DOMAIN, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        // Data with null text is not published, and the later info is still published, as the only
        // sample.
        logger.log(new LogMessageData(600, null));
        logger.info("after");

        List<LogMessage> taken = monitor.take(1);
        assertEquals(1, taken.size());
        assertEquals("after", taken.get(0).message);
    }

    @Test
    void messagesAreEchoedToStandardOutput() {
        Options options = new Options();
        options.setEchoToStdout(true);
        DistLogger logger = start(options);
        PrintStream out = System.out;
        ByteArrayOutputStream echoed = new ByteArrayOutputStream();
        // Standard output is captured only while logging and is restored in finally.
        System.setOut(new PrintStream(echoed, true));
        try {
            logger.info("  echoed  ");
            logger.info("");
        } finally {
            System.setOut(out);
        }
        // The echo is trimmed, so the padded text prints as a single line of echoed, and the empty
        // message prints nothing.
        assertEquals("echoed" + System.lineSeparator(), echoed.toString());
    }

    @Test
    void optionsAreRefusedWhileALoggerExistsAndAcceptedAfterDelete() {
        start(new Options());
        // setOptions returns false while a logger exists and true once delete has removed it.
        assertFalse(DistLogger.setOptions(new Options()));
        DistLogger.delete();
        assertTrue(DistLogger.setOptions(new Options()));
    }

    @Test
    void aParticipantGivenInOptionsIsUsedAndSurvivesWhileOneMadeByTheLoggerIsDeleted() {
        DomainParticipantFactory factory = DomainParticipantFactory.get_instance();
        // A participant that the test owns is handed to the logger through the options.
        DomainParticipant given = factory.create_participant(DOMAIN, new DomainParticipantQos(), null, 0);
        Options options = new Options();
        options.setDomainParticipant(given);
        DistLogger logger = start(options);
        DomainParticipantQos qos = new DomainParticipantQos();
        given.get_qos(qos);
        // The logger reports the app id of the participant it was given.
        assertEquals(qos.wire_protocol.rtps_app_id, logger.getRtpsAppId());
        // The log topic is created on the given participant.
        assertTrue(given.lookup_topicdescription("rti/distlog") != null);
        DistLogger.delete();
        // Deleting the logger leaves the given participant registered with the factory, so the
        // test deletes it itself.
        assertTrue(factory.participants.contains(given));
        factory.delete_participant(given);

        DistLogger.setOptions(new Options());
        // A logger with no participant in its options makes one more participant, and delete
        // removes it again.
        int before = factory.participants.size();
        start(new Options());
        assertEquals(before + 1, factory.participants.size());
        DistLogger.delete();
        assertEquals(before, factory.participants.size());
    }

    @Test
    void withRemoteAdministrationOffNoCommandEntitiesExist() {
        DomainParticipant given = DomainParticipantFactory.get_instance().create_participant(
            DOMAIN, new DomainParticipantQos(), null, 0);
        Options options = new Options();
        options.setDomainParticipant(given);
        options.setRemoteAdministrationEnabled(false);
        start(options);
        try {
            // With administration off, the state topic is still created, but neither command topic
            // nor the content-filtered topic is.
            assertTrue(given.lookup_topicdescription("rti/distlog/administration/state") != null);
            assertNull(given.lookup_topicdescription("rti/distlog/administration/command_request"));
            assertNull(given.lookup_topicdescription("rti/distlog/administration/command_response"));
            assertNull(given.lookup_topicdescription(DDSEntities.COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_NAME));
        } finally {
            DistLogger.delete();
            DomainParticipantFactory.get_instance().delete_participant(given);
        }
    }

    @Test
    void aLateTransientLocalReaderGetsTheLastTenMessagesOfAnInstance() throws InterruptedException {
        // Of 15 messages, the last ten have ids 6 to 15, so the first sample taken carries message
        // 6 and the tenth carries id 15.
        List<LogMessage> taken = LogTopicReader.lateReaderAfter(start(new Options()), DOMAIN, 15);
        assertEquals(10, taken.size());
        assertEquals("message 6", taken.get(0).message);
        assertEquals(15, taken.get(9).messageId);
    }

    @Test
    void aLoggerWhoseEntitiesFailRestoresTheVerbositiesAndStillTakesAFilterLevel() throws Exception {
        Logger middleware = Logger.get_instance();
        // API is set to ERROR beforehand, so the test can check that this value is still there
        // after the logger's setup.
        middleware.set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR);
        DomainParticipant given = DomainParticipantFactory.get_instance().create_participant(
            DOMAIN, new DomainParticipantQos(), null, 0);
        // A topic that already uses the name the logger wants for its content-filtered topic makes
        // the logger's entity setup fail on this participant.
        LogMessageTypeSupport.register_type(given, LogMessageTypeSupport.get_type_name());
        given.create_topic(DDSEntities.COMMAND_REQUEST_CONTENT_FILTERED_TOPIC_NAME,
            LogMessageTypeSupport.get_type_name(), new TopicQos(), null, 0);
        Options options = new Options();
        options.setDomainParticipant(given);
        // delete() keeps a logger whose setup failed, so the test clears the singleton itself.
        Field instance = DistLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        try {
            DistLogger logger = start(options);
            // getInstance still returns the logger after its setup failed, but the logger is
            // disabled.
            assertFalse(logger.isEnabled());
            // After start, API still reads the ERROR set above and ENTITIES reads WARNING.
            assertEquals(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_ERROR,
                middleware.get_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_API));
            assertEquals(LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING,
                middleware.get_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ENTITIES));
            logger.setFilterLevel(400);
            assertEquals(400, logger.getFilterLevel());
        } finally {
            // Clearing the static field lets later tests start a new logger; then every category
            // is reset to WARNING and the participant is deleted.
            instance.set(null, null);
            middleware.set_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_ALL, LogVerbosity.NDDS_CONFIG_LOG_VERBOSITY_WARNING);
            DomainParticipantFactory.get_instance().delete_participant(given);
        }
    }

    @Test
    void theVersionIsTheBuildNumber() {
        // getInstance returns the same Version each time, and its text is the build number.
        assertSame(Version.getInstance(), Version.getInstance());
        assertEquals(BuildNumber.get_build_number(), Version.getInstance().toString());
    }
}
