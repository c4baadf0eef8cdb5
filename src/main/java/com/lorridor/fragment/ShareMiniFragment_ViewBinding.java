/*
 * Binds ShareMiniFragment to its inflated layout. The constructor assigns the image and text views
 * to the fragment's fields, then attaches a listener to each of the five action views that
 * forwards the click to target.onClick, where the view id selects the action. unbind reverses this
 * by nulling the fields and removing the listeners.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ShareMiniFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind, so calling unbind a second time throws.
     */
    private ShareMiniFragment target;

    /**
     * The five action views are kept so unbind can detach their listeners.
     */
    private View viewMiniProgram;

    private View viewWechat;

    private View viewZone;

    private View viewSave;

    private View viewMore;

    @UiThread
    public ShareMiniFragment_ViewBinding(final ShareMiniFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout or has the wrong type, using the quoted
        // description in the message.
        target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
        target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mini_program, "method 'onClick'");
        viewMiniProgram = view;
        // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous
        // one is handled, so a double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zone, "method 'onClick'");
        viewZone = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShareMiniFragment target = this.target;
        // Guards against a second unbind after target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv = null;
        target.tvShareContent = null;

        // Removing each listener drops the anonymous classes that hold the fragment, so the views
        // no longer keep it alive.
        viewMiniProgram.setOnClickListener(null);
        viewMiniProgram = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewZone.setOnClickListener(null);
        viewZone = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
