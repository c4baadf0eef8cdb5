/*
 * Binds one live-room entry into a list row. It sizes two square goods frames from the screen
 * width, fills the anchor, title and status views, and either sets up an inline video player or
 * shows a static cover. The bound entry is kept in topListBean. A tap on the row and a touch on
 * the player both go through onRoomClick, which requests a transfer URL for the room id and then
 * routes to one of two pages by the room's status string. bindData must run before any tap; with
 * no bound entry or an empty id, clicks do nothing.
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
import com.belrilin.CustomJzvd.MyJzvdStd;
import cn.jzvd.JZMediaSystem;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.entity.zone.TransUrlEntity;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class LiveChannelViewHolder extends BaseViewHolder implements MyJzvdStd.onMyTouchListener {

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
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.fl_one)
    public FrameLayout mFlOne;
    @BindView(R.id.fl_two)
    public FrameLayout mFlTwo;
    @BindView(R.id.ll_two)
    public LinearLayout mLlTwo;
    @BindView(R.id.sdv_one)
    public SimpleDraweeView mSdvOne;
    @BindView(R.id.sdv_two)
    public SimpleDraweeView mSdvTwo;
    @BindView(R.id.tv_two)
    public TextView mTvTwo;
    @BindView(R.id.tv_room_title)
    public TextView mTvRoomTitle;
    @BindView(R.id.sdv_anchor_avatar)
    public SimpleDraweeView mSdvAchorAvatar;
    @BindView(R.id.tv_anchor_nick)
    public TextView mTvAnchorNick;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.ll_price)
    public LinearLayout mLlPrice;
    /**
     * Entry from the most recent bindData call; onRoomClick and openLiveRoom read it, so a reused
     * row opens the room it currently shows.
     */
    private LiveChannelBean.TopListBean topListBean;
    /**
     * Side length in pixels for both goods frames, computed once in the constructor; zero or
     * negative leaves the layout sizes untouched.
     */
    int itemSize;
    int contentWidth;

    public LiveChannelViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.hs_vh_live_channel);
        // Fills every @BindView field from itemView; the next line dereferences jzvdStd, so this
        // call has to come first.
        ButterKnife.bind(this, itemView);
        // Registers this holder so onPlayerTouch runs when the video player is touched.
        jzvdStd.setMyTouchListener(this);
        // Row width left after taking 28dp off the screen width; used only to derive itemSize.
        contentWidth = ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(28);
        // Example: on a 1080-pixel screen where dpToPx(28) returns 84 and dpToPx(190) returns 570,
        // contentWidth is 996 and itemSize is (996 - 570) / 2 = 213, with integer division
        // dropping any odd pixel.
        itemSize = (contentWidth - ScreenUtils.getInstance(context).dpToPx(190)) / 2;
    }

    /**
     * Refreshes the row for the given entry; position and animPlayFirst only decide auto-start of
     * the video. A null entry returns at once and keeps the views and topListBean from the
     * previous bind.
     */
    public void bindData(LiveChannelBean.TopListBean data, int position, boolean animPlayFirst) {
        if (data == null)
            return;
        topListBean = data;
        // The casts require both frames to sit in LinearLayout parents; when itemSize is not
        // positive, the sizes from the layout stay.
        if (itemSize > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlOne.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            mFlOne.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParamsTwo = (LinearLayout.LayoutParams) mFlTwo.getLayoutParams();
            layoutParamsTwo.height = itemSize;
            layoutParamsTwo.width = itemSize;
            mFlTwo.setLayoutParams(layoutParamsTwo);
        }
        // The avatar uses GONE when there is no URL, so it takes no space in the row.
        if (!TextUtils.isEmpty(data.getAnchorAvatar())) {
            mSdvAchorAvatar.setVisibility(View.VISIBLE);
            FrescoUtils.loadImageInto(data.getAnchorAvatar(), mSdvAchorAvatar);
        } else {
            mSdvAchorAvatar.setVisibility(View.GONE);
        }
        // Empty values set an empty string explicitly, so a reused row shows no name or title left
        // from an earlier entry.
        if (!TextUtils.isEmpty(data.getAnchorNick())) {
            mTvAnchorNick.setText(data.getAnchorNick());
        } else {
            mTvAnchorNick.setText("");
        }
        if (!TextUtils.isEmpty(data.getRoomTitle())) {
            mTvRoomTitle.setText(data.getRoomTitle());
        } else {
            mTvRoomTitle.setText("");
        }
        // A new listener is set on each bind, but it reads topListBean at click time, so it always
        // acts on the latest entry.
        mLlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRoomClick();
            }
        });
        // The status picks which of the state label, viewer text and watch icon show: "0" shows
        // the label plus the start time, "1" shows the viewer count plus the watch icon, "2" shows
        // only the label. Any other value, including null, leaves these three views as they were.
        if ("0".equals(data.getStatus())) {//0:预告,1:直播中,2:已结束
            mTvState.setVisibility(View.VISIBLE);
            mTvViewers.setVisibility(View.VISIBLE);
            mSdvLiveWatch.setVisibility(View.GONE);
            mTvState.setText("预告");
            mTvState.setBackgroundResource(R.drawable.r9_32e059);
            if (!TextUtils.isEmpty(data.getStartTime())) {
                mTvViewers.setText(data.getStartTime());
            } else {
                mTvViewers.setText("");
            }
        } else if ("1".equals(data.getStatus())) {
            mTvState.setVisibility(View.GONE);
            mTvViewers.setVisibility(View.VISIBLE);
            mSdvLiveWatch.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getViewers())) {
                mTvViewers.setText(data.getViewers() + "观看");
            } else {
                mTvViewers.setText("");
            }
        } else if ("2".equals(data.getStatus())) {
            mTvState.setVisibility(View.VISIBLE);
            mTvViewers.setVisibility(View.GONE);
            mSdvLiveWatch.setVisibility(View.GONE);
            mTvState.setText("已结束");
            mTvState.setBackgroundResource(R.drawable.r9_f3bd2e);
        }
        LiveChannelBean.TopListBean.LiveInfoBean liveInfo = data.getLiveInfo();
        // A non-empty live URL switches to the player, with the room cover loaded by Glide as its
        // poster; otherwise the player is hidden and the same cover goes into mSdvRoomCover
        // through Fresco.
        if (liveInfo != null && !TextUtils.isEmpty(liveInfo.getLiveUrl())) {
            mSdvRoomCover.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(liveInfo.getLiveUrl(), "", 0, JZMediaSystem.class);
            Glide.with(jzvdStd.getContext()).load(data.getRoomCoverImg()).into(jzvdStd.posterImageView);
            // Only the row at position 0 starts playing, and only when animPlayFirst is true;
            // other rows are set up but not started.
            if (animPlayFirst && position == 0) {
                jzvdStd.startVideo();
            }
        } else {
            mSdvRoomCover.setVisibility(View.VISIBLE);
            jzvdStd.setVisibility(View.GONE);
            FrescoUtils.loadImageInto(data.getRoomCoverImg(), mSdvRoomCover);
        }
        LiveChannelBean.TopListBean.GoodsInfoBean goodsInfo = data.getGoodsInfo();
        // When goodsInfo is null, the goods frames and price are hidden, as for an empty list.
        if (goodsInfo != null) {
            List<LiveChannelBean.TopListBean.GoodsInfoBean.ListBean> list = goodsInfo.getList();
            // With two or more goods, both frames show the first two covers and the total-count
            // label. With exactly one, the second frame and mLlTwo turn INVISIBLE so the row keeps
            // its layout. Example: a list of 3 fills mSdvOne and mSdvTwo from items 0 and 1 and
            // labels the total; item 2 is not shown. The price always comes from item 0.
            if (list != null && list.size() > 0) {
                if (list.size() > 1) {
                    mFlOne.setVisibility(View.VISIBLE);
                    mFlTwo.setVisibility(View.VISIBLE);
                    mLlTwo.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImageInto(list.get(0).getCover(), mSdvOne);
                    FrescoUtils.loadImageInto(list.get(1).getCover(), mSdvTwo);
                    mTvTwo.setText(goodsInfo.getTotal() + "件\n宝贝");
                } else {
                    mFlOne.setVisibility(View.VISIBLE);
                    mFlTwo.setVisibility(View.INVISIBLE);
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
                // An empty list uses INVISIBLE rather than GONE, so the frames keep their space as
                // in rows that have goods.
                mLlPrice.setVisibility(View.GONE);
                mFlOne.setVisibility(View.INVISIBLE);
                mFlTwo.setVisibility(View.INVISIBLE);
                mLlTwo.setVisibility(View.INVISIBLE);
            }
        } else {
            mLlPrice.setVisibility(View.GONE);
            mFlOne.setVisibility(View.INVISIBLE);
            mFlTwo.setVisibility(View.INVISIBLE);
            mLlTwo.setVisibility(View.INVISIBLE);
        }
        // The watch icon is loaded from the app assets on every bind, even when the status has
        // hidden it.
        FrescoUtils.loadImage(mSdvLiveWatch, "asset:///ic_live.webp");
    }

    /**
     * Ignores the tap until an entry with a non-empty id is bound; context is the holder's
     * inherited field.
     */
    private void onRoomClick() {
        if (topListBean != null && !TextUtils.isEmpty(topListBean.getId()))
            openLiveRoom(context, topListBean.getId());
    }

    /**
     * Shows a progress indicator when the context is a BaseActivity, then requests the transfer
     * URL with the room id as the "id" parameter; the callback hides the indicator on success and
     * on failure alike.
     */
    private void openLiveRoom(final Context context, String roomId) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress();
        }
        ParamPair paramItem = new ParamPair("id", roomId);
        final LiveChannelBean.TopListBean bean = topListBean;
        NetworkManager.getInstance().get(ApiUrls.API_7_PLATFORMLIVE_TRANSURL, TransUrlEntity.class,
                new NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object data) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgress();
                        }
                        // On success, status "0" routes to the advance page with the whole bean
                        // and the response serialized in the bundle. Status "1" or "2" passes only
                        // the url, id and mini path as strings to the web page. A null response or
                        // any other status routes nowhere.
                        if (success) {
                            TransUrlEntity transUrlEntity = (TransUrlEntity) data;
                            if (transUrlEntity != null) {
                                // The status is read from the room that was bound when the request
                                // was made.
                                if (bean != null && !TextUtils.isEmpty(bean.getStatus())) {
                                    if ("0".equals(bean.getStatus())) {//0:预告,1:直播中,2:已结束
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("livedata", bean);
                                        bundle.putSerializable("transUrl", transUrlEntity);
                                        UIHelper.routeWithBundle(context, "xsj://app/zhibo/advance", bundle);
                                    } else if ("1".equals(bean.getStatus())
                                            || "2".equals(bean.getStatus())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", transUrlEntity.getUrl());
                                        bundle.putString("id", bean.getId());
                                        bundle.putString("mini_path", transUrlEntity.getMiniPath());
                                        UIHelper.routeWithBundle(context, "xsj://app/zhibo/web", bundle);
                                    }
                                }

                            }
                        } else {
                            // On failure, the text of the returned data is shown as a toast.
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).showToast(data.toString());
                            }
                        }
                    }
                }
                , paramItem);
    }

    /**
     * Player touches take the same path as a row tap, so touching the video also opens the room.
     */
    @Override
    public void onPlayerTouch() {
        onRoomClick();
    }

}
