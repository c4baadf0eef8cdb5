/*
 * Shows a single banner image and, on request, fetches a link for an item and acts on it.
 * loadHotMenu requests the link by itemId, then handleHotMenu passes the response's fields to
 * CpsJumpHelper.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.CpsJumpHelper;

public class SinglePicViewHolder extends BaseViewHolder {
    public SimpleDraweeView imageView;
    public SinglePicViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.vh_single_banner);
        imageView = itemView.findViewById(R.id.sdv_image);
    }

    /**
     * The given context must be a BaseActivity, because it is cast to show and hide progress and
     * to show the toast. Progress is hidden in the callback before the success check, so it clears
     * on both outcomes.
     */
    public void loadHotMenu(final Context context, String itemId) {
        ((BaseActivity) context).showProgress();
        ParamPair[] pairs = new ParamPair[]{new ParamPair("itemId", itemId)};
        NetworkManager.getInstance().get(ApiUrls.API_1_SECKILL_GETLINK, HotMenuBean.class, (success, respObject) ->
        {
            ((BaseActivity) context).hideProgress();
            // Only a successful, non-null response triggers the jump and the tracking event; on
            // failure the response object's text is shown as a toast.
            if (success) {
                HotMenuBean hotMenuBean = (HotMenuBean) respObject;
                if (hotMenuBean != null) {
                    handleHotMenu(hotMenuBean);
                    EventTracker.putSingleParam(context,"click_app_homepage_limitedtimeseckill_tocommoditydetail","type","广告位");
                }
            } else {
                ((BaseActivity) context).showToast(respObject.toString());
            }
        }, pairs);
    }

    /**
     * Does nothing for a null bean. The jump uses the holder's own context, not the one passed to
     * loadHotMenu.
     */
    public void handleHotMenu(HotMenuBean bean) {
        if (bean != null) {
            CpsJumpHelper.handleCpsJump(bean.getNeedAuth(), bean.getIsLogin(), bean.getCpsId(), bean.getLinkParams(), bean.getShareImage(), bean.getShareText(), bean.getShareRequest(), bean.getLink(), bean.getIsAddParamrter(), context);
        }
    }
}
