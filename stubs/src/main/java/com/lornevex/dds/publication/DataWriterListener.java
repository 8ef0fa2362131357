/* Part of the stand-in for the DDS middleware (see README): what a writer reports to; it reports nothing in one process. */
package com.lornevex.dds.publication;

public interface DataWriterListener {
}
