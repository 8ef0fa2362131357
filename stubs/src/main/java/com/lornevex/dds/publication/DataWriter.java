/* Part of the stand-in for the DDS middleware (see README): a writer of samples. */
package com.lornevex.dds.publication;

public interface DataWriter {
}
