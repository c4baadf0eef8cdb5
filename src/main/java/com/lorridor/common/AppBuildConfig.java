/*
 * Fixed build constants for a non-debug release build with no flavor, version code 3390 and name
 * 3.3.9.0.
 */
package com.lorridor.common;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorridor.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3390;
  public static final String VERSION_NAME = "3.3.9.0";
}
