/*
 * Lays out a currency label and a number side by side, styled from XML attributes. The
 * three-argument constructor reads the RmbLayout styleable, then inflates view_rmb into this
 * layout and applies colors, pixel text sizes, bold flags, the number's start margin and its
 * initial text. After that, the setters change the number text or the colors at runtime.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class RmbLayout extends RelativeLayout {

    private Context context;
    //人民币
    private TextView rmbView;
    //数字
    private DemiTextView numView;
    //人民币和数字的颜色
    private int rmbColor;
    private int numColor;
    //人民币和数字的字号
    private float rmbTextSize;
    private float numTextSize;
    //数字的文本
    private String numText;

    //人民币、数字之间的距离
    private float numMarginStart;
    //人民币、数字是否加粗
    private boolean rmbBold;
    private boolean numBold;


    public RmbLayout(Context context) {
        this(context, null);
    }

    public RmbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RmbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Values are read by position 0 to 7, so these indexes must match the order of attributes
        // in the RmbLayout styleable declaration.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RmbLayout);

        rmbColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_FF0000));
        // The number color falls back to whatever the currency color resolved to, so setting only
        // the first color attribute recolors both.
        numColor = typedArray.getColor(1, rmbColor);

        // Defaults are 11sp and 18sp converted to pixels with rounding; at a scaledDensity of 3
        // they become 33 and 54 px.
        rmbTextSize = typedArray.getDimension(2, sp2px(11));
        numTextSize = typedArray.getDimension(3, sp2px(18));

        //人民币、数字之间的距离
        numMarginStart = typedArray.getDimension(6, sp2px(2));

        rmbBold = typedArray.getBoolean(4, false);
        numBold = typedArray.getBoolean(5, false);
        numText = typedArray.getString(7);

        // Recycled before inflating because every value has already been copied into fields.
        typedArray.recycle();
        inflateViews();
    }

    private void inflateViews() {
        inflate(context, R.layout.view_rmb, this);

        rmbView = findViewById(R.id.tv_rmb);
        numView = findViewById(R.id.tv_num);

        //设置数字的左边距
        RelativeLayout.LayoutParams numParams = (LayoutParams) numView.getLayoutParams();
        numParams.setMarginStart((int) numMarginStart);
        numView.setLayoutParams(numParams);

        //设置数字
        numView.setText(numText);
        //设置是否加粗
        numView.getPaint().setFakeBoldText(numBold);
        //设置数字的颜色
        numView.setTextColor(numColor);
        //设置数字字号
        numView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numTextSize);

        //设置是否加粗
        rmbView.getPaint().setFakeBoldText(rmbBold);
        //设置人民币的颜色
        rmbView.setTextColor(rmbColor);
        //设置人民币字号
        rmbView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rmbTextSize);

    }

    public void setNumText(String text) {
        numView.setText(text);
    }

    //设置整个RmbLayout 的文本颜色
    public void setRmbAndNumColor(int color) {
        // Only rmbColor is stored; the numColor field keeps its earlier value even though the
        // number view now shows the new color.
        this.rmbColor = color;
        rmbView.setTextColor(rmbColor);
        numView.setTextColor(rmbColor);
    }

    //设置数字颜色
    public void setNumColor(int color) {
        this.numColor = color;
        numView.setTextColor(color);
    }

    protected int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, stored as 28.
        return (int) (dpValue * scale + 0.5f);
    }

    protected int sp2px(float spValue) {
        // scaledDensity follows the user's font-size setting; 11sp at 3.0 gives 33.5, truncated to
        // 33.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
