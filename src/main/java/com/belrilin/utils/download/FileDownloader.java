/*
 * Downloads a URL into a named file with OkHttp on a background thread and reports success or
 * failure to a callback on the main thread; it can also copy any InputStream into a file
 * synchronously. download puts the callback on a Message bound to a main-looper Handler. The
 * OkHttp callback sets the message code and sends it, and DownloadHandler turns that code into
 * onSuccess or onFailure. Both copy paths create the directory, remove an existing file of the
 * same name and stream the data in 2048-byte chunks.
 */
package com.belrilin.utils.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorridor.XsjApp;
import com.lorridor.common.network.request.NetworkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private OkHttpClient client;
    private Handler handler;

    private static FileDownloader instance;

    /**
     * Lazily creates one shared instance, synchronized so two first calls cannot both construct
     * it. The constructor is public, so separate instances can still be made directly.
     */
    public static synchronized FileDownloader getInstance() {
        if(instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    // Delivers download results to the callback on the main thread
    private static class DownloadHandler extends Handler {
        public DownloadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message sent by download carries its callback in obj, so this cast holds; a
            // null callback would throw here on the main thread.
            HsDownloadCallBack callBack = (HsDownloadCallBack)msg.obj;
            switch (msg.what) {
                case MSG_SUCCESS:
                    callBack.onSuccess();
                    break;
                case MSG_FAILURE:
                    callBack.onFailure();
                    break;
                case MSG_PROGRESS:
                    break;
            }
        }
    }

    /**
     * Message codes that download sets on msg.what and DownloadHandler reads.
     */
    private static final int MSG_SUCCESS = 101;
    private static final int MSG_FAILURE = 102;
    private static final int MSG_PROGRESS = 103;

    /**
     * Needs the application context to be available already; binding the handler to the main
     * looper is what moves callbacks off OkHttp's worker threads.
     */
    public FileDownloader() {
        client = NetworkManager.getInstance().getClient();
        handler = new DownloadHandler(XsjApp.getAppContext().getMainLooper());
    }

    public void download(final String fileUrl, final String saveDirectory, final String filName, final HsDownloadCallBack callBack) {
        // One Message per call, sent at most once, from either onFailure or onResponse. If
        // the response is an HTTP error or the copy fails, a failure message is sent.
        final Message message = Message.obtain(handler);
        // Message.obtain(handler) sets the target, so sendToTarget later delivers this message to
        // DownloadHandler.
        message.obj = callBack;

        // Request.Builder.url throws IllegalArgumentException for a string that is not a valid
        // http or https URL; that happens here on the caller's thread, before any callback.
        Request request = new Request.Builder().url(fileUrl).build();
        // enqueue runs these callbacks on an OkHttp worker thread; onFailure covers connection and
        // I/O errors that happen before a response exists.
        NetworkManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message.what = MSG_FAILURE;
                message.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        // Closing the unread body releases the connection; for example, a 404
                        // response ends here with a failure message and no file touched.
                        response.body().close();
                        message.what = MSG_FAILURE;
                        message.sendToTarget();
                        return;
                    }
                    is = response.body().byteStream();
                    File directory = new File(saveDirectory);
                    if (!directory.exists()) {
                        // If mkdirs cannot create the directory, the FileOutputStream constructor
                        // below throws FileNotFoundException, which is an IOException, so the
                        // catch reports failure.
                        directory.mkdirs();
                    }


                    File file = new File(directory, filName);
                    if (file.exists()) {
                        // The old file is removed before the new one is opened, so its content is
                        // gone once writing starts, even if the download then fails.
                        file.delete();
                    }

                    fos = new FileOutputStream(file);
                    // read returns up to 2048 bytes, or -1 at end of stream; for example, a
                    // 5000-byte body could be written as 2048, 2048 and 904 bytes, though a read
                    // may return fewer.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }

                    fos.flush();
                    // Sent only after the whole body is written; the handler may run onSuccess
                    // before the streams are closed in finally.
                    message.what = MSG_SUCCESS;
                    message.sendToTarget();
                } catch (IOException e) {
                    // fos is non-null only once the output file was opened, so the partial file is
                    // deleted only when the failure came while writing.
                    if (fos != null) {
                        new File(saveDirectory, filName).delete();
                    }
                    message.what = MSG_FAILURE;
                    message.sendToTarget();
                } finally {
                    // Close errors are only printed; they cannot change the message already sent.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
        });
    }

    /**
     * Copies inputStream into saveDirectory/fileName on the calling thread and returns that file.
     * It closes the given stream as well as its own output, whether the copy succeeds or not. An
     * IOException reaches the caller after both are closed, and the partly written file stays on
     * disk.
     */
    public static File saveStream(final InputStream inputStream, String saveDirectory, String fileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = inputStream;
            File directory = new File(saveDirectory);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}
