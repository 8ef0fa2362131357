/*
 * Starts DistLogger on domain 6 with the "DistLoggerTests" QoS library and a named profile. It
 * then uses lateReaderAfter to count how many of 12 warnings a late TRANSIENT_LOCAL reader still
 * receives. tearDown deletes the logger and resets the options, so the next test starts over.
 */
package com.lornevex.dl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.List;

/** USER_QOS_PROFILES.xml of the test resources, found in the test run's working directory. */
class QosProfileTest {
    private static final int DOMAIN = 6;

    private static DistLogger start(String profile) {
        Options options = new Options();
        options.setDomainId(DOMAIN);
        options.setQosLibrary("DistLoggerTests");
        options.setQosProfile(profile);
        DistLogger.setOptions(options);
        return DistLogger.getInstance();
    }

    @AfterEach
    void tearDown() {
        DistLogger.delete();
        DistLogger.setOptions(new Options());
    }

    @Test
    void theProfileSetsTheHistoryALateReaderGets() throws InterruptedException {
        List<LogMessage> taken = LogTopicReader.lateReaderAfter(start("ShallowHistory"), DOMAIN, 12);
        // ShallowHistory keeps the last 3 of the 12 warnings, so the late reader receives messages
        // 10 to 12.
        assertEquals(3, taken.size());
        assertEquals("message 10", taken.get(0).message);
    }

    @Test
    void aProfileTheLibraryLacksFallsBackToTheValuesInCode() throws InterruptedException {
        // With a missing profile, the history depth set in code keeps 10 of the 12 warnings, so
        // messages 1 and 2 are dropped.
        assertEquals(10, LogTopicReader.lateReaderAfter(start("NoSuchProfile"), DOMAIN, 12).size());
    }
}
