/* Part of the stand-in for the DDS middleware (see README): a reader of samples. */
package com.lornevex.dds.subscription;

public interface DataReader {
}
