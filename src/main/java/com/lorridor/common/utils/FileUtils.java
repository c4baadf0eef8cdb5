/*
 * Gets the app's cache directory, reads and writes UTF-8 text files, deletes directory trees and
 * downloads a url to a file. getCacheDir uses the external cache when storage is mounted and the
 * internal one otherwise, and getCacheDirPath adds a trailing separator for building paths. The
 * writers create missing parent folders first. appendToFile and downloadFile catch their errors
 * and log them through AppLog instead of throwing.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File helpers: the app's cache directory, text files, share/save image folders on external
 * storage.
 */
public class FileUtils {

    /**
     * Folder under the external storage root that clearShareDirectory deletes with all its
     * contents.
     */
    private static final String SHARE_DIR = "com.belrilin.share";

    /**
     * The external cache directory when storage is mounted, else the internal one.
     */
    public static File getCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage reports mounted, so the internal
        // cache directory is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Created on demand, so callers can write into the returned folder directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * {@link #getCacheDir} as a path ending with a separator.
     */
    public static String getCacheDirPath(Context context) {
        return getCacheDir(context).getAbsolutePath() + File.separator;
    }

    public static String readFileToString(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Decodes as UTF-8 whatever the platform default charset is, matching writeStringToFile.
        BufferedReader reader = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(file), "UTF-8"));
        try {
            char[] buf = new char[4096];
            int n;
            while ((n = reader.read(buf)) != -1) {
                // A read may fill less than the buffer, so only the first n chars are appended.
                sb.append(buf, 0, n);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    public static void writeStringToFile(File file, String content, boolean append) throws IOException {
        // getParentFile is null for a bare relative name, and then no folder is created.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // append true adds to the end of an existing file; false truncates it first.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    /**
     * Appends content as one line to dir/fileName, creating both; failures are dropped.
     */
    public static void appendToFile(String content, String dir, String fileName) {
        try {
            // The newline is added here, so each call writes one line: content "a" adds "a\n".
            writeStringToFile(new File(dir, fileName), content + "\n", true);
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Depth first: children go before the directory itself, because File.delete fails on a
     * non-empty directory. A plain file has null listFiles and is simply deleted.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    public static void clearShareDirectory() {
        deleteDir(new File(Environment.getExternalStorageDirectory(), SHARE_DIR));
    }

    /**
     * Same as {@link BitmapUtils#saveShareImage(Bitmap, int)}.
     */
    public static File saveBitmap(Bitmap bitmap, int length) {
        return BitmapUtils.saveShareImage(bitmap, length);
    }

    /**
     * Downloads url into dir, named after the url's last path segment; null on any failure.
     */
    public static File downloadFile(String url, String dir) {
        try {
            // execute blocks the calling thread until the response arrives, so this cannot run on
            // the main thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The name is the text after the last '/' with any query removed: ".../a/img.png?x=1"
            // gives "img.png".
            String name = url.substring(url.lastIndexOf('/') + 1);
            int q = name.indexOf('?');
            if (q >= 0) {
                name = name.substring(0, q);
            }
            // A url ending in '/' leaves an empty name, so the current time in milliseconds is
            // used.
            if (name.isEmpty()) {
                name = String.valueOf(System.currentTimeMillis());
            }
            File file = new File(folder, name);
            InputStream in = response.body().byteStream();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                // The finally below does not cover this step, so the response is closed here
                // before rethrowing.
                response.close();
                throw e;
            }
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                response.close();
            }
            return file;
        } catch (Exception e) {
            // Any exception gives null; bytes already copied into the file stay on disk.
            AppLog.logException(e);
            return null;
        }
    }
}
