// Replacement for RxPermissions' Permission (com.tbruyelle.rxpermissions2, not served by any registry):
// one permission's answer. The app's code reads it under the short names a (the permission's name),
// b (granted) and c (refused, but the system would still show the rationale, so it may be asked again).
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String a;
    public final boolean b;
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
