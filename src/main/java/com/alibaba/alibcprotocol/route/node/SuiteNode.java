/*
 * Route node that picks the raw URL from the suite configuration, using the suite_type, suiteCode
 * and pageCode entries of the request's codes. Type 1 selects a suite by suiteCode and uses its
 * base URL, or, when pageCode is given, the base URL of that suite's matching function. Type 0
 * looks for pageCode among the functions of every suite. An empty raw URL afterwards fails the
 * build with code 2000 and stops the chain; otherwise the next node runs or this node reports
 * completion.
 */
package com.alibaba.alibcprotocol.route.node;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.callback.RouteRequestCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.alibaba.alibcprotocol.route.config.AlibcConfigService;
import com.alibaba.alibcprotocol.route.model.FuncDO;
import com.alibaba.alibcprotocol.route.model.PageDO;
import com.alibaba.alibcprotocol.route.model.SuiteDO;

import java.util.List;
import java.util.Map;

/**
 * 套件节点
 */
public class SuiteNode implements RouteNode {

    private static final String TAG = SuiteNode.class.getSimpleName();
    private RouteNode next;

    @Override
    public void setNext(RouteNode next) {
        this.next = next;
    }

    @Override
    public RouteRequest resolve(@NonNull RouteRequest routeRequest, AlibcBizParams alibcBizParams, RouteRequestCallback alibcProtocolCallback) {
        Map<String, String> otherMap = routeRequest.getCodes();
        // Without codes, or with any suite_type other than 0 or 1, the raw URL set before this
        // node is left as it is.
        if (otherMap != null) {
            String suiteType = otherMap.get("suite_type");
            String suiteCode = otherMap.get("suiteCode");
            String pageCode = otherMap.get("pageCode");
            //套件入口
            if ("1".equals(suiteType)) {
                applySuiteUrl(routeRequest, suiteType, suiteCode, pageCode);
            } else if ("0".equals(suiteType)) {
                applySuiteUrl(routeRequest, suiteType, "", pageCode);
            }
        }
        // The check sees whatever URL the request holds, so a URL set earlier survives a lookup
        // that found nothing; only an empty one fails.
        if (TextUtils.isEmpty(routeRequest.getRawUrl())) {
            alibcProtocolCallback.onBuildFail(2000, "套件code不存在");
        } else if (next != null) {
            next.resolve(routeRequest, alibcBizParams, alibcProtocolCallback);
        } else {
            alibcProtocolCallback.onBuildComplete("SuiteNode");
        }
        return routeRequest;
    }

    private static void applySuiteUrl(RouteRequest routeRequest, String suiteType, String suiteCode, String pageCode) {
        PageDO page = AlibcConfigService.getInstance().getPage();
        if (page != null) {
            List<SuiteDO> suiteDOList = page.getSuites();
            if (suiteDOList != null && suiteDOList.size() > 0) {
                // The loops never break, so when several suites or functions match, the last match
                // in configuration order sets the URL.
                for (SuiteDO suiteDO : suiteDOList) {
                    // 套件类型为0时按pageCode取值
                    if ("0".equals(suiteType)) {
                        if (suiteDO.getFuncs() == null) {
                            continue;
                        }
                        for (FuncDO funcDO : suiteDO.getFuncs()) {
                            String funcCode = funcDO.getCode();
                            if (!TextUtils.isEmpty(pageCode) && pageCode.equals(funcCode)) {
                                routeRequest.setRawUrl(funcDO.getBaseUrl());
                            }
                        }
                    } else if ("1".equals(suiteType) && !TextUtils.isEmpty(suiteCode)) {
                        //套件部分取值
                        String  sCode = suiteDO.getCode();
                        // Example: suiteCode S1 with pageCode P2 takes the base URL of function P2
                        // inside suite S1; with no pageCode, suite S1's own base URL is used.
                        if(TextUtils.isEmpty(pageCode)) {
                            if (suiteCode.equals(sCode)) {
                                routeRequest.setRawUrl(suiteDO.getBaseUrl());
                            }
                        }else{
                            if (suiteCode.equals(sCode)) {
                                List<FuncDO>  funcDOList = suiteDO.getFuncs();
                                if (funcDOList != null && funcDOList.size() > 0) {
                                    for (FuncDO funcDO : funcDOList){
                                        String funcCode = funcDO.getCode();
                                        if (pageCode.equals(funcCode)) {
                                            routeRequest.setRawUrl(funcDO.getBaseUrl());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
