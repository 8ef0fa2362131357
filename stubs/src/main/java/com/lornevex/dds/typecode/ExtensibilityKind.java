/* Part of the stand-in for the DDS middleware (see README): extensibility of a type. */
package com.lornevex.dds.typecode;

public enum ExtensibilityKind {
    EXTENSIBLE_EXTENSIBILITY
}
