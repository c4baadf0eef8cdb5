/*
 * Runs a debug screen that replaces the stored package of one hard-coded appId with a package
 * downloaded from the url passed in the launching intent. onActivityAttached reads appId and url
 * from the intent and closes the screen for any other appId. Otherwise it wires the cancel and
 * confirm buttons. The confirm listener checks the two version fields, then starts a TaskRunner
 * task. The task loads the app's bundled appinfo asset, overwrites its versions and package url,
 * saves it through AppInfoCenter, then deletes the old download, downloads and installs the new
 * one. The task reports failures and the install result to the activity as messages sent through
 * getHandler().
 */
package com.alibaba.triver.center.debug.hotchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageInstallCallback;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.R;
import com.alibaba.triver.center.debug.HotChangeActivity;
import com.alibaba.triver.center.debug.HotChangeActivity.HotChangeStrategy;
import com.alibaba.triver.center.storage.AppInfoCenter;
import com.alibaba.triver.center.storage.AppInfoDao;
import com.alibaba.triver.kit.api.utils.TriverToastUtils;
import com.alibaba.triver.utils.TaskRunner;

/**
 * Debug strategy that hot-replaces the appx package with one downloaded from the given url.
 */
public class AppxHotChangeStrategy extends HotChangeStrategy {

    /**
     * Read from the intent in onActivityAttached; the background task proceeds only when it equals
     * the same constant checked there.
     */
    private String appId;
    /**
     * Taken from the intent's url extra, shown in the screen text and written into the
     * AppInfoModel as its package url.
     */
    private String packageUrl;

    /**
     * Both inputs are read by sureClickListener and must be non-empty before anything is saved or
     * downloaded.
     */
    private EditText developVersionInput;
    private EditText deployVersionInput;

    /**
     * The layout is set first because every findViewById below needs it; for a rejected appId the
     * early return leaves the url unread and the confirm button unbound.
     */
    @Override
    protected void onActivityAttached(final HotChangeActivity activity, Handler handler) {
        activity.setContentView(R.layout.triver_activity_debug_hot_change);
        Intent intent = activity.getIntent();
        appId = intent.getStringExtra("appId");
        // Only this exact appId string is accepted; any other value, including null, shows a toast
        // and finishes the activity.
        if (!"66666692".equals(appId)) {
            TriverToastUtils.showToast(activity, "当前debug工具只支持appx热替换，其他appId暂不支持");
            getActivity().finish();
            return;
        }

        Button btnCancel = activity.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        packageUrl = intent.getStringExtra("url");

        ((TextView) activity.findViewById(R.id.etAppId)).setText(appId);

        TextView tvTitle = activity.findViewById(R.id.tvTitle);
        tvTitle.setText("资源包热替换");

        long resourceWorkTimeOut = com.alibaba.triver.center.AppInfoCenter.getMaxAsyncTime();
        // Integer division by 60 gives the figure shown in the text, e.g. 1800 gives 30 and 59
        // gives 0.
        long resourceWorkTimeOutMinute = resourceWorkTimeOut / 60;
        TextView tvContent = activity.findViewById(R.id.tvContent);
        tvContent.setText("使用该地址作为替换资源的下载路径:\n" + packageUrl +
                "\n 替换后的生效时间为" + resourceWorkTimeOutMinute + "分钟，请尽快测试！替换期间如果收到服务端的更新推送也将主动更新，请注意替换资源的版本。");

        developVersionInput = activity.findViewById(R.id.etDevelopVersion);
        deployVersionInput = activity.findViewById(R.id.etDeployVersion);

        Button btnSure = activity.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(sureClickListener);
    }

    /**
     * Finds the view that currently has focus and hides the input method for its window; when no
     * view is focused it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * An empty develop version is checked first, then an empty deploy version; the first empty
     * field gets a toast and focus, and only when both are filled does the loading state show and
     * the background work start.
     */
    private View.OnClickListener sureClickListener = new View.OnClickListener() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onClick(View v) {
            final String developVersion = developVersionInput.getText().toString();
            final String deployVersion = deployVersionInput.getText().toString();
            if (TextUtils.isEmpty(developVersion)) {
                TriverToastUtils.showToast(getActivity(), "developVersion不能为空");
                developVersionInput.requestFocus();
            } else if (TextUtils.isEmpty(deployVersion)) {
                TriverToastUtils.showToast(getActivity(), "deployVersion不能为空");
                deployVersionInput.requestFocus();
            } else {
                // Loading is shown before the task is queued, and the task reports back only
                // through handler messages.
                getActivity().setLoadingVisible(true);

                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                    AppxHotChangeStrategy.hideSoftKeyboard(AppxHotChangeStrategy.this.getActivity());
                        // 处理appx
                        if ("66666692".equals(appId)) {
                            // The asset name is the appId followed by .appinfo.json; its parsed
                            // AppModel is the base record that the steps below edit.
                            final String assetName = appId + ".appinfo.json";
                            String rightJson = IOUtils.readAsset(AppxHotChangeStrategy.this.getActivity().getResources(), assetName);
                            final AppModel appModel = JSONObject.parseObject(rightJson, AppModel.class);
                            // A null parse result, or a model without an AppInfoModel, ends the
                            // task with an empty handler message, so nothing is saved or
                            // downloaded.
                            if (appModel == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }

                            AppInfoModel appInfoModel = appModel.getAppInfoModel();
                            if (appInfoModel == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }

                            // The typed versions and the intent url replace the asset values, so
                            // the saved record and the download both point at the new package.
                            appInfoModel.setDeveloperVersion(developVersion);
                            appInfoModel.setVersion(deployVersion);
                            appInfoModel.setPackageUrl(packageUrl);
                            appModel.setAppInfoModel(appInfoModel);
                            // Extend infos from the asset are dropped, so the saved record carries
                            // none.
                            appModel.setExtendInfos(null);

                            // 将appx的模拟appInfo数据更新到数据库
                            AppInfoDao appInfoDao = new AppInfoDao();
                            // The DAO key comes from the model's own appId, both timestamps share
                            // one clock reading, and the version is read from the model after the
                            // edits above.
                            appInfoDao.appId = appModel.getAppId();
                            appInfoDao.appInfo = appModel;
                            appInfoDao.lastRequestTimeStamp = appInfoDao.lastUsedTimeStamp = System.currentTimeMillis();
                            appInfoDao.version = appModel.getAppVersion();

                            // The record is saved before any download, so it stays saved even when
                            // the download or the install later fails.
                            AppInfoCenter.getInstance().saveAppInfo(appInfoDao);


                            // 下载资源并热更
                            final RVResourceManager resourceManager = RVProxy.get(RVResourceManager.class);
                            // Without a resource manager the task stops with an empty message,
                            // after the record has already been saved.
                            if (resourceManager == null) {
                                getHandler().sendEmptyMessage(0);
                                return;
                            }
                            // The delete comes before downloadApp; doing it afterwards would act
                            // on the package just fetched.
                            resourceManager.deleteDownloadPackage(appModel);
                            resourceManager.downloadApp(appModel, true, new PackageDownloadCallback() {
                                @Override
                                public void onPrepare(String packageUrl) {

                                }

                                @Override
                                public void onProgress(String packageUrl, int percentage) {

                                }

                                @Override
                                public void onCancel(String packageUrl) {
                                    // A cancelled download is reported with the same empty message
                                    // as the early failures.
                                    getHandler().sendEmptyMessage(0);
                                }

                                // The install starts only after the download finishes, and its
                                // success flag picks between the success and failure messages
                                // built with buildMessage.
                                @Override
                                public void onFinish(@Nullable String packageUrl) {
                                    // 手动安装包
                                    resourceManager.installApp(appModel, new PackageInstallCallback() {
                                        @Override
                                        public void onResult(boolean success, String errorInfo) {
                                            if (success) {
                                                Message msg = buildMessage(true, true, "热替换成功，请尽快测试", null);
                                                getHandler().sendMessage(msg);
                                            } else {
                                                Message msg = buildMessage(false, false, "热替换失败，请重试", null);
                                                getHandler().sendMessage(msg);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(String packageUrl, int errorCode, String errorMsg) {
                                    // A download failure sends the same failure message as a
                                    // failed install.
                                    Message msg = buildMessage(false, false, "热替换失败，请重试", null);
                                    getHandler().sendMessage(msg);
                                }
                            });
                        }

                    }
                });
            }
        }
    };

}
