/*
 * Reads streams and files fully into byte arrays, taking the temporary read buffer from a shared
 * ByteArrayPool. Resources are closed quietly, with I/O errors logged rather than thrown. readFile
 * opens the file and delegates to readStream, and both return null on failure. unmap frees a
 * memory-mapped buffer through java.nio.NioUtils.freeDirectBuffer, reached by reflection.
 */
package com.alibaba.ariver.commonability.file.io;

import com.alibaba.ariver.kernel.common.io.ByteArrayPool;
import com.alibaba.ariver.kernel.common.io.PoolingByteArrayOutputStream;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public class H5IoUtils {

    public static final int BUFFER_SIZE = 64 * 1024;

    public static final int MAX_FILE_SIZE = 5 * 1024 * 1024;

    private static final String LOG_TAG = "H5IOUtils";

    /**
     * Shared by every caller of acquireBuf and releaseBuf.
     */
    private static final ByteArrayPool bufPool = new ByteArrayPool(20 * 1024);

    public static ByteArrayPool getPool() {
        return bufPool;
    }

    public static byte[] acquireBuf(int leastSize) {
        return getPool().getBuf(leastSize);
    }

    public static void releaseBuf(byte[] buf) {
        getPool().returnBuf(buf);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            RVLogger.e(LOG_TAG, ioe);
        }
    }

    public static byte[] readStream(InputStream is) {
        byte[] buf = null;
        ByteArrayOutputStream outStream = null;
        byte[] result = null;
        try {
            if (is != null) {
                // The pooled scratch buffer is handed back in the finally block on every path,
                // including read failures.
                buf = acquireBuf(2048);
                outStream = new PoolingByteArrayOutputStream();
                int len;
                while ((len = is.read(buf)) != -1) {
                    outStream.write(buf, 0, len);
                }

                // An exception mid-read is logged and discards the partial data, leaving null. A
                // null stream also gives null, while an empty stream gives an empty array.
                result = outStream.toByteArray();
            }
        } catch (Exception ex) {
            RVLogger.e(LOG_TAG, ex);
        } finally {
            releaseBuf(buf);
            closeQuietly(outStream);
        }
        return result;
    }

    public static byte[] readFile(File file) {
        FileInputStream is = null;
        byte[] result = null;
        try {
            is = new FileInputStream(file);
            // readStream leaves its input stream open, so this method closes the file stream
            // itself.
            result = readStream(is);
        } catch (Exception ex) {
            RVLogger.e(LOG_TAG, ex);
        } finally {
            closeQuietly(is);
        }

        return result;
    }

    public static boolean isBufferPoolDisabled() {
        return false;
    }

    public static void unmap(MappedByteBuffer buffer) {
        if (buffer != null) {
            try {
                Class<?> nioUtilsClass = Class.forName("java.nio.NioUtils");
                Method method = nioUtilsClass.getDeclaredMethod("freeDirectBuffer", ByteBuffer.class);
                method.setAccessible(true);
                // freeDirectBuffer is static, so the receiver is null; any Throwable, such as the
                // class being absent at runtime, is logged and ignored.
                method.invoke(null, buffer);
            } catch (Throwable e) {
                RVLogger.e(LOG_TAG, e);
            }
        }
    }
}
