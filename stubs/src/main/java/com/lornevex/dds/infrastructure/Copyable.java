/* Part of the stand-in for the DDS middleware (see README): a value that copies from another. */
package com.lornevex.dds.infrastructure;

public interface Copyable {
    Object copy_from(Object src);
}
