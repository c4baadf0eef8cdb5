/*
 * Offers two sources for an image and hands one file path back to the caller. The camera path
 * first creates a timestamped file in the cache directory and remembers it in photoFile, which
 * survives recreation through onSaveInstanceState and onCreate. The gallery path gets back a Uri,
 * which getPath turns into a path. onActivityResult handles both paths: it shows a toast when no
 * path can be found and otherwise finishes with the result.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;

import java.io.File;

/**
 * Lets the user take a photo or pick one from the gallery, and returns its file path as the
 * "photo_path" extra with RESULT_OK. Opened for a result by the avatar, ID-card and after-sale
 * screens.
 */
public class SelectPicActivity extends BaseActivity {

    /**
     * The request codes let onActivityResult tell which of the two launched activities is
     * answering.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PICK_PHOTO = 2;

    /**
     * Set only by takePhoto and restored after recreation; the camera writes to this file, so it
     * must still point at the same file when the result arrives.
     */
    private File photoFile;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_pic;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can outlive this activity; without the saved path a recreated instance
        // would have no file to return.
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null) {
            photoFile = new File(savedInstanceState.getString("photo_file"));
        }
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> takePhoto());
        findViewById(R.id.btn_pick_photo).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    private void takePhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each capture its own name of the form
        // photo_<millis>.jpg, so an earlier capture is not overwritten.
        photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // resolveActivity returns null when no installed app handles the capture intent, so it is
        // checked before launching.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } else {
            showToast("无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without a toast and leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // The camera result is read from photoFile rather than from data, because the image was
        // written to the file passed as EXTRA_OUTPUT.
        if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null) {
            path = photoFile.getAbsolutePath();
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
            path = getPath(data.getData());
        }
        // Catches both an unknown request code and a Uri that getPath could not resolve.
        if (TextUtils.isEmpty(path)) {
            showToast("获取图片失败");
            return;
        }
        Intent result = new Intent();
        result.putExtra("photo_path", path);
        setResult(RESULT_OK, result);
        finish();
    }

    private String getPath(Uri uri) {
        // A file Uri already holds the path. Other Uris are looked up through the content
        // resolver's DATA column, and null is returned when the query yields no cursor or no row.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit, including the early return inside
        // the block.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
