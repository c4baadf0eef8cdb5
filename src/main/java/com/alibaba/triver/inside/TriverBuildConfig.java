/*
 * Fixed build constants for the release package: debugging off, no flavor, and the version code
 * and name.
 */
package com.alibaba.triver.inside;

public final class TriverBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.alibaba.triver.inside";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.8.5-bc-17";
}
