/*
 * Holds tracking event identifiers as public string constants, grouped loosely by screen:
 * collection management, search popup, homepage and super rage, commodity popup and detail,
 * settings and security, and the concentration feed. Being compile-time constants, their values
 * are copied into calling classes when those are compiled, so changing one requires recompiling
 * every user. Field names do not always mirror the values, so search by the value string when
 * matching reported events.
 */
package com.lorridor.tracking;

public class EventNames {

    /**
     * Values mostly use an action prefix such as click_ or browse_, then app_, the screen and the
     * element, all lowercase with no separators inside words, as in
     * click_app_collectcommoditylist_manage.
     */
    public static final String clickCollectListManage="click_app_collectcommoditylist_manage";
    public static final String clickManageCollectSelectAll="click_app_managecollectcommodity_selectall";
    public static final String clickManageCollectShare="click_app_managecollectcommodity_share";
    public static final String clickManageCollectUncollect="click_app_managecollectcommodity_uncollection";
    /**
     * The value ends in origine, not origin as the field name does.
     */
    public static final String clickCollectListCommimfOrigin="click_app_collectcommoditylist_commimf_origine";
    public static final String browseSearchPopup="browse_app_searchpopup";
    public static final String clickSearchPopupCancel="click_app_searchpopup_cancel";
    public static final String clickSearchPopupOtherZone="click_app_searchpopup_otherzone";
    public static final String clickSearchPopupSearch="click_app_searchpopup_search";
    public static final String browseHomepageSuperRageBar="browse_app_homepage_superragebar";
    public static final String clickOrderListToCommodityDetail="click_app_orderlist_tocommoditydetail";
    public static final String browseCommodityPopup="browse_app_commoditypopup";
    /**
     * These three values spell the screen commoditypopupl, with a trailing l, while
     * browseCommodityPopup uses commoditypopup.
     */
    public static final String clickCommodityPopupToDetail="click_app_commoditypopupl_tocommoditydetail";
    public static final String clickCommodityPopupGetCoupon="click_app_commoditypopupl_getcoupon";
    public static final String clickCommodityPopupCancel="click_app_commoditypopupl_cancel";
    /**
     * The value contains specialpower, which the field name leaves out.
     */
    public static final String clickGeneralAgencyCommercialSchool="click_app_generalagencyspecialpower_commercialschool";
    public static final String clickTeamMemberListSearch="click_app_teammemberlist_searchmember";
    /**
     * Unlike the rest, this value has no action or app prefix.
     */
    public static final String baichuanFailed="baichuan_failed";
    /**
     * These two use the scr_ prefix, and click_btn_search has no app_ segment, so they follow a
     * different naming scheme from the click_app_ and browse_app_ values.
     */
    public static final String screenSearch="scr_search";
    public static final String screenSearchResult="scr_search_result";
    public static final String clickButtonSearch="click_btn_search";
    /**
     * The settings and security values drop the app_ segment; each deeper step appends one more
     * underscore-separated word, for example click_set_security, then click_set_security_phone,
     * then click_set_security_phone_change.
     */
    public static final String clickPersonalCenterSet= "click_personalcenter_set";
    public static final String clickSetSecurity = "click_set_security";
    public static final String clickSetSecurityLogout = "click_set_security_logout";
    public static final String clickSetSecurityPhone = "click_set_security_phone";
    public static final String clickSetSecurityPhoneChange = "click_set_security_phone_change";
    public static final String browseHomepage = "browse_app_homepage";
    /**
     * The value names circleofhaosheng, which the field name does not.
     */
    public static final String clickHomepageCircleOfBelrilin = "click_app_homepage_circleofhaosheng";
    public static final String clickHomepageSuperRage = "click_app_homepage_superrage";
    public static final String clickHomepageSuperRageShowingCommodity = "click_app_homepage_superrageshowingcommodity";
    public static final String browseSuperRageList = "browse_app_superragelist";
    public static final String clickSuperRageCommodity = "click_app_superrage_commodity";
    /**
     * The dissemination screen has one browse event and three click events for share, download and
     * to-buy.
     */
    public static final String browseSuperRageDissemination = "browse_app_superragedissemination";
    public static final String clickSuperRageDisseminationShare = "click_app_superragedissemination_share";
    public static final String clickSuperRageDisseminationDownload = "click_app_superragedissemination_download";
    public static final String clickSuperRageDisseminationToBuy = "click_app_superragedissemination_tobuy";
    /**
     * These values use cricleofhaosheng, while clickHomepageCircleOfBelrilin uses
     * circleofhaosheng. Match on the exact string.
     */
    public static final String clickConcentrationCategory = "click_app_cricleofhaoshengconcentration_category";
    public static final String browseConcentration = "browse_app_cricleofhaoshengconcentration";
    public static final String clickConcentrationShareIcon = "click_app_cricleofhaoshengconcentration_shareicon";
    public static final String clickConcentrationPicture = "click_app_cricleofhaoshengconcentration_picture";
    public static final String clickConcentrationComment = "click_app_cricleofhaoshengconcentration_comment";
    public static final String clickConcentrationCommodity = "click_app_cricleofhaoshengconcentration_commodity";
    /**
     * Commodity detail events share the prefix browse_app_commoditydetail or
     * click_app_commoditydetail.
     */
    public static final String browseCommodityDetail = "browse_app_commoditydetail";

    public static final String clickCommodityDetailBuy = "click_app_commoditydetail_buy";
    public static final String clickCommodityDetailGetCoupon = "click_app_commoditydetail_getcoupon";
    public static final String clickCommodityDetailToShare = "click_app_commoditydetail_toshare";
    public static final String clickCommodityDetailCopyWord = "click_app_commoditydetail_copyword";
    public static final String clickCommodityDetailCollect = "click_app_commoditydetail_collect";
    /**
     * Collection list events reuse the collectcommoditylist segment also used by
     * clickCollectListManage and clickCollectListCommimfOrigin near the top of the class.
     */
    public static final String browseCollectList = "browse_app_collectcommoditylist";
    public static final String clickCollectListCommimf = "click_app_collectcommoditylist_commimf";
    public static final String clickCollectListForSimilar = "click_app_collectcommoditylist_forsimilar";
    public static final String clickCollectListUncollection = "click_app_collectcommoditylist_uncollection";
}
