/*
 * Test helper that joins a domain on a participant of its own, registers the LogMessage type and
 * creates the "rti/distlog" topic with a KEEP_ALL reader of the given durability. take polls that
 * reader. lateReaderAfter combines two readers to show how much history the logger's writer keeps
 * for a late joiner. Callers must call close, which deletes the participant and everything on it.
 */
package com.lornevex.dl;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.DurabilityQosPolicyKind;
import com.lornevex.dds.infrastructure.HistoryQosPolicyKind;
import com.lornevex.dds.infrastructure.RETCODE_NO_DATA;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicQos;

import java.util.ArrayList;
import java.util.List;

/** A reader of the log topic on a participant of its own, as a remote monitor would have. */
final class LogTopicReader {
    /**
     * Exposed so that tests can create entities on it, as InfrastructureMessagesTest does to
     * trigger middleware messages.
     */
    final DomainParticipant participant;
    final LogMessageDataReader reader;

    LogTopicReader(int domainId, DurabilityQosPolicyKind durability) {
        participant = DomainParticipantFactory.get_instance().create_participant(
            domainId, new DomainParticipantQos(), null, 0);
        LogMessageTypeSupport.register_type(participant, LogMessageTypeSupport.get_type_name());
        // The reader only matches the logger's writer if this topic name and type name are the
        // same as the ones the logger uses.
        Topic topic = participant.create_topic("rti/distlog", LogMessageTypeSupport.get_type_name(),
            new TopicQos(), null, 0);
        DataReaderQos qos = new DataReaderQos();
        // KEEP_ALL keeps every received sample until it is taken, so a slow poll loses nothing.
        qos.history.kind = HistoryQosPolicyKind.KEEP_ALL_HISTORY_QOS;
        qos.durability.kind = durability;
        reader = (LogMessageDataReader) participant.create_subscriber(null, null, 0)
            .create_datareader(topic, qos, null, 0);
    }

    /** Takes until count messages came, or two seconds passed. */
    List<LogMessage> take(int count) throws InterruptedException {
        List<LogMessage> taken = new ArrayList<LogMessage>();
        // The loop stops at count messages or after 2000 ms, so it may return fewer than count. It
        // may also return more, because one take returns every available sample: count 1 with
        // three samples waiting gives 3.
        for (long end = System.currentTimeMillis() + 2000; taken.size() < count && System.currentTimeMillis() < end;) {
            LogMessageSeq messages = new LogMessageSeq();
            SampleInfoSeq infos = new SampleInfoSeq();
            try {
                reader.take(messages, infos, -1, 65535, 65535, 65535);
                for (Object message : messages) {
                    taken.add((LogMessage) message);
                }
            } catch (RETCODE_NO_DATA none) {
                // NO_DATA means nothing is waiting, so the loop sleeps 20 ms before polling again.
                Thread.sleep(20);
            } finally {
                // The loan is returned in finally, so it is returned after NO_DATA as well.
                reader.return_loan(messages, infos);
            }
        }
        return taken;
    }

    /**
     * Logs count warnings (one instance), waits until a reader has them all, then returns what a
     * TRANSIENT_LOCAL reader made after that gets.
     */
    static List<LogMessage> lateReaderAfter(DistLogger logger, int domainId, int count) throws InterruptedException {
        // The VOLATILE early reader exists before the warnings are logged, so it can receive all
        // of them.
        LogTopicReader early = new LogTopicReader(domainId, DurabilityQosPolicyKind.VOLATILE_DURABILITY_QOS);
        for (int i = 1; i <= count; i++) {
            logger.warning("message " + i);
        }
        // Waiting until the early reader holds all count messages ensures they were all written
        // before the late reader joins; the list it returns is not used.
        early.take(count);
        early.close();
        // The TRANSIENT_LOCAL late reader receives only what the writer still keeps in its
        // history. For example, 12 warnings under ShallowHistory give 3.
        LogTopicReader late = new LogTopicReader(domainId, DurabilityQosPolicyKind.TRANSIENT_LOCAL_DURABILITY_QOS);
        try {
            return late.take(1);
        } finally {
            late.close();
        }
    }

    void close() {
        DomainParticipantFactory.get_instance().delete_participant(participant);
    }
}
