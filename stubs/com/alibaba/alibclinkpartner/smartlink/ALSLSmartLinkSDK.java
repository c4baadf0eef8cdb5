// Stand-in for the link-partner SDK's smart link (the Taobao app's gateway can't be had): starts
// the target package's gateway action with the URL when it is installed, else reports failure.
package com.alibaba.alibclinkpartner.smartlink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibclinkpartner.smartlink.callback.ALPSmartLinkCallback;
import com.alibaba.alibclinkpartner.smartlink.config.ALSLUri;

public class ALSLSmartLinkSDK {
    public static final int CODE_OPENED = 0;
    public static final int CODE_NOT_INSTALLED = 1;

    public static void openUrl(Context context, ALSLUri uri, ALPSmartLinkCallback callback) {
        Intent intent = new Intent(uri.action, Uri.parse(uri.url));
        intent.setPackage(uri.packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean opened = context != null
                && intent.resolveActivity(context.getPackageManager()) != null;
        if (opened) {
            context.startActivity(intent);
        }
        callback.getLinkUrl(opened, uri.target, uri.url, opened ? CODE_OPENED : CODE_NOT_INSTALLED);
    }
}
