/*
 * Renders one course section card: background, title, description and "more" colors switch on
 * whether the section is recommended, the description and unlock text appear only when non-empty,
 * and the more button opens the section's link through UrlRouter. The section's courses go into an
 * inner RecyclerView whose layout manager, adapter and spacing decoration are picked by the bean's
 * show style. The three inner decoration classes read pixel sizes from the holder's shared
 * context. Because a holder is rebound to other sections, bindData first removes the decoration
 * left from the previous bind and then adds the one for the current style.
 */
package com.lorridor.module.college.view.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.common.utils.UrlRouter;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CollegeItemBean;
import com.lorridor.module.college.view.adapter.CourseItemType1Adapter;
import com.lorridor.module.college.view.adapter.CourseItemType2Adapter;
import com.lorridor.module.college.view.adapter.CourseItemType3Adapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.uicomoponent.weight.ShapeTextView;

public class CollegeItemViewHolder extends BaseViewHolder {

    /**
     * Compared against bean.getShowStyle(): 2 selects the two-column grid, 1 the single-column
     * list, and 3 or any unknown value the horizontal strip.
     */
    public static final int SHOW_STYLE_1 = 1;
    public static final int SHOW_STYLE_2 = 2;
    public static final int SHOW_STYLE_3 = 3;

    private TextView lockText;
    private TextView titleText;
    private TextView descText;
    private ShapeTextView moreButton;

    private RecyclerView recyclerView;


    public CollegeItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.college_vh_college_item);
        lockText = itemView.findViewById(R.id.tv_lock);
        titleText = itemView.findViewById(R.id.tv_title);
        descText = itemView.findViewById(R.id.tv_desc);
        moreButton = itemView.findViewById(R.id.tv_more);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    /**
     * A null bean returns without touching any view, so the holder keeps whatever the previous
     * bind showed.
     */
    public void bindData(CollegeItemBean bean) {
        if (bean != null) {
            boolean isRec = bean.isRec();
            // Recommended sections use the brown theme color for all three texts; other sections
            // use the dark normal color for title and description and the red color for the more
            // button's text.
            int themeColor = ContextCompat.getColor(context, R.color.color_91734F);
            int normalColor = ContextCompat.getColor(context, R.color.color_141414);
            int theme2Color = ContextCompat.getColor(context, R.color.color_FF0000);
            //背景色
            itemView.setBackground(ContextCompat.getDrawable(context,
                    isRec ? R.drawable.gradient_efe2c8_0 : R.drawable.r8_ffffff));
            //标题
            titleText.setTextColor(isRec ? themeColor : normalColor);
            //描述
            descText.setTextColor(isRec ? themeColor : normalColor);
            //查看更多
            moreButton.setTextColor(isRec ? themeColor : theme2Color);
            // Recommended sections get a white button fill, others the pale tint, so the fill is
            // rewritten on every bind instead of keeping a recycled value.
            moreButton.setSolidColor(ContextCompat.getColor(context,
                    isRec ? R.color.color_FFFFFF : R.color.color_FFEEEE));
            //标题
            titleText.setText(bean.getTitle());
            //描述
            if (!TextUtils.isEmpty(bean.getDesc())) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(bean.getDesc());
            } else {
                descText.setVisibility(View.GONE);
            }
            //锁课
            if (bean.getIsLock() == 1) {
                if (!TextUtils.isEmpty(bean.getUnlockCondition())) {
                    lockText.setVisibility(View.VISIBLE);
                    lockText.setText(bean.getUnlockCondition());
                } else {
                    lockText.setVisibility(View.GONE);
                }
            } else {
                lockText.setVisibility(View.GONE);
            }

            //点击查看更多
            moreButton.setOnClickListener(v -> {
                // The lambda captures this bind's bean, and the listener is replaced on each bind,
                // so a recycled holder opens the current section's link.
                UrlRouter.openUrlWithRoute(context, bean.getLink());
            });

            //如果已有itemDecoration，则先移除
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }

            // The default label sits with SHOW_STYLE_3, so unknown styles get the horizontal
            // layout; the break at the end of that block keeps them from falling into the style 1
            // code.
            switch (bean.getShowStyle()) {
                case SHOW_STYLE_2:  //两个一行
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    // Vertical inner lists have nested scrolling turned off, so the outer
                    // scrolling list handles vertical drags; only the horizontal strip keeps it
                    // on.
                    recyclerView.setNestedScrollingEnabled(false);
                    // Adapter numbers do not match style numbers: style 2 uses the type 3 adapter,
                    // style 1 uses type 2, and the horizontal style uses type 1. Each pairs with
                    // the decoration class of the same number.
                    CourseItemType3Adapter adapter3 = new CourseItemType3Adapter(context);
                    adapter3.setFooterEnabled(false);
                    adapter3.setItems(bean.getList());
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new Type3ItemDecoration(adapter3));
                    }
                    recyclerView.setAdapter(adapter3);
                    break;
                case SHOW_STYLE_3:  //左右滑动
                default:
                    // A one-row horizontal grid whose canScrollVertically returns false, so the
                    // inner strip never consumes vertical scrolling.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    recyclerView.setNestedScrollingEnabled(true);
                    CourseItemType1Adapter adapter1 = new CourseItemType1Adapter(context);
                    adapter1.setFooterEnabled(false);
                    adapter1.setItems(bean.getList());
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new Type1ItemDecoration(adapter1));
                    }
                    recyclerView.setAdapter(adapter1);
                    break;
                case SHOW_STYLE_1:  //单个一行
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setNestedScrollingEnabled(false);
                    CourseItemType2Adapter adapter2 = new CourseItemType2Adapter(context);
                    adapter2.setFooterEnabled(false);
                    adapter2.setItems(bean.getList());
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new Type2ItemDecoration(adapter2));
                    }
                    recyclerView.setAdapter(adapter2);
                    break;
            }
        }
    }

    /**
     * Spacing for the two-column grid: the left column (span index 0) gets space_16px outside and
     * space_04px inside, the right column the mirror, so columns are separated by two space_04px
     * offsets. Every item also gets a space_16px top gap.
     */
    class Type3ItemDecoration extends RecyclerView.ItemDecoration {

        private CourseItemType3Adapter adapter;

        public Type3ItemDecoration(CourseItemType3Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The span index exists only on grid layout params; any other params leave the offsets
            // from super unchanged.
            if (view.getLayoutParams() == null || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
                return;
            }
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_04px);
            } else {
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_04px);
            }
            outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
        }
    }

    /**
     * Gives every item in the single-column list the same space_16px inset on its left, right and
     * top.
     */
    class Type2ItemDecoration extends RecyclerView.ItemDecoration {

        private CourseItemType2Adapter adapter;

        public Type2ItemDecoration(CourseItemType2Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
            outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
            outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
        }
    }

    /**
     * Spacing for the horizontal strip. With three items, position 0 gets space_16px on the left,
     * position 1 space_08px on the left, and position 2 space_08px on the left plus space_16px on
     * the right. A lone item matches position 0 first, so it gets no right inset.
     */
    class Type1ItemDecoration extends RecyclerView.ItemDecoration {

        private CourseItemType1Adapter adapter;

        public Type1ItemDecoration(CourseItemType1Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
            } else if (position == adapter.getCustomItemCount() - 1) {
                outRect.right = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
            } else {
                outRect.left = context.getResources().getDimensionPixelOffset(R.dimen.space_08px);
            }
            outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
        }
    }
}
