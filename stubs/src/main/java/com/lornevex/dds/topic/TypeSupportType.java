/* Part of the stand-in for the DDS middleware (see README): what a type plugin serializes. */
package com.lornevex.dds.topic;

public enum TypeSupportType {
    TST_STRUCT, TST_UNION, TST_ENUM
}
