/* Part of the stand-in for the DDS middleware (see README): base of the generated sequences. */
package com.lornevex.dds.util;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LoanableSequence extends ArrayList implements Sequence {
    private final Class elementType;
    private int maximum;

    public LoanableSequence(Class elementType) {
        this(elementType, 0);
    }

    public LoanableSequence(Class elementType, int maximum) {
        super(maximum);
        this.elementType = elementType;
        this.maximum = maximum;
    }

    public LoanableSequence(Class elementType, Collection elements) {
        super(elements);
        this.elementType = elementType;
        this.maximum = elements.size();
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        ensureCapacity(maximum);
        this.maximum = maximum;
    }
}
