// Replacement for the mini-app file-system value class: the fields of a stat(2) result.
package com.alibaba.ariver.commonability.file.fs.stat;

import java.lang.reflect.Field;

/**
 * Holds the thirteen stat fields; the reflective constructor reads each public field by name from
 * any object as a Number, narrowing mode, uid and gid to int.
 */
public class FileStat {
    public final long st_dev;
    public final long st_ino;
    public final int st_mode;
    public final long st_nlink;
    public final int st_uid;
    public final int st_gid;
    public final long st_rdev;
    public final long st_size;
    public final long st_atime;
    public final long st_mtime;
    public final long st_ctime;
    public final long st_blksize;
    public final long st_blocks;

    public FileStat(long dev, long ino, int mode, long nlink, int uid, int gid, long rdev, long size,
                    long atime, long mtime, long ctime, long blksize, long blocks) {
        st_dev = dev;
        st_ino = ino;
        st_mode = mode;
        st_nlink = nlink;
        st_uid = uid;
        st_gid = gid;
        st_rdev = rdev;
        st_size = size;
        st_atime = atime;
        st_mtime = mtime;
        st_ctime = ctime;
        st_blksize = blksize;
        st_blocks = blocks;
    }

    /** Reads the same fields by name from a libcore StructStat. */
    public FileStat(Object structStat) throws ReflectiveOperationException {
        this(num(structStat, "st_dev"), num(structStat, "st_ino"), (int) num(structStat, "st_mode"),
                num(structStat, "st_nlink"), (int) num(structStat, "st_uid"), (int) num(structStat, "st_gid"),
                num(structStat, "st_rdev"), num(structStat, "st_size"), num(structStat, "st_atime"),
                num(structStat, "st_mtime"), num(structStat, "st_ctime"), num(structStat, "st_blksize"),
                num(structStat, "st_blocks"));
    }

    private static long num(Object o, String name) throws ReflectiveOperationException {
        Field field = o.getClass().getField(name);
        return ((Number) field.get(o)).longValue();
    }
}
