package com.lornevex.dl;

import com.lornevex.dds.infrastructure.Time_t;

/**
 *      Data object to hold a single log message data.
 */
public final class LogMessageData {
	/** The log level of the log message. */
	public int level;
	
	/** The contents of the log message. */
	public String message;
	
	/** The category of the log message. */
	public String category;
	public Time_t writeTime;	 
	
	private static final int MS_PER_SECOND = 1000;
	private static final int NS_PER_MS = 1000000;
	
	/**
	 * Contructor.
	 * @param level the log level.
	 * @param message the message contents.
	 * @param category the log category or the empty String.
	 * @param writeTime the writeTime. If <code>null</code> the
	 * current system clock time is used.
	 */
	public LogMessageData(int level, String message, String category, Time_t writeTime)
	{
		if (writeTime == null) {
			long currentTime = System.currentTimeMillis();
			long sec = currentTime / MS_PER_SECOND;
			// Splits milliseconds into whole seconds plus the remainder in nanoseconds. For
			// example, 5250 ms gives sec 5 and nanoSec 250000000.
			long nanoSec = (currentTime - sec * MS_PER_SECOND) * NS_PER_MS;
			this.writeTime = new Time_t((int)sec, (int)nanoSec);
		} else {
			// The caller's Time_t is kept by reference. LogMessageWriteThread.log copies its
			// fields into a cached instance.
			this.writeTime = writeTime;
		}
		this.level = level;
		this.message = message;
		this.category = category;		
	}

	/**
	 * Constructor.
	 * @param level the log level.
	 * @param message the contents of the log message.
	 * @param category the category of the log message.
	 */
	public LogMessageData(int level, String message, String category)
	{
		this(level, message, category, null);
	}
	
	/**
	 * Basic Constructor.
	 * @param level the log level.
	 * @param message the contents of the log message.
	 */
	public LogMessageData(int level, String message)
	{
		// Category defaults to the empty string, not null.
		this(level, message, "", null);
	}
}
