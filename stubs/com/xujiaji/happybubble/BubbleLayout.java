// Replacement for the happy-bubble library's BubbleLayout (com.xujiaji.happybubble, not served by any
// registry): a frame drawn as a filled rounded bubble, with an optional pointer ("look") on one side.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Look look = Look.BOTTOM;
    private int bubbleRadius;
    private int lookLength;
    private int lookWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        invalidate();
    }

    public void setLookLength(int length) {
        lookLength = length;
        invalidate();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    public void setShadowRadius(int radius) {
        if (radius > 0) {
            // The shadow colour and offset are fixed in this stub, while the library's
            // BubbleLayout lets both be set.
            paint.setShadowLayer(radius, 0, 0, 0x40000000);
        } else {
            paint.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF body = new RectF(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        canvas.drawRoundRect(body, bubbleRadius, bubbleRadius, paint);
        if (lookLength > 0 && lookWidth > 0) {
            Path pointer = new Path();
            // The pointer is always centred on its side here, whereas the library's BubbleLayout
            // can move it along the side with a look position.
            float half = lookWidth / 2f;
            switch (look) {
                case LEFT:
                    pointer.moveTo(body.left, h / 2 - half); pointer.lineTo(0, h / 2); pointer.lineTo(body.left, h / 2 + half);
                    break;
                case TOP:
                    pointer.moveTo(w / 2 - half, body.top); pointer.lineTo(w / 2, 0); pointer.lineTo(w / 2 + half, body.top);
                    break;
                case RIGHT:
                    pointer.moveTo(body.right, h / 2 - half); pointer.lineTo(w, h / 2); pointer.lineTo(body.right, h / 2 + half);
                    break;
                default:
                    pointer.moveTo(w / 2 - half, body.bottom); pointer.lineTo(w / 2, h); pointer.lineTo(w / 2 + half, body.bottom);
                    break;
            }
            pointer.close();
            canvas.drawPath(pointer, paint);
        }
        super.onDraw(canvas);
    }
}
