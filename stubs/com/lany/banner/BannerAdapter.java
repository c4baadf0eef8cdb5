// Replacement for the BannerView library's BannerAdapter (com.lany.banner, not served by any registry):
// the banner's items; the app binds each item's image and handles its click.
package com.lany.banner;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> items;

    public BannerAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract void bindImage(SimpleDraweeView imageView, T item);

    /** Called when the slide at position is tapped; subclasses call super first. */
    public void onItemClicked(int position, T item) {
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }
}
