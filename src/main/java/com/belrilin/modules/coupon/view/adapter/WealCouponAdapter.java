/*
 * Feeds a RecyclerView a list of coupon images, followed by a single show-more entry when more
 * data exists. getItemCount builds a position-to-type map on its first call, and getItemViewType
 * and onBindViewHolder both read that map, so the count has to be computed before types are asked
 * for. Tapping a coupon checks login, then routes to the coupon URL with share details in a
 * bundle. Tapping show-more routes to a fixed address.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.view.viewhoder.WealCouponViewHolder;
import com.belrilin.modules.coupon.view.viewhoder.WealShowMoreViewHolder;
import com.belrilin.utils.TradeUtils;
import com.lorridor.bean.ImageTitleBean;
import com.lorridor.bean.ShareInfo;
import com.lorridor.bean.WealIndexBean;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class WealCouponAdapter extends RecyclerView.Adapter {
    private static final int viewTypeCoupon = 0;
    private static final int viewTypeShowMore = 1;

    protected SparseIntArray viewTypes = new SparseIntArray();
    /**
     * A value of -1 means the count is not yet computed; no method here sets it back, so the count
     * and the type map stay fixed after the first getItemCount call.
     */
    private int cachedCount = -1;
    private List<ImageTitleBean> wealCoupons;
    private boolean end;
    private Context context;

    public WealCouponAdapter(Context context, WealIndexBean wealIndexBean) {
        this.context = context;
        this.wealCoupons = wealIndexBean.getWealCoupons();
        end = wealIndexBean.isEnd();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two known ones.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == viewTypeCoupon) {
            viewHolder = new WealCouponViewHolder(context, parent);
        } else if (viewType == viewTypeShowMore) {
            viewHolder = new WealShowMoreViewHolder(context, parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (viewTypes.get(position) == viewTypeCoupon) {
            WealCouponViewHolder wealCouponViewHolder = (WealCouponViewHolder) holder;
            // Only the first coupon row shows emptyView and every other row hides it; both
            // branches are needed because holders are recycled across positions.
            if (position == 0) {
                wealCouponViewHolder.emptyView.setVisibility(View.VISIBLE);
            } else {
                wealCouponViewHolder.emptyView.setVisibility(View.GONE);
            }
            FrescoUtils.loadImage(wealCouponViewHolder.image, wealCoupons.get(position).getImage());

            ImageTitleBean imageTitleBean = wealCoupons.get(position);
            // The listener captures this position's bean, so the bundle built on tap carries that
            // coupon's image, title, description and share link.
            wealCouponViewHolder.layoutMain.setOnClickListener(v -> {
                if (TradeUtils.ensureLoggedIn(context)) {
                    Bundle bundle = new Bundle();
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setNewShareImage(imageTitleBean.getImage());
                    shareInfo.setShareTitle(imageTitleBean.getTitle());
                    shareInfo.setShareContent(imageTitleBean.getDesc());
                    shareInfo.setShareLink(NetworkManager.getInstance().buildUrl(imageTitleBean.getShareLink(), null, null));
                    bundle.putSerializable("sqb_shar", shareInfo);
                    UIHelper.routeWithBundle(context, imageTitleBean.getUrl(), bundle);
                }
            });
        } else if (viewTypes.get(position) == viewTypeShowMore) {
            WealShowMoreViewHolder showMoreViewHolder = (WealShowMoreViewHolder) holder;
            showMoreViewHolder.itemView.setOnClickListener(view -> UIHelper.routeAny(context, "xsj://hs_weal_coupon"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        if (cachedCount < 0) {
            cachedCount = 0;
            viewTypes.clear();

            // With a null or empty coupon list, the count is 0 and no show-more entry is added,
            // even when end is false. For example, 3 coupons with end false give types 0,0,0,1 at
            // positions 0 to 3 and a count of 4.
            if (wealCoupons != null && wealCoupons.size() > 0) {
                for (ImageTitleBean imageTitleBean : wealCoupons) {
                    viewTypes.put(cachedCount, viewTypeCoupon);
                    cachedCount++;
                }

                if (!end) {
                    viewTypes.put(cachedCount, viewTypeShowMore);
                    cachedCount++;
                }
            }
        }
        return cachedCount;
    }
}
