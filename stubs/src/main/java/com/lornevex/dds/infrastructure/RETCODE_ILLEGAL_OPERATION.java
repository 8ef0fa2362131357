/* Part of the stand-in for the DDS middleware (see README): a failed call. */
package com.lornevex.dds.infrastructure;

public class RETCODE_ILLEGAL_OPERATION extends RETCODE_ERROR {
    public RETCODE_ILLEGAL_OPERATION() {
    }

    public RETCODE_ILLEGAL_OPERATION(String message) {
        super(message);
    }
}
