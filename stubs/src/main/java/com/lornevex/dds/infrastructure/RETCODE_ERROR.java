/* Part of the stand-in for the DDS middleware (see README): a failed call. */
package com.lornevex.dds.infrastructure;

public class RETCODE_ERROR extends RuntimeException {
    public RETCODE_ERROR() {
    }

    public RETCODE_ERROR(String message) {
        super(message);
    }
}
