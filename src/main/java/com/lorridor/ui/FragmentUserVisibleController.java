/*
 * The owning fragment forwards its lifecycle calls and hint changes here, and the controller
 * reports visibility through the callback that the fragment implements. Hint changes cascade to
 * child fragments that implement the callback, so hiding a parent hides its visible children and
 * showing it again brings back the ones left waiting.
 */
package com.lorridor.ui;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Tells a fragment in a pager whether a person can see it: it is resumed, its own visible hint is
 * set and so is its parent's. A child that becomes visible while its parent is hidden waits until
 * the parent is shown.
 */
public class FragmentUserVisibleController {

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }

    private final Fragment fragment;
    private final UserVisibleCallback callback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * A fragment created already hinted visible under a hidden parent is marked waiting and its
     * hint cleared through the superclass, so it is not reported visible.
     */
    public void activityCreated() {
        if (fragment.getUserVisibleHint() && parentHidden()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
        }
    }

    /**
     * Resume and pause report a change only for a hinted-visible fragment, flagged as coming from
     * the lifecycle.
     */
    public void resume() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    /**
     * A show under a hidden parent is deferred and returns before any report or cascade. Otherwise
     * the change is reported only while resumed, since resume reports it later.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && parentHidden()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        if (fragment.getActivity() == null) {
            return;
        }
        // Hiding clears a visible child's hint and marks it waiting; showing again sets a waiting
        // child's hint back to true.
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback childCallback = (UserVisibleCallback) child;
            if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                childCallback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && childCallback.isVisibleToUser()) {
                child.setUserVisibleHint(false);
                childCallback.setWaitingShowToUser(true);
            }
        }
    }

    /**
     * Only a parent with a false hint counts; a fragment with no parent is never hidden.
     */
    private boolean parentHidden() {
        Fragment parent = fragment.getParentFragment();
        return parent != null && !parent.getUserVisibleHint();
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }
}
