/*
 * Base for download listeners. saveFile writes a response stream to disk. register and unregister
 * attach the instance to the default EventBus, so progress receives ProgressEvent posts on the
 * main thread and forwards them to onProgress. DownloadManager registers the callback before a
 * download, unregisters it on cancel, and passes the saved File to onSuccess or a failure to
 * onError; subclasses supply these three abstract hooks.
 */
package com.belrilin.utils.share.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:文件下载回调
 *
 */
public abstract class FileDownloadCallback<T> {

    public void onStart() {
    }

    /**
     * 从服务器接收流写出到指定文件路径
     *
     * @param inputStream 输入流
     * @param path        指定文件夹路径
     * @param fileName    文件名称
     * @return File 写出到本地后的文件对象
     * @throws IOException IO异常
     */
    public File saveFile(InputStream inputStream, String path, String fileName) throws IOException {
        // Copies in 2048-byte chunks; read returns -1 only at the end of the stream, and each
        // write covers just the bytes actually read.
        byte[] buffer = new byte[2048];
        int length;
        FileOutputStream fos = null;
        try {
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // 此处目前无法区分文件类型
            File file = new File(fileDir, fileName);
            // Deletes any earlier file with this name first, so the result holds only this
            // download.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            while ((length = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            return file;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册EventBus
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * 取消注册EventBus
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进度监听
     *
     * @param event 进度事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progress(ProgressEvent event) {
        onProgress(event.progress, event.total);
    }

    /**
     * 下载成功
     */
    public abstract void onSuccess(T t);

    /**
     * 下载失败
     */
    public abstract void onError(Throwable e);

    /**
     * 下载进度
     *
     * @param progress 当前进度
     * @param total    需要下载的总大小
     */
    public abstract void onProgress(int progress, int total);

}
