/*
 * Base fragment that records its lifecycle stage in mStatus and carries the Bundle it was first
 * restored from into every later save. It implements LoadDataView by delegating progress and
 * toasts to the host BaseModuleActivity, and by showing an EmptyFrameLayout set by the subclass as
 * its network-error cover. That layout's reload action calls initReqAction.
 */
package com.lorridor.hs_business_module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.utils.NetworkUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

public abstract class BaseModuleFragment extends Fragment implements LoadDataView {
    protected Bundle savedInstanceState;
    protected Context context;
    protected BaseModuleActivity baseModuleActivity;
    protected EmptyFrameLayout emptyLayout;
    protected View statusBar;

    /**
     * Fragment生命周期状态
     */
    public enum FRAGMENT_STATUS {
        START,
        RESUME,
        PAUSE,
        STOP,
        DESTROY;
    }

    /**
     * Null until the first onStart; then it follows the lifecycle callbacks below.
     */
    protected FRAGMENT_STATUS mStatus;

    /**
     * 是否处于停止状态
     */
    public boolean isStop() {
        return mStatus == FRAGMENT_STATUS.STOP;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Kept only when the host is a BaseModuleActivity; other hosts leave the field null.
        if (getActivity() instanceof BaseModuleActivity) {
            baseModuleActivity = (BaseModuleActivity) getActivity();
        }
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        if (statusBar != null) {
            // Like the activity's version, this needs the spacer inside a LinearLayout; a null
            // spacer is skipped.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = ScreenUtils.getInstance(context).getStatusBarHeight();
            statusBar.setLayoutParams(lp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the restored Bundle so onSaveInstanceState can copy its entries into later saves.
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
        }
    }

    protected abstract void initReqAction();

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showNetErrorCover() {
        // Shown only when there is no network connection; with a connection or no empty layout
        // this does nothing.
        if(emptyLayout != null
                && !NetworkUtils.isNetworkConnected()){
            emptyLayout.showEmpty();
        }
    }

    @Override
    public void hideNetErrorCover() {
        if(emptyLayout != null){
            emptyLayout.hideEmpty();
        }
    }

    /**
     * 设置EmptyFrameLayout
     */
    public void setEmptyLayout(EmptyFrameLayout emptyLayout) {
        if (emptyLayout != null) {
            this.emptyLayout = emptyLayout;
            // The empty layout's reload action reruns the subclass's requests.
            this.emptyLayout.setOnReloadListener(() -> {
                initReqAction();
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (savedInstanceState != null) {
            // Copied before super runs, so entries written by the framework or subclass overrides
            // afterwards take precedence on matching keys.
            outState.putAll(savedInstanceState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        mStatus = FRAGMENT_STATUS.RESUME;
    }

    private String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onStop() {
        super.onStop();

        mStatus = FRAGMENT_STATUS.STOP;
        Log.e("BaseFragment", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();

        mStatus = FRAGMENT_STATUS.PAUSE;
        // Hides the host's spinner so it does not stay visible after this fragment is paused.
        hideProgress();

        Log.e("BaseFragment", "onPause");
    }


    @Override
    public void onStart() {
        super.onStart();

        mStatus = FRAGMENT_STATUS.START;
    }


    public void showProgress() {
        // Casts without a type check, so the host must be a BaseModuleActivity; with no activity
        // attached the call does nothing.
        BaseModuleActivity activity = (BaseModuleActivity) getActivity();
        if (activity != null) {
            activity.showProgressWithoutShadow();
        }
    }

    public void hideProgress() {
        BaseModuleActivity activity = (BaseModuleActivity) getActivity();
        if (activity != null) {
            activity.hideProgress();
        }
    }

    public void showToast(String message) {
        BaseModuleActivity activity = (BaseModuleActivity) getActivity();
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void onDestroy() {
        Log.e("BaseFragment", "ondestroy");
        super.onDestroy();

        mStatus = FRAGMENT_STATUS.DESTROY;
    }
}
