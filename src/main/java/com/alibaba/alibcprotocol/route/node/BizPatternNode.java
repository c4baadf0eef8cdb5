/*
 * One link in a chain of RouteNode objects that builds a route request's URL. It first tags the
 * request with the business code of the first configured pattern that matches the raw URL, then
 * rewrites the URL. For mini app pages it merges ttid, the item or shop id and extra params
 * through reAssembleUrl. Otherwise it appends the id or replaces the query with shop_id, then adds
 * ttid. The rewritten URL is stored on the request and the next node runs synchronously; the last
 * node reports onBuildComplete with its name.
 */
package com.alibaba.alibcprotocol.route.node;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.callback.RouteRequestCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.alibaba.alibcprotocol.route.config.AlibcConfigService;
import com.alibaba.alibcprotocol.route.model.BizPatternDO;
import com.alibaba.alibcprotocol.route.model.ConfigDO;
import com.alibaba.alibcprotocol.utils.AlibcProtocolUtils;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.security.AlibcSecurityGuard;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BizPatternNode implements RouteNode {

    private static final String TAG = BizPatternNode.class.getSimpleName();
    private RouteNode next;

    @Override
    public void setNext(RouteNode next) {
        this.next = next;
    }

    @Override
    public RouteRequest resolve(@NonNull RouteRequest request, AlibcBizParams alibcBizParams, RouteRequestCallback callback) {
        ConfigDO config = AlibcConfigService.getInstance().getConfig();
        if (config != null) {
            List<BizPatternDO> bizPatternDOList = config.getBizPattern();
            // Patterns are tried in configuration order and the first match wins; when none
            // matches, the request keeps the bizType it already had.
            if (bizPatternDOList != null && bizPatternDOList.size() > 0) {
                for (BizPatternDO patternDO : bizPatternDOList) {
                    String bizCode = patternDO.getBizCode();
                    if (AlibcProtocolUtils.urlCheck(patternDO.getPattern(), request.getRawUrl())) {
                        request.setBizType(bizCode);
                        break;
                    }
                }
            }
        }
        String rawUrl = request.getRawUrl();
        // 调用的页面类型
        String pageType = request.getPageType();
        String bizType = request.getBizType();
        if ("miniapp".equals(pageType)) {
            // 小程序动态拼url
            Map<String, String> urlParam = new HashMap<String, String>(16);
            urlParam.put("ttid", AlibcTradeCommon.ttid);
            if ("detail".equals(bizType)) {
                // A null alibcBizParams adds neither id nor extra params, and the URL is still
                // rebuilt with ttid alone.
                if (alibcBizParams != null) {
                    String id = alibcBizParams.getId();
                    id = normalizeItemId(id);
                    if (!TextUtils.isEmpty(id)) {
                        urlParam.put("id", id);
                    }else{
                        AlibcLogger.e(TAG, "itemId is empty");
                    }
                }
            } else if ("shop".equals(bizType)) {
                if (alibcBizParams != null) {
                    String shopId = alibcBizParams.getShopId();
                    if (!TextUtils.isEmpty(shopId)) {
                        urlParam.put("shop_id", shopId);
                    }else{
                        AlibcLogger.e(TAG, "shopId is empty");
                    }
                }
            }
            if (alibcBizParams != null) {
                Map<String, String> sitMap = alibcBizParams.getExtParams();
                if (sitMap != null) {
                    for (Map.Entry<String, String> entry : sitMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            urlParam.put(key, value);
                        }
                    }
                }
            }
            try {
                rawUrl = AlibcProtocolUtils.reAssembleUrl(rawUrl, urlParam, false,null);
            } catch (Exception e) {
                AlibcLogger.e(TAG, "found exception: " + e.getMessage() + ", url=" + rawUrl);
                callback.onBuildFail(2100,"[BizPattern]url is invalid");
            }
        } else {
            // Outside mini apps, detail appends id and keeps the existing query, while shop drops
            // any query before adding shop_id.
            if ("detail".equals(bizType)) {
                if (alibcBizParams != null) {
                    String id = alibcBizParams.getId();
                    id = normalizeItemId(id);
                    if (!TextUtils.isEmpty(id)) {
                        rawUrl = appendIdParam(rawUrl, id);
                    }
                }
            } else if ("shop".equals(bizType)) {
                if (alibcBizParams != null) {
                    String shopId = alibcBizParams.getShopId();
                    if (!TextUtils.isEmpty(shopId)) {
                        rawUrl = appendShopIdParam(rawUrl, shopId);
                    }
                }
            }
            String ttid = AlibcTradeCommon.ttid;
            // An empty URL, for example one returned empty by appendIdParam, gets no ttid.
            if (!TextUtils.isEmpty(rawUrl)) {
                int index = rawUrl.indexOf("?");
                //存在参数
                if (rawUrl.contains("?")) {
                    String param = rawUrl.substring(index);
                    if (!TextUtils.isEmpty(param)) {
                        rawUrl += "&ttid=" + ttid;
                    } else {
                        rawUrl += "ttid=" + ttid;
                    }
                } else {
                    rawUrl += "?ttid=" + ttid;
                }
            }
        }
        request.setRawUrl(rawUrl);
        // The next node is called before this method returns, so callbacks from later nodes fire
        // first and the returned request already holds their changes.
        if (next != null) {
            next.resolve(request,alibcBizParams,callback);
        } else {
            callback.onBuildComplete("BizPatternNode");
        }
        return request;
    }

    //格式化商品 ID，避免传入不规范的值
    private static String normalizeItemId(String id) {
        // Digit-only ids such as "12345" pass through unchanged; other non-empty text goes to
        // AlibcSecurityGuard.analyseItemId and is converted with String.valueOf; null or empty
        // becomes "".
        if (!TextUtils.isEmpty(id)) {
            if (!id.matches("^\\d+$")) {
                //非数字，交由安全组件解析
                id = String.valueOf(AlibcSecurityGuard.getInstance().analyseItemId(id));
            }
        } else {
            id = "";
        }
        return id;
    }

    //在 URL 后追加 id 参数
    private static String appendIdParam(String rawUrl, String id) {
        // A '?' after the first character means a query exists: "item.htm" with 42 gives
        // "item.htm?id=42", "item.htm?a=1" gives "item.htm?a=1&id=42", and an empty URL gives "".
        try {
            if (TextUtils.isEmpty(rawUrl)) {
                return "";
            } else {
                return rawUrl.indexOf("?") > 0 ? rawUrl + "&id=" + id : rawUrl + "?id=" + id;
            }
        } catch (Exception ex) {
            AlibcLogger.e(TAG, "拼接详情链接异常: " + ex.getMessage());
            try {
                return "";
            } catch (Exception ex2) {
                AlibcLogger.e(TAG, "拼接详情链接异常: " + ex2.getMessage());
                return "";
            }
        }
    }

    /**
     * Any existing query is dropped: "shop.htm?a=1" with 7 gives "shop.htm?shop_id=7".
     */
    private static String appendShopIdParam(String rawUrl, String sellerId) {
        if (!TextUtils.isEmpty(rawUrl)) {
            // 这里只截取?前面的部分来生成店铺页面的h5链接
            try {
                int index = rawUrl.indexOf("?");
                // A '?' at position 0 is not taken as a query start, so such a URL is kept whole
                // before "?shop_id=" is added.
                String url = index > 0 ? rawUrl.substring(0, index) : rawUrl;
                return url + "?shop_id=" + sellerId;
            } catch (Exception ex) {
                AlibcLogger.e(TAG, "拼接店铺链接异常: " + ex.getMessage());
                return "";
            }
        } else {
            return "";
        }
    }
}
