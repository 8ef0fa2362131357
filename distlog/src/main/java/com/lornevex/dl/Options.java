package com.lornevex.dl;

import com.lornevex.dds.domain.DomainParticipant;

/**
 * Class to hold the options for the DistLogger.
 */
public final class Options {
	/** Default capacity of the queue to hold log messages for writing. */
	public static final int DEFAULT_QUEUE_SIZE = 128;
	
	public boolean isEchoToStdout() {
		return echoToStdout;
	}

	public void setEchoToStdout(boolean echoToStdout) {
		this.echoToStdout = echoToStdout;
	}

	public boolean getLogInfrastructureMessages() {
		return logInfrastructureMessages;
	}

	public void setLogInfrastructureMessages(boolean log) {
		logInfrastructureMessages = log;
	}

	private DomainParticipant domainParticipant;
	private boolean remoteAdministrationEnabled = true;
	/**
	 * 600 is the value translateLevel gives for INFO.
	 */
	private int filterLevel = DEFAULT_LEVEL.VALUE;
	private int domainId = 0;
	/**
	 * Null library and profile are the defaults until set.
	 */
	private String qosLibrary = null;
	private String qosProfile = null;
	private int queueSize = DEFAULT_QUEUE_SIZE;
	private int threadPriority = Thread.NORM_PRIORITY;
	private String applicationKind = "";
	private boolean echoToStdout = false;
	private boolean logInfrastructureMessages = true;
	
	/**
	 * @return the domainParticipant
	 */
	public DomainParticipant getDomainParticipant() {
		return domainParticipant;
	}

	/**
	 * @param domainParticipant the domainParticipant to set
	 */
	public void setDomainParticipant(DomainParticipant domainParticipant) {
		// Null is rejected here, but the field stays null until this is called, so the getter can
		// return null.
		if (domainParticipant == null) { throw new IllegalArgumentException("domainParticipant cannot be null."); }
		this.domainParticipant = domainParticipant;
	}

	/**
	 * Return true if remote administration of the logger is enabled. False otherwise.
	 * @return true if remote administration of the logger is enabled. False otherwise.
	 */
	public boolean isRemoteAdministrationEnabled() {
		return remoteAdministrationEnabled;
	}

	/**
	 * Set if remote administration is enabled.
	 * Defaults to true.
	 * @param enableRemoteAdministration if remote administration is enabled.
	 */
	public void setRemoteAdministrationEnabled(
			boolean enableRemoteAdministration) {
		this.remoteAdministrationEnabled = enableRemoteAdministration;
	}

	/**
	 * Getter for filterLevel.
	 * @return the filterLevel.
	 */
	public int getFilterLevel() {
		return filterLevel;
	}

	/**
	 * Set the log filter level. Defaults to 600.
	 * @param filterLevel the log level to set.
	 */
	public void setFilterLevel(int filterLevel) {
		// Zero is accepted. Only negative levels are rejected.
		if (filterLevel < 0) { throw new IllegalArgumentException("filterLevel must be >= 0"); }
		this.filterLevel = filterLevel;
	}
	
	/**
	 * Getter for domainId.
	 * @return the domain id.
	 */
	public int getDomainId() {
		return domainId;
	}

	/**
	 * Set the domain id to the supplied value. Defaults
	 * to 0.
	 * @param domainId the domainId to set.
	 */
	public void setDomainId(int domainId) {
		if (domainId < 0) { throw new IllegalArgumentException("domain id must be >= 0"); }		
		this.domainId = domainId;
	}

	/**
	 * @return the qosLibrary
	 */
	public String getQosLibrary() {
		return qosLibrary;
	}

	/**
	 * @param qosLibrary the qosLibrary to set
	 */
	public void setQosLibrary(String qosLibrary) {
		this.qosLibrary = qosLibrary;
	}

	/**
	 * @return the qosProfile
	 */
	public String getQosProfile() {
		return qosProfile;
	}

	/**
	 * @param qosProfile the qosProfile to set
	 */
	public void setQosProfile(String qosProfile) {
		this.qosProfile = qosProfile;
	}
	
	/**
	 * @return the threadPriority
	 */
	public int getThreadPriority() {
		return threadPriority;
	}

	/**
	 * @param threadPriority the threadPriority to set
	 */
	public void setThreadPriority(int threadPriority) {
		// The range is limited to what Thread.setPriority accepts (1 to 10). The default of 5
		// equals Thread.NORM_PRIORITY.
		if (threadPriority < Thread.MIN_PRIORITY) { throw new IllegalArgumentException("threadPriority must be >= Thread.MIN_PRIORITY"); }
		if (threadPriority > Thread.MAX_PRIORITY) { throw new IllegalArgumentException("threadPriority must be <= Thread.MAX_PRIORITY"); }
		this.threadPriority = threadPriority;
	}
	/**
	 * @return the queueSize
	 */
	public int getQueueSize() {
		return queueSize;
	}

	/**
	 * @param queueSize the queueSize to set
	 */
	public void setQueueSize(int queueSize) {
		// Zero is rejected because ArrayBlockingQueue requires a capacity of at least 1, and the
		// write thread builds its queue with this size.
		if (queueSize <= 0) { throw new IllegalArgumentException("queueSize must be > 0"); }
		this.queueSize = queueSize;
	}

	/**
	 * @return the applicationKind
	 */
	public String getApplicationKind() {
		return applicationKind;
	}

	/**
	 * @param applicationKind the applicationKind to set
	 */
	public void setApplicationKind(String applicationKind) {
		// Null is stored as the empty string, so the getter never returns null.
		this.applicationKind = (applicationKind == null) ? "" : applicationKind;
	}

	/**
	 * Prints filterLevel under the label "logLevel". The output omits echoToStdout and
	 * logInfrastructureMessages.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(this.getClass().getName()).append(" : ");
		buffer.append("\n    applicationKind : ").append(applicationKind);
		buffer.append("\n    domainId : ").append(domainId);
		buffer.append("\n    domainParticipant : ").append(domainParticipant);
		buffer.append("\n    logLevel : ").append(filterLevel);
		buffer.append("\n    qosLibrary : ").append(qosLibrary);
		buffer.append("\n    qosProfile : ").append(qosProfile);
		buffer.append("\n    queueSize : ").append(queueSize);
		buffer.append("\n    remoteAdministrationEnabled : ").append(remoteAdministrationEnabled);
		buffer.append("\n    threadPriority : ").append(threadPriority);
		return buffer.toString();
	}
}
