/*
 * Places children left to right in rows and starts a new row when the next child's margin box
 * would pass the right padding. onMeasure and onLayout apply the same fit test. The class also
 * builds selectable tag items: addItemViews inflates one text item per name, makes available names
 * clickable, and records the items in itemViews in child order. Clicks toggle a single selection
 * held in selectedItem, restyle the items through chooseItemStytle and resetItemStyles, and report
 * the selection to the item click listener.
 */
package com.velvovan.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.common.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class VelvoVanFlowLayout extends ViewGroup {
    private Context context;
    private View lastView;
    private boolean wrapping;
    private LayoutInflater inflater;
    private TextView lastTextView;

    /**
     * Grows by one at each row break found in onMeasure and keeps counting across passes; only
     * reset clears it.
     */
    private int lineCount = 0;
    /**
     * Only the value 1 changes behaviour, making onMeasure stop at the first row break; 0 and any
     * other value leave the rows unlimited.
     */
    private int maxLine = 0;

    private OnTypeItemClickListener itemClickListener;

    private int textColor = getResources().getColor(R.color.text_color_1);
    private Drawable normalBackground = getResources().getDrawable(R.drawable.type_item_text_nor);
    private int selectedTextColor = getResources().getColor(R.color.text_color_5);
    private Drawable selectedBackground = getResources().getDrawable(R.drawable.type_item_text_pro);

    /**
     * Holds the selected name, or the empty string for none. Neither addItemViews nor reset clears
     * it, so a rebuilt list still shows the same name as selected.
     */
    private String selectedItem = "";

    /**
     * Same order as the names given to addItemViews, and each item is added as a child in that
     * order, so a name's list index is also its index here and its child index.
     */
    private List<TextView> itemViews;

    public interface OnTypeItemClickListener {
        void onItemClick(String name);
    }

    public VelvoVanFlowLayout(Context context) {
        this(context, null);
    }

    public VelvoVanFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelvoVanFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;

        // GONE children are skipped, as in onLayout.
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            // measureChild measures against the parent's specs without margins; the margins are
            // added just below, so the fit test compares whole margin boxes.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // A child that exactly fills the row stays on it, as in onLayout. For example, with a
            // content width of 300, children 100, 100 and 100 share one row.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                AppLog.logNotice("flow_layout", lineWidth + childWidth + " - " + (width - getPaddingLeft() - getPaddingRight()));
                lineCount = lineCount + 1;
                // When maxLine is 1, measuring stops at the first overflow. Height becomes the
                // first row's height plus padding, and later children are not measured.
                if (maxLine == 1) {
                    totalWidth = Math.max(totalWidth, lineWidth);
                    totalWidth = (widthMode == MeasureSpec.EXACTLY) ? width : totalWidth + getPaddingLeft() + getPaddingRight();
                    // If the break comes before anything sits in the row, lineWidth is 0 and the
                    // overflowing child's own height is used; otherwise the first row's tallest
                    // child sets the height.
                    totalHeight = (heightMode == MeasureSpec.EXACTLY) ? height : (lineWidth == 0 ? childHeight : lineHeight) + getPaddingTop() + getPaddingBottom();
                    setMeasuredDimension(totalWidth, totalHeight);
                    return;
                } else {
                    // A child wider than the content on an empty row still breaks: the empty row
                    // adds 0 height and the child starts a row of its own. Example with content
                    // width 300: children 200 and 150 give two rows, totalWidth 200, and
                    // totalHeight equal to both row heights added.
                    totalWidth = Math.max(totalWidth, lineWidth);
                    totalHeight += lineHeight;

                    lineWidth = childWidth;
                    lineHeight = childHeight;
                }
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The open row is closed, adding its width and height to the totals.
        totalWidth = Math.max(lineWidth, totalWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the spec size; in the other modes the content size plus padding is
        // reported.
        totalWidth = (widthMode == MeasureSpec.EXACTLY) ? width : totalWidth + getPaddingLeft() + getPaddingRight();
        totalHeight = (heightMode == MeasureSpec.EXACTLY) ? height : totalHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(totalWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 最大宽度
        int maxWidth = getWidth();
        // 该行的left
        int lineLeft = 0;
        // 该行的top
        int lineTop = 0;
        // 该行最大高度
        int lineMaxHeight = 0;
        // 下一行的top
        int maxHeight = getPaddingTop();

        int paddingLeft = getPaddingLeft();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams childMarginParams = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 第一个元素或总长度超出时换行
            if (i != 0 && childMarginParams.leftMargin + childWidth + childMarginParams.rightMargin + lineLeft <= maxWidth - getPaddingRight()) {
                int childLeft = childMarginParams.leftMargin + lineLeft;
                int childTop = childMarginParams.topMargin + lineTop;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                lineLeft += childMarginParams.leftMargin + childWidth + childMarginParams.rightMargin;
                lineMaxHeight = Math.max(lineMaxHeight, childMarginParams.topMargin + childHeight + childMarginParams.bottomMargin);
                // The next row's top follows the tallest margin box in this row. Example with top
                // padding 10: a first child 20 tall puts the next top at 30, and a 40-tall child
                // joining the row moves it to 50.
                maxHeight = lineTop + lineMaxHeight;
            } else {
                // 换行
                int childLeft = getPaddingLeft() + childMarginParams.leftMargin;
                int childTop = childMarginParams.topMargin + maxHeight;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                // lineLeft becomes the right edge of this child's margin box, measured from the
                // view's left edge.
                lineLeft = childMarginParams.leftMargin + paddingLeft + childWidth + childMarginParams.rightMargin;
                lineMaxHeight = childMarginParams.topMargin + childHeight + childMarginParams.bottomMargin;
                lineTop = maxHeight;
                // The next row's top advances by the height and vertical margins of the row's
                // tallest child.
                maxHeight += lineMaxHeight;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflating with this view as parent yields MarginLayoutParams here, which onMeasure and
        // onLayout cast to.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * No new layout is requested here; the limit applies from the next measure pass.
     */
    public void setMaxLine(int lineCount) {
        this.maxLine = lineCount;
    }

    /**
     * Clears the row count and line limit and removes the children, while selectedItem and
     * itemViews are kept.
     */
    public void reset() {
        lineCount = 0;
        maxLine = 0;
        removeAllViews();
    }

    public void addItemViews(final List<String> alls, List<String> canUseTags) {
        removeAllViews();

        itemViews = new ArrayList<>();

        for (int index = 0; index < alls.size(); index ++) {
            // Inflated with this as parent but not attached, so the item gets MarginLayoutParams;
            // it is added at the end of the loop.
            View itemRootView = LayoutInflater.from(context).inflate(R.layout.type_text_item, this, false);
            TextView textView = itemRootView.findViewById(R.id.tv_content);
            textView.setText(alls.get(index));
            itemViews.add(textView);

            // Both branches enable an item the same way: the first canUseTags entry containing the
            // name, as a substring, makes it clickable. For example, an entry "Red XL" makes an
            // item named "Red" available. A name no entry contains ends grey and unclickable. With
            // an empty canUseTags neither branch runs, and the item keeps its layout defaults.
            if (TextUtils.isEmpty(selectedItem)) {
                for (String can : canUseTags) {
                    if (can.contains(alls.get(index))) {
                        textView.setTextColor(context.getResources().getColor(R.color.text_color_1));
                        itemRootView.setClickable(true);

                        final int clickIndex = index;
                        // Clicking the selected item clears the selection and resets every style;
                        // clicking another item selects it. The listener then receives the new
                        // selection, or the empty string when cleared. It is called without a null
                        // check, so it has to be set first.
                        itemRootView.setOnClickListener(view -> {
                            if (alls.get(clickIndex).equals(selectedItem)) {
                                resetItemStyles();
                                selectedItem = "";
                            } else {
                                chooseItemStytle(clickIndex);
                                selectedItem = alls.get(clickIndex);
                            }
                            itemClickListener.onItemClick(selectedItem);
                        });
                        break;
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color_B4B4B4));
                        itemRootView.setClickable(false);
                    }
                }
            } else {
                for (String can : canUseTags) {
                    // These checks only write log entries and do not change the item.
                    if (can.contains("蓝色")) {
                        AppLog.logFatal("lanlna", "isd");
                    }
                    if (can.contains(alls.get(index))) {
                        if (can.contains("蓝色")) {
                            AppLog.logFatal("lanlna--------", "isd");
                        }
                        textView.setTextColor(textColor);
                        itemRootView.setClickable(false);
                        itemRootView.setClickable(true);

                        final int clickIndex = index;
                        itemRootView.setOnClickListener(view -> {
                            if (alls.get(clickIndex).equals(selectedItem)) {
                                resetItemStyles();
                                selectedItem = "";
                            } else {
                                chooseItemStytle(clickIndex);
                                selectedItem = alls.get(clickIndex);
                            }
                            itemClickListener.onItemClick(selectedItem);
                        });
                        break;
                    } else {
                        AppLog.logFatal("lanlna", alls.get(index));
                        textView.setTextColor(context.getResources().getColor(R.color.color_B4B4B4));
                        itemRootView.setClickable(false);
                    }
                }
            }

            // Applied after the availability styling, so a kept selection shows as selected even
            // when its name is no longer available.
            if (alls.get(index).equals(selectedItem)) {
                textView.setBackground(selectedBackground);
                textView.setTextColor(selectedTextColor);
            }

            addView(itemRootView);
        }
    }

    public String getSelectItem() {
        return selectedItem;
    }

    public void setTypeItemClickListener(OnTypeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * index is a position in the last name list given to addItemViews. Every item is reset first,
     * so at most one shows the selected style.
     */
    public void chooseItemStytle(int index) {
        resetItemStyles();
        TextView selectedView = itemViews.get(index);
        selectedView.setBackground(selectedBackground);
        selectedView.setTextColor(selectedTextColor);
    }

    private void resetItemStyles() {
        // Loops by child count but reads itemViews, so this relies on every child having been
        // added by addItemViews. Every item, including ones drawn grey as unavailable, gets the
        // normal colour and background, and clickability is left as it was.
        for (int index = 0; index < getChildCount(); index ++) {
            TextView textView = itemViews.get(index);
            textView.setBackground(normalBackground);
            textView.setTextColor(textColor);
        }
    }
}
