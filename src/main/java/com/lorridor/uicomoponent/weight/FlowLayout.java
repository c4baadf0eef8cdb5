/*
 * Lays out children left to right and starts a new row when the next child, with its margins, no
 * longer fits. onMeasure measures each visible child, sums the row heights and tracks the widest
 * row. With maxLine set to 1, it stops at the first wrap and sizes itself to a single row.
 * onLayout repeats the wrapping walk with the measured sizes and places each child. Both passes
 * cast child params to the MarginLayoutParams that generateLayoutParams supplies. reset clears the
 * line settings and removes all children.
 */
package com.lorridor.uicomoponent.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorridor.common.utils.AppLog;

public class FlowLayout extends ViewGroup{

    private int lineCount = 0;
    private int maxLine = 0;//1 表示只显示一行，其他值不限制行数

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器传给该ViewGroup的建议宽高值及测量模式
        int childCount = getChildCount();

        int maxWidth = 0;//所有行中最大的行宽
        int width = 0;//当前行的viewgroup的宽度（所有view宽度之和）
        int maxHeight = 0;//当前父容器竖直方向的高度（view高度和）
        int height = 0;//当前行的view中最高的高度
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measureModeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measureModeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild takes this view's padding into account but not the child's margins, so
            // the margins are added to the child's size below.
            measureChild(childView, widthMeasureSpec,heightMeasureSpec);
            // Every visible child must carry MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)childView.getLayoutParams();
            int childMeasureWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childMeasureHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that would exactly fill the line stays on it.
            // With an inner width of 300, a current width of 200 and a child of 100, the child
            // stays on the current line.
            if (width + childMeasureWidth <= measuredWidth - getPaddingLeft() - getPaddingRight()) {
                width += childMeasureWidth;
                height = Math.max(height, childMeasureHeight);
            } else {
                AppLog.logNotice("flow_layout", width + childMeasureWidth + " - " + (measuredWidth - getPaddingLeft() - getPaddingRight()));
                lineCount ++;
                // In single-row mode, width still holds the first row's width here. If the first
                // visible child is wider than the inner width on its own, width and height are
                // both 0, so that child's height is used instead. With an inner width of 300 and a
                // first child 350 wide, the height becomes that child's height plus the vertical
                // padding.
                if (maxLine == 1) {
                    width = Math.max(maxWidth, width);
                    int mWidth = measureModeWidth == MeasureSpec.EXACTLY ? measuredWidth : width + getPaddingLeft() + getPaddingRight();
                    int mHeight = measureModeHeight == MeasureSpec.EXACTLY ? measuredHeight : (width == 0 ? childMeasureHeight : height) + getPaddingTop() + getPaddingBottom();
                    setMeasuredDimension(mWidth, mHeight);
                    return;
                } else {
                    // Closes the current row and opens a new one with this child. If the first
                    // child is too wide, this closes an empty row of height 0, so an oversized
                    // child ends up in a row by itself.
                    maxWidth = Math.max(maxWidth, width);
                    width = childMeasureWidth;
                    maxHeight += height;//累加至ViewGroup的总高度
                    height = childMeasureHeight;//重新设置行高
                }
            }
        }
        // 最后一行的高度还没有被累加, 因此需要单独处理
        maxWidth = Math.max(width, maxWidth);
        maxHeight += height;
        //通过判断尺寸模式来指定ViewGroup的宽高（我们指定的是wraper_content）
        //因此宽高为view中宽和高的综合
        int mWidth = measureModeWidth == MeasureSpec.EXACTLY ? measuredWidth : maxWidth + getPaddingLeft() + getPaddingRight();
        int mHeight = measureModeHeight == MeasureSpec.EXACTLY ? measuredHeight : maxHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(mWidth, mHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 所有子View的个数
        int childCount = getChildCount();
        // getWidth includes both paddings. The row limit subtracts the right padding, and curWidth
        // starts from the left padding, so both sides are respected.
        int maxWidth = getWidth();
        int curWidth = 0;//当前行已占用的宽度
        int curHeight = 0;
        int lineTop = 0;//当前行的顶部
        //指定viewgroup中元素布局的初始位置：paddingleft和paddingtop
        int left = getPaddingLeft(), top = getPaddingTop();//top为下一行的顶部
        for (int i = 0; i < childCount; i ++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams)childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            // Child index 0 always opens the first row. Any other child wraps when its width plus
            // margins would pass the right padding.
            if (i == 0 || cWidth + lp.leftMargin+ lp.rightMargin + curWidth > maxWidth - getPaddingRight()) {//换行
                //添加该childview后不能超过父容器宽度（第一个childview特殊处理）
                int childLeft = getPaddingLeft() + lp.leftMargin;
                // top holds the bottom of the tallest child in the previous row. For a row at
                // lineTop 10 with children 40 and 60 tall, top is 70 and the new row starts there.
                int childTop = lp.topMargin + top;
                childView.layout(childLeft, childTop , childLeft + cWidth,  childTop + cHeight);
                curHeight = lp.topMargin + cHeight + lp.bottomMargin;
                // curWidth includes the left padding, so later children in this row start to the
                // right of it.
                curWidth = lp.leftMargin + left + cWidth + lp.rightMargin;
                //下一行的顶部由该行最高子元素的高度决定
                lineTop = top;
                top += curHeight;
            } else {
                int childLeft = lp.leftMargin + curWidth;
                int childTop = lp.topMargin + lineTop;
                childView.layout(childLeft, childTop , childLeft + cWidth,  childTop + cHeight);
                curHeight = Math.max(curHeight, lp.topMargin + cHeight + lp.bottomMargin);
                // Keeps top at this row's top plus its tallest child so far, so the next wrap
                // lands below that child.
                top = lineTop + curHeight;
                curWidth = lp.leftMargin + curWidth + cWidth + lp.rightMargin;
            }
        }
    }
    //使用的是margin的值，因此需要下面的布局参数来转换得到
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives children inflated from XML the margin attributes that both measuring and layout
        // read.
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Restores unlimited rows (maxLine 0) as well as removing all children.
     */
    public void reset() {
        lineCount = 0;
        maxLine = 0;
        removeAllViews();
    }
}
