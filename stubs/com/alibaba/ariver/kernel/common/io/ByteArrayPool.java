// Replacement for the mini-app kernel's byte-buffer pool: buffers returned are kept, smallest
// first, up to a total size, and handed out again to requests they are large enough for.
package com.alibaba.ariver.kernel.common.io;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
    private final int sizeLimit;
    private final List<byte[]> buffers = new ArrayList<>();
    private int currentSize;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        int pos = 0;
        while (pos < buffers.size() && buffers.get(pos).length < buf.length) {
            pos++;
        }
        buffers.add(pos, buf);
        currentSize += buf.length;
        while (currentSize > sizeLimit) {
            currentSize -= buffers.remove(0).length;
        }
    }
}
