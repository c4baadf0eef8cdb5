// Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): runtime
// permission requests as RxJava 2 streams, through a headless fragment on the activity. Only isGranted,
// requestEach and requestEachCombined, the calls the app makes, are here.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Whether the permission is granted. */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions and emits one answer per permission, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        return fragment().request(permissions);
    }

    /** Asks for the permissions and emits one answer for them all: granted only if each is. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        if (permissions.length == 0) {
            return Observable.empty();
        }
        return requestEach(permissions).buffer(permissions.length).map((List<Permission> answers) -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : answers) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
