/*
 * Renders one featured live room card and opens that room when tapped. bindData stores the bean in
 * topBean and sets card sizes, texts, the status label, a video player or cover image, and up to
 * two goods thumbnails. The row click and the player touch callback both go through openDetail,
 * which reads topBean. openLiveRoom then asks the server for the room's link and, in the response
 * callback, routes to a preview or web page depending on the room status. Card sizes come from the
 * screen width computed once in the constructor.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.CustomJzvd.LiveJzvdStd;
import com.belrilin.CustomJzvd.MyJzvdStd;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.entity.zone.TransUrlEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class LiveChannelTopViewHolder extends BaseViewHolder implements MyJzvdStd.onMyTouchListener {
    @BindView(R.id.ll_mian)
    public LinearLayout mLlMain;
    @BindView(R.id.videoplayer)
    public MyJzvdStd jzvdStd;
    @BindView(R.id.sdv_room_cover)
    public SimpleDraweeView mSdvRoomCover;
    @BindView(R.id.sdv_live_watch)
    public SimpleDraweeView mSdvLiveWatch;
    @BindView(R.id.tv_viewers)
    public TextView mTvViewers;
    @BindView(R.id.sdv_anchor_avatar)
    public SimpleDraweeView mSdvAchorAvatar;
    @BindView(R.id.tv_anchor_nick)
    public TextView mTvAnchorNick;
    @BindView(R.id.tv_room_title)
    public TextView mTvRoomTitle;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.fl_one)
    public FrameLayout mFlOne;
    @BindView(R.id.fl_two)
    public FrameLayout mFlTwo;
    @BindView(R.id.ll_one)
    public LinearLayout mLlOne;
    @BindView(R.id.ll_two)
    public LinearLayout mLlTwo;
    @BindView(R.id.sdv_one)
    public SimpleDraweeView mSdvOne;
    @BindView(R.id.sdv_two)
    public SimpleDraweeView mSdvTwo;
    @BindView(R.id.tv_one)
    public TextView mTvOne;
    @BindView(R.id.tv_two)
    public TextView mTvTwo;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.ll_price)
    public LinearLayout mLlPrice;
    /**
     * Bean from the latest bindData call; null until the first bind with a non-null bean, and
     * while it is null clicks do nothing.
     */
    private LiveChannelBean.TopListBean topBean;
    /**
     * screenWidth is the screen width less 28dp and cardWidth is that less a further 242dp; on a
     * 1080px screen at density 3 that gives 1080-84=996 and 996-726=270px squares.
     */
    int screenWidth, cardWidth;

    public LiveChannelTopViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.hs_vh_live_top_channel);
        ButterKnife.bind(this, itemView);
        // Touches on the player are forwarded to onPlayerTouch, so tapping the video opens the
        // room just like tapping the row.
        jzvdStd.setMyTouchListener(this);
        screenWidth = ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(28);
        cardWidth = screenWidth - ScreenUtils.getInstance(context).dpToPx(242);
    }

    /**
     * A null bean changes nothing. position only matters for autoplay: the card at position 0
     * starts its video as soon as it is bound.
     */
    public void bindData(LiveChannelBean.TopListBean bean, int position) {
        if (bean != null) {
            topBean = bean;
            // On screens too narrow for a positive cardWidth the two goods frames keep the sizes
            // their layout gave them.
            if (cardWidth > 0) {
                ViewGroup.LayoutParams params = mFlOne.getLayoutParams();
                ((LinearLayout.LayoutParams) params).height = cardWidth;
                ((LinearLayout.LayoutParams) params).width = cardWidth;
                mFlOne.setLayoutParams(params);
                ViewGroup.LayoutParams params1 = mFlTwo.getLayoutParams();
                ((LinearLayout.LayoutParams) params1).height = cardWidth;
                ((LinearLayout.LayoutParams) params1).width = cardWidth;
                mFlTwo.setLayoutParams(params1);
            }
            //主播头像
            if (!TextUtils.isEmpty(bean.getAnchorAvatar())) {
                mSdvAchorAvatar.setVisibility(View.VISIBLE);
                FrescoUtils.loadImageInto(bean.getAnchorAvatar(), mSdvAchorAvatar);
            } else {
                mSdvAchorAvatar.setVisibility(View.GONE);
            }
            // An empty nick or title clears the text.
            if (!TextUtils.isEmpty(bean.getAnchorNick())) {
                mTvAnchorNick.setText(bean.getAnchorNick());
            } else {
                mTvAnchorNick.setText("");
            }
            if (!TextUtils.isEmpty(bean.getRoomTitle())) {
                mTvRoomTitle.setText(bean.getRoomTitle());
            } else {
                mTvRoomTitle.setText("");
            }
            // The listener reads topBean when clicked, not the bean passed here, so a rebound row
            // opens the room it shows now.
            mLlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail();
                }
            });
            // Status "0" shows the label with the start time, "1" hides the label and shows the
            // viewer count, "2" shows the label and hides the count; any other status leaves these
            // three views as an earlier bind set them.
            if ("0".equals(bean.getStatus())) {
                mTvState.setVisibility(View.VISIBLE);
                mTvViewers.setVisibility(View.VISIBLE);
                mSdvLiveWatch.setVisibility(View.GONE);
                mTvState.setText("预告");
                mTvState.setBackgroundResource(R.drawable.r9_32e059);
                if (!TextUtils.isEmpty(bean.getStartTime())) {
                    mTvViewers.setText(bean.getStartTime());
                } else {
                    mTvViewers.setText("");
                }
            } else if ("1".equals(bean.getStatus())) {
                mTvState.setVisibility(View.GONE);
                mTvViewers.setVisibility(View.VISIBLE);
                mSdvLiveWatch.setVisibility(View.VISIBLE);
                //直播中
                if (!TextUtils.isEmpty(bean.getViewers())) {
                    // A viewers value of "120" appears as 120 followed by the viewing suffix.
                    mTvViewers.setText(bean.getViewers() + "观看");
                } else {
                    mTvViewers.setText("");
                }
            } else if ("2".equals(bean.getStatus())) {
                mTvState.setVisibility(View.VISIBLE);
                mTvViewers.setVisibility(View.GONE);
                mSdvLiveWatch.setVisibility(View.GONE);
                mTvState.setText("已结束");
                mTvState.setBackgroundResource(R.drawable.r9_f3bd2e);
            }
            LiveChannelBean.TopListBean.LiveInfoBean liveInfo = bean.getLiveInfo();
            // With a live URL the player replaces the static cover and shows the room cover as its
            // poster through Glide; without one the cover loads through Fresco instead.
            if (liveInfo != null && !TextUtils.isEmpty(liveInfo.getLiveUrl())) {
                mSdvRoomCover.setVisibility(View.GONE);
                jzvdStd.setVisibility(View.VISIBLE);
                jzvdStd.setUp(liveInfo.getLiveUrl(), "", 0, LiveJzvdStd.class);
                Glide.with(jzvdStd.getContext()).load(bean.getRoomCoverImg()).into(jzvdStd.posterImageView);
                if (position == 0) {
                    jzvdStd.startVideo();
                }
            } else {
                mSdvRoomCover.setVisibility(View.VISIBLE);
                jzvdStd.setVisibility(View.GONE);
                FrescoUtils.loadImageInto(bean.getRoomCoverImg(), mSdvRoomCover);
            }
            LiveChannelBean.TopListBean.GoodsInfoBean goodsInfo = bean.getGoodsInfo();
            // A null goodsInfo is shown as an empty list.
            List<LiveChannelBean.TopListBean.GoodsInfoBean.ListBean> list = goodsInfo != null ? goodsInfo.getList() : null;
            // Two or more goods show the first two covers plus a total-count overlay in the second
            // frame; exactly one shows only the first frame; none shows the room cover in the
            // first frame with a placeholder caption. When goods exist, the price comes from the
            // first item.
            if (list != null && list.size() > 0) {
                if (list.size() > 1) {
                    mFlOne.setVisibility(View.VISIBLE);
                    mFlTwo.setVisibility(View.VISIBLE);
                    mLlOne.setVisibility(View.INVISIBLE);
                    mLlTwo.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImageInto(list.get(0).getCover(), mSdvOne);
                    FrescoUtils.loadImageInto(list.get(1).getCover(), mSdvTwo);
                    // goodsInfo cannot be null here because list is only non-null when it exists;
                    // a total of 5 becomes "5" followed by the unit text split over two lines.
                    mTvTwo.setText(goodsInfo.getTotal() + "件\n宝贝");
                } else {
                    mFlOne.setVisibility(View.VISIBLE);
                    mFlTwo.setVisibility(View.INVISIBLE);
                    mLlOne.setVisibility(View.INVISIBLE);
                    mLlTwo.setVisibility(View.INVISIBLE);
                    FrescoUtils.loadImageInto(list.get(0).getCover(), mSdvOne);
                }
                if (!TextUtils.isEmpty(list.get(0).getPrice())) {
                    mLlPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText(list.get(0).getPrice());
                } else {
                    mLlPrice.setVisibility(View.GONE);
                }
            } else {
                mLlPrice.setVisibility(View.GONE);
                mFlOne.setVisibility(View.VISIBLE);
                mFlTwo.setVisibility(View.INVISIBLE);
                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.INVISIBLE);
                FrescoUtils.loadImageInto(bean.getRoomCoverImg(), mSdvOne);
                mTvOne.setText("更多商品\n敬请期待");
            }
            // The live icon loads from app assets on every bind, even when the status has hidden
            // it.
            FrescoUtils.loadImage(mSdvLiveWatch, "asset:///ic_live.webp");
        }
    }

    @Override
    public void onPlayerTouch() {
        openDetail();
    }

    /**
     * Nothing happens until a bean with a non-empty id has been bound.
     */
    private void openDetail() {
        if (topBean != null && !TextUtils.isEmpty(topBean.getId())) {
            openLiveRoom(context, topBean.getId());
        }
    }

    /**
     * Shows a progress indicator when the context is a BaseActivity, requests the room's link with
     * the id as parameter, and handles the answer in the callback, which hides the indicator first
     * whatever the outcome.
     */
    private void openLiveRoom(Context context, String roomId) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress();
        }
        ParamPair[] paramPairs = new ParamPair[]{
                new ParamPair("id", roomId)
        };
        // The final local copy lets the lambda capture the bean as of this request, so a rebind
        // before the response arrives does not change which room is routed to.
        final LiveChannelBean.TopListBean topBean = this.topBean;
        NetworkManager.getInstance().get(ApiUrls.API_7_PLATFORMLIVE_TRANSURL, TransUrlEntity.class, (isSuccess, result) -> {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideProgress();
            }
            if (isSuccess) {
                TransUrlEntity transUrlEntity = (TransUrlEntity) result;
                if (transUrlEntity != null) {
                    // A null response or an empty or unknown status ends here without navigation
                    // or message.
                    if (topBean != null && !TextUtils.isEmpty(topBean.getStatus())) {
                        if ("0".equals(topBean.getStatus())) {//预告
                            // Preview rooms get the whole bean and the link entity as serializable
                            // extras.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("livedata", topBean);
                            bundle.putSerializable("transUrl", transUrlEntity);
                            UIHelper.routeWithBundle(context, "xsj://app/zhibo/advance", bundle);
                        } else if ("1".equals(topBean.getStatus()) || "2".equals(topBean.getStatus())) {//直播中   结束
                            // Live and ended rooms share one route, passing the link URL, room id
                            // and mini path as strings.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", transUrlEntity.getUrl());
                            bundle.putString("id", topBean.getId());
                            bundle.putString("mini_path", transUrlEntity.getMiniPath());
                            UIHelper.routeWithBundle(context, "xsj://app/zhibo/web", bundle);
                        }
                    }
                }
            } else {
                // On failure the result's text is shown as a toast, again only for a BaseActivity
                // context.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast(result.toString());
                }
            }

        }, paramPairs);
    }
}
