/*
 * Builds the self-run shop home screen: on first view creation it fetches the category list, gives
 * each category one pager page and tab, and selects the tab whose cid matches the app's stored
 * share link, falling back to the first tab. The inflated root view is cached and reused whenever
 * the view is recreated. An EventBus event switches to the second tab and records a category
 * index, which the next visible onResume applies once. Each resume refreshes the cart badge. As
 * the scroll-state listener handed to every page, it slides the cart button aside while a page
 * list scrolls and back when the list stops.
 */
package com.belrilin.modules.zy.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.belrilin.entity.event.EventSendZyCid;
import com.belrilin.listener.OnRecyclerViewScrollStateChange;
import com.belrilin.modules.zy.entity.CategoryListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.velvovan.bean.CategoryBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZyIndexFragment extends BaseFragment implements OnRecyclerViewScrollStateChange {

    @BindView(R.id.tv_server_num)
    TextView tvServerNum;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_cart_num)
    TextView tvCart;
    @BindView(R.id.fl_cart)
    FrameLayout rlCart;
    @BindView(R.id.rl_load_error)
    LinearLayout llError;
    @BindView(R.id.tv_reload_btn)
    TextView tvReloadBtn;

    /**
     * Released in onDestroy rather than onDestroyView, which matches the cached rootView staying
     * bound for the fragment's whole life.
     */
    Unbinder unbinder;
    private View rootView;
    /**
     * Null until the first successful category fetch; onReciver drops its events while this is
     * null.
     */
    private List<CategoryBean> categoryList;
    /**
     * Pending tab index from onReciver; -1 means nothing pending, and onResume resets it to -1
     * after applying it.
     */
    private int eventPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1008");
        // Registration spans onCreate to onDestroy, so events can arrive whether or not the view
        // currently exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the first fetch happen only once; later calls detach the cached
        // view from its old parent first, because Android refuses to add a View that still has a
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.zy_fragment_index, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            statusBar = rootView.findViewById(R.id.status_bar);
            initStatusBar();
            statusBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
            getCategory();
            // The reload button on the error panel simply repeats the same fetch.
            tvReloadBtn.setOnClickListener(v -> {
                getCategory();
            });
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /***
     * 自营类目
     */
    private void getCategory() {
        // hideLoading is only reached inside the alive check below, so a callback that arrives
        // after teardown leaves the loading state untouched.
        showLoading();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CATEGORY_CATEGORIES, CategoryListEntity.class, (isSuccess, data) -> {
            if (isFragmentAlive()) {
                if (isSuccess) {
                    llError.setVisibility(View.GONE);
                    CategoryListEntity categoryListEntity = (CategoryListEntity) data;
                    // Every successful fetch, including a retry from the reload button, installs a
                    // fresh adapter and rebinds the tabs to it.
                    viewPager.setAdapter(new ZyIndexPagerAdapter(getChildFragmentManager(), categoryListEntity.getList()));
                    tabLayout.setViewPager(viewPager, categoryListEntity.getList());
                    categoryList = categoryListEntity.getList();

                    //定位至对应的分类
                    String targetCid = XsjApp.getInstance().getShareLink();
                    int position = 0;
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (!TextUtils.isEmpty(targetCid) && targetCid.equals("" + categoryList.get(i).getCid())) {
                            position = i;
                            break;
                        }
                    }
                    // Tab selection, the tab selection callback and the pager are all set to the
                    // same index so the indicator and the visible page stay in step.
                    tabLayout.setCurrentTab(position);
                    tabLayout.onPageSelected(position);
                    viewPager.setCurrentItem(position);
                } else {
                    llError.setVisibility(View.VISIBLE);
                    showToast(data.toString());
                }
                hideLoading();
            }
        }, new NameValuePair[0]);
    }

    /**
     * 切换至第二个tab，并记录cid对应分类的位置
     */
    @Subscribe
    public void onReciver(EventSendZyCid cid) {
        // Events arriving before the categories load are ignored entirely, and neither the tab nor
        // eventPosition changes.
        if (cid != null && categoryList != null) {
            // Always jumps to index 1, the second tab, whatever cid the event carries.
            tabLayout.setCurrentTab(1);
            tabLayout.onPageSelected(1);
            viewPager.setCurrentItem(1);

            //定位至cid对应的分类
            if (categoryList != null && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (!TextUtils.isEmpty(cid.getCid()) && cid.getCid().equals("" + categoryList.get(i).getCid())) {
                        eventPosition = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is re-fetched on every resume so the badge reflects changes made on other
        // screens.
        getCartCount();
        // The pending jump is applied only while this fragment is visible and the tab strip has
        // children; otherwise it stays queued for a later resume.
        if (getUserVisibleHint()) {
            if (tabLayout != null && tabLayout.getChildCount() > 0) {
                if (eventPosition > -1) {
                    tabLayout.setCurrentTab(eventPosition);
                    tabLayout.onPageSelected(eventPosition);
                    viewPager.setCurrentItem(eventPosition);
                    eventPosition = -1;
                }
            }
        }
    }

    private void getCartCount() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CART_COUNT, CountBean.class, ((isSuccess, data) -> {
            if (isFragmentAlive()) {
                if (isSuccess) {
                    updateCart(((CountBean) data).getCount());
                }
            }
        }), new NameValuePair[0]);
    }

    private void updateCart(int count) {
        if (!isAdded() || tvCart == null) {
            return;
        }
        // The badge is capped at 99, so a count of 150 shows "99"; zero or a negative count hides
        // it with INVISIBLE, which keeps its layout space.
        if (count > 0) {
            tvCart.setVisibility(View.VISIBLE);
            if (count > 99) {
                count = 99;
            }
            tvCart.setText(String.valueOf(count));
        } else {
            tvCart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 新消息
     */
    private void updateXnMsg(int count) {
        // Uses the same rule as the cart badge: hidden at zero or below, capped at 99 above.
        if (tvServerNum != null) {
            if (count > 0) {
                tvServerNum.setVisibility(View.VISIBLE);
                if (count > 99) {
                    count = 99;
                }
                tvServerNum.setText(String.valueOf(count));
            } else {
                tvServerNum.setVisibility(View.INVISIBLE);
            }
        }
    }


    @OnClick({R.id.tv_search, R.id.fl_cart,
            R.id.rl_server, R.id.iv_filter_activity, R.id.sdv_red_pack})
    public void onViewClicked(View view) {
        // Every case routes to a UIHelper screen; the search case also logs two tracking events,
        // and an id without a case does nothing.
        switch (view.getId()) {
            case R.id.tv_search:
                UIHelper.openHsSearch(context, 4);
                EventTracker.logEvent(getContext(), "click_btn_search", new ParamPair("place", "2"));
                EventTracker.putSingleParam(context, "ziying_search_click", "from", "zy_index");
                break;
            case R.id.fl_cart:
                UIHelper.openZyCart(context, "zy_index", (Bundle) null);
                break;
            case R.id.rl_server:
                UIHelper.fetchQqInfo(context);
                break;
            case R.id.iv_filter_activity:
                UIHelper.routeAny(getContext(), "xsj://zy/activity/category");
                break;
            case R.id.sdv_red_pack:
                UIHelper.openBlankPage4(context, null);
                break;
        }
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one ZyIndexItemFragment per category and passes this fragment as its scroll listener.
     * FragmentPagerAdapter looks up pages it has already created in the FragmentManager, so
     * getItem runs only for positions that have no page yet.
     */
    private class ZyIndexPagerAdapter extends FragmentPagerAdapter {
        private List<CategoryBean> categories;

        public ZyIndexPagerAdapter(FragmentManager fm, List<CategoryBean> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ZyIndexItemFragment.getInstance(categories.get(position).getCid(), ZyIndexFragment.this);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getTitle();
        }
    }

    TranslateAnimation translateAnimation;

    /**
     * Last scroll state reported by a page; 0 is RecyclerView's idle state.
     */
    int currentState = 0;

    @Override
    public void setScrollState(int state) {
        // Nothing happens while the cart button is hidden, including no update to currentState.
        if (rlCart != null && rlCart.getVisibility() == View.VISIBLE) {
            // Animates only when the list leaves idle or returns to it. Tracing idle to dragging
            // (1) slides the button 50dp to the right, dragging to settling (2) only records the
            // state, and settling to idle (0) slides it back; idle to idle replays the slide-in.
            if (currentState == 0 || state == 0) {
                currentState = state;
                if (state == 0) {
                    translateAnimation = new TranslateAnimation(ScreenUtils.getInstance(context).dpToPx(50), 0, 0, 0);
                } else {
                    translateAnimation = new TranslateAnimation(0, ScreenUtils.getInstance(context).dpToPx(50), 0, 0);
                }
                translateAnimation.getStartOffset();
                // Fill-after holds the button at the end offset, keeping it pushed aside for as
                // long as the list keeps scrolling.
                translateAnimation.setFillAfter(true);
                rlCart.startAnimation(translateAnimation);
                translateAnimation.setDuration(200);
                translateAnimation.start();
            } else {
                currentState = state;
            }
        }
    }
}
