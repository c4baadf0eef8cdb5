package com.belrilin.modules.coupon.services;

import com.lorridor.common.bean.ResponseBody;
import com.lorridor.network.bean.SearchHotWorldsResp;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 热词相关操作接口
 */
public interface HotKeyService {

    /**
     * 热词列表
     */
    @GET("api/1/index/getHot")
    Observable<ResponseBody<SearchHotWorldsResp>> fetchHotWords();

    /**
     * 查询搜索联想词
     */
    @GET("api/1/search/getSuggest")
    Observable<ResponseBody<SearchSuggestKeyWordsResp>> fetchSuggestKeywords(@Query("keyword") String word);
}
