// Replacement for RxPermissions' Permission (com.tbruyelle.rxpermissions2, not served by any registry):
// one permission's answer: its name, whether it is granted, and shouldShowRequestPermissionRationale
// (refused, but the system would still show the rationale, so it may be asked again).
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
