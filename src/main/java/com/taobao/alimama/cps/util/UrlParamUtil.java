/*
 * Sets one query parameter on a URL: adds it when absent or empty, otherwise swaps the existing
 * key=value text for the new pair, following the same steps as the eurl rewrite in
 * ClickUrlHandler.
 */
package com.taobao.alimama.cps.util;

import android.net.Uri;
import android.text.TextUtils;

public final class UrlParamUtil {

  private static String appendOrReplaceParam(String url, String key, String value) {
    if (!TextUtils.isEmpty(url)) {
      Uri uri = Uri.parse(url);
      if (uri.isHierarchical()) {
        String oldValue = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(oldValue)) {
          Uri.Builder builder = uri.buildUpon();
          String path = uri.getPath();
          // An empty path gets a "/" segment so the new query does not attach directly to the
          // host.
          if (path == null || path.length() == 0) {
            builder.appendPath("");
          }
          return builder.appendQueryParameter(key, value).build().toString();
        } else {
          // Text replacement, e.g. key k, value new turns "?a=1&k=old" into "?a=1&k=new".
          return url.replace("".concat(String.format("%s=%s", key, oldValue)),
              String.format("%s=%s", key, value));
        }
      }
    }
    // Empty or opaque URLs are returned unchanged.
    return url;
  }

}
