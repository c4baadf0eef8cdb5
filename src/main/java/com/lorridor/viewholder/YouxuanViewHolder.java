/*
 * Binds one zone feed card from a YouxuanBean into the hs_vh_zone_goods layout: header, bounty
 * strip, video cover, image wall, goods carousel, comment rows and the download, share and copy
 * actions. bind() is the only public entry point. It fills the fixed views first, then calls
 * bindImages, showGoodsList and bindComments, and finally wires click listeners that read the bean
 * when tapped. The isYouxuan flag picks between two data paths: it changes which video, cover and
 * image list are used and whether the card can fold. bind() writes back into the bean (video,
 * images, and validity and type on the chosen goods item) and keeps that item in selectedItem for
 * later clicks. Most actions post EventShareZone events on the default EventBus instead of acting
 * directly, and every such event carries isPush.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.zone.EventShareZone;
import com.belrilin.modules.app.entity.zone.ZoneGoodsItemChildEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.entity.zone.ZoneSlideItemEntity;
import com.belrilin.modules.app.view.adapter.ZoneGoodsAdapter;
import com.belrilin.utils.TradeUtils;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.CommentsBean;
import com.lorridor.bean.ImageItemBean;
import com.lorridor.bean.ZoneDetailBean;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.network.bean.YouxuanBean;
import com.lorridor.ui.widget.ZonePicWallView;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouxuanViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sdv_tag)
    SimpleDraweeView sdvTag;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_down)
    RelativeLayout rlDownload;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sdv_video_cover_image)
    SimpleDraweeView sdvVideoCoverImage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_view_detial)
    TextView mTvViewDetial;
    @BindView(R.id.zone_goods_item_view)
    RecyclerView zoneGoodsItemView;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.ll_least_time)
    public LinearLayout llLeastTime;
    @BindView(R.id.tv_ziying_status)
    public TextView tvZiyingStatus;
    @BindView(R.id.pic_wall_view)
    ZonePicWallView zonePicWallView;
    @BindView(R.id.tv_pack_up)
    TextView mTvPackUp;
    @BindView(R.id.rl_bounty)
    RelativeLayout mRlBounty;
    @BindView(R.id.ll_bounty)
    LinearLayout mLlBounty;
    @BindView(R.id.tv_bounty_time)
    TextView mTvBountyTime;
    @BindView(R.id.tv_bounty_pricepre)
    TextView mTvBountyPricePre;
    @BindView(R.id.tv_bounty_price)
    TextView mTvBountyPrice;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_copy_zone_text)
    TextView tvCopyZoneText;
    public CountDownTimer timer;

    /**
     * Goods entry chosen in bind() by goods type. The detail-link and image-wall handlers read it
     * when they fire, so they see the item from this holder's latest bind.
     */
    private ZoneGoodsItemChildEntity selectedItem;

    public YouxuanViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.hs_vh_zone_goods);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final YouxuanBean bean, final boolean isYouxuan, final boolean isPush) {
        // A null bean returns before anything is reset, so a recycled row keeps the previous
        // card's views and listeners.
        if (bean == null) {
            return;
        }

        // Only the first tab image is shown. With no tabs the tag view is set to GONE, so a
        // recycled row drops its old tag.
        if (bean.getTabs() != null && bean.getTabs().size() > 0) {
            sdvTag.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(sdvTag, bean.getTabs().get(0));
        } else {
            sdvTag.setVisibility(View.GONE);
        }

        FrescoUtils.loadImageInto(bean.getIcon(), sdvLogo);
        tvTitle.setText(bean.getNick());
        tvContent.setText(bean.getContent());
        // The copy listener is replaced on each bind, so it copies the content of the bean bound
        // last.
        tvCopyZoneText.setOnClickListener(v -> TradeUtils.copyToClipboard(context, bean.getContent()));
        // An empty publish time leaves tvTime's earlier text in place, which in a recycled row is
        // the previous card's time.
        if (!TextUtils.isEmpty(bean.getPublishTime())) {
            tvTime.setText(bean.getPublishTime());
        }


        tvShare.setText(bean.getShareCount());

        BountyBean bountyBean = bean.getBounty();
        // The bounty row shows whenever a bounty object exists. The time and price parts are each
        // hidden when empty. The price prefix is only written when non-empty, so an empty prefix
        // keeps the earlier text.
        if (bountyBean != null) {
            mRlBounty.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bountyBean.getTime())) {
                mTvBountyTime.setVisibility(View.VISIBLE);
                mTvBountyTime.setText(bountyBean.getTime());
            } else {
                mTvBountyTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bountyBean.getPrice())) {
                mLlBounty.setVisibility(View.VISIBLE);
                mTvBountyPrice.setText(bountyBean.getPrice());
            } else {
                mLlBounty.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bountyBean.getPricePre())) {
                mTvBountyPricePre.setText(bountyBean.getPricePre());
            }
        } else {
            mRlBounty.setVisibility(View.GONE);
        }


        // Non-youxuan beans take their video from the first entry of getVideoList(). A null or
        // empty list writes an empty string, which makes isShowVideo false below. Youxuan beans
        // keep getVideo() as it came.
        if (!isYouxuan) {
            if (bean.getVideoList() != null && bean.getVideoList().size() > 0) {
                bean.setVideo(bean.getVideoList().get(0));
            } else {

                bean.setVideo("");
            }
        }

        // A video shows only with a non-empty URL and at least one non-empty cover field; which of
        // the two covers is loaded depends on isYouxuan.
        boolean isShowVideo = !TextUtils.isEmpty(bean.getVideo()) && (!TextUtils.isEmpty(bean.getVideoCoverImg()) || !TextUtils.isEmpty(bean.getVideoImage()));
        // 视频等比缩放：
        // 1、宽度>高度，则宽度固定不变，根据宽高进行等比缩放
        // 2、宽度<高度，则高度固定不变，根据宽高进行等比缩放
        if (isShowVideo) {
            // The box base is two thirds of the screen width less 56dp, with integer division. On
            // a 1080px screen at density 3 that is (1080-168)/3*2 = 608. A 1920x1080 video keeps
            // width 608 and gets height 1080*608/1920 = 342. A 720x1280 video keeps height 608 and
            // gets width 720*608/1280 = 342. A square video stays 608x608.
            if (bean.getVideoWidth() > 0 && bean.getVideoHeight() > 0) {
                int videoWidth = (ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(56)) / 3 * 2;
                int videoHeight = videoWidth;
                if (bean.getVideoWidth() > 0 && bean.getVideoHeight() > 0 && bean.getVideoHeight() != bean.getVideoWidth()) {
                    if (bean.getVideoWidth() > bean.getVideoHeight()) {
                        videoHeight = bean.getVideoHeight() * videoWidth / bean.getVideoWidth();
                    } else {
                        videoWidth = bean.getVideoWidth() * videoWidth / bean.getVideoHeight();
                    }
                }
                ViewGroup.LayoutParams videoParams = rlVideo.getLayoutParams();
                videoParams.width = videoWidth;
                videoParams.height = videoHeight;
                rlVideo.setLayoutParams(videoParams);
            } else {
                // Without both dimensions the box gets full width, a 120dp height and new
                // LinearLayout params with 56, 5 and 14dp margins, replacing the params the layout
                // gave it.
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance(context).dpToPx(120));
                videoParams.setMargins(ScreenUtils.getInstance(context).dpToPx(56), ScreenUtils.getInstance(context).dpToPx(5), ScreenUtils.getInstance(context).dpToPx(14), 0);
                rlVideo.setLayoutParams(videoParams);
            }
            rlVideo.setVisibility(View.VISIBLE);
            // Youxuan cards load getVideoCoverImg() and other cards load getVideoImage(), matching
            // the two fields tested in isShowVideo.
            FrescoUtils.loadImage(sdvVideoCoverImage, isYouxuan ? bean.getVideoCoverImg() : bean.getVideoImage());

        } else {
            rlVideo.setVisibility(View.GONE);
        }

        // For youxuan cards, a non-empty youxuan image list overwrites getImages() on the bean, so
        // the image wall, the gallery and any later read of getImages() use it.
        if (bean.getYouxuanImage() != null && bean.getYouxuanImage().size() > 0 && isYouxuan) {
            bean.setImages(bean.getYouxuanImage());
        }

        // bindImages shows the wall before the fold branch below runs, so a folded youxuan card
        // can hide the wall again afterwards.
        bindImages(bean, isYouxuan, isPush);

        selectedItem = new ZoneGoodsItemChildEntity();
        // Type 2 picks the zy item and type 3 the zy activity. Type 1 and every other value pick
        // the goods item. The result can be null.
        switch (bean.getGoodsType()) {
            case 1:
                selectedItem = bean.getGoodsItem();
                break;
            case 2:
                selectedItem = bean.getZyItem();
                break;
            case 3:
                selectedItem = bean.getZyActivity();
                break;
            default:
                selectedItem = bean.getGoodsItem();
                break;
        }

        // Copying isValid and goodsType writes into the bean's own entry, which ZoneDetailBean
        // later receives. A null item is skipped.
        if (null != selectedItem) {
            selectedItem.setIsValid(bean.getIsValid());
            selectedItem.setGoodsType(bean.getGoodsType());
        }

        // Non-youxuan cards show the detail link only for types 6 and 8, and show the comment area
        // only when there is at least one comment.
        if (!isYouxuan) {
            mTvViewDetial.setVisibility(isSpecialGoodsType(bean.getGoodsType()) ? View.VISIBLE : View.GONE);

            if (bean.getComments() != null && bean.getComments().size() > 0) {
                mLlContent.setVisibility(View.VISIBLE);
            } else {
                mLlContent.setVisibility(View.GONE);
            }
        } else {
            // isValid 2 makes a youxuan card foldable. The toggle is shown and the detail link
            // hidden. The fold state lives on the bean, so it survives rebinding the same bean,
            // and each tap flips isUnfold and applies it again.
            if (bean.getIsValid() == 2) {
                mTvPackUp.setVisibility(View.VISIBLE);
                mTvViewDetial.setVisibility(View.GONE);
                // This runs after the video block and bindImages, so a folded card hides the
                // video, image wall and comments that were just shown.
                updateExpandState(bean, bean.isUnfold());
                mTvPackUp.setOnClickListener(v -> {
                    bean.setUnfold(!bean.isUnfold());
                    updateExpandState(bean, bean.isUnfold());
                });
            } else {
                // For valid youxuan cards the comment area is always shown, even when there are no
                // comments, and the content shows all its lines, as the layout has it, also in a row
                // that last showed a folded card.
                mTvViewDetial.setVisibility(isSpecialGoodsType(bean.getGoodsType()) ? View.VISIBLE : View.GONE);
                mTvPackUp.setVisibility(View.GONE);
                mLlContent.setVisibility(View.VISIBLE);
                tvContent.setMaxLines(Integer.MAX_VALUE);
            }
        }


        // The detail bean is built at tap time from the current selectedItem, which may be null.
        mTvViewDetial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZoneDetailBean zoneDetailBean = new ZoneDetailBean(bean, isYouxuan, selectedItem);
                ZoneJumpUtils.jumpToGoodDetail(zoneDetailBean, context);
            }
        });


        // The page receives the video URL under "bundle_url". For non-youxuan cards this is the
        // first video-list entry set above.
        rlVideo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", bean.getVideo());
            UIHelper.openBlankPage5(context, bundle);
        });

        // An empty or null list clears the adapter and returns early.
        showGoodsList(bean.getGoodsList());


        rlDownload.setOnClickListener(v -> {
            // Nothing happens unless ensureLoggedIn passes.
            if (TradeUtils.ensureLoggedIn(context)) {
                if (isYouxuan) {
                    // When auth is pending, the dialog shows and the return skips the tracking
                    // call at the end of this listener.
                    if (XsjApp.getInstance().isTaobaoAuthPending()) {
                        PhoneVerifyDialog.create(context).show();
                        return;
                    } else {
                        EventBus.getDefault().post(new EventShareZone(1, bean.getId(), isPush));
                        // comID is the goods item's id, or "0" without an item.
                        ParamPair paramPair;
                        if (bean.getGoodsItem() == null) {
                            paramPair = new ParamPair("comID", "0");
                        } else {
                            paramPair = new ParamPair("comID", bean.getGoodsItem().getItemId());
                        }
                        String goodSource;
                        // goodSource is "100" for goods type 2 or a missing goods item; otherwise
                        // it is the item's own source turned into a string.
                        if (bean.getGoodsType() == 2) {
                            goodSource = "100";
                        } else {
                            if (bean.getGoodsItem() == null) {
                                goodSource = "100";
                            } else {
                                goodSource = "" + bean.getGoodsItem().getGoodSource();
                            }
                        }
                        ParamPair paramPair2 = new ParamPair("goodSource", goodSource);
                        EventTracker.logEvent(context, "click_app_cricleofhaoshengconcentration_picture", paramPair, paramPair2);
                    }
                } else {
                    // Non-youxuan cards download the video and the big images directly.
                    // A null getImages() adds no images.
                    ZoneShareEntity entity = new ZoneShareEntity();
                    // Non-youxuan cards download the video URL and each image's big-image URL
                    // directly through ZoneShareHelper, with no event posted.
                    entity.setVideoUrl(bean.getVideo());
                    List<String> images = new ArrayList<>();
                    if (bean.getImages() != null) {
                        for (ImageItemBean img : bean.getImages()) {
                            images.add(img.getBigImage());
                        }
                    }
                    entity.setShareImages(images);
                    ZoneShareHelper.create(context, entity).downloadShareMedia();
                }
                // Runs for every logged-in tap except the pending-auth youxuan case, and tags the
                // source as youxuan or material.
                EventTracker.putSingleParam(context, "zone_soure_download_click", "from", isYouxuan ? "youxuan" : "material");
            }
        });
        rlShare.setOnClickListener(v -> {
            if (TradeUtils.ensureLoggedIn(context)) {
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(context).show();
                } else {
                    // Unlike download, both kinds of card share through an event: code 2 for
                    // youxuan and 4 otherwise. Only youxuan taps are tracked.
                    EventBus.getDefault().post(new EventShareZone(isYouxuan ? 2 : 4, bean.getId(), isPush));
                    if (isYouxuan) {
                        ParamPair paramPair;
                        if (bean.getGoodsItem() == null) {
                            paramPair = new ParamPair("comID", "0");
                        } else {
                            paramPair = new ParamPair("comID", bean.getGoodsItem().getItemId());
                        }
                        String goodSource;
                        // Same comID and goodSource rules as the download handler, with its nested
                        // check folded into one condition.
                        if (bean.getGoodsType() == 2 || bean.getGoodsItem() == null) {
                            goodSource = "100";
                        } else {
                            goodSource = "" + bean.getGoodsItem().getGoodSource();
                        }
                        ParamPair paramPair2 = new ParamPair("goodSource", goodSource);
                        EventTracker.logEvent(context, "click_app_cricleofhaoshengconcentration_shareicon", paramPair, paramPair2);
                    }
                }
            }
        });

        // Comments are bound last. bindComments replaces the children of mLlContent but leaves the
        // visibility set above.
        bindComments(bean, isPush);

    }

    private void showGoodsList(List<ZoneSlideItemEntity> goodsList) {
        // Clearing the adapter keeps a recycled row from showing the previous card's goods.
        if (goodsList == null || goodsList.size() == 0) {
            zoneGoodsItemView.setAdapter(null);
            return;
        }

        // The horizontal layout manager is created once per holder and reused. A new adapter is
        // built on every bind with the list passed in.
        if (zoneGoodsItemView.getLayoutManager() == null) {
            zoneGoodsItemView.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        ZoneGoodsAdapter zoneGoodsAdapter = new ZoneGoodsAdapter(goodsList);
        zoneGoodsItemView.setAdapter(zoneGoodsAdapter);
    }


    /**
     * 绑定评论
     */
    private void bindComments(final YouxuanBean bean, final boolean isPush) {
        // Rows from an earlier bind are cleared before a null or empty comment list returns.
        mLlContent.removeAllViews();
        if (bean.getComments() == null) {
            return;
        }

        final List<CommentsBean> comments = bean.getComments();
        if (comments == null || comments.size() <= 0) {
            return;
        }

        // One row per comment. Each is inflated with the container as parent for its layout params
        // but not attached, then appended in order, so row i shows comment i.
        for (int i = 0; i < comments.size(); i++) {
            View mCommentView = LayoutInflater.from(context).
                    inflate(R.layout.view_zone_comment, mLlContent, false);
            TextView mContentTextView = (TextView) mCommentView.findViewById(R.id.tv_comment_content);
            TextView mCopyTextView = (TextView) mCommentView.findViewById(R.id.tv_copy_content);

            mContentTextView.setText(comments.get(i).getContent());

            // The loop index is copied into a final local so each listener reads its own comment.
            final int index = i;
            mCopyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy tap runs its checks in order: login, then pending auth (dialog),
                    // then isValid 2 (a toast, shown only when context is a BaseActivity), then
                    // the isCommend choice.
                    if (TradeUtils.ensureLoggedIn(context)) {
                        if (XsjApp.getInstance().isTaobaoAuthPending()) {
                            PhoneVerifyDialog.create(context).show();
                        } else if (2 == bean.getIsValid()) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).showToast("宝贝已抢光");
                            }
                        } else {
                            // isCommend 1 shares the bean's goods item, and that path is
                            // skipped when getGoodsItem() is null. 2 shares this comment's item and
                            // text. Any other value just copies the text.
                            int isCommend = comments.get(index).getIsCommend();
                            // cpsId stays empty unless the bean's cps entity has a non-empty id.
                            // Both share events carry it.
                            String cpsId = "";
                            if (bean.getCpsInfoEntity() != null && !TextUtils.isEmpty(bean.getCpsInfoEntity().getCpsId())) {
                                cpsId = bean.getCpsInfoEntity().getCpsId();
                            }
                            if (1 == isCommend) {
                                if (!XsjApp.getInstance().isTaobaoAuthPending() && bean.getGoodsItem() != null) {
                                    EventBus.getDefault().post(new EventShareZone(5, bean.getGoodsItem().getItemId(), bean.getGoodsItem().getActivityId(), cpsId, 1, isPush));
                                }
                            } else if (2 == isCommend) {
                                EventBus.getDefault().post(new EventShareZone(5, bean.getId(), comments.get(index).getItemId(), comments.get(index).getContent(), cpsId, 2, isPush));
                            } else {
                                // Plain copy only works when context is a BaseActivity; otherwise
                                // the tap does nothing.
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).copyContents(comments.get(index).getContent());
                                }
                            }
                        }
                    }

                }
            });
            mLlContent.addView(mCommentView);
        }
    }

    /**
     * 更新展开状态
     */
    private void updateExpandState(YouxuanBean bean, boolean isUnfold) {
        // Unfolding applies the same video test as bind() again but not the sizing, allows up to
        // 100 content lines, shows the wall only when there are images, and shows the comment area
        // whatever the comment count. Folding cuts content to 2 lines and hides video, wall and
        // comments.
        if (isUnfold) {
            mTvPackUp.setText("收起");

            boolean isShowVideo = !TextUtils.isEmpty(bean.getVideo()) && (!TextUtils.isEmpty(bean.getVideoCoverImg()) || !TextUtils.isEmpty(bean.getVideoImage()));
            if (isShowVideo) {
                rlVideo.setVisibility(View.VISIBLE);
            } else {
                rlVideo.setVisibility(View.GONE);
            }
            tvContent.setMaxLines(100);
            zonePicWallView.setVisibility(bean.getImages() != null && bean.getImages().size() > 0 ? View.VISIBLE : View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
        } else {
            mTvPackUp.setText("全文");
            tvContent.setMaxLines(2);
            rlVideo.setVisibility(View.GONE);
            zonePicWallView.setVisibility(View.GONE);
            mLlContent.setVisibility(View.GONE);

        }
    }

    /**
     * With no images the wall is hidden and keeps whatever tap listener it had before.
     */
    private void bindImages(final YouxuanBean bean, final boolean isYouxuan, final boolean isPush) {
        if (bean.getImages() == null || bean.getImages().size() <= 0) {
            zonePicWallView.setVisibility(View.GONE);
            return;
        }
        zonePicWallView.setVisibility(View.VISIBLE);
        zonePicWallView.setImageList(bean, (view, position) -> {
            // Goods types 2 and 3 clear needShareItem; every other type sets it.
            boolean needShareItem = !(bean.getGoodsType() == 2 || bean.getGoodsType() == 3);
            // A detail bean is passed only for youxuan cards whose isValid is not 2; otherwise the
            // event or gallery gets null.
            ZoneDetailBean zoneDetailBean = null;
            if (isYouxuan) {
                if (bean.getIsValid() != 2) {
                    zoneDetailBean = new ZoneDetailBean(bean, isYouxuan, selectedItem);
                }
            }
            // Only a tap on the first image of a youxuan card of type 2 or 3 posts share event
            // code 3, with the wall view and the tap position, after the login and auth checks.
            // Every other tap opens the gallery at the tapped position.
            if (!needShareItem && isYouxuan && position == 0) {
                if (TradeUtils.ensureLoggedIn(context)) {
                    if (XsjApp.getInstance().isTaobaoAuthPending()) {
                        PhoneVerifyDialog.create(context).show();
                    } else {
                        EventBus.getDefault().post(new EventShareZone(3, bean.getId(), position, zonePicWallView, isPush, zoneDetailBean));
                    }
                }
            } else if (bean.getImages() != null && bean.getImages().size() > 0) {
                UIHelper.openGalleryItems(context, bean.getImages(), position, zoneDetailBean);
            }
        });

    }

    /**
     * 商品类型为6或8时显示查看详情
     */
    private boolean isSpecialGoodsType(int goodsType) {
        // Both branches of bind() use this to decide the detail link.
        return goodsType == 6 || goodsType == 8;
    }

}
