/*
 * Binds one cart goods row and turns taps into cart events. bindCartGoods sets every view from a
 * CartGoodItemEntity, then attaches new listeners that capture that entity and the group and child
 * positions. Events therefore carry the indexes from the latest bind. The holder never changes the
 * entity or the shown count itself: a quantity tap only posts the requested count, and the row
 * changes on the next bind. Items whose isValid is not 1 get the disabled checkbox drawable and
 * the invalid cover, and checking them posts nothing.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.CartEventEntity;
import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Row for one goods item inside a cart shop group. Check changes and quantity requests are sent as
 * CartEventEntity through EventBus.getDefault().post.
 */
public class ZyCartGoodsItemViewHolder extends BaseViewHolder {

    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_invalid_cover)
    TextView tvInvalidCover;


    /**
     * True only while bind calls setChecked. During that call the listener left from the previous
     * bind is still attached, and the flag keeps it from posting a check event for the old item.
     */
    private boolean suppressCheckEvent;

    public ZyCartGoodsItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_cart_vh_goods_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindCartGoods(CartGoodItemEntity goodItemEntity, int groupPosition, int position) {
        if (goodItemEntity != null) {
            checkBox.setButtonDrawable(goodItemEntity.getIsValid() == 1 ? R.drawable.cart_checkbox_style : R.drawable.disabled_cart);
            // Order matters here: the flag is raised before setChecked and lowered after it,
            // before the new listener is attached.
            suppressCheckEvent = true;
            checkBox.setChecked(goodItemEntity.isCheck());
            suppressCheckEvent = false;
            FrescoUtils.loadImage(sdvImage, goodItemEntity.getCoverImage());
            tvTitle.setText(goodItemEntity.getTitle());
            tvPrice.setText(String.format(context.getString(R.string.rmb_num), goodItemEntity.getPrice()));
            tvNum.setText(String.valueOf(goodItemEntity.getNum()));
            tvSpec.setText(goodItemEntity.getSpec());

            // Only an isValid value of exactly 1 hides the cover; any other value, such as 0 or 2,
            // shows it.
            tvInvalidCover.setVisibility(goodItemEntity.getIsValid() == 1 ? View.GONE : View.VISIBLE);

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (goodItemEntity.getIsValid() == 1 && !suppressCheckEvent) {
                    // A type 1 event carries the new check state plus both the group and the child
                    // position.
                    EventBus.getDefault().post(new CartEventEntity(1, isChecked, groupPosition, position));
                }
            });

            // A button is greyed when it sits at its limit. With num 5 and maxCount 5, add turns
            // DCDCDC; with num 1, reduce does. The add test uses equality, so a num above maxCount
            // keeps add in its normal color, but the click handler below still refuses it.
            tvAdd.setTextColor(ContextCompat.getColor(context, goodItemEntity.getNum() == goodItemEntity.getMaxCount() ? R.color.color_DCDCDC : R.color.color_949393));
            tvReduce.setTextColor(ContextCompat.getColor(context, goodItemEntity.getNum() == 1 ? R.color.color_DCDCDC : R.color.color_949393));
            tvAdd.setOnClickListener(v -> {
                if (goodItemEntity.getNum() < goodItemEntity.getMaxCount()) {
                    // A type 3 event sends the target count, not a step. For num 2 this posts 3,
                    // together with the cartId.
                    EventBus.getDefault().post(new CartEventEntity(3, goodItemEntity.getNum() + 1, groupPosition, position, goodItemEntity.getCartId()));
                } else {
                    // Only a BaseActivity context can show the toast; with any other context the
                    // tap does nothing.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(context.getString(R.string.hs_str_can_not_add));
                    }
                }
            });

            tvReduce.setOnClickListener(v -> {
                // The lower bound is 1: at num 1 no event is posted, so a row cannot be reduced to
                // zero from here.
                if (goodItemEntity.getNum() > 1) {
                    EventBus.getDefault().post(new CartEventEntity(3, goodItemEntity.getNum() - 1, groupPosition, position, goodItemEntity.getCartId()));
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(context.getString(R.string.hs_str_can_not_reduce));
                    }
                }
            });
        }
    }
}
