package com.lorridor.baichuan;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.utils.UIHelper;

import java.util.Map;

public class UrlNavigator implements AlibcNavigateCenter.IUrlNavigate {
    @Override
    public boolean openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("xsj://sqb_share")) {
                Map<String, String> param = UrlUtils.parseQueryParams(url);
                UIHelper.openGoodsDetailDefault(context,
                        param.get("id"), param.get("couponActivityId"), "1", ApiUrls.API_1_INDEX_GETSHAREINFONEW);
            }else {
                UIHelper.routeAny(context, url);
            }
        }
        // Returns true for every URL, empty ones included, which reports them all as handled.
        return true;
    }
}
