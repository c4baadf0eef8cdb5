/*
 * A rounded button view with centered text whose background is a normal/pressed selector built
 * from one of four styles: three fixed color sets, or a pair of colors the caller supplies. XML
 * attributes set the style, colors, radius and clickable flag once at construction. Each setter
 * changes one input and calls refreshBackground, which rebuilds the selector and also sets the
 * text color. The click-enable methods swap in a flat disabled shape and text color; enabling
 * again calls refreshBackground to restore the styled look.
 */
package com.lorridor.uicomoponent.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lorridor.common.utils.StateListUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.uicomoponent.R;

public class HsButton extends AppCompatTextView {
    /**
     * Values read from the hs_button_style attribute or passed to setButtonStyle; any other value
     * makes createStateBackground return null.
     */
    public static final int STYLE_CUSTOM = 0;
    public static final int STYLE_RED = 1;
    public static final int STYLE_PINK = 2;
    public static final int STYLE_WHITE = 3;

    private static final int DEFAULT_RADIUS = 20;
    private static final int DEFAULT_HEIGHT = 40;
    private static final int DEFAULT_CORNER = 16;
    private static final int DEFAULT_TEXT_COLOR = R.color.color_FFFFFF;

    /**
     * Kept for resolving colors and for getting the ShapeDrawableFactory instance on every
     * rebuild.
     */
    private Context context;
    private float density;
    /**
     * Holds only the XML value read at construction; setClickEnable does not update it.
     */
    private boolean clickable;
    
    private int buttonStyle;
    /**
     * Used only by STYLE_CUSTOM; both fall back to -1 when the attribute is absent.
     */
    private int pressColor;
    private int releaseColor;
    /**
     * Passed to every shape the factory builds, including the disabled shape; defaults to
     * DEFAULT_RADIUS when the attribute is absent.
     */
    private int radius;

    public HsButton(Context context) {
        this(context, null);
    }

    public HsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HsButton);
        buttonStyle = a.getInt(R.styleable.HsButton_hs_button_style, STYLE_RED);
        pressColor = a.getColor(R.styleable.HsButton_hs_button_press_color, -1);
        releaseColor = a.getColor(R.styleable.HsButton_hs_button_release_color, -1);
        radius = a.getInt(R.styleable.HsButton_hs_button_radius, DEFAULT_RADIUS);
        clickable = a.getBoolean(R.styleable.HsButton_hs_button_clickable, true);
        // The TypedArray must be recycled, so every attribute is read into a field before this
        // call.
        a.recycle();

        setGravity(Gravity.CENTER);
        // The order matters: the styled background is built first, then a false clickable flag
        // replaces it with the disabled shape.
        refreshBackground();
        setClickEnable(clickable);
    }

    /**
     * Does not check the clickable state, so calling setRadius, setButtonStyle or setStateColor on
     * a disabled button brings back the styled background while clicks stay off.
     */
    private void refreshBackground() {
        StateListDrawable bgDrawable = createStateBackground(buttonStyle);
        setBackground(bgDrawable);
    }

    public void setOnClickListener(OnClickListener listener, String agId) {
        super.setOnClickListener(listener);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        refreshBackground();
    }

    public void setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
        refreshBackground();
    }

    public void setStateColor(int releaseColor, int pressColor) {
        this.releaseColor = releaseColor;
        this.pressColor = pressColor;
        refreshBackground();
    }

    /**
     * When disabled, shows a grey solid shape with the current radius and white text; when
     * enabled, rebuilds from the current style, which also resets the text color.
     */
    public void setClickEnable(boolean clickable) {
        setClickable(clickable);
        if (!clickable) {
            int disableColor = resolveColor(R.color.color_DCDCDC);
            setBackground(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(disableColor, radius));
            setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        } else {
            refreshBackground();
        }
    }

    public void setPinkClickEnable(boolean clickable) {
        setClickable(clickable);
        if (!clickable) {
            int disableColor = resolveColor(R.color.color_FFEEEE);
            setBackground(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(disableColor, radius));
            setTextColor(ContextCompat.getColor(context, R.color.color_FFAFAF));
        } else {
            refreshBackground();
        }
    }

    /**
     * Both ids are resolved through ContextCompat.getColor, so they must be color resource ids,
     * not color ints.
     */
    public void setClickEnable(boolean clickable, int colorResId, int textColorResId) {
        setClickable(clickable);
        if (!clickable) {
            int disableColor = resolveColor(colorResId);
            setBackground(ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(disableColor, radius));
            setTextColor(ContextCompat.getColor(context, textColorResId));
        } else {
            refreshBackground();
        }
    }

    private StateListDrawable createStateBackground(int style) {
        StateListDrawable bgDrawable;
        ShapeDrawableFactory factory = ShapeDrawableFactory.getInstance(context);
        Drawable normalDrawable;
        Drawable pressedDrawable;
        // Holds a color resource id that is only resolved at the setTextColor call below;
        // STYLE_CUSTOM keeps the default white resource.
        int textColor = DEFAULT_TEXT_COLOR;

        switch (style) {
            case STYLE_RED:
                // The red style's normal state is a two-color gradient, while its pressed state is
                // one solid darker color.
                normalDrawable = factory.createGradientDrawableFromColors(
                        resolveColor(R.color.color_FB366E),
                        resolveColor(R.color.color_FF0000),
                        radius);
                pressedDrawable = factory.createSolidRoundDrawable(resolveColor(R.color.color_E60000), radius);
                textColor = DEFAULT_TEXT_COLOR;
                break;

            case STYLE_PINK:
                normalDrawable = factory.createSolidRoundDrawable(resolveColor(R.color.color_FFEEEE), radius);
                pressedDrawable = factory.createSolidRoundDrawable(resolveColor(R.color.color_E6D6D6), radius);
                textColor = R.color.color_FF0000;
                break;

            case STYLE_WHITE:
                normalDrawable = factory.createSolidRoundDrawable(resolveColor(R.color.color_FFFFFF), radius);
                pressedDrawable = factory.createSolidRoundDrawable(resolveColor(R.color.color_E6E6E6), radius);
                textColor = R.color.color_141414;
                break;

            case STYLE_CUSTOM:
                normalDrawable = factory.createSolidRoundDrawable(releaseColor, radius);
                pressedDrawable = factory.createSolidRoundDrawable(pressColor, radius);
                break;
                
            // Returning before setTextColor leaves the text color unchanged, and
            // setBackground(null) removes the background entirely.
            default:
                return null;
        }

        setTextColor(ContextCompat.getColor(context, textColor));
        bgDrawable = StateListUtils.createPressedSelector(normalDrawable, pressedDrawable);
        return bgDrawable;
    }

    /**
     * Rounds by adding 0.5 before truncating: a scaledDensity of 2.0 and 14sp give 28.5, which
     * becomes 28.
     */
    protected int sp2px(float sp) {
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }

    private int resolveColor(int res) {
        return ContextCompat.getColor(context, res);
    }
}
