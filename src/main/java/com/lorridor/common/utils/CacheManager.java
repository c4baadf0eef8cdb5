/*
 * Each entry file holds an 8-byte expiry time, a 1-byte type tag and then the payload. Every put
 * overload turns its value into bytes for write, and every getter goes through read, which checks
 * expiry and decodes by tag. write, read and remove all lock the single shared instance, so file
 * access runs one call at a time, even for different keys.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key-value disk cache with optional expiry, one file per key under the app cache directory.
 * Strings, serializable objects, JSON arrays and bitmaps can be stored; an expired entry reads as
 * absent and is deleted.
 */
public class CacheManager {

    /**
     * Tag byte stored after the expiry; read decodes strings and bitmaps by their tags and treats
     * every other tag as a serialized object.
     */
    private static final byte TYPE_STRING = 0;
    private static final byte TYPE_OBJECT = 1;
    private static final byte TYPE_BITMAP = 2;
    /**
     * Marks an entry that never expires; expiryOf returns it for a save time of zero or less.
     */
    private static final long NO_EXPIRY = -1;

    /**
     * Created once by getInstance, so later calls reuse the first cache directory whatever context
     * they pass.
     */
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public static CacheManager get(Context context) {
        return getInstance(context);
    }

    private File fileOf(String key) {
        return new File(dir, Md5Utils.md5(key));
    }

    /**
     * Example: 60 seconds at a clock of 1,000,000 ms gives 1,060,000. The 1000L factor makes the
     * product a long, so large second counts do not overflow int.
     */
    private static long expiryOf(int saveTimeSeconds) {
        return saveTimeSeconds <= 0 ? NO_EXPIRY : System.currentTimeMillis() + saveTimeSeconds * 1000L;
    }

    /**
     * FileOutputStream replaces any earlier file for the key. An IOException is only logged, so
     * callers get no sign of failure.
     */
    private synchronized void write(String key, byte type, byte[] data, long expiry) {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(key)));
            try {
                out.writeLong(expiry);
                out.writeByte(type);
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The stored value, or null when absent, expired or unreadable.
     */
    private synchronized Object read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            long expiry;
            byte type;
            byte[] data;
            try {
                expiry = in.readLong();
                type = in.readByte();
                // The payload is everything after the 9 header bytes (8 for the long and 1 for the
                // tag), so a 12-byte file gives 3 payload bytes. A file too short for the header
                // throws in the reads and yields null.
                data = new byte[(int) file.length() - 9];
                in.readFully(data);
            } finally {
                in.close();
            }
            // Expiry is checked only after the whole file is read; an expired file is deleted so
            // the next read finds nothing.
            if (expiry != NO_EXPIRY && System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
            switch (type) {
                case TYPE_STRING:
                    return new String(data, "UTF-8");
                case TYPE_BITMAP:
                    // decodeByteArray returns null for bytes it cannot decode, so a bad bitmap
                    // also reads as absent.
                    return BitmapFactory.decodeByteArray(data, 0, data.length);
                default:
                    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
                    try {
                        return ois.readObject();
                    } finally {
                        ois.close();
                    }
            }
        } catch (Exception e) {
            // Changed or missing classes and bad bytes all land here; the file is kept, unlike in
            // the expired case.
            AppLog.logException(e);
            return null;
        }
    }

    public void put(String key, String value) {
        // A save time of 0 means the entry never expires.
        put(key, value, 0);
    }

    public void put(String key, String value, int saveTimeSeconds) {
        try {
            // A null value throws NullPointerException here, which the IOException catch does not
            // handle.
            write(key, TYPE_STRING, value.getBytes("UTF-8"), expiryOf(saveTimeSeconds));
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, JSONArray value, int saveTimeSeconds) {
        put(key, value.toString(), saveTimeSeconds);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    public void put(String key, Serializable value, int saveTimeSeconds) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing before toByteArray flushes the stream's buffered bytes. If writeObject
            // throws, write is skipped and any earlier entry for the key stays.
            out.close();
            write(key, TYPE_OBJECT, bytes.toByteArray(), expiryOf(saveTimeSeconds));
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }

    public void putObject(String key, Serializable value, int saveTimeSeconds) {
        put(key, value, saveTimeSeconds);
    }

    public void put(String key, Bitmap value, int saveTimeSeconds) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        write(key, TYPE_BITMAP, bytes.toByteArray(), expiryOf(saveTimeSeconds));
    }

    /**
     * The stored value in the type it was put with; callers pick the type they stored.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // The cast is unchecked; a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) read(key);
    }

    public Object getCache(String key) {
        return read(key);
    }

    public String getAsString(String key) {
        Object value = read(key);
        // Returns null for entries of other types, such as a bitmap or a serialized object.
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    public Object getObject(String key) {
        return read(key);
    }

    public JSONArray getAsJSONArray(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            // Text that is not a JSON array makes this return null, the same as a missing key.
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when no file exists for the key.
        return fileOf(key).delete();
    }
}
