/*
 * Debug screen that accepts only a "hotChange" intent type and attaches an AppxHotChangeStrategy,
 * which reports back by posting messages to a handler bound to this activity. Strategies build
 * messages whose what selects a short (0) or long (1) toast and whose bundle carries the text and
 * an autoClose flag. The handler hides the loading view, shows the toast, and finishes the
 * activity when autoClose is set, which is true by default.
 */
package com.alibaba.triver.center.debug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.triver.R;
import com.alibaba.triver.kit.api.utils.StatusBarUtils;
import com.alibaba.triver.kit.api.utils.TriverToastUtils;

/**
 * 调试工具相关
 */
public class HotChangeActivity extends AppCompatActivity {

    private HotChangeStrategy strategy;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation is routed through setupHotChange, which itself calls super.onCreate.
        setupHotChange(savedInstanceState);
    }

    protected void setupHotChange(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeStyle(this, true);
        // The handler is created here on the main thread, so the UI updates it performs run there.
        HotChangeMessageHandler hotChangeMessageHandler = new HotChangeMessageHandler(this);

        // Any other or missing type shows a toast and closes the screen before a strategy is
        // created.
        if (!"hotChange".equals(getIntent().getStringExtra("type"))) {
            TriverToastUtils.showToast(this,"当前debug工具只支持热替换，其他类型暂不支持");
            finish();
            return;
        }
        strategy = new com.alibaba.triver.center.debug.hotchange.AppxHotChangeStrategy();
        strategy.attach(this, hotChangeMessageHandler);
        // Looked up after attach; if this yields null, setLoadingVisible does nothing.
        loadingView = findViewById(R.id.loading);

    }

    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            if (visible) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    protected void onStopCompat() {
        super.onStop();
    }

    protected void onDestroyCompat() {
        super.onDestroy();
    }

    public static abstract class HotChangeStrategy {
        protected HotChangeActivity activity;
        protected Handler handler;

        /**
         * attach must run before buildMessage or getHandler, since the handler is null until then.
         */
        protected void attach(HotChangeActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
            onActivityAttached(activity, handler);
        }

        /**
         * isLongToast picks what 1 or 0; extra bundle entries are copied last, so a "message" or
         * "autoClose" key in the bundle overrides the arguments.
         */
        protected Message buildMessage(boolean isLongToast, boolean finishAfterHandle, String note, Bundle bundle) {
            Message message = handler.obtainMessage();
            if (isLongToast) {
                message.what = 1;
            } else {
                message.what = 0;
            }

            Bundle dataBundle = new Bundle();
            dataBundle.putString("message", note);
            dataBundle.putBoolean("autoClose", finishAfterHandle);
            if (bundle != null) {
                dataBundle.putAll(bundle);
            }
            message.setData(dataBundle);
            return message;
        }

        protected Handler getHandler() {
            return handler;
        }

        protected HotChangeActivity getActivity() {
            return activity;
        }

        protected abstract void onActivityAttached(HotChangeActivity activity, Handler handler);
    }

    private static class HotChangeMessageHandler extends Handler {
        private HotChangeActivity activity;

        private HotChangeMessageHandler(HotChangeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // A message without an autoClose entry finishes the activity by default.
            boolean autoClose = bundle.getBoolean("autoClose", true);
            String toastMessage = bundle.getString("message");

            switch (msg.what) {
                case 0:
                    activity.setLoadingVisible(false);
                    TriverToastUtils.showToast(activity, toastMessage);
                    break;
                case 1:
                    activity.setLoadingVisible(false);
                    TriverToastUtils.showLongToast(activity, toastMessage);
                    break;
                // Other what values show nothing but can still close the activity through
                // autoClose.
                default:
                    break;
            }
            if (autoClose) {
                activity.finish();
            }
        }
    }
}
