/* Part of the stand-in for the DDS middleware (see README): a sequence of strings. */
package com.lornevex.dds.infrastructure;

import java.util.ArrayList;

public class StringSeq extends ArrayList<String> {
}
