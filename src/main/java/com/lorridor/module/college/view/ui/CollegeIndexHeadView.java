/*
 * Builds the college home header from three sections: an image banner, a horizontal row of
 * shortcut menu entries and a scrolling message strip, all inflated from one layout in the
 * constructor. Callers pass data to setBannerView, setHomeMenuView and setMessageView. Each of
 * these shows its section only when the data has at least one entry, hides it (GONE) otherwise,
 * and hands the binding to bindBannerData, bindCollegeMenu or CollegeMessageView. Banner and menu
 * taps share one routing rule: open a direct link, or else resolve linkParams through a POST
 * request and open the link that comes back.
 */
package com.lorridor.module.college.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlRouter;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.MessageBean;
import com.lorridor.bean.ResourceTransInfoBean;
import com.lorridor.uicomoponent.business.bean.BannerInfo;
import com.lorridor.uicomoponent.business.bean.HotMenuBean;
import com.lorridor.uicomoponent.weight.RecyclerHorizontalScrollBar;

import java.util.List;

/**
 * 学院首页头部
 */
public class CollegeIndexHeadView extends LinearLayout {


    /**
     * 轮播图
     */
    private BannerView bannerView;
    /**
     * 快捷入口
     */
    private RecyclerView menuRecyclerView;

    /**
     * 快捷入口滚动条
     */
    private RecyclerHorizontalScrollBar scrollBar;

    /**
     * 消息
     */
    private CollegeMessageView messageView;

    public CollegeIndexHeadView(Context context) {
        this(context, null);
    }

    public CollegeIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors funnel here. The child lookups assume the inflated layout holds
     * views with these ids and types; otherwise the casts fail or the fields stay null.
     */
    public CollegeIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.college_view_index_head, this);
        bannerView = (BannerView) findViewById(R.id.banner);
        menuRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_menu);
        scrollBar = (RecyclerHorizontalScrollBar) findViewById(R.id.scroll_bar);
        messageView = (CollegeMessageView) findViewById(R.id.message_view);
    }

    public void setBannerView(List<BannerInfo> infos) {
        if (infos != null && infos.size() > 0) {
            bannerView.setVisibility(VISIBLE);
            bindBannerData(infos);
        } else {
            bannerView.setVisibility(GONE);
        }
    }

    public void setHomeMenuView(List<HotMenuBean> menus) {
        if (menus != null && menus.size() > 0) {
            menuRecyclerView.setVisibility(VISIBLE);
            bindCollegeMenu(menus);
        } else {
            menuRecyclerView.setVisibility(GONE);
        }
    }

    public void setMessageView(MessageBean messageBean) {
        // The message section needs a non-null bean with a non-empty list, so a bean that carries
        // only an image still hides the strip.
        if (messageBean != null && messageBean.getList() != null && messageBean.getList().size() > 0) {
            messageView.setVisibility(VISIBLE);
            messageView.setMessageData(messageBean);
        } else {
            messageView.setVisibility(GONE);
        }
    }

    /**
     * 菜单
     */
    public void bindCollegeMenu(List<HotMenuBean> menuBeans) {
        // Past this guard the whole header is made visible too, so a non-empty menu reveals the
        // header even if it was hidden earlier.
        if (menuBeans == null || menuBeans.size() < 1) {
            return;
        }
        setVisibility(VISIBLE);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 52 is the icon size in dp; the adapter converts it to pixels when it creates each view
        // holder.
        menuRecyclerView.setAdapter(new CollegeMenuAdapter(getContext(), menuBeans, ContextCompat.getColor(getContext(), R.color.color_141414), 52));
        // The adapter sizes each item to a fifth of the screen width less 28 dp. Up to five
        // entries fit without scrolling, so the scroll bar appears only beyond that.
        if (menuBeans.size() > 5) {
            scrollBar.setVisibility(View.VISIBLE);
            scrollBar.setWithRecyclerView(menuRecyclerView, menuBeans.size() * 2);
        } else {
            scrollBar.setVisibility(View.GONE);
        }

    }

    /**
     * 多图
     */
    public void bindBannerData(List<BannerInfo> infos) {
        if (infos == null || infos.size() <= 0)
            return;
        bannerView.setVisibility(View.VISIBLE);
        // The height is two fifths of the screen width less 28 dp, while the width is the full
        // screen. Integer division truncates before doubling: 1080 px at density 3 gives (1080 -
        // 84) / 5 = 199, times 2 = 398 px tall.
        int screenWidth = ScreenUtils.getInstance(getContext()).getScreenWidth();
        int bannerWidth = screenWidth - ScreenUtils.getInstance(getContext()).dpToPx(28);
        bannerView.setLayoutParams(new LayoutParams(screenWidth, bannerWidth / 5 * 2));

        BannerAdapter adapter = new BannerAdapter(infos) {
            @Override
            public void bindImage(SimpleDraweeView imageView, Object item) {
                showBannerImage(imageView, (BannerInfo) item);
            }

            @Override
            public void onItemClicked(int position, Object item) {
                handleBannerClick(position, (BannerInfo) item);
            }

            public void showBannerImage(SimpleDraweeView imageView, BannerInfo bannerInfo) {
                // An item with an empty image source gets no load call, so the view keeps whatever
                // it already shows.
                if (!TextUtils.isEmpty(bannerInfo.getImageSrc())) {
                    FrescoUtils.loadImage(imageView, bannerInfo.getImageSrc());
                }
            }

            // Routing order: a non-empty link opens directly. Otherwise non-empty linkParams are
            // posted to the link-translation API, and the returned link is opened with its
            // shareUrl in a bundle. With neither, the tap does nothing beyond the base class call.
            public void handleBannerClick(int position, BannerInfo bannerInfo) {
                super.onItemClicked(position, bannerInfo);
                if (bannerInfo != null) {
                    if (!TextUtils.isEmpty(bannerInfo.getLink())) {
                        UrlRouter.openUrlWithRoute(CollegeIndexHeadView.this.getContext(), bannerInfo.getLink());
                    } else {
                        if (!TextUtils.isEmpty(bannerInfo.getLinkParams())) {
                            RequestParams params = new RequestParams();
                            params.put("linkParams", bannerInfo.getLinkParams());
                            NetworkManager.getInstance().requestAsync(ApiUrls.API_5_LINK_TRANS, HttpType.POST, ResourceTransInfoBean.class, new NetworkCallback() {
                                @Override
                                public void onResponse(boolean isSuccess, Object object) {
                                    // The response arrives some time after the tap, so the host
                                    // Activity is checked first, and no route is opened from a
                                    // finishing or destroyed Activity.
                                    if (isSuccess && !activityIsDead(CollegeIndexHeadView.this.getContext())) {
                                        ResourceTransInfoBean bean = (ResourceTransInfoBean) object;
                                        if (bean != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("shareUrl", bean.getShareUrl());
                                            UrlRouter.openWithBundle(CollegeIndexHeadView.this.getContext(), bean.getLink(), bundle);
                                        }
                                    }
                                }
                            }, params.toList());
                        }
                    }
                }
            }
        };
        bannerView.setAdapter(adapter);
    }

    /**
     * Returns true for a null context or for an Activity that is finishing or destroyed. Any
     * context that is not an Activity counts as alive.
     */
    public static boolean activityIsDead(Context context) {
        if (null == context)
            return true;
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

}
