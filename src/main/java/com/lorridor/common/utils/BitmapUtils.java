/*
 * Provides static bitmap helpers: file decoding with fit-to-box scaling and EXIF rotation, network
 * loading with or without a CacheManager layer keyed by the URL's MD5, base64 data-URI decoding,
 * JPEG writing under the external storage root with several naming schemes, and recursive
 * deletion. decodeFileRotated shares the static cachedBitmap field: it stores each rotated result
 * and hands it back when a later file yields no dimensions.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {
    private static Bitmap placeholderBitmap;
    /**
     * Written only by decodeFileRotated after a rotation, so it may still hold a bitmap from an
     * earlier file.
     */
    protected static Bitmap cachedBitmap;

    /**
     * Decodes at full resolution (no subsampling), then scales to fit the requested box and
     * rotates. Example: 2000×1000 into 500×500 gives scale min(0.5, 0.25)=0.25, so the result is
     * 500×250. With unknown dimensions the plain decode result, usually null, is returned.
     */
    public static Bitmap decodeFileScaled(String file, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            Bitmap scaledBitmap = scaleBitmap(bitmap, opts.outWidth, opts.outHeight, reqWidth, reqHeight);
            int rotation = readExifRotation(file);
            if (scaledBitmap != null && rotation != 0) {
                bitmap = rotateBitmap(rotation, scaledBitmap);
                // The scaled copy is recycled only after rotateBitmap has produced a separate
                // bitmap from it.
                scaledBitmap.recycle();
            } else {
                bitmap = scaledBitmap;
            }
        }
        return bitmap;
    }

    public static Bitmap decodeFileRotated(String file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            int rotation = readExifRotation(file);
            if (bitmap != null && rotation != 0) {
                cachedBitmap = rotateBitmap(rotation, bitmap);
                bitmap.recycle();
                bitmap = cachedBitmap;
            }
        } else {
            // An unreadable file returns whatever cachedBitmap last held, possibly null or another
            // file's image.
            bitmap = cachedBitmap;
        }
        return bitmap;
    }

    /**
     * width and height must not exceed bm's size, because createBitmap reads that region from the
     * top-left corner; filtering is off, so scaling is not smoothed.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int width, int height, float reqWidth, float reqHeight) {
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        float scale = computeScale(width, height, reqWidth, reqHeight);
        matrix.postScale(scale, scale);
        // RECREATE THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    /**
     * Float division keeps fractions, and the smaller ratio makes the whole image fit inside the
     * box; it also enlarges small images, e.g. 400×300 into 800×800 gives min(2.67, 2.0)=2.0, i.e.
     * 800×600.
     */
    public static float computeScale(int width, int height, float reqWidth, float reqHeight) {
        float yRatio = reqHeight / height;
        float xRatio = reqWidth / width;
        return yRatio < xRatio ? yRatio : xRatio;
    }

    /**
     * Same mapping as BitmapHelper.getExifRotation: only the three pure rotations give a non-zero
     * angle.
     */
    public static int readExifRotation(String pathName) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            int val = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (val) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }

    /**
     * Returns a new bitmap; the caller decides whether to recycle the input.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotated;
    }

    /**
     * Blocks on network I/O, which Android does not allow on the main thread; an IOException or
     * undecodable data gives null.
     */
    public static Bitmap downloadBitmap(final String url) {
        Bitmap bitmap = null;
        try {
            URL imageURL = new URL(url);
            URLConnection connection = imageURL.openConnection();
            connection.connect();
            InputStream stream = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap loadNetworkBitmap(final String url, final Context context) {
        //setup cache manager
        Bitmap loadedBitmap = null;
        try {
            CacheManager cacheManager = CacheManager.getInstance(context);
            // The URL is parsed before the cache lookup, so a malformed URL throws
            // MalformedURLException, an IOException, and null is returned without touching the
            // cache.
            URL imageURL = new URL(url);
            String key = Md5Utils.md5(url);
            loadedBitmap = cacheManager.get(key);
            if (loadedBitmap == null) {
                URLConnection connection = imageURL.openConnection();
                connection.connect();
                InputStream stream = connection.getInputStream();
                try {
                    loadedBitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    stream.close();
                }
                // put is called even if decodeStream returned null; 7*24*3600 equals 604800.
                cacheManager.put(key, loadedBitmap, 7 * 24 * 3600);//7 day expiration
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadedBitmap;
    }

    /**
     * 保存图片到外部存储根目录,文件已存在则先删除
     * @param bm 要保存的图片
     * @param PATH 文件名
     * @return 保存的文件,保存失败返回null
     */
    public static File saveBitmapToStorage(Bitmap bm, String PATH) {
        File path = Environment.getExternalStorageDirectory();
        // A child path of "" is the root itself, so the file is written directly under external
        // storage.
        File dir = new File(path, "");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, PATH);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // compress's boolean result is not checked here, so the file is returned whenever
                // no exception occurs.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 保存分享图片,图片名由当前时间戳生成
     * @param bm 要保存的图片
     * @return 保存的文件
     */
    public static File saveShareImage(Bitmap bm, int length) {
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path, "com.example.share");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Names come from the current millisecond, so two saves in the same millisecond share a
        // name and the second overwrites the first. The file is returned even when writing failed.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 保存分享图片,图片名由当前时间戳生成
     * @param bm 要保存的图片
     * @return 保存的文件
     */
    public static File saveShareImage(Bitmap bm) {
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path, "com.example.share");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Same naming and failure behaviour as the overload above.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File saveBitmapToDirectory(Bitmap bm, String PATH) {
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path, PATH);
        if (!dir.exists()) {
            // mkdir creates only the last path segment, so a nested PATH with missing parents
            // makes the stream open fail; that is only logged and the file is still returned.
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            // Expects a data URI and decodes only the text between the first and second comma.
            // Input without a comma throws ArrayIndexOutOfBoundsException, and null input a
            // NullPointerException; both are caught and give null.
            String data = base64.split(",")[1];
            byte[] imageData = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 以fileKey的md5值为文件名保存图片,文件已存在则不再保存
     * @param bitmap 要保存的图片
     * @param path 外部存储下的目录
     * @param fileKey 用于生成文件名的key
     * @return 图片文件,保存失败返回null
     */
    public static File saveBitmapWithHashName(Bitmap bitmap, String path, String fileKey) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, Md5Utils.md5(fileKey) + ".jpg");
        // An existing file is returned as is, without checking that it holds the same image.
        if (!file.exists()) {
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw new IOException("compress failed");
                    }
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                // A partly written file is removed so that a later call with the same key writes
                // it again instead of returning the broken file.
                file.delete();
                e.printStackTrace();
                return null;
            }

        }
        return file;
    }

    /**
     * Deletes children depth first, then the entry itself. A null from list(), such as on an I/O
     * error, skips the children, and failed deletions are ignored, so a non-empty directory may
     * remain.
     */
    public static void deleteRecursively(final File fileOrDir) {
        if (fileOrDir != null) {
            if (fileOrDir.isDirectory()) {
                final String[] files = fileOrDir.list();
                if (files != null) {
                    if (files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            deleteRecursively(new File(fileOrDir, files[i]));
                        }
                    }
                }
            }
            fileOrDir.delete();
        }
    }


    public static void deleteExternalFile(final String fileName) {
        // fileName is resolved against the external storage root; a missing entry is left alone.
        final File file = new File(Environment.getExternalStorageDirectory(), fileName);
        if (file.exists()) {
            deleteRecursively(file);
        }
    }
}
