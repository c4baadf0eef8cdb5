/*
 * Converts between dp and pixels, scales sizes from a 480-pixel-wide design to the real screen
 * width, and reads display metrics, all through one shared instance holding the application
 * context. The status bar height comes from a framework dimension found by reflection, and
 * adjustTabLayout resizes each tab of a TabLayout after layout by reaching into its text view.
 */
package com.lorridor.common.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.common.BaseApplication;

import java.lang.reflect.Field;

public class ScreenUtils {

    private Context context;
    /**
     * Created by the first getInstance call; contexts passed to later calls are ignored, and only
     * the application context is kept.
     */
    private static ScreenUtils instance;

    private ScreenUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtils(context);
        }
        return instance;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dpToPxFloat(float f) {
        return (int) (0.5D + f * getDensity(context));
    }

    public int dpToPx(int i) {
        return (int) (0.5D + i * getDensity(context));
    }

    /**
     * A static dp conversion against the application context.
     */
    public static int dipToPx(int dip) {
        return ScreenUtils.getInstance(BaseApplication.app).dpToPx(dip);
    }

    /**
     * Scales from a 480-pixel-wide design to this screen: 48 on a 1080-pixel-wide screen gives 48
     * * 1080 / 480 = 108.
     */
    public int designToScreenPx(int dpx) {
        return dpx * getScreenWidth() / 480;
    }

    /**
     * Reads the density of the context passed in, not the stored one.
     */
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The size of 100 design pixels on this screen, e.g. 225 on a 1080-pixel-wide screen.
     */
    public int getScaledUnit() {
        return 100 * getScreenWidth() / 480;
    }

    public int getDensityDpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stays 0 when the internal dimension class or its field can't be read.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public float getXDpi() {
        return context.getResources().getDisplayMetrics().xdpi;
    }

    public float getYDpi() {
        return context.getResources().getDisplayMetrics().ydpi;
    }

    /**
     * Subtracts 0.5 before dividing and truncates: 100 px at density 2 gives 99.5 / 2 = 49.75, so
     * 49.
     */
    public int pxToDpFloat(float f) {
        return (int) ((f - 0.5D) / getDensity(context));
    }

    public int pxToDp(int i) {
        return (int) ((i - 0.5D) / getDensity(context));
    }

    /**
     * Posted so it runs after the TabLayout has been laid out and its tabs exist.
     */
    public void adjustTabLayout(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field field = null;
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int marginDp = 20;
                    int margin = dpToPx(marginDp);
                    for (int i=0; i<mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        field = tabView.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);
                        TextView mTextView = (TextView) field.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A text view not yet laid out has width 0, so it is measured
                        // unconstrained to get its natural width.
                        if (width == 0){
                            mTextView.measure(0,0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
