/*
 * Turns integer API codes into full request URLs for the app's backends. The path text lives in
 * SparseArray tables that static blocks fill when the class loads. PATHS_MAIN holds every routed
 * code. Pay, share and order tables move some codes below 512 to their own hosts, and a DSP table
 * serves three codes above 512. buildApiUrl splits on CODE_RANGE_BOUNDARY first. For low codes it
 * reads CommonModule's debug mode, and in mode 5 its sign, on every call; high codes use
 * BASE_API_URL, fixed once at class loading from getBaseHost. getBaseHost, getZiyingHost,
 * getZiyingApiBase and getApiBaseFor choose hosts by the same mode numbers, so CommonModule must
 * be ready before ApiUrls is first touched.
 */
package com.lorridor.common.network.request;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.utils.EventTracker;

/**
 * 统一API地址管理
 *
 * <p>接口编号映射到版本化路径，再按编号与调试模式拼接完整地址。
 *
 * <p>版本前缀规则：
 * <ul>
 *   <li>V1 SQB 接口：v1/sqb/...
 *   <li>V2 SQB 接口：v2/sqb/...
 *   <li>IM 接口：im/...
 *   <li>vN 接口：N/...
 * </ul>
 *
 */
public class ApiUrls {

    public static final String DOMAIN_SUFFIX = ".storefront.example";

    /**
     * Hosts that getZiyingHost returns for modes 1, 2, 3, 4 and 6. They have no trailing slash, so
     * every caller adds "/" before a path.
     */
    public static final String TEST_ZIYING_HOST = "http://test.direct.mallsite.example";
    public static final String XMAN_HOST = "http://xman.mallsite.example";
    public static final String TEST1_ZIYING_HOST = "http://test1.direct.mallsite.example";
    public static final String TEST2_ZIYING_HOST = "http://test2.direct.mallsite.example";
    public static final String TEST11_ZIYING_HOST = "http://test11.direct.mallsite.example";

    /**
     * Codes strictly below this value take the mode-dependent routes in buildApiUrl and
     * getApiBaseFor; 512 itself and above go to BASE_API_URL or the DSP base. No constant is
     * assigned 512. The codes declared below run 438 through 511 under it and 513 through 685 over
     * it.
     */
    public static final int CODE_RANGE_BOUNDARY = 512;

    //==================== 后端域名 ====================

    public static final String XMAN_BASE_API = "http://xman.lifeportal.example/api/";
    public static final String AGREEMENT_SQB_URL = "http://www.storefront.example/h5/index/agreementSqb";
    public static final String QA_URL = "http://m.storefront.example/h5/index/qa";
    public static final String DSP_API_BASE = "http://dsp.storefront.example/api/";

    /**
     * HTTPS bases used when the debug mode is 5. Each ends in "/", so a table path is appended
     * with no separator.
     */
    public static final String SECURE_ZIYING_API_BASE = "https://direct.mallsite.example/";
    public static final String SECURE_ORDER_HOST = "https://order.direct.mallsite.example/";
    public static final String SECURE_SHARE_HOST = "https://share.direct.mallsite.example/";
    public static final String SECURE_PAY_HOST = "https://pay.direct.mallsite.example/";

    /**
     * Hosts without a trailing slash that getBaseHost returns. DEFAULT_HTTP_HOST and
     * SECURE_SQB_HOST are the default branch's two choices; the test-prefixed ones serve modes 1,
     * 2, 3, 4 and 6.
     */
    public static final String DEFAULT_HTTP_HOST = "http://bulk.storefront.example";
    public static final String SECURE_SQB_HOST = "https://app.storefront.example";
    public static final String TEST_BASE_HOST = "http://test.lifeportal.example";
    public static final String XMAN_BASE_HOST = "http://xman.lifeportal.example";
    public static final String TEST1_BASE_HOST = "http://test1.www.lifeportal.example";
    public static final String TEST2_BASE_HOST = "http://test2.www.lifeportal.example";
    public static final String TEST11_BASE_HOST = "http://test11.lifeportal.example";

    /**
     * SECURE_ZIYING_HOST is getZiyingHost's default, taken for every mode except 1, 2, 3, 4 and 6.
     * SQB_HOST is what getBaseHost returns for mode 7.
     */
    public static final String SECURE_ZIYING_HOST = "https://direct.mallsite.example";
    public static final String ZIYING_HOST = "http://direct.mallsite.example";
    public static final String SQB_HOST = "http://app.storefront.example";

    /**
     * HTTP bases used by mode 7 in buildApiUrl and getApiBaseFor; like the secure set, each ends
     * in "/".
     */
    public static final String ZIYING_API_BASE = "http://direct.mallsite.example/";
    public static final String ORDER_API_BASE = "http://order.direct.mallsite.example/";
    public static final String SHARE_API_BASE = "http://share.direct.mallsite.example/";
    public static final String PAY_API_BASE = "http://pay.direct.mallsite.example/";

    //==================== 版本化路径映射 ====================

    private static SparseArray<String> PATHS_MAIN = new SparseArray<>();
    private static SparseArray<String> PATHS_RESERVED = new SparseArray<>();
    /**
     * The order, share and pay tables only get codes below 512. In modes 5 and 7 they are checked
     * before PATHS_MAIN, so a code found in one of them gets that table's host even though
     * PATHS_MAIN lists it too.
     */
    private static SparseArray<String> PATHS_ORDER = new SparseArray<>();
    private static SparseArray<String> PATHS_SHARE = new SparseArray<>();
    private static SparseArray<String> PATHS_PAY = new SparseArray<>();
    /**
     * Read only for codes of 512 and above; a code found here is built on DSP_API_BASE instead of
     * BASE_API_URL.
     */
    private static SparseArray<String> PATHS_DSP = new SparseArray<>();


    /**
     * Each name repeats the version segment and words of its path. API_7_INDEX_INDEX, for example,
     * maps to 7/index/index. Numbers need not follow declaration order: the 572–579 group further
     * down sits between codes declared in a later block.
     */
    public static final int API_7_INDEX_INDEX = 513;
    public static final int API_5_INDEX_LIST = 514;
    public static final int API_5_INDEX_GETCATEGORY = 515;
    public static final int API_1_INDEX_GETHIGHYJ = 516;
    public static final int API_1_INDEX_GETHOT = 517;
    static {
        // For code 513, buildApiUrl takes the 512-and-above branch, finds nothing in PATHS_DSP,
        // and returns BASE_API_URL + "7/index/index".
        PATHS_MAIN.put(API_7_INDEX_INDEX, "7/index/index");
        PATHS_MAIN.put(API_5_INDEX_LIST, "5/index/list");
        PATHS_MAIN.put(API_5_INDEX_GETCATEGORY, "5/index/getCategory");
        PATHS_MAIN.put(API_1_INDEX_GETHIGHYJ, "1/index/getHighYj");
        PATHS_MAIN.put(API_1_INDEX_GETHOT, "1/index/getHot");
    }

    /**
     * Code 518 has its own static block but writes into the same PATHS_MAIN table. How the puts
     * are split across blocks has no effect on lookups.
     */
    public static final int API_1_APP_BIND = 518;
    static {
        PATHS_MAIN.put(API_1_APP_BIND, "1/app/bind");
    }

    /**
     * Declared apart from the large block below, yet their numbers fall between
     * API_3_USER_GETMYMALL (571) and the run that resumes at 580.
     */
    public static final int API_2_TREASURE_INDEX = 572;
    public static final int API_2_TREASURE_GETLOTTERY = 573;
    public static final int API_2_TREASURE_GOTOSHARE = 574;
    public static final int API_2_TREASURE_CONFIRMTREASURE = 575;
    public static final int API_2_TREASURE_MYTREASURE = 576;
    public static final int API_2_TREASURE_GOTOSHAREFIRST = 577;
    public static final int API_2_TREASURE_ADDADDRESS = 578;
    public static final int API_2_TREASURE_GETADDRESS = 579;
    static {
        PATHS_MAIN.put(API_2_TREASURE_INDEX, "2/treasure/index");
        PATHS_MAIN.put(API_2_TREASURE_GETLOTTERY, "2/treasure/getLottery");
        PATHS_MAIN.put(API_2_TREASURE_GOTOSHARE, "2/treasure/gotoshare");
        PATHS_MAIN.put(API_2_TREASURE_CONFIRMTREASURE, "2/treasure/confirmTreasure");
        PATHS_MAIN.put(API_2_TREASURE_MYTREASURE, "2/treasure/myTreasure");
        PATHS_MAIN.put(API_2_TREASURE_GOTOSHAREFIRST, "2/treasure/gotoShareFirst");
        PATHS_MAIN.put(API_2_TREASURE_ADDADDRESS, "2/treasure/addAddress");
        PATHS_MAIN.put(API_2_TREASURE_GETADDRESS, "2/treasure/getAddress");
    }

    /**
     * This run covers 519–571 and 580–644. Numbers interleave out of declaration order; for
     * example, 521 is declared after 528.
     */
    public static final int API_4_APP_INITNEW = 519;
    public static final int API_1_ITEM_HISTORY = 520;
    public static final int API_1_USER_LOGIN = 522;
    public static final int API_1_USER_REGISTER = 523;
    public static final int API_1_USER_LOGOUT = 524;
    public static final int API_1_USER_GETCAPTCHA = 525;
    public static final int API_1_USER_CHANGENAME = 526;
    public static final int API_1_USER_RESETPASSWORD = 527;
    public static final int API_1_USER_CHANGEAVATAR = 528;
    public static final int API_5_ITEM_SIMILARITEMS = 521;
    public static final int API_1_USER_CHANGEPASSWORD = 529;
    public static final int API_1_USER_LOGINBYCAPTCHA = 530;
    public static final int API_1_APP_BINDNEW = 531;
    public static final int API_1_APP_GETAPPINFO = 532;
    public static final int API_1_INDEX_GETSHAREINFONEW = 533;
    public static final int API_1_SEARCH_GETCATEGORY = 534;
    public static final int API_1_SEARCH_GETSUGGEST = 535;
    public static final int API_1_SEARCH_SUPERSEARCHV2 = 536;
    public static final int API_1_SEARCH_GETURL = 537;
    public static final int API_1_APP_SETGENDER = 538;
    public static final int API_1_USER_GETCAPTCHAWITHVERIFY = 539;
    public static final int API_1_USER_GETMULTIAPPQRCODE = 540;
    public static final int API_1_INDEX_GETALERTINFO = 541;
    public static final int API_1_INDEX_DETAILDATA = 542;
    public static final int API_1_USER_APPLYAGENT = 543;
    public static final int API_1_USER_GETAPPLYRESULT = 544;
    public static final int API_6_INDEX_GETDETAIL = 545;
    public static final int API_1_INDEX_GETBANNERSHAREINFO = 546;
    public static final int API_1_DISTRIBUTE_AGENTRANK = 547;
    public static final int API_1_PREFERRED_DETAIL = 548;
    public static final int API_1_DISTRIBUTE_SHARE = 549;
    public static final int API_5_INDEX_GETLISTCATETORY = 550;
    public static final int API_1_PROBATION_APPLY = 551;
    public static final int API_1_DISTRIBUTE_APPLYRESULT = 552;
    public static final int API_1_DISTRIBUTE_APPLY = 553;
    public static final int API_1_PROBATION_APPRESULT = 554;
    public static final int API_2_USER_GETMINIAPPQRCODE = 555;
    public static final int API_3_DISTRIBUTE_OVERVIEW = 556;
    public static final int API_4_FX_OVERVIEW_DATA = 557;
    public static final int API_1_FX_OVERVIEW_INCODEDETAIL = 558;
    public static final int API_1_FX_FEE_BINDALIACCOUNT = 559;
    public static final int API_1_FX_FEE_APPLYACCOUNT = 560;
    public static final int API_1_FX_FEE_APPLYDETAIL = 561;
    public static final int API_1_FX_FEE_GETALIINFO = 562;
    public static final int API_5_FX_ORDER_INDEX = 563;
    public static final int API_1_FX_AGENT_INDEX = 564;
    public static final int API_1_FX_AGENT_JUNIOR = 565;
    public static final int API_1_FX_FEE_REAPPLY = 566;
    public static final int API_2_USER_WECHAT = 567;
    public static final int API_2_USER_GETCAPTCHA = 568;
    public static final int API_2_USER_BINDPHONE = 569;
    public static final int API_2_USER_BINDCODE = 570;
    public static final int API_3_USER_GETMYMALL = 571;
    /**
     * Numbering resumes here at 580, after the separately declared 572–579 treasure group.
     */
    public static final int API_2_USER_UNBINDWECHAT = 580;
    public static final int API_2_USER_BINDWECHAT = 581;
    public static final int API_3_CIRCLE_COLLEGELIST = 582;
    public static final int API_3_CIRCLE_MATERIALSHARE = 583;
    public static final int API_5_CIRCLE_MATERIALLIST = 584;
    public static final int API_2_CIRCLE_COLLEGESHARE = 585;
    public static final int API_5_PREFERRED_LIST = 586;
    public static final int API_3_PREFERRED_SHARE = 587;
    public static final int API_5_FX_ZYORDER_INDEX = 588;
    // 589、590 没有对应路径
    public static final int API_RESERVED_589 = 589;
    public static final int API_RESERVED_590 = 590;
    public static final int API_3_FX_AGENT_INDEX = 591;
    public static final int API_3_FX_OVERVIEW_INCOMEDETAIL = 592;
    public static final int API_4_FX_OVERVIEW_INCOMELIST = 593;
    public static final int API_2_USER_CHECKCODE = 594;
    public static final int API_2_USER_CHECKPHONE = 595;
    public static final int API_2_USER_REGISTER = 596;
    public static final int API_1_PREFERRED_GETCOMMENT = 597;
    public static final int API_1_SEARCH_SEARCHCOUPON = 598;
    public static final int API_3_INDEX_GETCATEGORYSHOP = 599;
    public static final int API_3_INDEX_GETLIFECOUPON = 600;
    public static final int API_3_INDEX_GETCOUPONCATEGORY = 601;
    public static final int API_5_INDEX_GETRECOMMENDITEMS = 602;
    public static final int API_3_CARD_GETTOKEN = 603;
    public static final int API_3_CARD_GETSHAREINFO = 604;
    /**
     * 605–607 lie above 512 and have no PATHS_MAIN entry, so they resolve only through PATHS_DSP
     * to DSP_API_BASE.
     */
    public static final int API_DSP_INIT = 605;
    public static final int API_DSP_PUSH = 606;
    public static final int API_DSP_PULL = 607;
    public static final int API_1_APP_GUIDEINFO = 608;
    public static final int API_3_USER_GETPROMOTIONCONFIG = 609;
    public static final int API_3_USER_GETDISTRIBUTECONFIG = 610;
    public static final int API_3_USER_GETSERVICECONFIG = 611;
    public static final int API_4_FX_ZYORDER_FILTER = 612;
    public static final int API_1_APP_GETMIDDLEBANNERS = 613;
    public static final int API_3_CIRCLE_MATERIALTYPES = 614;
    public static final int API_3_CIRCLE_COLLEGETYPES = 615;
    public static final int API_1_INDEX_GETSEARCHCATEGORY = 616;
    public static final int API_1_INDEX_GETFREEITEMS = 617;
    public static final int API_1_INDEX_FREEITEMPOP = 618;
    public static final int API_1_INDEX_GETACTIVITYURL = 619;
    public static final int API_1_INDEX_CATEGORYCONFIG = 620;
    public static final int API_5_INDEX_GETPDDCOUPONLIST = 621;
    public static final int API_5_PROMOTEITEM_RECOMMEND = 622;
    public static final int API_3_USER_GETPLATFORMCONFIG = 623;
    public static final int API_4_APP_WECHATSET = 624;
    public static final int API_4_TEAM_SETTUANWECHAT = 625;
    public static final int API_4_APP_SAVESPECIALPID = 626;
    public static final int API_3_USER_GETPLATFORMOAUTHLIST = 627;
    public static final int API_1_VIP_SHARE = 628;
    public static final int API_1_SEARCH_RESOLVETBTITLE = 629;
    public static final int API_1_ITEM_ABDETAIL = 630;
    public static final int API_3_CIRCLE_OPTIMIZATIONTYPES = 631;
    public static final int API_2_USER_GETQRSHAREIMAGE = 632;
    public static final int API_3_SUNING_SHARE = 633;
    public static final int API_3_SUNING_GETLINK = 634;
    public static final int API_1_VIP_DETAIL = 635;
    public static final int API_1_FAVORITES_SETFAVORITE = 636;
    public static final int API_1_FAVORITES_DELFAVORITE = 637;
    public static final int API_1_FAVORITES_SHARE = 638;
    public static final int API_4_APP_POPUP = 639;
    public static final int API_1_APP_UPDATEVERSION = 640;
    public static final int API_4_USER_GETMINECONFIG = 641;
    public static final int API_4_USER_GETUSERINFO = 642;
    public static final int API_4_ADRESOURCE_SHARE = 643;
    public static final int API_1_SECKILL_INDEX = 644;
    static {
        // The put order here differs from the declaration order. SparseArray keeps its keys sorted
        // on every put, so put order does not affect which path a code finds.
        PATHS_MAIN.put(API_4_APP_INITNEW, "4/app/initNew");
        PATHS_MAIN.put(API_1_ITEM_HISTORY, "1/item/history");
        PATHS_MAIN.put(API_1_USER_LOGIN, "1/user/login");
        PATHS_MAIN.put(API_1_USER_REGISTER, "1/user/register");
        PATHS_MAIN.put(API_1_USER_LOGOUT, "1/user/logout");
        PATHS_MAIN.put(API_1_USER_GETCAPTCHA, "1/user/getCaptcha");
        PATHS_MAIN.put(API_1_USER_CHANGENAME, "1/user/changeName");
        PATHS_MAIN.put(API_1_USER_CHANGEAVATAR, "1/user/changeAvatar");
        PATHS_MAIN.put(API_1_USER_RESETPASSWORD, "1/user/resetPassword");
        PATHS_MAIN.put(API_5_ITEM_SIMILARITEMS, "5/item/similarItems");
        PATHS_MAIN.put(API_1_USER_CHANGEPASSWORD, "1/user/changePassword");
        PATHS_MAIN.put(API_1_USER_LOGINBYCAPTCHA, "1/user/loginByCaptcha");
        PATHS_MAIN.put(API_1_APP_BINDNEW, "1/app/bindNew");
        PATHS_MAIN.put(API_1_APP_GETAPPINFO, "1/app/getAppInfo");
        PATHS_MAIN.put(API_1_INDEX_GETSHAREINFONEW, "1/index/getShareInfoNew");
        PATHS_MAIN.put(API_1_SEARCH_GETCATEGORY, "1/search/getCategory");
        PATHS_MAIN.put(API_1_SEARCH_GETSUGGEST, "1/search/getSuggest");
        PATHS_MAIN.put(API_1_SEARCH_SUPERSEARCHV2, "1/search/superSearchV2");
        PATHS_MAIN.put(API_1_SEARCH_GETURL, "1/search/getUrl");
        PATHS_MAIN.put(API_1_APP_SETGENDER, "1/app/setGender");
        PATHS_MAIN.put(API_1_USER_GETCAPTCHAWITHVERIFY, "1/user/getCaptchaWithVerify");
        PATHS_MAIN.put(API_1_USER_GETMULTIAPPQRCODE, "1/user/getMultiAppQrcode");
        PATHS_MAIN.put(API_1_INDEX_GETALERTINFO, "1/index/getAlertInfo");
        PATHS_MAIN.put(API_1_INDEX_DETAILDATA, "1/index/detailData");
        PATHS_MAIN.put(API_1_USER_APPLYAGENT, "1/user/applyAgent");
        PATHS_MAIN.put(API_1_USER_GETAPPLYRESULT, "1/user/getApplyResult");
        PATHS_MAIN.put(API_6_INDEX_GETDETAIL, "6/index/getDetail");
        PATHS_MAIN.put(API_1_INDEX_GETBANNERSHAREINFO, "1/index/getBannerShareInfo");
        PATHS_MAIN.put(API_1_DISTRIBUTE_AGENTRANK, "1/distribute/agentRank");
        PATHS_MAIN.put(API_1_PREFERRED_DETAIL, "1/preferred/detail");
        PATHS_MAIN.put(API_1_DISTRIBUTE_SHARE, "1/distribute/share");
        PATHS_MAIN.put(API_5_INDEX_GETLISTCATETORY, "5/index/getListCatetory");
        PATHS_MAIN.put(API_1_PROBATION_APPLY, "1/probation/apply");
        PATHS_MAIN.put(API_1_DISTRIBUTE_APPLYRESULT, "1/distribute/applyResult");
        PATHS_MAIN.put(API_1_DISTRIBUTE_APPLY, "1/distribute/apply");
        PATHS_MAIN.put(API_1_PROBATION_APPRESULT, "1/probation/appResult");
        PATHS_MAIN.put(API_2_USER_GETMINIAPPQRCODE, "2/user/getMiniAppQrcode");
        PATHS_MAIN.put(API_3_DISTRIBUTE_OVERVIEW, "3/distribute/overView");
        PATHS_MAIN.put(API_4_FX_OVERVIEW_DATA, "4/fx/overview/data");
        PATHS_MAIN.put(API_1_FX_OVERVIEW_INCODEDETAIL, "1/fx/overview/incodeDetail");
        PATHS_MAIN.put(API_1_FX_FEE_BINDALIACCOUNT, "1/fx/fee/bindAliAccount");
        PATHS_MAIN.put(API_1_FX_FEE_APPLYACCOUNT, "1/fx/fee/applyAccount");
        PATHS_MAIN.put(API_1_FX_FEE_APPLYDETAIL, "1/fx/fee/applyDetail");
        PATHS_MAIN.put(API_1_FX_FEE_GETALIINFO, "1/fx/fee/getAliInfo");
        PATHS_MAIN.put(API_5_FX_ORDER_INDEX, "5/fx/order/index");
        PATHS_MAIN.put(API_1_FX_AGENT_INDEX, "1/fx/agent/index");
        PATHS_MAIN.put(API_1_FX_AGENT_JUNIOR, "1/fx/agent/junior");
        PATHS_MAIN.put(API_1_FX_FEE_REAPPLY, "1/fx/fee/reApply");
        PATHS_MAIN.put(API_2_USER_WECHAT, "2/user/wechat");
        PATHS_MAIN.put(API_2_USER_GETCAPTCHA, "2/user/getCaptcha");
        PATHS_MAIN.put(API_2_USER_BINDPHONE, "2/user/bindPhone");
        PATHS_MAIN.put(API_2_USER_BINDCODE, "2/user/bindCode");
        PATHS_MAIN.put(API_3_CIRCLE_COLLEGELIST, "3/circle/collegeList");
        // The only stored path that already carries a query string. A caller adding parameters to
        // the built URL must join them with & rather than ?.
        PATHS_MAIN.put(API_3_USER_GETMYMALL, "3/user/getMyMall?_app=sqbao");
        PATHS_MAIN.put(API_2_USER_UNBINDWECHAT, "2/user/unbindWechat");
        PATHS_MAIN.put(API_2_USER_BINDWECHAT, "2/user/bindWechat");
        PATHS_MAIN.put(API_2_CIRCLE_COLLEGESHARE, "2/circle/collegeShare");
        PATHS_MAIN.put(API_5_CIRCLE_MATERIALLIST, "5/circle/materialList");
        PATHS_MAIN.put(API_3_CIRCLE_MATERIALSHARE, "3/circle/materialShare");
        PATHS_MAIN.put(API_5_PREFERRED_LIST, "5/preferred/list");
        PATHS_MAIN.put(API_3_PREFERRED_SHARE, "3/preferred/share");
        PATHS_MAIN.put(API_5_FX_ZYORDER_INDEX, "5/fx/zyorder/index");
        PATHS_MAIN.put(API_3_FX_AGENT_INDEX, "3/fx/agent/index");
        PATHS_MAIN.put(API_4_FX_OVERVIEW_INCOMELIST, "4/fx/overview/incomeList");
        PATHS_MAIN.put(API_3_FX_OVERVIEW_INCOMEDETAIL, "3/fx/overview/incomeDetail");
        PATHS_MAIN.put(API_2_USER_CHECKCODE, "2/user/checkCode");
        PATHS_MAIN.put(API_2_USER_CHECKPHONE, "2/user/checkPhone");
        PATHS_MAIN.put(API_2_USER_REGISTER, "2/user/register");
        PATHS_MAIN.put(API_1_PREFERRED_GETCOMMENT, "1/preferred/getComment");
        PATHS_MAIN.put(API_1_SEARCH_SEARCHCOUPON, "1/search/searchCoupon");
        PATHS_MAIN.put(API_3_INDEX_GETCATEGORYSHOP, "3/index/getCategoryShop");
        PATHS_MAIN.put(API_3_INDEX_GETLIFECOUPON, "3/index/getLifeCoupon");
        PATHS_MAIN.put(API_3_INDEX_GETCOUPONCATEGORY, "3/index/getCouponCategory");
        PATHS_MAIN.put(API_5_INDEX_GETRECOMMENDITEMS, "5/index/getRecommendItems");
        PATHS_MAIN.put(API_3_CARD_GETTOKEN, "3/card/getToken");
        PATHS_MAIN.put(API_3_CARD_GETSHAREINFO, "3/card/getShareInfo");
        PATHS_MAIN.put(API_1_APP_GUIDEINFO, "1/app/guideInfo");
        PATHS_MAIN.put(API_3_USER_GETDISTRIBUTECONFIG, "3/user/getDistributeConfig");
        PATHS_MAIN.put(API_3_USER_GETSERVICECONFIG, "3/user/getServiceConfig");
        PATHS_MAIN.put(API_3_USER_GETPROMOTIONCONFIG, "3/user/getPromotionConfig");
        PATHS_MAIN.put(API_4_FX_ZYORDER_FILTER, "4/fx/zyorder/filter");
        PATHS_MAIN.put(API_1_APP_GETMIDDLEBANNERS, "1/app/getMiddleBanners");
        PATHS_MAIN.put(API_3_CIRCLE_MATERIALTYPES, "3/circle/materialtypes");
        PATHS_MAIN.put(API_3_CIRCLE_COLLEGETYPES, "3/circle/collegetypes");
        PATHS_MAIN.put(API_1_INDEX_GETSEARCHCATEGORY, "1/index/getSearchCategory");
        PATHS_MAIN.put(API_1_INDEX_GETFREEITEMS, "1/index/getFreeItems");
        PATHS_MAIN.put(API_1_INDEX_FREEITEMPOP, "1/index/freeItemPop");
        PATHS_MAIN.put(API_1_INDEX_GETACTIVITYURL, "1/index/getActivityUrl");
        PATHS_MAIN.put(API_1_INDEX_CATEGORYCONFIG, "1/index/categoryConfig");
        PATHS_MAIN.put(API_5_INDEX_GETPDDCOUPONLIST, "5/index/getPddCouponList");
        PATHS_MAIN.put(API_5_PROMOTEITEM_RECOMMEND, "5/promoteitem/recommend");
        PATHS_MAIN.put(API_3_USER_GETPLATFORMCONFIG, "3/user/getPlatformConfig");
        PATHS_MAIN.put(API_4_APP_WECHATSET, "4/app/wechatSet");
        PATHS_MAIN.put(API_4_TEAM_SETTUANWECHAT, "4/team/setTuanWechat");
        PATHS_MAIN.put(API_4_APP_SAVESPECIALPID, "4/app/saveSpecialPid");
        PATHS_MAIN.put(API_3_USER_GETPLATFORMOAUTHLIST, "3/user/getPlatformOauthList");
        PATHS_MAIN.put(API_1_VIP_SHARE, "1/vip/share");
        PATHS_MAIN.put(API_1_SEARCH_RESOLVETBTITLE, "1/search/resolvetbtitle");
        PATHS_MAIN.put(API_1_ITEM_ABDETAIL, "1/item/abDetail");
        PATHS_MAIN.put(API_3_CIRCLE_OPTIMIZATIONTYPES, "3/circle/optimizationtypes");
        PATHS_MAIN.put(API_2_USER_GETQRSHAREIMAGE, "2/user/getQrShareImage");
        PATHS_MAIN.put(API_3_SUNING_SHARE, "3/suning/share");
        PATHS_MAIN.put(API_3_SUNING_GETLINK, "3/suning/getLink");
        PATHS_MAIN.put(API_1_VIP_DETAIL, "1/vip/detail");
        PATHS_MAIN.put(API_4_APP_POPUP, "4/app/popup");
        PATHS_MAIN.put(API_1_FAVORITES_SETFAVORITE, "1/favorites/setFavorite");
        PATHS_MAIN.put(API_1_FAVORITES_DELFAVORITE, "1/favorites/delFavorite");
        PATHS_MAIN.put(API_1_FAVORITES_SHARE, "1/favorites/share");
        PATHS_MAIN.put(API_1_APP_UPDATEVERSION, "1/app/updateVersion");
        PATHS_MAIN.put(API_1_SECKILL_INDEX, "1/seckill/index");
        PATHS_MAIN.put(API_4_USER_GETMINECONFIG, "4/user/getMineConfig");
        PATHS_MAIN.put(API_4_USER_GETUSERINFO, "4/user/getUserInfo");
        PATHS_MAIN.put(API_4_ADRESOURCE_SHARE, "4/adresource/share");
    }

    /**
     * Final numbered run, 645 through 685, with no gaps. The next unused number above the boundary
     * is 686.
     */
    public static final int API_3_REBATEMALL_SHAREIMAGE = 645;
    public static final int API_4_USER_CERTIFICATE = 646;
    public static final int API_1_SECKILL_GETLINK = 647;
    public static final int API_1_INDEX_SHOPURL = 648;
    public static final int API_5_USER_CHECKLOGINTOKEN = 649;
    public static final int API_5_LINK_TRANS = 650;
    public static final int API_4_WELFARE_SHARE = 651;
    public static final int API_4_WELFARE_VIEW = 652;
    public static final int API_5_SQBCOMMAND_LINKCLICK = 653;
    public static final int API_5_CPS_INFO = 654;
    public static final int API_4_FX_PLATFORM_CHECKACCOUNTSTATE = 655;
    public static final int API_4_FX_PLATFORM_ACCREDITCAIYU = 656;
    public static final int API_5_ALTER_LIST = 657;
    public static final int API_6_GAS_INDEX = 658;
    public static final int API_5_FX_ZYORDER_REFUELORDER = 659;
    public static final int API_5_VIP_ITEMDETAIL = 660;
    public static final int API_1_FX_FEE_GETCAPTCHA = 661;
    public static final int API_5_VIP_GETACTIVITYURL = 662;
    public static final int API_6_INDEX_DETAILLINK = 663;
    public static final int API_6_INDEX_GETTKL = 664;
    public static final int API_5_USER_MOBILECHANGECHECK = 665;
    public static final int API_5_USER_PRIVACYPOLICY = 666;
    public static final int API_5_USER_CONTACTSWITCH = 667;
    public static final int API_5_CPS_SHAREIMAGE = 668;
    public static final int API_5_USER_GETIMAGECODE = 669;
    public static final int API_1_ACTIVITY_SIGN = 670;
    public static final int API_6_GAS_GETGASURL = 671;
    public static final int API_6_USER_GETREBINDOAUTHINFO = 672;
    public static final int API_6_USER_CHECKOPENGOODSPUSH = 673;
    public static final int API_6_USER_CHANGEPERSONALIZESTATUS = 674;
    public static final int API_1_FX_AUTH_GETALIPAYINFO = 675;
    public static final int API_1_FX_FEE_BINDALIPAY = 676;
    /**
     * Shares the 7/index prefix with API_7_INDEX_INDEX (513), but with a distinct code and path,
     * so neither put overwrites the other.
     */
    public static final int API_7_INDEX_MAIN = 677;
    public static final int API_5_APP_GETMOGUJIESHARE = 678;
    public static final int API_5_ITEM_GETBAICHUANITEMDETAIL = 679;
    public static final int API_5_ITEM_GETTKLV2 = 680;
    public static final int API_7_PLATFORMLIVE_TRANSURL = 681;
    public static final int API_7_PLATFORMLIVE_SHARE = 682;
    public static final int API_5_PREFERRED_TRANSURL = 683;
    public static final int API_7_INDEX_SHAREGAMEIMAGE = 684;
    public static final int API_5_PREFERRED_GETKL = 685;
    static {
        PATHS_MAIN.put(API_3_REBATEMALL_SHAREIMAGE, "3/rebatemall/shareImage");
        PATHS_MAIN.put(API_4_USER_CERTIFICATE, "4/user/certificate");
        PATHS_MAIN.put(API_1_SECKILL_GETLINK, "1/seckill/getLink");
        PATHS_MAIN.put(API_1_INDEX_SHOPURL, "1/index/shopUrl");
        PATHS_MAIN.put(API_5_USER_CHECKLOGINTOKEN, "5/user/checkLoginToken");
        PATHS_MAIN.put(API_5_LINK_TRANS, "5/link/trans");
        PATHS_MAIN.put(API_4_WELFARE_SHARE, "4/welfare/share");
        PATHS_MAIN.put(API_4_WELFARE_VIEW, "4/welfare/view");
        PATHS_MAIN.put(API_5_SQBCOMMAND_LINKCLICK, "5/sqbcommand/linkClick");
        PATHS_MAIN.put(API_5_CPS_INFO, "5/cps/info");
        PATHS_MAIN.put(API_4_FX_PLATFORM_CHECKACCOUNTSTATE, "4/fx/platform/checkAccountState");
        PATHS_MAIN.put(API_4_FX_PLATFORM_ACCREDITCAIYU, "4/fx/platform/accreditCaiyu");
        PATHS_MAIN.put(API_5_ALTER_LIST, "5/alter/list");
        PATHS_MAIN.put(API_6_GAS_INDEX, "6/gas/index");
        PATHS_MAIN.put(API_5_FX_ZYORDER_REFUELORDER, "5/fx/zyorder/refuelOrder");
        PATHS_MAIN.put(API_5_VIP_ITEMDETAIL, "5/vip/itemDetail");
        PATHS_MAIN.put(API_1_FX_FEE_GETCAPTCHA, "1/fx/fee/getCaptcha");
        PATHS_MAIN.put(API_5_VIP_GETACTIVITYURL, "5/vip/getActivityUrl");
        PATHS_MAIN.put(API_6_INDEX_DETAILLINK, "6/index/detailLink");
        PATHS_MAIN.put(API_6_INDEX_GETTKL, "6/index/getTkl");
        PATHS_MAIN.put(API_5_USER_MOBILECHANGECHECK, "5/user/mobileChangeCheck");
        PATHS_MAIN.put(API_5_USER_PRIVACYPOLICY, "5/user/privacypolicy");
        PATHS_MAIN.put(API_5_USER_CONTACTSWITCH, "5/user/contactswitch");
        PATHS_MAIN.put(API_5_CPS_SHAREIMAGE, "5/cps/shareImage");
        PATHS_MAIN.put(API_5_USER_GETIMAGECODE, "5/user/getImageCode");
        PATHS_MAIN.put(API_1_ACTIVITY_SIGN, "1/activity/sign");
        PATHS_MAIN.put(API_6_GAS_GETGASURL, "6/gas/getGasUrl");
        PATHS_MAIN.put(API_6_USER_GETREBINDOAUTHINFO, "6/user/getReBindOauthInfo");
        PATHS_MAIN.put(API_6_USER_CHECKOPENGOODSPUSH, "6/user/checkOpenGoodsPush");
        PATHS_MAIN.put(API_6_USER_CHANGEPERSONALIZESTATUS, "6/user/changePersonalizeStatus");
        PATHS_MAIN.put(API_1_FX_AUTH_GETALIPAYINFO, "1/fx/auth/getAlipayInfo");
        PATHS_MAIN.put(API_1_FX_FEE_BINDALIPAY, "1/fx/fee/bindAlipay");
        PATHS_MAIN.put(API_7_INDEX_MAIN, "7/index/main");
        PATHS_MAIN.put(API_5_APP_GETMOGUJIESHARE, "5/app/getMoGuJieShare");
        PATHS_MAIN.put(API_5_ITEM_GETBAICHUANITEMDETAIL, "5/item/getBaichuanItemDetail");
        PATHS_MAIN.put(API_5_ITEM_GETTKLV2, "5/item/getTklV2");
        PATHS_MAIN.put(API_7_PLATFORMLIVE_TRANSURL, "7/platformlive/transUrl");
        // Paths are sent as written, so this platformLive segment and the platformlive segment for
        // code 681 reach the server with different letter case.
        PATHS_MAIN.put(API_7_PLATFORMLIVE_SHARE, "7/platformLive/share");
        PATHS_MAIN.put(API_5_PREFERRED_TRANSURL, "5/preferred/transurl");
        PATHS_MAIN.put(API_7_INDEX_SHAREGAMEIMAGE, "7/index/shareGameImage");
        PATHS_MAIN.put(API_5_PREFERRED_GETKL, "5/preferred/getkl");
    }


    // ==================== v1/sqb 接口编号 ====================
    // 以下接口编号均小于 512，路径按版本前缀（v1/sqb/、v2/sqb/、im/）组织，部分按 HOST 分流

    // ---- 基础信息 ----
    public static final int API_V1_SQB_AREA_LIST = 442;
    /**
     * With 442 above, these are the lowest codes. Code 438 holds the only path under im/. The two
     * EMPTY codes map to zero-length paths, so buildApiUrl returns just the chosen base for them.
     */
    public static final int API_IM_QQ = 438;
    public static final int API_EMPTY_B = 439;
    public static final int API_EMPTY_A = 440;

    // ---- 首页 ----
    public static final int API_V1_SQB_INDEX_CONFIG = 467;
    /**
     * Codes below the boundary are numbered 438 through 511 with none skipped. No free number
     * remains in this range under CODE_RANGE_BOUNDARY.
     */
    public static final int API_V2_SQB_INDEX_TOPINFO = 441;
    public static final int API_V1_SQB_INDEX_INDEXACTIVITYLIST = 506;

    // ---- 分类 ----
    public static final int API_V1_SQB_CATEGORY_CATEGORIES = 453;
    public static final int API_V1_SQB_CATEGORY_GOODSLIST = 447;
    public static final int API_V1_SQB_CATEGORY_LISTS = 448;
    public static final int API_V1_SQB_CATEGORY_RANK = 449;

    // ---- Banner ----
    public static final int API_V1_SQB_BANNER_LIST = 450;

    // ---- 商品 ----
    public static final int API_V1_SQB_GOODS_SEARCH = 465;

    // ---- 购物车 ----
    public static final int API_V1_SQB_CART_LIST = 462;
    public static final int API_V1_SQB_CART_RECOMMEND = 446;

    // ---- 营销活动 ----
    public static final int API_V1_SQB_ACTIVITY_PREVIEWLIST = 488;
    public static final int API_V1_SQB_ACTIVITY_NAMELIST = 466;
    public static final int API_V1_SQB_ACTIVITY_SEARCHLIST = 468;
    public static final int API_V1_SQB_ACTIVITY_SHAREHOMEPAGE = 469;
    public static final int API_V1_SQB_ACTIVITY_SEARCH = 443;
    public static final int API_V1_SQB_ACTIVITY_GETTAGLIST = 470;
    public static final int API_V1_SQB_ACTIVITY_SHARELIST = 475;
    public static final int API_V1_SQB_ACTIVITY_SHARE = 476;
    public static final int API_V1_SQB_FLASHSALE_RECOMMEND = 445;
    public static final int API_V1_SQB_FLASHSALE_LIST = 444;

    // ---- 其他 ----
    public static final int API_V1_SQB_GOODS_DETAIL = 507;
    public static final int API_V1_SQB_USER_RETURNINFO = 451;
    public static final int API_V1_SQB_GOODS_BARRAGE = 504;
    public static final int API_V1_SQB_IM_GETUSERINFO = 474;
    public static final int API_V1_SQB_CART_COUNT = 461;
    public static final int API_V2_SQB_ACTIVITY_LIST = 454;
    /**
     * One of the three PATHS_SHARE codes, with 476 and 475, so modes 5 and 7 send it to the share
     * host.
     */
    public static final int API_V1_SQB_GOODS_SHAREGOODS = 477;

    // ---- 优惠券 ----
    public static final int API_V1_SQB_COUPON_INDEX = 452;
    // ---- V1 商品 ----
    public static final int API_V1_SQB_GOODS_SKULIST = 509;
    public static final int API_V1_SQB_GOODS_NEWCHECKSKU = 508;
    public static final int API_V1_SQB_GOODS_NEWORDER = 498;

    // ---- V1 地址 ----
    public static final int API_V1_SQB_ADDRESS_GETDEFAULTADDRESS = 497;
    public static final int API_V1_SQB_ADDRESS_LIST = 503;

    // ---- V1 支付 ----
    public static final int API_V1_SQB_ORDER_PAYRESULT = 496;
    public static final int API_V1_SQB_PAY_PAYBYORDERNO = 489;
    public static final int API_V1_SQB_PAY_WAKEUPPAY = 505;

    // ---- V1 用户 / 优惠券 / 购物车 ----
    public static final int API_V1_SQB_IM_GETUSER = 464;
    /**
     * Maps to the same path as API_V1_SQB_COUPON_INDEX (452), so both codes build an identical URL
     * in every mode.
     */
    public static final int API_V1_SQB_COUPON_INDEX_2 = 463;
    public static final int API_V1_SQB_CART_ADDGOODS = 460;
    public static final int API_V1_SQB_CART_DELETEGOODS = 459;
    public static final int API_V1_SQB_CART_UPDATEGOODS = 458;
    public static final int API_V1_SQB_CART_FLUSHINVALIDGOODS = 457;
    public static final int API_V1_SQB_CART_CHECKSKU = 456;
    public static final int API_V1_SQB_CART_ORDER = 455;

    // ---- V1 地址（addAddress / updateAddress / deleteAddress / setDefault） ----
    public static final int API_V1_SQB_ADDRESS_ADDADDRESS = 502;
    public static final int API_V1_SQB_ADDRESS_UPDATEADDRESS = 501;
    public static final int API_V1_SQB_ADDRESS_DELETEADDRESS = 500;
    public static final int API_V1_SQB_ADDRESS_SETDEFAULT = 499;

    // ---- V1 售后 ----
    public static final int API_V1_SQB_AFTERSALES_EXPRESSINFO = 478;
    public static final int API_V1_SQB_AFTERSALES_SUBMITEXPRESS = 479;
    public static final int API_V1_SQB_AFTERSALES_EXPRESSCOMPANY = 480;
    public static final int API_V1_SQB_AFTERSALES_HISTORY = 481;
    public static final int API_V1_SQB_AFTERSALES_UPDATE = 482;
    public static final int API_V1_SQB_AFTERSALES_CANCEL = 483;
    public static final int API_V1_SQB_AFTERSALES_DETAIL = 484;
    public static final int API_V1_SQB_AFTERSALES_LIST = 485;
    public static final int API_V1_SQB_AFTERSALES_APPLY = 486;
    public static final int API_V1_SQB_AFTERSALES_REFUNDREASON = 487;
    public static final int API_V1_SQB_AFTERSALES_CHECK = 473;
    public static final int API_V1_SQB_AFTERSALES_GETORDERGOODS = 472;

    // ---- V1 订单 ----
    public static final int API_V1_SQB_ORDER_INDEX = 494;
    /**
     * Every order code in this group is also in PATHS_ORDER, which is why modes 5 and 7 route them
     * to the order host.
     */
    public static final int API_V1_SQB_ORDER_STAT = 471;
    public static final int API_V1_SQB_ORDER_CONFIRMRECEIPT = 490;
    public static final int API_V1_SQB_ORDER_DETAILS = 495;
    public static final int API_V1_SQB_ORDER_REFUND = 492;
    public static final int API_V1_SQB_ORDER_EXPRESSINFO = 491;
    public static final int API_V1_SQB_ORDER_CANCEL = 493;

    // ---- V1 营销活动 ----
    public static final int API_V1_SQB_ACTIVITY_LIST = 511;
    public static final int API_V1_SQB_ACTIVITY_DETAIL = 510;

    // ========== PATHS_MAIN（编号小于 512 的路径） ==========
    static {
        // These paths carry their own v1/sqb/, v2/sqb/ or im/ prefix. The hosts for this range end
        // at the domain plus "/", unlike BASE_API_URL, which already ends in /api/.
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_LIST, "v1/sqb/activity/list");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_DETAIL, "v1/sqb/activity/detail");
        PATHS_MAIN.put(API_V1_SQB_GOODS_DETAIL, "v1/sqb/goods/detail");
        PATHS_MAIN.put(API_V1_SQB_GOODS_SKULIST, "v1/sqb/goods/skuList");
        PATHS_MAIN.put(API_V1_SQB_INDEX_INDEXACTIVITYLIST, "v1/sqb/index/indexActivityList");
        PATHS_MAIN.put(API_V1_SQB_PAY_WAKEUPPAY, "v1/sqb/pay/wakeUpPay");
        PATHS_MAIN.put(API_V1_SQB_GOODS_BARRAGE, "v1/sqb/goods/barrage");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_LIST, "v1/sqb/address/list");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_ADDADDRESS, "v1/sqb/address/addAddress");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_UPDATEADDRESS, "v1/sqb/address/updateAddress");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_DELETEADDRESS, "v1/sqb/address/deleteAddress");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_SETDEFAULT, "v1/sqb/address/setDefault");
        PATHS_MAIN.put(API_V1_SQB_GOODS_NEWORDER, "v1/sqb/goods/newOrder");
        PATHS_MAIN.put(API_V1_SQB_GOODS_NEWCHECKSKU, "v1/sqb/goods/newCheckSku");
        PATHS_MAIN.put(API_V1_SQB_ADDRESS_GETDEFAULTADDRESS, "v1/sqb/address/getDefaultAddress");
        PATHS_MAIN.put(API_V1_SQB_ORDER_PAYRESULT, "v1/sqb/order/payResult");
        PATHS_MAIN.put(API_V1_SQB_ORDER_INDEX, "v1/sqb/order/index");
        PATHS_MAIN.put(API_V1_SQB_ORDER_DETAILS, "v1/sqb/order/details");
        PATHS_MAIN.put(API_V1_SQB_ORDER_CANCEL, "v1/sqb/order/cancel");
        PATHS_MAIN.put(API_V1_SQB_ORDER_REFUND, "v1/sqb/order/refund");
        PATHS_MAIN.put(API_V1_SQB_ORDER_EXPRESSINFO, "v1/sqb/order/expressInfo");
        PATHS_MAIN.put(API_V1_SQB_ORDER_CONFIRMRECEIPT, "v1/sqb/order/confirmReceipt");
        PATHS_MAIN.put(API_V1_SQB_PAY_PAYBYORDERNO, "v1/sqb/pay/payByOrderNo");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_PREVIEWLIST, "v1/sqb/activity/previewList");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_REFUNDREASON, "v1/sqb/aftersales/refundReason");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_APPLY, "v1/sqb/aftersales/apply");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_LIST, "v1/sqb/aftersales/list");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_DETAIL, "v1/sqb/aftersales/detail");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_CANCEL, "v1/sqb/aftersales/cancel");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_UPDATE, "v1/sqb/aftersales/update");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_HISTORY, "v1/sqb/aftersales/history");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_EXPRESSCOMPANY, "v1/sqb/aftersales/expresscompany");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_SUBMITEXPRESS, "v1/sqb/aftersales/submitExpress");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_EXPRESSINFO, "v1/sqb/aftersales/expressInfo");
        PATHS_MAIN.put(API_V1_SQB_GOODS_SHAREGOODS, "v1/sqb/goods/shareGoods");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_SHARE, "v1/sqb/activity/share");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_SHARELIST, "v1/sqb/activity/shareList");
        PATHS_MAIN.put(API_V1_SQB_IM_GETUSERINFO, "v1/sqb/im/getUserInfo");
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_CHECK, "v1/sqb/aftersales/check");
        // The lower-case aftersales spelling here is what mode 5 with a sign, and every mode other
        // than 5 and 7, will send for code 472.
        PATHS_MAIN.put(API_V1_SQB_AFTERSALES_GETORDERGOODS, "v1/sqb/aftersales/getOrderGoods");
        PATHS_MAIN.put(API_V1_SQB_ORDER_STAT, "v1/sqb/order/stat");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_GETTAGLIST, "v1/sqb/activity/getTagList");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_SHAREHOMEPAGE, "v1/sqb/activity/shareHomePage");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_SEARCHLIST, "v1/sqb/activity/searchList");
        PATHS_MAIN.put(API_V1_SQB_INDEX_CONFIG, "v1/sqb/index/config");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_NAMELIST, "v1/sqb/activity/nameList");
        PATHS_MAIN.put(API_V1_SQB_GOODS_SEARCH, "v1/sqb/goods/search");
        PATHS_MAIN.put(API_V1_SQB_IM_GETUSER, "v1/sqb/im/getUser");
        PATHS_MAIN.put(API_V1_SQB_COUPON_INDEX_2, "v1/sqb/coupon/index");
        PATHS_MAIN.put(API_V1_SQB_CART_LIST, "v1/sqb/cart/list");
        PATHS_MAIN.put(API_V1_SQB_CART_COUNT, "v1/sqb/cart/count");
        PATHS_MAIN.put(API_V1_SQB_CART_ADDGOODS, "v1/sqb/cart/addGoods");
        PATHS_MAIN.put(API_V1_SQB_CART_DELETEGOODS, "v1/sqb/cart/deleteGoods");
        PATHS_MAIN.put(API_V1_SQB_CART_UPDATEGOODS, "v1/sqb/cart/updateGoods");
        PATHS_MAIN.put(API_V1_SQB_CART_FLUSHINVALIDGOODS, "v1/sqb/cart/flushInvalidGoods");
        PATHS_MAIN.put(API_V1_SQB_CART_CHECKSKU, "v1/sqb/cart/checkSku");
        PATHS_MAIN.put(API_V1_SQB_CART_ORDER, "v1/sqb/cart/order");
        PATHS_MAIN.put(API_V2_SQB_ACTIVITY_LIST, "v2/sqb/activity/list");
        PATHS_MAIN.put(API_V1_SQB_CATEGORY_CATEGORIES, "v1/sqb/category/categories");
        PATHS_MAIN.put(API_V1_SQB_COUPON_INDEX, "v1/sqb/coupon/index");
        PATHS_MAIN.put(API_V1_SQB_USER_RETURNINFO, "v1/sqb/user/returnInfo");
        PATHS_MAIN.put(API_V1_SQB_BANNER_LIST, "v1/sqb/banner/list");
        PATHS_MAIN.put(API_V1_SQB_CATEGORY_RANK, "v1/sqb/category/rank");
        PATHS_MAIN.put(API_V1_SQB_CATEGORY_LISTS, "v1/sqb/category/lists");
        PATHS_MAIN.put(API_V1_SQB_CATEGORY_GOODSLIST, "v1/sqb/category/goodsList");
        PATHS_MAIN.put(API_V1_SQB_CART_RECOMMEND, "v1/sqb/cart/recommend");
        PATHS_MAIN.put(API_V1_SQB_FLASHSALE_RECOMMEND, "v1/sqb/flash-sale/recommend");
        PATHS_MAIN.put(API_V1_SQB_FLASHSALE_LIST, "v1/sqb/flash-sale/list");
        PATHS_MAIN.put(API_V1_SQB_ACTIVITY_SEARCH, "v1/sqb/activity/search");
        PATHS_MAIN.put(API_V1_SQB_AREA_LIST, "v1/sqb/area/list");
        PATHS_MAIN.put(API_V2_SQB_INDEX_TOPINFO, "v2/sqb/index/topInfo");
        PATHS_MAIN.put(API_EMPTY_A, "");
        PATHS_MAIN.put(API_EMPTY_B, "");
        PATHS_MAIN.put(API_IM_QQ, "im/qq");
    }

    // ========== PATHS_PAY（支付相关） ==========
    static {
        // Each pay, share and order code is also in PATHS_MAIN. The copy in these tables only
        // decides the host. In mode 5 with a non-empty sign they are skipped and PATHS_MAIN's copy
        // is used.
        PATHS_PAY.put(API_V1_SQB_GOODS_NEWORDER, "v1/sqb/goods/newOrder");
        PATHS_PAY.put(API_V1_SQB_PAY_PAYBYORDERNO, "v1/sqb/pay/payByOrderNo");
        PATHS_PAY.put(API_V1_SQB_CART_ORDER, "v1/sqb/cart/order");
    }

    // ========== PATHS_SHARE（分享相关） ==========
    static {
        PATHS_SHARE.put(API_V1_SQB_GOODS_SHAREGOODS, "v1/sqb/goods/shareGoods");
        PATHS_SHARE.put(API_V1_SQB_ACTIVITY_SHARE, "v1/sqb/activity/share");
        PATHS_SHARE.put(API_V1_SQB_ACTIVITY_SHARELIST, "v1/sqb/activity/shareList");
    }

    // ========== PATHS_ORDER（订单相关） ==========
    static {
        PATHS_ORDER.put(API_V1_SQB_ORDER_PAYRESULT, "v1/sqb/order/payResult");
        PATHS_ORDER.put(API_V1_SQB_ORDER_INDEX, "v1/sqb/order/index");
        PATHS_ORDER.put(API_V1_SQB_ORDER_DETAILS, "v1/sqb/order/details");
        PATHS_ORDER.put(API_V1_SQB_ORDER_CANCEL, "v1/sqb/order/cancel");
        PATHS_ORDER.put(API_V1_SQB_ORDER_REFUND, "v1/sqb/order/refund");
        PATHS_ORDER.put(API_V1_SQB_ORDER_EXPRESSINFO, "v1/sqb/order/expressInfo");
        PATHS_ORDER.put(API_V1_SQB_ORDER_CONFIRMRECEIPT, "v1/sqb/order/confirmReceipt");
        // PATHS_ORDER spells this segment afterSales, while PATHS_MAIN has aftersales. In mode 7,
        // and in mode 5 with no sign, the order host therefore receives the capitalised form.
        PATHS_ORDER.put(API_V1_SQB_AFTERSALES_GETORDERGOODS, "v1/sqb/afterSales/getOrderGoods");
        PATHS_ORDER.put(API_V1_SQB_ORDER_STAT, "v1/sqb/order/stat");
    }

    // ========== PATHS_DSP（DSP 接口） ==========
    static {
        // DSP paths start with the version segment 1/ like the numbered paths. Since DSP_API_BASE
        // ends in /api/, code 605 builds DSP_API_BASE + "1/dsp/init".
        PATHS_DSP.put(API_DSP_INIT, "1/dsp/init");
        PATHS_DSP.put(API_DSP_PULL, "1/dsp/pull");
        PATHS_DSP.put(API_DSP_PUSH, "1/dsp/push");
    }

    // ==================== 拼接工具方法 ====================

    /**
     * 通过 API 编码构建完整 URL
     * <ul>
     *   <li>{@code code} &lt; 512：按调试模式选择 HOST，支付 / 分享 / 订单接口分流到对应 HOST，其余按 PATHS_MAIN 拼接</li>
     *   <li>{@code code} &gt;= 512：DSP 接口使用 DSP 地址，其余使用 BASE_API_URL 按 PATHS_MAIN 拼接</li>
     * </ul>
     */
    public static String buildApiUrl(int code) {
        // Every branch below assigns this variable, so the method never returns the initial empty
        // value.
        String buildApiUrl = "";
        // Strictly less than: a code of exactly 512 takes the else branch together with the
        // numbered and DSP codes.
        if (code < ApiUrls.CODE_RANGE_BOUNDARY) {
            // Mode 7 tries the pay, share and order tables in that order, and the first non-empty
            // path wins. For example, code 498 gives PAY_API_BASE + "v1/sqb/goods/newOrder".
            if (CommonModule.getInstance().getDebugMode() == 7) {
                // isEmpty treats null, meaning the code is absent from this table, the same as a
                // zero-length path. Either one lets the chain fall through to the next table.
                if (!TextUtils.isEmpty(PATHS_PAY.get(code))) {
                    buildApiUrl = PAY_API_BASE + PATHS_PAY.get(code);
                }else if (!TextUtils.isEmpty(PATHS_SHARE.get(code))) {
                    buildApiUrl = SHARE_API_BASE + PATHS_SHARE.get(code);
                }else if (!TextUtils.isEmpty(PATHS_ORDER.get(code))) {
                    buildApiUrl = ORDER_API_BASE + PATHS_ORDER.get(code);
                }else {
                    // Codes in none of the three tables fall back to the HTTP ZIYING_API_BASE. A
                    // code missing from PATHS_MAIN as well ends in the text null.
                    buildApiUrl = ZIYING_API_BASE + PATHS_MAIN.get(code);
                }
            } else if (CommonModule.getInstance().getDebugMode() == 5) {
                if (!TextUtils.isEmpty(CommonModule.getInstance().getSign())) {
                    buildApiUrl = CommonModule.getInstance().getSign() + "/" + PATHS_MAIN.get(code);
                }else if (!TextUtils.isEmpty(PATHS_PAY.get(code))) {
                    // Reached only when the sign is empty; the precedence is pay, then share, then
                    // order, as in mode 7, but with the HTTPS hosts.
                    buildApiUrl = SECURE_PAY_HOST + PATHS_PAY.get(code);
                }else if (!TextUtils.isEmpty(PATHS_SHARE.get(code))) {
                    buildApiUrl = SECURE_SHARE_HOST + PATHS_SHARE.get(code);
                }else if (!TextUtils.isEmpty(PATHS_ORDER.get(code))) {
                    buildApiUrl = SECURE_ORDER_HOST + PATHS_ORDER.get(code);
                }else {
                    // Only this fallback reports a missing or empty PATHS_MAIN path, passing the
                    // code as text under key_api_null. The URL is still built afterwards, so a
                    // missing path still ends in the text null.
                    if (TextUtils.isEmpty(PATHS_MAIN.get(code))){
                        EventTracker.putSingleParam(BaseApplication.app, "api_null_event", "key_api_null", String.valueOf(code));
                    }
                    // For example, code 450 in mode 5 with no sign gives SECURE_ZIYING_API_BASE +
                    // "v1/sqb/banner/list".
                    buildApiUrl = SECURE_ZIYING_API_BASE + PATHS_MAIN.get(code);
                }
            }else {
                // Any mode other than 5 and 7 uses getZiyingHost plus "/" with no pay, share or
                // order split. In mode 1, code 450 gives TEST_ZIYING_HOST + "/v1/sqb/banner/list".
                buildApiUrl = getZiyingHost() + "/" + PATHS_MAIN.get(code);
            }
        }else {
            // The mode is not read for 512 and above. DSP codes go to DSP_API_BASE and all others
            // to BASE_API_URL, whose host was fixed from the mode when the class was initialized.
            if (!TextUtils.isEmpty(PATHS_DSP.get(code))) {
                buildApiUrl = DSP_API_BASE + PATHS_DSP.get(code);
            }else {
                // Code 519 gives BASE_API_URL + "4/app/initNew". If the mode at class loading fell
                // into getBaseHost's default branch, that is SECURE_SQB_HOST +
                // "/api/4/app/initNew".
                buildApiUrl = BASE_API_URL + PATHS_MAIN.get(code);
            }
        }

        return buildApiUrl;
    }


    // ==================== Host / Base URL 构建 ====================

    /**
     * 根据 debugMode 获取后端 Base URL
     *
     * @param debug 默认模式下 true 返回 HTTPS 地址，false 返回 HTTP 地址
     */
    public static String getBaseHost(boolean debug) {
        // Reads the mode on each call. The boolean matters only in the default branch, which also
        // covers mode 5 and any value without a case.
        String baseUrl;
        switch (CommonModule.getInstance().getDebugMode()) {
            case 1:
                baseUrl = TEST_BASE_HOST;
                break;
            case 2:
                baseUrl = XMAN_BASE_HOST;
                break;
            case 3:
                baseUrl = TEST1_BASE_HOST;
                break;
            case 4:
                baseUrl = TEST2_BASE_HOST;
                break;
            case 6:
                baseUrl = TEST11_BASE_HOST;
                break;
            case 7:
                // Mode 7 ignores the flag and always returns the HTTP SQB_HOST.
                baseUrl = SQB_HOST;
                break;
            default:
                // For example, mode 5 gives SECURE_SQB_HOST with the flag true and
                // DEFAULT_HTTP_HOST with it false.
                baseUrl = debug ? SECURE_SQB_HOST : DEFAULT_HTTP_HOST;
                break;
        }
        return baseUrl;
    }

    /**
     * Returns a host with no trailing slash. Modes 1, 2, 3, 4 and 6 pair with the same test
     * environments as in getBaseHost, but mode 7 has no case here and, like mode 5 and any
     * unlisted value, gets SECURE_ZIYING_HOST.
     */
    public static String getZiyingHost() {
        String baseUrl;
        switch (CommonModule.getInstance().getDebugMode()) {
            case 1:
                baseUrl = TEST_ZIYING_HOST;
                break;
            case 2:
                baseUrl = XMAN_HOST;
                break;
            case 3:
                baseUrl = TEST1_ZIYING_HOST;
                break;
            case 4:
                baseUrl = TEST2_ZIYING_HOST;
                break;
            case 6:
                baseUrl = TEST11_ZIYING_HOST;
                break;
            default:
                baseUrl = SECURE_ZIYING_HOST;
                break;
        }
        return baseUrl;
    }

    /**
     * 获取 ziying API Base URL，调试模式 5 固定使用 HTTPS 地址
     */
    public static String getZiyingApiBase() {
        String ziyingApiBase;
        // In text, SECURE_ZIYING_API_BASE equals getZiyingHost's default plus "/". Both branches
        // therefore give the same string for mode 5, unless one of the two constants is changed.
        if (CommonModule.getInstance().getDebugMode() == 5) {
            ziyingApiBase = SECURE_ZIYING_API_BASE;
        } else {
            // Mode 3 gives TEST1_ZIYING_HOST + "/". Mode 7 gives the HTTPS SECURE_ZIYING_HOST +
            // "/", unlike buildApiUrl's mode 7 fallback, which uses the HTTP ZIYING_API_BASE.
            ziyingApiBase = getZiyingHost() + "/";
        }
        return ziyingApiBase;
    }

    /**
     * 获取接口编号对应的 Base URL
     */
    public static String getApiBaseFor(int code) {
        // For codes below 512 this returns only the base that buildApiUrl's pay, share and order
        // checks would pick. Mode 5's sign is not consulted here, so a set sign does not change
        // the result.
        if (code < ApiUrls.CODE_RANGE_BOUNDARY) {
            if (CommonModule.getInstance().getDebugMode() == 7) {
                // Same pay, share, order precedence as buildApiUrl. A code in none of the three
                // does not return inside this block; it falls through to the final return.
                if (!TextUtils.isEmpty(PATHS_PAY.get(code))) {
                    return PAY_API_BASE;
                }
                if (!TextUtils.isEmpty(PATHS_SHARE.get(code))) {
                    return SHARE_API_BASE;
                }
                if (!TextUtils.isEmpty(PATHS_ORDER.get(code))) {
                    return ORDER_API_BASE;
                }
            } else if (CommonModule.getInstance().getDebugMode() == 5) {
                if (!TextUtils.isEmpty(PATHS_PAY.get(code))) {
                    return SECURE_PAY_HOST;
                }
                if (!TextUtils.isEmpty(PATHS_SHARE.get(code))) {
                    return SECURE_SHARE_HOST;
                }
                if (!TextUtils.isEmpty(PATHS_ORDER.get(code))) {
                    return SECURE_ORDER_HOST;
                }
            } else {
                // Modes other than 5 and 7 return at once with getZiyingHost plus "/", the same
                // prefix buildApiUrl uses for them.
                return getZiyingHost() + "/";
            }
        }
        // Reached for every code of 512 and above, and for low codes in modes 5 and 7 that are in
        // none of the split tables. DSP and numbered codes therefore get SECURE_ZIYING_API_BASE
        // here rather than DSP_API_BASE or BASE_API_URL. In mode 7 a PATHS_MAIN-only code gets the
        // HTTPS base, where buildApiUrl uses ZIYING_API_BASE.
        return SECURE_ZIYING_API_BASE;
    }


    /**
     * 基础地址，默认模式下使用 HTTPS
     */
    public static final String SQB_BASE_URL = getBaseHost(true);

    /**
     * 基础地址，默认模式下使用 HTTP
     */
    public static final String FALLBACK_BASE_URL = getBaseHost(false);

    /**
     * 接口编号 &gt;= 512 时使用的 API Base URL
     */
    public static final String BASE_API_URL = SQB_BASE_URL + "/api/";
}
