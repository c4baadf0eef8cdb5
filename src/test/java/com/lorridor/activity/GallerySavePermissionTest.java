/*
 * Drives the gallery's save button through the platform's storage-permission request under
 * Robolectric. openGallery goes through UIHelper.openGalleryImages to get the real starting
 * intent, answer replies to the permission screen the click opened, and the test runs three clicks
 * in order: a plain refusal, a refusal once a rationale is due, then a grant.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.lorridor.R;
import com.lorridor.bean.Image;
import com.lorridor.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Saving a gallery image: refused storage permission stops the download, granted starts it. */
@RunWith(RobolectricTestRunner.class)
public class GallerySavePermissionTest {
    /**
     * Both names go into the answer's result extras next to a two-entry results array, so their
     * order and count must match that array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Builds the gallery from the intent UIHelper actually starts for one image at index 0, so it
     * gets the same extras the app sends.
     */
    private static GalleryActivity openGallery() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Image image = new Image();
        image.setoSrc("http://img.example/a.jpg");
        UIHelper.openGalleryImages(from, Collections.singletonList(image), 0);
        Intent opened = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(GalleryActivity.class, opened).setup().get();
    }

    /** Answers the system permission screen that the request opened. */
    private static void answer(Activity activity, int result) {
        // The permission request shows up as an activity started for result; answering on that
        // same intent makes the activity take the reply as its permission result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // Runs the work the result posted, such as the toast the assertions read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedPermissionStopsTheSaveAndGrantedStartsIt() {
        GalleryActivity gallery = openGallery();
        // The button shows once Fresco has loaded the picture, which it never does under Robolectric.
        View download = gallery.findViewById(R.id.ll_download);

        // No rationale is due yet, so a refusal must show the settings tip and leave the button
        // clickable because nothing started.
        download.performClick();
        answer(gallery, PackageManager.PERMISSION_DENIED);
        assertTrue(download.isClickable());
        assertEquals(gallery.getString(R.string.store_permissions_tip), ShadowToast.getTextOfLatestToast());

        // With a rationale due, the same refusal takes the other branch and shows the plain
        // permissions message.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        download.performClick();
        answer(gallery, PackageManager.PERMISSION_DENIED);
        assertTrue(download.isClickable());
        assertEquals(gallery.getString(R.string.store_permissions), ShadowToast.getTextOfLatestToast());

        // Once granted, the click asks nothing and starts the save, which turns the button
        // unclickable.
        shadowOf(gallery.getApplication()).grantPermissions(STORAGE);
        download.performClick();
        assertFalse(download.isClickable());
    }
}
