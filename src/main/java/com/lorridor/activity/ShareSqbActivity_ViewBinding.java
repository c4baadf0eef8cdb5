/*
 * Connects ShareSqbActivity's layout to its fields and click handler by resource id. The
 * constructor looks up each view, stores it in the activity's field and, for the nine clickable
 * ids, attaches a listener that forwards to target.onClick. unbind reverses all of this. The Utils
 * lookups throw when a required id is missing or has the wrong type, so the layout must contain
 * every id used here. The binding may be unbound only once, since a second unbind finds target
 * already null and throws.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.ScrollEditText;

public class ShareSqbActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private ShareSqbActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; only two of them also have fields
     * in the activity.
     */
    private View viewZone;
    private View viewWechat;
    private View viewCopyShareComment;
    private View viewSelectAllImage;
    private View viewJumpJoin;
    private View viewTipClose;
    private View viewSave;
    private View viewMore;
    private View viewCopyShareContent;

    @UiThread
    public ShareSqbActivity_ViewBinding(ShareSqbActivity target) {
        // The window's decor view is the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareSqbActivity_ViewBinding(final ShareSqbActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both that the id exists and that the view has the expected type; the
        // quoted text names the field in any error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_select_pic, "field 'recyclerView'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvContent'", ScrollEditText.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_share_comment, "field 'tvComment'", ScrollEditText.class);
        target.llTipJoin = Utils.findRequiredViewAsType(source, R.id.ll_tip_join, "field 'llTipJoin'", LinearLayout.class);
        // The close icon is both stored as a field and given a click handler, so it is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose' and method 'onClick'");
        target.ivTipClose = Utils.castView(view, R.id.iv_tip_close, "field 'ivTipClose'", ImageView.class);
        viewTipClose = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // hands the view to the shared onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_join_money, "field 'tvJoinMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_join, "field 'tvJumpJoin' and method 'onClick'");
        target.tvJumpJoin = Utils.castView(view, R.id.tv_jump_join, "field 'tvJumpJoin'", TextView.class);
        viewJumpJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        target.llShareMore = Utils.findRequiredViewAsType(source, R.id.ll_share_more, "field 'llShareMore'", LinearLayout.class);
        target.ckFee = Utils.findRequiredViewAsType(source, R.id.ck_fee, "field 'ckFee'", CheckBox.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.tvShareSelectImageNum = Utils.findRequiredViewAsType(source, R.id.tv_share_select_image_num, "field 'tvShareSelectImageNum'", TextView.class);
        // Ids bound only for the click method have no field in the activity; their views live only
        // in this binding.
        view = Utils.findRequiredView(source, R.id.tv_copy_share_content, "method 'onClick'");
        viewCopyShareContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zone, "method 'onClick'");
        viewZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_share_comment, "method 'onClick'");
        viewCopyShareComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all_image, "method 'onClick'");
        viewSelectAllImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareSqbActivity target = this.target;
        // A second unbind fails fast instead of silently touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.recyclerView = null;
        target.tvContent = null;
        target.tvComment = null;
        target.llTipJoin = null;
        target.ivTipClose = null;
        target.tvJoinMoney = null;
        target.tvJumpJoin = null;
        target.emptyView = null;
        target.llShareMore = null;
        target.ckFee = null;
        target.llComment = null;
        target.tvShareSelectImageNum = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity through this binding.
        viewTipClose.setOnClickListener(null);
        viewTipClose = null;
        viewJumpJoin.setOnClickListener(null);
        viewJumpJoin = null;
        viewCopyShareContent.setOnClickListener(null);
        viewCopyShareContent = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewZone.setOnClickListener(null);
        viewZone = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewCopyShareComment.setOnClickListener(null);
        viewCopyShareComment = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSelectAllImage.setOnClickListener(null);
        viewSelectAllImage = null;
    }
}
