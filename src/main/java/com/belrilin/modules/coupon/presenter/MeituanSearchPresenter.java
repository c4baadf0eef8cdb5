/*
 * Backs a search screen with two kinds of calls. The city and category lookups run freely: each
 * passes an anonymous observer to the use case that forwards the data or the error to the view and
 * ignores the loading flag. searchMeituan, loadMoreSearch and loadPageDetail share the inherited
 * loading flag, so while any one of them runs the other two return without doing anything, and
 * each of their callbacks clears the flag before using the view. The view must be set before
 * searchMeituan or loadPageDetail, which call showLoading without a null check; release
 * unsubscribes the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.interactor.MeituanSeaechView;
import com.belrilin.modules.coupon.usecase.MeituanUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class MeituanSearchPresenter extends Present {
    private MeituanSeaechView meituanSearchView;
    private MeituanUseCase meituanModel;

    @Inject
    public MeituanSearchPresenter(MeituanUseCase mm) {
        this.meituanModel = mm;
    }

    public void setMeituanSearchView(MeituanSeaechView meituanSearchView) {
        this.meituanSearchView = meituanSearchView;
    }

    /**
     * Loads the city list for the search filters; with no loading flag it can overlap a running
     * search.
     */
    public void loadCities() {
        meituanModel.getCityList(new BaseObserver<CityListResp>() {
            @Override
            public void onNext(CityListResp t) {
                super.onNext(t);
                if (meituanSearchView != null) {
                    meituanSearchView.setCityList(t);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (meituanSearchView != null) {
                    meituanSearchView.showError(code, msg);
                }
            }
        });
    }

    //加载分类
    public void loadCategories(int cityId) {
        // cityId is an int here, while the ids loadPageDetail takes are Strings.
        meituanModel.getCategories(new BaseObserver<CategoryResp>() {
            // Category replies go to setCategory, and errors go through the same showError as
            // every other request here.
            @Override
            public void onNext(CategoryResp t) {
                super.onNext(t);
                if (meituanSearchView != null) {
                    meituanSearchView.setCategory(t);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (meituanSearchView != null) {
                    meituanSearchView.showError(code, msg);
                }
            }
        }, cityId);
    }


    //初次搜索
    public void searchMeituan(Map<String, Object> param) {
        if (!loading) {
            loading = true;
            meituanSearchView.showLoading();
            // The param map goes to getMeituanList unchanged; first search and load-more differ
            // only in the view setter, spinner and cover handling, so whatever selects the page
            // has to be put in param by the caller.
            meituanModel.getMeituanList(new BaseObserver<MeituanListResp>() {
                @Override
                public void onNext(MeituanListResp t) {
                    super.onNext(t);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.setSearchResult(t);
                        // Here the cover is hidden after the results are set, while the other
                        // first-page observers hide it first; both steps run in the same callback.
                        meituanSearchView.hideNetErrorCover();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.showError(code, msg);
                        meituanSearchView.showNetErrorCover();
                    }
                }
            }, param);
        }
    }

    //加载更多搜索
    public void loadMoreSearch(Map<String, Object> param) {
        if (!loading) {
            loading = true;
            // Unlike searchMeituan, a failed load-more leaves the error cover alone and only
            // reports the error.
            meituanModel.getMeituanList(new BaseObserver<MeituanListResp>() {
                @Override
                public void onNext(MeituanListResp t) {
                    super.onNext(t);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.setMoreSearchResult(t);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.showError(code, msg);
                    }
                }
            }, param);
        }
    }

    /**
     * Fetches the detail for one item, passing id, shopId and fee through unchanged; because it
     * shares the loading flag with the two search calls, a detail request made while a search page
     * is loading is dropped, and the other way round.
     */
    public void loadPageDetail(String id, String shopId, String fee) {
        if (!loading) {
            loading = true;
            meituanSearchView.showLoading();
            meituanModel.getPageDetail(new BaseObserver<PageDetailResp>() {
                @Override
                public void onNext(PageDetailResp t) {
                    super.onNext(t);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.setPageDetail(t);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    loading = false;
                    if (meituanSearchView != null) {
                        meituanSearchView.hideLoading();
                        meituanSearchView.showError(code, msg);
                    }
                }
            }, id, shopId, fee);
        }
    }

    public void release() {
        if (meituanModel != null) {
            meituanModel.unsubscribe();
        }
    }
}
