package com.lorridor.base;

import android.content.Context;
import android.os.Bundle;

import com.belrilin.di.dagger.HasComponent;
import com.belrilin.event.BindEventBus;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.hs_business_module.base.BaseModuleFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: adds to BaseModuleFragment the host screen, its Dagger component and
 * route parameters, the page id and the
 * first-page-loaded flag.
 */
public abstract class BaseFragment extends BaseModuleFragment {

    private boolean firstPageLoadingFinish;

    /** The host activity when it is one of the app's screens, else null. */
    protected BaseActivity baseActivity;

    private String pageId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }

    /** A fragment marked @BindEventBus gets the bus's events while it lives, as BaseActivity does for screens. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * The given pairs plus the host screen's route parameters, as BaseActivity.getUriParams.
     */
    public NameValuePair[] getUriParams(ParamPair... paramPair) {
        if (baseActivity != null) {
            return baseActivity.getUriParams(paramPair);
        }
        return paramPair != null && paramPair.length > 0 ? paramPair : null;
    }

    /**
     * The component of the host activity, or null when the host holds none.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        if (getActivity() instanceof HasComponent) {
            return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
        }
        return null;
    }

    /**
     * False once the fragment has left its activity, so late callbacks can skip their views.
     */
    protected boolean isFragmentAlive() {
        return getActivity() != null && isAdded() && !isDetached() && !isRemoving();
    }

    public boolean isFirstPageLoadingFinish() {
        return firstPageLoadingFinish;
    }

    public void setFirstPageLoadingFinish(boolean finish) {
        this.firstPageLoadingFinish = finish;
    }
}
