/*
 * Drives the sale list: each public method starts one model fetch and routes its result to the
 * view, either as a fresh list (setListData plus hiding the network-error cover) or as a further
 * batch (setMoreListData). All methods share the inherited active flag, so while any request from
 * this presenter is in flight every other call here is dropped, and both the success path and the
 * failure path clear the flag. Fresh-list loads show the error cover on failure, while
 * further-batch loads only report the error.
 */
package com.belrilin.modules.salelist.presenter;

import com.belrilin.modules.salelist.contract.SaleListContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public class SaleListPresenter extends BasePresent<SaleListContract.Model, SaleListContract.View>
        implements SaleListContract.Presenter {

    public SaleListPresenter(SaleListContract.Model model, SaleListContract.View view) {
        super(model, view);
    }

    /**
     * Fresh load for a sort type: it goes through the paged fetch with an empty page string, and
     * on failure it also calls setLoadError, which loadList and reloadList do not.
     */
    @Override
    public void loadSortedList(String type, String sortType) {
        // The flag is checked and set before subscribing, so a second tap or refresh during the
        // request starts no duplicate fetch; the call is dropped, not queued.
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchPagedList(type, sortType, "");
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    // Cleared before the view is notified, so a load that the view starts from
                    // these callbacks is not dropped.
                    active = false;
                    view.showError(code, msg);
                    view.setLoadError();
                    view.showNetErrorCover();
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    // Cleared before setListData, so the view can start the next request, such as
                    // loading more, from inside that callback.
                    active = false;
                    view.setListData(resp);
                    view.hideNetErrorCover();
                }
            });
        }
    }

    /**
     * Next-batch load for an explicit page: it uses the same fetch as loadSortedList, but the
     * result goes to setMoreListData, and a failure leaves the current list and cover untouched.
     */
    @Override
    public void loadMorePaged(String type, String sortType, String page) {
        if (!active) {
            active = true;

            // The page string is passed through unchanged; the caller owns the page count, since
            // this presenter keeps no paging state.
            Observable<CouponItemResp> observable = model.fetchPagedList(type, sortType, page);
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setMoreListData(resp);
                }
            });
        }
    }

    /**
     * Fresh load through the sorted fetch with an empty sort string.
     */
    @Override
    public void loadList(String adzoneId) {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchSortedList(adzoneId, "");
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                    view.showNetErrorCover();
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setListData(resp);
                    view.hideNetErrorCover();
                }
            });
        }
    }

    /**
     * Fresh load through fetchMoreList with empty search text, so it differs from loadList only in
     * which model fetch it uses.
     */
    @Override
    public void reloadList(String adzoneId) {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchMoreList(adzoneId, "");
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                    view.showNetErrorCover();
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setListData(resp);
                    view.hideNetErrorCover();
                }
            });
        }
    }

    /**
     * Although it feeds setMoreListData, this uses the same fetchSortedList call as loadList, here
     * with the given sort type.
     */
    @Override
    public void loadMoreSorted(String adzoneId, String sortType) {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchSortedList(adzoneId, sortType);
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setMoreListData(resp);
                }
            });
        }
    }

    /**
     * Further batch from fetchList with only the adzone id; like the other further-batch loads, a
     * failure only reports the error.
     */
    @Override
    public void loadMoreList(String adzoneId) {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchList(adzoneId);
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setMoreListData(resp);
                }
            });
        }
    }

    /**
     * Further batch from fetchMoreList with the search text; loadMoreFiltered(id, "") issues the
     * same request as reloadList(id) but routes the result to setMoreListData.
     */
    @Override
    public void loadMoreFiltered(String adzoneId, String searchText) {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchMoreList(adzoneId, searchText);
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setMoreListData(resp);
                }
            });
        }
    }

    /**
     * Fresh load of fetchList with an empty adzone id; on failure it calls setLoadError and shows
     * the error cover, as loadSortedList does.
     */
    @Override
    public void loadDefaultList() {
        if (!active) {
            active = true;

            Observable<CouponItemResp> observable = model.fetchList("");
            subscribe(observable, new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    handleResponse((CouponItemResp) o);
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    active = false;
                    view.showError(code, msg);
                    view.setLoadError();
                    view.showNetErrorCover();
                }

                public void handleResponse(CouponItemResp resp) {
                    super.onNext(resp);

                    active = false;
                    view.setListData(resp);
                    view.hideNetErrorCover();
                }
            });
        }
    }

}
