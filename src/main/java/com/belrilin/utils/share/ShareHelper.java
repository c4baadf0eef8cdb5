/*
 * Loads images from URLs as bitmaps, writes them to storage, and then either reports the files,
 * registers them with the media scanner, or opens a share chooser. Each public operation builds an
 * RxJava chain that loads and saves on Schedulers.io() and switches to the main thread only for
 * callbacks. Every subscription is added to one CompositeDisposable, which dispose() cancels.
 * saveOrShareImages first makes sure storage permission is granted, asking through
 * PermissionManager with the activity when it is not. On API 24 and above, files are exposed as
 * media store content Uris from getImageContentUri.
 */
package com.belrilin.utils.share;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.jd.jdsdk.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片分享工具类
 */
public class ShareHelper {

    /**
     * Used to load bitmaps, query and insert media store rows, send scan broadcasts and start the
     * chooser; held for the helper's whole lifetime.
     */
    private Context context;
    /**
     * Collects every chain subscription so that dispose() can cancel pending work, for example
     * when the screen closes.
     */
    private CompositeDisposable disposables;
    public static ShareHelper instance;
    /**
     * Null unless the context is a BaseActivity; the permission request in saveOrShareImages
     * receives this value as it is.
     */
    private BaseActivity activity;

    private ShareHelper(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

    }

    /**
     * Each call returns a new helper with its own disposables; the static instance field is not
     * touched.
     */
    public static ShareHelper create(Context context) {
        return new ShareHelper(context);
    }


    /**
     * The folder is resolved against the external storage root, so "com.belrilin.share" means that
     * directory at the root. It is deleted recursively on the calling thread, before any chain
     * starts.
     */
    private void deleteFile(String folder) {
        File file = new File(Environment.getExternalStorageDirectory(), folder);
        if (file.exists()) {
            BitmapUtils.deleteRecursively(file);
        }
    }


    /**
     * 加载图片资源
     */
    public void downloadImages(List<String> urls, final String saveDir, final boolean isShare, final DownLoadCallBack callBack) {
        // Share mode clears the previous share folder first, so earlier share images do not pile
        // up.
        if (isShare) {
            deleteFile("com.belrilin.share");
        }
        // The url list is emitted once as a single item, so one failing URL fails the whole batch.
        // Loading and saving run on Schedulers.io(); only the result moves to the main thread.
        Disposable disposable = Observable.just(urls).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(it -> {
                    // Bitmaps load one after another in URL order, so the resulting files keep the
                    // order of urls.
                    List<Bitmap> bitmaps = new ArrayList<>();
                    for (String url : it) {
                        Bitmap bp = BitmapUtils.loadNetworkBitmap(url, context);
                        bitmaps.add(bp);
                    }
                    return bitmaps;
                })
                .map(it -> {
                    List<File> files = new ArrayList<>();
                    for (Bitmap bitmap : it) {
                        // Share mode writes through saveShareImage; otherwise each bitmap goes
                        // into saveDir.
                        if (isShare) {
                            files.add(BitmapUtils.saveShareImage(bitmap));
                        } else {
                            files.add(BitmapUtils.saveBitmapToDirectory(bitmap, saveDir));
                        }
                    }
                    return files;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown while loading or saving ends here and is reported
                        // with a fixed message.
                        callBack.onError("图片下载失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // onNext fires once with the whole file list, because the url list travels
                        // as a single item.
                        notifyDownloaded((List<File>) o);
                    }

                    // isShare true reports through onSaveComplete, false through onFilesReady.
                    public void notifyDownloaded(List<File> files) {
                        if (isShare) {
                            callBack.onSaveComplete(files);
                        } else {
                            callBack.onFilesReady(files);
                        }
                    }
                });
        // Registered so that dispose() can cancel the download while it is still running.
        disposables.add(disposable);

    }

    /**
     * 保存海报图片到相册
     */
    public void saveOrShareImages(final List<String> urls, final String packageName, final String className, final boolean isSpecialChannel, final boolean isSave, final ProgressCallBack callBack) {
        // If write permission is already granted the work starts immediately; otherwise write and
        // read storage permission are requested and the same branch runs in onGranted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isSave) {
                // Saves go to the "com.belrilin.save" directory, passed to BitmapUtils as saveDir.
                saveImages(urls, "com.belrilin.save", callBack);
            } else {
                shareImages(urls, packageName, className, isSpecialChannel, callBack);
            }
        } else {
            PermissionManager.requestPermissionsStrict(activity, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    if (isSave) {
                        saveImages(urls, "com.belrilin.save", callBack);
                    } else {
                        shareImages(urls, packageName, className, isSpecialChannel, callBack);
                    }
                }

                @Override
                public void onDenied(String permission) {
                }

                @Override
                public void onNeverAskAgain(String permission) {
                    // Only a permanent denial is reported, with a fixed prompt pointing to the
                    // settings.
                    callBack.onError("请在设置中开启存储权限，才能分享哦");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    /**
     * onStart runs on the caller's thread, and the share folder, not saveDir, is cleared before
     * the chain starts. The chain adds a step that turns each saved file into a Uri, and each Uri
     * is then scanned on the main thread.
     */
    public void saveImages(final List<String> urls, final String saveDir, final ProgressCallBack callBack) {
        callBack.onStart();
        deleteFile("com.belrilin.share");
        Disposable disposable = Observable.just(urls).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(it -> {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    for (String url : it) {
                        Bitmap bp = BitmapUtils.loadNetworkBitmap(url, context);
                        bitmaps.add(bp);
                    }
                    return bitmaps;
                })
                .map(it -> {
                    List<File> files = new ArrayList<>();
                    for (Bitmap bitmap : it) {
                        files.add(BitmapUtils.saveBitmapToDirectory(bitmap, saveDir));
                    }
                    return files;
                })
                .map(new Function<List<File>, ArrayList<Uri>>() { //高版本Uri更改为FileProvider提供
                    @Override
                    public ArrayList<Uri> apply(List<File> it) throws Exception {
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for (File file : it) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUris.add(getImageContentUri(context, file));
                            } else {
                                imageUris.add(Uri.fromFile(file));
                            }
                        }
                        return imageUris;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onComplete() {
                        // After a successful run this follows notifyShared, which has already
                        // called onFinish, so callers see onFinish twice.
                        callBack.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFinish comes first, then the fixed failure message through onError.
                        callBack.onFinish();
                        callBack.onError("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        notifyShared((ArrayList<Uri>) o);
                    }

                    public void notifyShared(ArrayList<Uri> imageUris) {
                        // An empty url list yields no Uris, so nothing is scanned, but the outcome
                        // is still reported below.
                        if (imageUris != null && imageUris.size() > 0 && context != null) {
                            for (Uri uri : imageUris) {
                                scanMediaFile(uri);
                            }
                        }
                        callBack.onFinish();
                        // The success message also arrives through onError; only its text sets it
                        // apart from the failure message sent from onError above.
                        callBack.onError("保存成功");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Same chain as saveImages, except that images are written with saveShareImage and the
     * resulting Uris go to startShareIntent instead of the scanner.
     */
    public void shareImages(final List<String> urls, final String packageName, final String className, final boolean isSpecialChannel, final ProgressCallBack callBack) {
        callBack.onStart();
        deleteFile("com.belrilin.share");
        Disposable disposable = Observable.just(urls).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(it -> {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    for (String url : it) {
                        Bitmap bp = BitmapUtils.loadNetworkBitmap(url, context);
                        bitmaps.add(bp);

                    }
                    return bitmaps;
                })
                .map(it -> {
                    List<File> files = new ArrayList<>();
                    for (Bitmap bitmap : it) {
                        files.add(BitmapUtils.saveShareImage(bitmap));
                    }
                    return files;
                })
                .map(new Function<List<File>, ArrayList<Uri>>() { //高版本Uri更改为FileProvider提供
                    @Override
                    public ArrayList<Uri> apply(List<File> it) throws Exception {
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for (File file : it) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUris.add(getImageContentUri(context, file));
                            } else {
                                imageUris.add(Uri.fromFile(file));
                            }
                        }
                        return imageUris;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onComplete() {
                        callBack.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only end the progress; no error message is passed on.
                        callBack.onFinish();
                    }

                    @Override
                    public void onNext(Object o) {
                        notifyShared((ArrayList<Uri>) o);
                    }

                    public void notifyShared(ArrayList<Uri> imageUris) {
                        if (imageUris != null && imageUris.size() > 0 && context != null) {
                            // The size check keeps startShareIntent from calling get(0) on an
                            // empty list.
                            startShareIntent(imageUris, packageName, className, isSpecialChannel);
                        }
                        callBack.onFinish();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Once the CompositeDisposable is disposed, RxJava disposes anything later added to it at
     * once, so this helper cannot run new chains afterwards.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


    public void startShareIntent(ArrayList<Uri> imageUris, String packageName, String className, boolean isSpecialChannel) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (isSpecialChannel) {
            shareIntent.setComponent(new ComponentName(packageName, className));
        }
        shareIntent.setType("image/*");
        // Two or more Uris need ACTION_SEND_MULTIPLE with a list extra; exactly one uses
        // ACTION_SEND with a single Uri. An empty list would throw IndexOutOfBoundsException at
        // get(0).
        if (imageUris.size() > 1) {
            //分享图片intent的action不同
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
        }
        // NEW_TASK lets this start from a non-Activity context. setFlags replaces any earlier
        // flags, so the grant flags must be added after it.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read and write the content Uris for the duration of the share.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The chooser's title is the app name.
        this.context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
    }

    /**
     * Looks up the media store row whose DATA path equals the file. If found, returns a
     * media store content Uri with the row id appended; otherwise inserts a new row and returns its Uri.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // _ID is the only projected column; for example, row 42 yields the media store images
            // Uri with "42" appended.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            cursor.close();
            return uri;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Not yet in the media store: register the file there
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            // ContentResolver.insert may return null; that null would then be added to the Uri
            // list.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }


    /**
     * Asks the media scanner to index the given Uri, so saved images show up in gallery apps.
     */
    private void scanMediaFile(Uri fileUri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(fileUri);
        context.sendBroadcast(scanIntent);
    }


}
