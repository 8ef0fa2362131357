/*
 * Holds one fixed build identifier string and hands it out through a static getter.
 */
package com.lornevex.dl;

class BuildNumber {

    private static final String BUILD_NUMBER =
        "RTIDLJAVA_BUILD_7.7.0.0_20260407T000000Z_RTI_REL";

    public static String get_build_number() {
        return BUILD_NUMBER;
    }

}
