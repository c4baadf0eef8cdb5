/*
 * Pager adapter with a fixed page count; finished pages are recycled as ImageDrawee views and
 * matched to pages by identity.
 */
package com.veltazo.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veltazo.ImageDrawee;

public class ImagePagerAdapter extends PagerAdapter {

    private int count;

    public ImagePagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Both casts need the page object to be an ImageDrawee view; it is recycled before
        // removal.
        if (object != null) {
            ((ImageDrawee) object).recycle();
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
