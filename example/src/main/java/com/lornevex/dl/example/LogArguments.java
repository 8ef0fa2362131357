/*
 * Sets DistLogger to domain 0 with an application kind, then builds its own participant, the
 * "rti/distlog" topic and a KEEP_ALL reader of LogMessage on that domain. It logs each
 * command-line argument at info level and polls the reader, printing every message taken. Polling
 * stops once as many messages as arguments have been printed or 5 seconds have passed. Finally it
 * deletes the logger and the participant.
 */
package com.lornevex.dl.example;

import com.lornevex.dds.domain.DomainParticipant;
import com.lornevex.dds.domain.DomainParticipantFactory;
import com.lornevex.dds.domain.DomainParticipantQos;
import com.lornevex.dds.infrastructure.HistoryQosPolicyKind;
import com.lornevex.dds.infrastructure.RETCODE_NO_DATA;
import com.lornevex.dds.subscription.DataReaderQos;
import com.lornevex.dds.subscription.SampleInfoSeq;
import com.lornevex.dds.topic.Topic;
import com.lornevex.dds.topic.TopicQos;
import com.lornevex.dl.DistLogger;
import com.lornevex.dl.LogMessage;
import com.lornevex.dl.LogMessageDataReader;
import com.lornevex.dl.LogMessageSeq;
import com.lornevex.dl.LogMessageTypeSupport;
import com.lornevex.dl.Options;

/**
 * Logs its command-line arguments through DistLogger, and prints each LogMessage that a reader
 * of its own, on another participant of the same domain, takes from the log topic.
 */
public class LogArguments {
    private static final int DOMAIN_ID = 0;

    public static void main(String[] args) throws InterruptedException {
        Options options = new Options();
        options.setDomainId(DOMAIN_ID);
        options.setApplicationKind("LogArguments example");
        DistLogger.setOptions(options);
        DistLogger logger = DistLogger.getInstance();

        DomainParticipantFactory factory = DomainParticipantFactory.get_instance();
        DomainParticipant participant = factory.create_participant(DOMAIN_ID, new DomainParticipantQos(), null, 0);
        // The type must be registered under the same type name as the logger's, and the topic name
        // must be the same, for the reader to match the logger's writer.
        LogMessageTypeSupport.register_type(participant, LogMessageTypeSupport.get_type_name());
        Topic topic = participant.create_topic("rti/distlog", LogMessageTypeSupport.get_type_name(),
            new TopicQos(), null, 0);
        DataReaderQos readerQos = new DataReaderQos();
        readerQos.history.kind = HistoryQosPolicyKind.KEEP_ALL_HISTORY_QOS;
        // The reader uses default durability, which in DDS is VOLATILE, so it is created before
        // any argument is logged.
        LogMessageDataReader reader = (LogMessageDataReader)
            participant.create_subscriber(null, null, 0).create_datareader(topic, readerQos, null, 0);

        for (String argument : args) {
            logger.info(argument);
        }

        int printed = 0;
        // With no arguments the loop does not run. A take can return several messages at once, so
        // printed may pass args.length, and messages from any other logger on domain 0 are printed
        // and counted too.
        for (long end = System.currentTimeMillis() + 5000; printed < args.length && System.currentTimeMillis() < end;) {
            LogMessageSeq messages = new LogMessageSeq();
            SampleInfoSeq infos = new SampleInfoSeq();
            try {
                reader.take(messages, infos, -1, 65535, 65535, 65535);
                for (Object taken : messages) {
                    LogMessage message = (LogMessage) taken;
                    System.out.println("level " + message.level + ", category '" + message.category
                        + "', message '" + message.message + "', messageId " + message.messageId
                        + ", host " + message.hostAndAppId.rtps_host_id + ", app " + message.hostAndAppId.rtps_app_id);
                    printed++;
                }
            } catch (RETCODE_NO_DATA none) {
                // NO_DATA means nothing is waiting, so the loop sleeps 50 ms before polling again.
                Thread.sleep(50);
            } finally {
                // The loan goes back in finally, so it is returned on the NO_DATA path too.
                reader.return_loan(messages, infos);
            }
        }

        // The logger is deleted first; the participant, along with its reader and topic, is
        // deleted after it.
        DistLogger.delete();
        factory.delete_participant(participant);
    }
}
