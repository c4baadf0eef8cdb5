package com.lorridor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A refused permission never reaches onGranted, so the action waiting on it does not run. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PermissionManagerTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    private final List<String> calls = new ArrayList<>();
    private final PermissionManager.PermissionListener listener = new PermissionManager.PermissionListener() {
        @Override
        public void onGranted(String perName) {
            calls.add("granted");
        }

        @Override
        public void onDenied(String perName) {
            calls.add("denied");
        }

        @Override
        public void onNeverAskAgain(String perName) {
            calls.add("never");
        }
    };

    /** Answers the system permission screen that the request opened. */
    private static void answer(Activity activity, int result) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedAskAgainAndGrantedEachReachOnlyTheirCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PermissionManager.requestPermissionsStrict(activity, listener, CAMERA);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("never"), calls);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PermissionManager.requestPermissions(activity, listener, CAMERA);
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("never", "denied"), calls);

        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        PermissionManager.requestPermissionsStrict(activity, listener, CAMERA);
        assertEquals(Arrays.asList("never", "denied", "granted"), calls);
        assertEquals(false, PermissionManager.hasPermissions(activity, Manifest.permission.RECORD_AUDIO));
    }
}
