/*
 * Wraps RxPermissions to request Android runtime permissions and route each result to listener
 * callbacks. The caller owns the returned Disposable and can dispose it to drop pending results.
 * When the activity is null, no request is made and null is returned. Only
 * requestPermissionsStrict also notifies the listener in that case.
 */
package com.lorridor.common.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PermissionManager {

    /**
     * requestEach emits one Permission per requested name, so requesting two permissions can
     * produce two separate callbacks.
     */
    public static Disposable requestPermissions(final Activity activity,
                                                final PermissionListener listener,
                                                String... permissions) {
        // A null activity returns null silently; the listener gets no callback.
        if (activity != null) {
            return new RxPermissions(activity)
                            .requestEach(permissions)
                            .subscribe(new Consumer<Permission>() {
                        public void accept(Permission permission) throws Exception {
                            // granted is checked first, then shouldShowRequestPermissionRationale. A result
                            // with neither goes to onNeverAskAgain, so exactly one callback fires per result.
                            if (permission.granted) {
                                if (listener != null) {
                                    listener.onGranted(permission.name);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                if (listener != null) {
                                    listener.onDenied(permission.name);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onNeverAskAgain(permission.name);
                                }
                            }
                        }
                    });
        }
        return null;
    }

    /**
     * Creates a new RxPermissions for each name and returns false at the first permission not
     * granted. An empty argument list returns true.
     */
    public static boolean hasPermissions(final Activity activity, String... permissions) {
            for (String permission : permissions) {
                if (!new RxPermissions(activity).isGranted(permission)) {
                    return false;
                }
            }
            return true;
    }

    /**
     * Same dispatch as requestPermissions, but through requestEachCombined. With a null activity,
     * the listener gets onNeverAskAgain("") and null is returned.
     */
    public static Disposable requestPermissionsStrict(final Activity activity,
                                                final PermissionListener listener,
                                                String... permissions) {
        Disposable disposable = null;
        if (activity != null) {
            // requestEachCombined emits a single combined result for all names. It counts as
            // granted only when every permission is granted. The combined name is passed to the
            // listener in place of a single permission name.
            disposable = new RxPermissions(activity)
                    .requestEachCombined(permissions)
                    .subscribe(new Consumer<Permission>() {
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                if (listener != null) {
                                    listener.onGranted(permission.name);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                if (listener != null) {
                                    listener.onDenied(permission.name);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onNeverAskAgain(permission.name);
                                }
                            }
                        }
                    });
        } else if (listener != null) {
            // An empty name marks the case where no request was made.
            listener.onNeverAskAgain("");
        }
        return disposable;
    }

    /**
     * onFinished runs once for the combined result, whether or not permission was granted. The
     * listener is called without a null check, so it must be non-null when the activity is
     * non-null.
     */
    public static Disposable requestPermissionsThenFinish(final Activity activity,
                                                          final PermissionFinishListener listener,
                                                          String... permissions) {
        if (activity != null) {
            return new RxPermissions(activity)
                    .requestEachCombined(permissions)
                    .subscribe(new Consumer<Permission>() {
                        public void accept(Permission permission) throws Exception {
                            listener.onFinished();
                        }
                    });
        }
        return null;
    }

    public interface PermissionListener {

        /**
         * Receives a single permission name, or the combined name from requestPermissionsStrict.
         */
        void onGranted(String perName);

        /**
         * Denied while the system would still show a rationale, so asking again is possible.
         */
        void onDenied(String perName);

        /**
         * Denied with no rationale to show. This also covers the empty-name call from
         * requestPermissionsStrict when the activity is null.
         */
        void onNeverAskAgain(String perName);
    }

    public interface PermissionFinishListener {

        void onFinished();
    }
}
