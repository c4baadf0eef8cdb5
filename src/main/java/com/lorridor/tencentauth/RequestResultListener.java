/*
 * Receives results and errors from the Tencent open SDK request callbacks and turns each one into
 * an Android Message carrying a title and a text. A Handler delivers that message to the thread it
 * was created on, where it shows the pair through ResultDialog on the listening Activity, if that
 * Activity is still reachable. Every callback follows the same path: build a Bundle, put the
 * response text and the callback name under the shared BundleKey keys, and send it. Scope, enabled
 * flag and activity are plain stored properties with getters and setters.
 */
package com.lorridor.tencentauth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestResultListener implements IRequestListener {

    private ResultHandler handler;
    private String scope = "all";
    /**
     * Boxed Boolean, so setEnabled can store null and getEnabled can then return null even though
     * the constructor takes a primitive.
     */
    private Boolean enabled = false;
    private Activity activity;

    public RequestResultListener(String scope, boolean enabled, Activity activity) {
        this.scope = scope;
        this.enabled = enabled;
        this.activity = activity;
        // The no-argument Handler constructor binds to the calling thread's Looper, so this
        // listener must be constructed on a thread that has one, normally the main thread, and all
        // messages are handled there.
        handler = new ResultHandler(activity);
    }

    /**
     * Passing null as the token removes every pending message and callback on this handler, so
     * results not yet shown are dropped; call it when the Activity is going away.
     */
    public void clearPending() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onComplete(JSONObject response) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        // The whole JSON response is turned into a string, so the handler receives text rather
        // than the JSONObject.
        data.putString(ResultHandler.BundleKey.RESPONSE, response.toString());
        data.putString(ResultHandler.BundleKey.TITLE, "onComplete");
        msg.setData(data);
        // sendMessage only queues the message, so this can be called from any thread; the display
        // happens later on the handler's thread.
        handler.sendMessage(msg);
    }

    @Override
    public void onIOException(IOException e) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        // getMessage can return null; the Bundle then stores null and the handler passes a null
        // response to ResultDialog.
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onIOException");
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onMalformedURLException");
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onJSONException(JSONException e) {

        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onJSONException");
        msg.setData(data);
        handler.sendMessage(msg);

    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onConnectTimeoutException");
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onSocketTimeoutException");
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onUnknowException(Exception e) {
        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onUnknowException");
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {

        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onHttpStatusException");
        msg.setData(data);
        handler.sendMessage(msg);

    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {

        android.os.Message msg = new android.os.Message();
        Bundle data = new Bundle();
        data.putString(ResultHandler.BundleKey.RESPONSE, e.getMessage());
        data.putString(ResultHandler.BundleKey.TITLE, "onNetworkUnavailableException");
        msg.setData(data);
        handler.sendMessage(msg);

    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static and holding only a WeakReference, so messages still queued do not keep the Activity
     * strongly reachable after it is finished.
     */
    private static class ResultHandler extends Handler {

        WeakReference<Activity> activityRef;

        public ResultHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            Activity activity = activityRef.get();
            // If the Activity has been garbage collected, the message is silently dropped.
            if (activity != null) {
                Bundle data = msg.getData();

                String title = data.getString(BundleKey.TITLE);
                String response = data.getString(BundleKey.RESPONSE);

                // show and dismiss are called back to back within one handleMessage call, with the
                // base Handler's empty handleMessage between them.
                ResultDialog.show(activity, response, title);
                super.handleMessage(msg);
                ResultDialog.dismiss();
            }
        }

        /**
         * Keys shared by the sending callbacks and handleMessage; both sides must use the same
         * names.
         */
        interface BundleKey {
            String TITLE = "title";
            String RESPONSE = "response";
        }
    }
}
