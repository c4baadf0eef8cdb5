/*
 * Connects ZyCartGoodsItemViewHolder's nine annotated fields to the views in its row layout. The
 * constructor resolves each id from source with a type check and assigns the view to the holder.
 * unbind reverses this by nulling the same fields and its own target. Each instance supports a
 * single unbind, and calling it again throws IllegalStateException. Ids, types and field names
 * must match the holder's @BindView declarations, or the lookups fail.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class ZyCartGoodsItemViewHolder_ViewBinding implements Unbinder {
    private ZyCartGoodsItemViewHolder target;

    @UiThread
    public ZyCartGoodsItemViewHolder_ViewBinding(ZyCartGoodsItemViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here with the field name in the message. A
        // layout that drops one of these views therefore fails while the holder is being built.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvInvalidCover = Utils.findRequiredViewAsType(source, R.id.tv_invalid_cover, "field 'tvInvalidCover'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZyCartGoodsItemViewHolder target = this.target;
        // A null target means unbind has already run for this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any later bindCartGoods call on the holder would fail on
        // the first view it touches.
        target.checkBox = null;
        target.sdvImage = null;
        target.tvTitle = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvReduce = null;
        target.tvNum = null;
        target.tvAdd = null;
        target.tvInvalidCover = null;
    }
}
