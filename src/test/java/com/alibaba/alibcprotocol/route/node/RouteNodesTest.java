/*
 * Drives the trade route nodes directly and checks the URL each leaves in the request. SuiteNode
 * takes a base URL from the page config held by the AlibcConfigService singleton and hands on to
 * its next node; BizPatternNode appends the id, ext params and the ttid given to
 * AlibcTradeCommon.init. Each outcome is written as text into one shared StringBuilder.
 */
package com.alibaba.alibcprotocol.route.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.alibcprotocol.base.AlibcProtocolConstant;
import com.alibaba.alibcprotocol.base.AlibcURLCheck;
import com.alibaba.alibcprotocol.callback.RouteRequestCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.route.RouteRequest;
import com.alibaba.alibcprotocol.route.config.AlibcConfigService;
import com.alibaba.alibcprotocol.route.model.FuncDO;
import com.alibaba.alibcprotocol.route.model.PageDO;
import com.alibaba.alibcprotocol.route.model.SuiteDO;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The trade route chain: suite codes give the base URL, then the biz node adds the ids and ttid. */
@RunWith(RobolectricTestRunner.class)
public class RouteNodesTest {
    /**
     * JUnit makes a fresh test object per test, so this starts empty in each test; within a test
     * it only grows unless cleared.
     */
    private final StringBuilder result = new StringBuilder();
    private final RouteRequestCallback callback = new RouteRequestCallback() {
        @Override
        public void onBuildComplete(String nodeName) {
            result.append("done:").append(nodeName);
        }

        @Override
        public void onBuildFail(int code, String msg) {
            result.append("fail:").append(code);
        }
    };

    @Before
    public void setUp() {
        // The T1 given here is the ttid every expected URL ends with, so it must be set before any
        // node builds a URL.
        AlibcTradeCommon.init(null, "key", "T1", false);
    }

    @After
    public void tearDown() {
        // Clears the singleton's page config so one test's config cannot make another test's
        // lookup succeed.
        AlibcConfigService.getInstance().setPage(null);
    }

    /**
     * Builds params carrying only an id, which becomes the id pair in the URL.
     */
    private static AlibcBizParams item(String id) {
        AlibcBizParams params = new AlibcBizParams();
        params.setId(id);
        return params;
    }

    @Test
    public void h5UrlsGetTheItemIdAndTtidAppended() {
        RouteRequest request = new RouteRequest("https://h5.m.taobao.com/a.htm?x=1", "h5", "detail", null);
        // The existing x=1 query is kept, so id and ttid join with & rather than ?.
        new BizPatternNode().resolve(request, item("42"), callback);
        assertEquals("https://h5.m.taobao.com/a.htm?x=1&id=42&ttid=T1", request.getRawUrl());
        assertEquals("done:BizPatternNode", result.toString());

        RouteRequest encoded = new RouteRequest("https://h5.m.taobao.com/a.htm?q=%E4%B8%AD", "h5", "detail", null);
        new BizPatternNode().resolve(encoded, item("42"), callback);
        // The percent-encoded value comes back byte for byte, so the node appends without decoding
        // or re-encoding the query.
        assertEquals("https://h5.m.taobao.com/a.htm?q=%E4%B8%AD&id=42&ttid=T1", encoded.getRawUrl());

        RouteRequest shop = new RouteRequest("https://shop.m.taobao.com/shop.htm?a=1", "h5", "shop", null);
        AlibcBizParams shopParams = new AlibcBizParams();
        new BizPatternNode().resolve(shop, shopParams, callback);
        assertEquals("https://shop.m.taobao.com/shop.htm?a=1&ttid=T1", shop.getRawUrl());
    }

    @Test
    public void miniAppUrlsAreRebuiltWithExtParamsLast() {
        AlibcBizParams params = item("42");
        Map<String, String> ext = new HashMap<>();
        ext.put("ttid", "EXT");
        params.setExtParams(ext);
        RouteRequest request = new RouteRequest("https://m.duanqu.com/?_ariver_appid=9", "miniapp", "detail", null);
        new BizPatternNode().resolve(request, params, callback);
        String url = request.getRawUrl();
        // Only the prefix and the presence of each pair are checked; the URL must hold ttid=EXT
        // taken from the ext params.
        assertTrue(url, url.startsWith("https://m.duanqu.com/?"));
        assertTrue(url, url.contains("_ariver_appid=9") && url.contains("id=42") && url.contains("ttid=EXT"));
    }

    @Test
    public void suiteCodesResolveTheBaseUrlOrFailWith2000() {
        Map<String, String> codes = new HashMap<>();
        codes.put("suite_type", "0");
        codes.put("pageCode", "detail");
        RouteRequest missing = new RouteRequest(null, "h5", "detail", codes);
        // With no page config loaded, SuiteNode reports code 2000 through onBuildFail.
        new SuiteNode().resolve(missing, item("42"), callback);
        assertEquals("fail:2000", result.toString());

        // Clears the fail text so the next assertion sees only the chained run.
        result.setLength(0);
        AlibcConfigService.getInstance().setPage(new PageDO(Collections.singletonList(new SuiteDO("bc.suite", "https://s/base",
                Collections.singletonList(new FuncDO("detail", "https://h5.m.taobao.com/d.htm"))))));
        SuiteNode suite = new SuiteNode();
        suite.setNext(new BizPatternNode());
        RouteRequest request = new RouteRequest(null, "h5", "detail", codes);
        suite.resolve(request, item("42"), callback);
        // d.htm has no query, so the pairs start with ?; only BizPatternNode's done shows, as
        // SuiteNode writes nothing to the callback when it succeeds.
        assertEquals("https://h5.m.taobao.com/d.htm?id=42&ttid=T1", request.getRawUrl());
        assertEquals("done:BizPatternNode", result.toString());
    }

    @Test
    public void unionLinksAreRecognisedByTheRegularMatcher() {
        assertTrue(AlibcURLCheck.regular.check(AlibcProtocolConstant.TUNION_URL_PATTERNS, "https://s.click.taobao.com/t?e=1"));
        assertEquals(false, AlibcURLCheck.regular.check(AlibcProtocolConstant.TUNION_URL_PATTERNS, "https://item.taobao.com/item.htm?id=1"));
        assertTrue(AlibcURLCheck.contains.check(new String[]{"", "taobao"}, "https://item.taobao.com/"));
        assertEquals(false, AlibcURLCheck.equal.check(new String[]{"a"}, ""));
    }
}
