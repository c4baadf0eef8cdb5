// Replacement for the Baichuan SDK's AlibcNavigateCenter (not served by any registry): the list of URL
// navigators that links opened inside Baichuan pages are offered to, in the order they were registered.
package com.alibaba.alibctriver;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlibcNavigateCenter {
    private static final List<IUrlNavigate> NAVIGATES = new CopyOnWriteArrayList<>();

    public interface IUrlNavigate {
        /** Returns true when the URL has been handled. */
        boolean openUrl(Context context, String url);
    }

    public static void registerNavigateUrl(IUrlNavigate navigate) {
        if (navigate != null && !NAVIGATES.contains(navigate)) {
            NAVIGATES.add(navigate);
        }
    }

    public static List<IUrlNavigate> getNavigateUrlList() {
        return NAVIGATES;
    }
}
