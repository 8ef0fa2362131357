/* Part of the stand-in for the DDS middleware (see README): helpers of the generated toString. */
package com.lornevex.dds.cdr;

public final class CdrHelper {
    public static void printIndent(StringBuffer buffer, int indent) {
        for (int i = 0; i < indent; i++) {
            buffer.append("   ");
        }
    }
}
