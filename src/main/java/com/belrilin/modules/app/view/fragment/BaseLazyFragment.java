/*
 * Base fragment that defers its first data load until both onActivityCreated and
 * setUserVisibleHint(true) have happened, in either order. Subclasses override loadInitData.
 */
package com.belrilin.modules.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorridor.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment{
    /**
     * isDataLoad is never reset here, so the load runs at most once per fragment instance.
     */
    protected boolean isDataLoad = false;
    protected boolean isActivityCreated = false;
    protected boolean isShowToUser = false;

    @Override
    protected void initReqAction() {

    }

    // Loads the initial data once, after the activity exists and the page is shown to the user.
    protected void tryLoadData() {
        if (!isDataLoad && isShowToUser && isActivityCreated) {
            loadInitData();
            isDataLoad = true;
        }
    }

    protected void loadInitData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visible hint can arrive before the activity is created; the check then waits for
        // onActivityCreated to retry.
        this.isShowToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }
}
