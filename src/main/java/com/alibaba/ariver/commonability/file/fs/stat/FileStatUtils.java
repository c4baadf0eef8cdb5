/*
 * Reads a file's stat record into a FileStat and returns null whenever the lookup fails. On API
 * level 21 and above it calls android.system.Os.stat and copies each field across. Below that
 * level it reaches libcore.io.Libcore.os by reflection, invokes its stat(String) method, and hands
 * the raw result object to FileStat. The reflected object and method are cached in volatile fields
 * with double-checked locking, so the reflection repeats only until it succeeds.
 */
package com.alibaba.ariver.commonability.file.fs.stat;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class FileStatUtils {
    /**
     * Stays null while the reflective lookup fails, so every later call retries it.
     */
    private static volatile Object libcoreOs;
    private static volatile Method statMethod;

    private static Object getLibcoreOs() {
        if (libcoreOs == null) {
            synchronized (FileStatUtils.class) {
                if (libcoreOs == null) {
                    try {
                        Class libCoreClass = Class.forName("libcore.io.Libcore");
                        Field osField = libCoreClass.getField("os");
                        Object libcoreOsTmp = osField.get(null);
                        libcoreOs = libcoreOsTmp;
                    } catch (Exception ex) {
                        // ignore this catch.
                    }
                }
            }
        }
        return libcoreOs;
    }

    private static Method getStatMethod() {
        if (statMethod == null) {
            synchronized (FileStat.class) {
                if (statMethod == null) {
                    // The stat method is looked up on the runtime class of the os object, so it
                    // resolves to whatever implementation Libcore holds.
                    Object libcoreOsTmp = getLibcoreOs();
                    if (libcoreOsTmp != null) {
                        try {
                            statMethod = libcoreOsTmp.getClass().getMethod("stat", String.class);
                        } catch (Exception ex) {
                            // ignore this catch
                        }
                    }
                }
            }
        }
        return statMethod;
    }

    public static FileStat stat(String path) {
        if (Build.VERSION.SDK_INT >= 21) {
            FileStat fileStat = null;
            try {
                StructStat structStat = Os.stat(path);
                fileStat = new FileStat(structStat.st_dev, structStat.st_ino, structStat.st_mode,
                        structStat.st_nlink, structStat.st_uid, structStat.st_gid, structStat.st_rdev,
                        structStat.st_size, structStat.st_atime, structStat.st_mtime, structStat.st_ctime,
                        structStat.st_blksize, structStat.st_blocks);
            } catch (Exception ex) {
            }
            return fileStat;
        } else {
            // Both reflective steps must succeed, or the result is null, the same as a failed
            // stat.
            Object osLibCore = getLibcoreOs();
            if (osLibCore == null) {
                return null;
            }
            Method statMethod = getStatMethod();
            if (statMethod == null) {
                return null;
            }
            FileStat fileStat = null;
            try {
                // An exception thrown inside stat arrives wrapped as InvocationTargetException and
                // is swallowed like any other.
                Object structStat = statMethod.invoke(osLibCore, path);
                if (structStat != null) {
                    fileStat = new FileStat(structStat);
                }
            } catch (Exception ex) {
                // ignore this catch.
            }
            return fileStat;
        }
    }

}
