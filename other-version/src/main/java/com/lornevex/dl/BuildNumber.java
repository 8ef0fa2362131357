package com.lornevex.dl;

/*
* This is a helper class for Common Distributed Logger Library
* to obtain the build number
*/

class BuildNumber {
  private static final String BUILD_NUMBER = "RTIDLJAVA_BUILD_7.7.0.0_20260325T000000Z_RTI_REL";

  /**
   * Returns the same compile-time constant string on every call.
   */
  public static String get_build_number() {
    return BUILD_NUMBER;
  }
};
