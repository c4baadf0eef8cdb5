/*
 * Builds state-dependent colors and drawables that switch on pressed or selected state.
 */
package com.lorridor.common.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListUtils {

    public static ColorStateList createColorStateList(int normalColor, int pressedColor) {
        // A negative attribute means that state must be absent: the first row matches any
        // non-pressed state, the second the pressed state.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_pressed },
                new int[] { android.R.attr.state_pressed}
        };
        int[] colors = new int[] { normalColor, pressedColor };
        return new ColorStateList(states, colors);
    }

    public static StateListDrawable createPressedSelector(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        // The first matching entry wins and an empty state set matches everything, so it must come
        // after the pressed entry or pressed would never show.
        stateListDrawable.addState(new int[] {}, normalDrawable);
        return stateListDrawable;
    }

    public static StateListDrawable createSelectedSelector(Drawable normalDrawable, Drawable selectedDrawable) {
        StateListDrawable switchOnOffDrawable = new StateListDrawable();
        switchOnOffDrawable.addState(new int[] { android.R.attr.state_selected }, selectedDrawable);
        switchOnOffDrawable.addState(new int[] { -android.R.attr.state_selected }, normalDrawable);
        // Fallback for any state not matched above.
        switchOnOffDrawable.addState(new int[] {}, normalDrawable);
        return switchOnOffDrawable;
    }
}
