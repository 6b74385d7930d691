/*
 * Holds the app's custom broadcast permission name as a string constant.
 */
package com.lantero.gameqmdqq;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.lantero.gameqmdqq.permission.KW_SDK_BROADCAST";
  }
}
