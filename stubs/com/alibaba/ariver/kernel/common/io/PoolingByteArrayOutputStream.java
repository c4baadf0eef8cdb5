// Replacement for the mini-app kernel's pooled output stream; a plain in-memory stream here.
package com.alibaba.ariver.kernel.common.io;

import java.io.ByteArrayOutputStream;

public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
}
