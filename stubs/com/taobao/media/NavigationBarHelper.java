// Replacement for the Taobao media kit's navigation-bar helper: the system navigation bar height.
package com.taobao.media;

import android.app.Activity;
import android.content.res.Resources;

public class NavigationBarHelper {
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
