/* Part of the stand-in for the DDS middleware (see README): a failed call. */
package com.lornevex.dds.infrastructure;

public class RETCODE_NO_DATA extends RETCODE_ERROR {
    public RETCODE_NO_DATA() {
    }

    public RETCODE_NO_DATA(String message) {
        super(message);
    }
}
