// Replacement (BannerView library, com.lany.banner, not served by any registry): the short name under
// which part of the app's code knows BannerAdapter; it is that adapter.
package com.lany.banner;

import java.util.List;

public abstract class d<T> extends BannerAdapter<T> {
    public d(List<T> items) {
        super(items);
    }
}
