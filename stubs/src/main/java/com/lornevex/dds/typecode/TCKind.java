/* Part of the stand-in for the DDS middleware (see README): kinds of type codes. */
package com.lornevex.dds.typecode;

public enum TCKind {
    TK_LONG, TK_LONGLONG, TK_STRING, TK_SEQUENCE, TK_ARRAY, TK_STRUCT, TK_UNION, TK_ENUM
}
