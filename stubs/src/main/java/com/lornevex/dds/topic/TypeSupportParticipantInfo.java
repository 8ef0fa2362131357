/* Part of the stand-in for the DDS middleware (see README): what a type plugin is told of a participant. */
package com.lornevex.dds.topic;

public class TypeSupportParticipantInfo {
    public final int domain_id;

    public TypeSupportParticipantInfo(int domainId) {
        this.domain_id = domainId;
    }
}
