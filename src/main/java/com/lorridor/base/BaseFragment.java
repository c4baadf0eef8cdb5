package com.lorridor.base;

import com.belrilin.di.dagger.HasComponent;
import com.lorridor.hs_business_module.base.BaseModuleFragment;

/**
 * Base of the app's fragments: adds to BaseModuleFragment the host's Dagger component and the
 * first-page-loaded flag.
 */
public abstract class BaseFragment extends BaseModuleFragment {

    private boolean firstPageLoadingFinish;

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
