/* Part of the stand-in for the DDS middleware (see README): a list with a maximum. */
package com.lornevex.dds.util;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface Sequence extends List {
    int getMaximum();

    void setMaximum(int maximum);
}
