/*
 * A text view that paints a rounded rectangle across its whole area and then draws the text on
 * top. Colour, stroke width, corner radii and alpha are read from XML attributes into a single
 * Paint. Only shapeRadius is used when drawing. setSolidColor changes the paint colour and
 * redraws.
 */
package com.lorridor.uicomoponent.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lorridor.uicomoponent.R;

public class ShapeTextView extends AppCompatTextView {

    private int solidColor;//背景色
    private int strokeColor;//边框色
    private float strokeWidth;//边框宽度
    private float shapeRadius;//整体圆角
    private float topLeftRadius;//左上圆角
    private float topRightRadius;//右上圆角
    private float bottomLeftRadius;//左下圆角
    private float bottomRightRadius;//右下圆角
    private int shapeAlpha;//填充的透明度

    private Context context;
    private Paint paint;
    private RectF bounds = new RectF();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        solidColor = typedArray.getColor(R.styleable.ShapeTextView_solid_color, Color.WHITE);
        strokeColor = typedArray.getColor(R.styleable.ShapeTextView_stroke_color, Color.WHITE);
        strokeWidth = typedArray.getDimension(R.styleable.ShapeTextView_stroke_width, 0);
        shapeRadius = typedArray.getDimension(R.styleable.ShapeTextView_shape_radius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.ShapeTextView_top_left_radius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.ShapeTextView_top_right_radius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.ShapeTextView_bottom_left_radius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.ShapeTextView_bottom_right_radius, 0);
        // The default alpha of 255 paints the fill fully opaque.
        shapeAlpha = typedArray.getInt(R.styleable.ShapeTextView_shape_alpha, 255);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fill and stroke share the paint's one colour, so a non-zero stroke width grows the shape
        // outward by half the stroke width on each side.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(solidColor);
        // The alpha must be set after setColor, because setColor overwrites the paint's alpha with
        // the colour's own.
        paint.setAlpha(shapeAlpha);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        // setColor replaces the alpha too, so after this call the XML shape_alpha no longer
        // applies and the colour's own alpha is used.
        paint.setColor(solidColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //只使用整体圆角，四角的圆角不生效
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, paint);
        // The text is drawn after the shape so it appears on top of it.
        super.onDraw(canvas);
    }

    protected int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }
}
