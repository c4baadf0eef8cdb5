// Replacement for ViewPagerIndicator's IconPagerAdapter (com.viewpagerindicator, not served by any
// registry): a pager adapter that also gives each page's tab an icon.
package com.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);
}
