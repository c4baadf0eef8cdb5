/*
 * Fills one row of a dialog with a left block and a right block, plus an action button. The left
 * block has an optional currency view, a title and a subtitle. The right block's subtitle area
 * holds either one grey text or a run of colored tag chips. The base holder inflates the row and
 * ButterKnife binds the fields in the constructor; bindData then rebuilds the subtitle container
 * from scratch on each call. colorIds is scratch state that bindData writes and reads within the
 * same call.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.view.viewholder.nrw.BaseNrwViewHolder;
import com.lorridor.R;
import com.lorridor.bean.WelfareBean;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.utils.UIHelper;

public class TopItemViewHolder extends BaseNrwViewHolder {

    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_left_title)
    TextView mLeftTitle;
    @BindView(R.id.tv_left_subtitle)
    TextView mLeftSubTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.ll_right_subtitle)
    LinearLayout mLlRightSubTitle;
    @BindView(R.id.tv_use)
    TextView mUse;

    /**
     * Color resource ids for the tags, index-aligned with right.getTags(); reallocated on every
     * bind that shows tags.
     */
    private int[] colorIds;


    public TopItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_welfare_top_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(WelfareBean.ItemsEntity itemsEntity, Dialog dialog) {
        if (itemsEntity != null) {
            WelfareBean.ItemsEntity.LeftEntity left = itemsEntity.getLeft();
            if (left != null) {
                // Only type 1 shows the currency view; any other type hides it.
                if (left.getType() == 1) {
                    mTvRmb.setVisibility(View.VISIBLE);
                } else {
                    mTvRmb.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(left.getTitle())) {
                    mLeftTitle.setText(left.getTitle());
                }
                if (!TextUtils.isEmpty(left.getSubTitle())) {
                    mLeftSubTitle.setText(left.getSubTitle());
                }
            }

            WelfareBean.ItemsEntity.RightEntity right = itemsEntity.getRight();
            // Cleared before the null check on right, so a row rebound with no right block never
            // shows chips from a previous entry.
            mLlRightSubTitle.removeAllViews();
            if (right != null) {
                if (!TextUtils.isEmpty(right.getTitle())) {
                    mRightTitle.setText(right.getTitle());
                }

                // A non-empty subtitle wins over tags: chips are drawn only when the subtitle is
                // empty.
                if (!TextUtils.isEmpty(right.getSubTitle())) {
                    TextView textView = new TextView(context);
                    textView.setTextSize(11);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_BEBEBE));
                    textView.setText(right.getSubTitle());
                    mLlRightSubTitle.addView(textView);
                } else if (right.getTags() != null && right.getTags().size() > 0) {
                    int size = right.getTags().size();
                    colorIds = new int[size];

                    // Colors follow position: the first tag gets color_00CD80, the second
                    // color_0055EC and every later one color_BEBEBE. For three tags the array
                    // holds those three ids in that order.
                    for (int i = 0; i < size; i++) {
                        switch (i) {
                            case 0:
                                colorIds[0] = R.color.color_00CD80;
                                break;
                            case 1:
                                colorIds[1] = R.color.color_0055EC;
                                break;
                            default:
                                colorIds[i] = R.color.color_BEBEBE;
                        }
                    }
                    for (int i = 0; i < size; i++) {
                        String tag = right.getTags().get(i);
                        TextView textView = new TextView(context);
                        // Paddings and the right margin are converted from dp, so chip spacing
                        // scales with screen density.
                        textView.setPadding(ScreenUtils.getInstance(context).dpToPx(4), ScreenUtils.getInstance(context).dpToPx(1), ScreenUtils.getInstance(context).dpToPx(4), ScreenUtils.getInstance(context).dpToPx(1));
                        textView.setTextSize(10);
                        textView.setTextColor(ContextCompat.getColor(context, colorIds[i]));
                        textView.setBackground(ShapeDrawableFactory.getInstance(context).createStrokeRoundDrawable(1, ContextCompat.getColor(context, colorIds[i]), 2));
                        textView.setText(tag);
                        // The params are set as LinearLayout.LayoutParams first so the cast on the
                        // next line succeeds; the 4dp right margin spaces adjacent chips.
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.setMargins(0, 0, ScreenUtils.getInstance(context).dpToPx(4), 0);
                        textView.setLayoutParams(layoutParams);
                        mLlRightSubTitle.addView(textView);
                    }
                }

                // An empty button text hides the button, though a listener is still attached
                // below.
                if (!TextUtils.isEmpty(right.getButtonText())) {
                    mUse.setText(right.getButtonText());
                    mUse.setVisibility(View.VISIBLE);
                } else {
                    mUse.setVisibility(View.GONE);
                }

                // The listener captures this bind's right entry and dialog. A later bind with a
                // null right block keeps this listener and the button's current visibility.
                mUse.setOnClickListener(v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    if (!TextUtils.isEmpty(right.getLink())) {
                        UIHelper.routeAny(context, right.getLink());
                    }
                });
            }
        }
    }
}
