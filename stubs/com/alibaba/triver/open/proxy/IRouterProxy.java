// Stand-in for the mini-app container's router hook (the container can't be had).
package com.alibaba.triver.open.proxy;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.triver.kit.api.Page;

public interface IRouterProxy {
    void openURL(Context context, Page currentPage, String url, Bundle param);

    void popToHome(Context context, Page currentPage, Bundle bundle);

    void downgrade(Context context, Page page, String url, int requestCode);
}
