/*
 * Shows one top-list live room passed in through the intent: background image, anchor avatar and
 * nickname, room title and a remaining-time text. Tapping share requests a share image for the
 * room id and opens the share dialog with it. The close button finishes the activity.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.entity.zone.LiveShareImageEntity;
import com.belrilin.modules.app.entity.zone.TransUrlEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.utils.share.ZoneShareHelper;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelAdvanceActivity extends MVPBaseActivity {

    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.sdv_anchor_avatar)
    SimpleDraweeView mSdvAchorAvatar;
    @BindView(R.id.tv_anchor_nick)
    TextView mTvAnchorNick;
    @BindView(R.id.tv_room_title)
    TextView mTvRoomTitle;
    @BindView(R.id.tv_surplustime)
    TextView mSurplusTime;
    @BindView(R.id.sdv_main)
    SimpleDraweeView mSdvMain;
    /**
     * Both values come from serializable intent extras and may be null. Each use below checks for
     * null.
     */
    private LiveChannelBean.TopListBean topItem;
    private TransUrlEntity transUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgClose.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            // Keys livedata and transUrl must match the ones the launching code puts into the
            // intent.
            topItem = (LiveChannelBean.TopListBean) getIntent().getSerializableExtra("livedata");
            transUrl = (TransUrlEntity) getIntent().getSerializableExtra("transUrl");

        }
        if (topItem != null) {
            // Empty strings leave the view as it is, except the avatar, which is hidden when
            // empty.
            if (!TextUtils.isEmpty(topItem.getBgImg()))
                FrescoUtils.loadImageInto(topItem.getBgImg(), mSdvMain);
            if (!TextUtils.isEmpty(topItem.getAnchorAvatar())) {
                mSdvAchorAvatar.setVisibility(View.VISIBLE);
                FrescoUtils.loadImageInto(topItem.getAnchorAvatar(), mSdvAchorAvatar);
            } else {
                mSdvAchorAvatar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topItem.getAnchorNick()))
                mTvAnchorNick.setText(topItem.getAnchorNick());
            if (!TextUtils.isEmpty(topItem.getRoomTitle())) {
                mTvRoomTitle.setText(topItem.getRoomTitle());
            }
        }
        if (transUrl != null && !TextUtils.isEmpty(transUrl.getSurplusTime()))
            mSurplusTime.setText(transUrl.getSurplusTime());
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a non-empty room id. Otherwise the tap does nothing.
                if (topItem != null && !TextUtils.isEmpty(topItem.getId())) {
                    shareLiveChannel(LiveChannelAdvanceActivity.this, topItem.getId(), "");
                }
            }
        });

    }

    /**
     * The progress and toast calls run only when context is a BaseActivity. The request sends the
     * room id and the miniPath value, which the share button passes as an empty string.
     */
    private void shareLiveChannel(Context context, String roomId, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress();
        }
        ParamPair idPair = new ParamPair("id", roomId);
        ParamPair miniPathPair = new ParamPair("miniPath", url);
        NetworkManager.getInstance().get(ApiUrls.API_7_PLATFORMLIVE_SHARE, LiveShareImageEntity.class, (success, object) -> {
            // Progress is hidden before the result is checked, so it is dismissed on both success
            // and failure.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideProgress();
            }
            if (success) {
                LiveShareImageEntity result = (LiveShareImageEntity) object;
                // Opens the share dialog only when a non-empty share image comes back. Otherwise a
                // successful response shows nothing.
                if (result != null && !TextUtils.isEmpty(result.getShareImg())) {
                    List<String> shareImgs = new ArrayList<>();
                    shareImgs.add(result.getShareImg());
                    ZoneShareEntity entity = new ZoneShareEntity();
                    entity.setShareImages(shareImgs);
                    ZoneShareHelper.create(context, entity).showShareDialogWithMore("live_zhibo");
                }
            } else {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast(object.toString());
                }
            }
        }, idPair, miniPathPair);


    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_channel_advance;
    }
}
