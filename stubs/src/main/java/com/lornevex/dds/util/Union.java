/* Part of the stand-in for the DDS middleware (see README): base of the generated unions. */
package com.lornevex.dds.util;

public abstract class Union {
}
