package com.lornevex.dl;

import com.lornevex.dds.infrastructure.InstanceHandle_t;
import com.lornevex.dds.infrastructure.RETCODE_ERROR;
import com.lornevex.dds.infrastructure.Time_t;
import com.lornevex.ndds.config.LogCategory;
import com.lornevex.ndds.config.LogVerbosity;
import com.lornevex.ndds.config.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A Thread subclass which performs the actual writes of log messages.
 */
public class LogMessageWriteThread extends Thread {

	/**
	 * A private helper class to provide a cached object consisting of
	 * a LogMessage instance and a Time_t instance. The purpose of which
	 * is solely to avoid memory allocation during the write operation.
	 */
	private static class LogMessagePlusWriteTime {
		final LogMessage message = new LogMessage();
		final Time_t writeTime;
		
		/**
		 * Constructor for given host id and app id, with a zero write time. 
		 * @param rtpsHostId the RTPS Host ID.
		 * @param rtpsAppId the RTPS Application ID.
		 */
		public LogMessagePlusWriteTime(int rtpsHostId, int rtpsAppId) {
			message.hostAndAppId.rtps_host_id = rtpsHostId;
			message.hostAndAppId.rtps_app_id = rtpsAppId;
			writeTime = new Time_t(0, 0);
		}
		
		/**
		 * Set the write time to be now.
		 */
		public void setWriteTimeToNow() {
			final long currentTime = System.currentTimeMillis();
			writeTime.sec = currentTime / 1000;
			// For example, currentTime 5250 gives sec 5 and nanosec (5250 - 5000) * 1e6 =
			// 250000000.
			writeTime.nanosec = (int)((currentTime - 1e3 * writeTime.sec) * 1E6);
		}
		
		/**
		 * Set the write time to be the supplied time.
		 * @param writeTime the time to set this messages write time to.
		 */
		public void setWriteTime(Time_t writeTime) {
			// Copies the fields instead of keeping the reference. The cached Time_t is reused
			// without allocation, and later changes to the caller's object do not reach the queued
			// message.
			this.writeTime.sec = writeTime.sec;
			this.writeTime.nanosec = writeTime.nanosec;
		}
	}
	
	private final LogMessageDataWriter logMessageWriter;
	private final DataCache<LogMessagePlusWriteTime> cache;
	private final ArrayBlockingQueue<LogMessagePlusWriteTime> q;
	private final Logger rtiLogger;
	private LogVerbosity communicationsLogVerbosity;
	private volatile boolean shouldRun;
	private long messageId;
	
	/**
	 * Constructor.
	 * @param logMessageWriter the data writer for writing log messages.
	 * @param qSize the size of the queue to hold log messages passed from
	 *        other threads wishing to write log messages.
	 * @param threadPriority the thread priority for this thread.
	 * @param rtpsHostId the RTPSHostId to be written into each log message.
	 * @param rtpsAppId the RTPSAppId to be written into each log message.
	 */
	public LogMessageWriteThread(	LogMessageDataWriter logMessageWriter, 
									           int qSize, 
									           int threadPriority,
									           final int rtpsHostId,
									           final int rtpsAppId ) {
		this.logMessageWriter = logMessageWriter;
		// Instances are created as needed with the host and app id fixed. Per message, only level,
		// category, message text, messageId and write time are overwritten.
		this.cache = new DataCache<LogMessagePlusWriteTime>(){
			protected LogMessagePlusWriteTime createInstance() {
				return new LogMessagePlusWriteTime(rtpsHostId, rtpsAppId);
			}};
		this.q = new ArrayBlockingQueue<LogMessagePlusWriteTime>(qSize);
		// As a non-daemon thread, this keeps the JVM alive until setShouldRun(false) ends the
		// loop.
		this.setDaemon(false);
		this.setPriority(threadPriority);
		rtiLogger = Logger.get_instance();
		communicationsLogVerbosity = 
			rtiLogger.get_verbosity_by_category(LogCategory.NDDS_CONFIG_LOG_CATEGORY_COMMUNICATION);
		shouldRun = true;
		messageId = 0;
	}
	
	/**
	 * Set if the thread should run.
	 * @param shouldRun true if the thread should run. False otherwise.
	 */
	public void setShouldRun(boolean shouldRun) {
		this.shouldRun = shouldRun;
	}

	/**
	 * {@inheritDoc}.
	 * <p>
	 * This method simply polls the queue for a LogMessagePlusWriteTime
	 * instance, writes that to the network and returns the object to
	 * the cache. 
	 */
	public void run() {
		while (shouldRun) {	
			LogMessagePlusWriteTime logMessagePlusWriteTime;
			try {
				// The timed poll lets the loop recheck shouldRun at least every 100 ms while the
				// queue is empty.
				logMessagePlusWriteTime = 
					q.poll(100, TimeUnit.MILLISECONDS);
				if (logMessagePlusWriteTime == null) { continue; }
				try {
					logMessageWriter.write_w_timestamp(	logMessagePlusWriteTime.message,
														InstanceHandle_t.HANDLE_NIL,
														logMessagePlusWriteTime.writeTime);
				} catch (RETCODE_ERROR e) {
					// log a message to stderr. Cannot log remotely because this is the logger.
					System.err.println("LogMessageWriteThread: trouble writing log message : \n" + 
										logMessagePlusWriteTime.message);
					e.printStackTrace(System.err);
				} finally {
					// Returns the instance to the cache whether or not the write succeeded.
					cache.putBack(logMessagePlusWriteTime);
				}
			} catch (InterruptedException ignore) { }
		}
	}

	/**
	 * Log a message. The actual writing of the messages is
	 * asynchronous to this method which is supplied just to
	 * derive the required data.
	 * @param messageData the LogMessageData to write.
	 */
	public void log(LogMessageData messageData) {
		LogMessagePlusWriteTime logMessagePlusWriteTime = cache.get();
		logMessagePlusWriteTime.message.level = messageData.level;
		logMessagePlusWriteTime.message.category = DistLogger.trimCategory(messageData.category);
		logMessagePlusWriteTime.message.message = DistLogger.trimLogMessage(messageData.message);														
		logMessagePlusWriteTime.setWriteTime(messageData.writeTime); 
		// Assigning the id and enqueuing under one lock keeps ids in queue order, so messages are
		// written in increasing messageId order.
		synchronized(this) {
			++messageId;
			logMessagePlusWriteTime.message.messageId = messageId;
			// offer never waits. When the queue already holds qSize messages, this message is not
			// written, but its messageId has still been used.
			q.offer(logMessagePlusWriteTime);
		}
	}
	
	/**
	 * Getter for messageId.
	 * Ensures thread visibility of the messageId.
	 * @return the current message id.
	 */
	public long getMessageId() {
		synchronized(this) {
			return messageId;
		}
	}
}
