package com.lorridor.module.college;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorridor.module.college";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3390;
  public static final String VERSION_NAME = "3.3.9.0";
}
