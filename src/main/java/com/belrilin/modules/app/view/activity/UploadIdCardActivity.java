/*
 * Uploads the two photos of a hand-held identity card and then opens the certificate's protocol
 * page. A serializable certificate entity is read from the intent and any images it already holds
 * are shown. The user picks a photo per side through SelectPicActivity. onActivityResult hands the
 * chosen path to uploadImage, whose callback stores the returned URL and key in the fields and in
 * the entity. Delete buttons clear one side, and confirm needs both URLs before passing the entity
 * on to the protocol URL.
 */
package com.belrilin.modules.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.di.dagger.HasComponent;
import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.velvovan.bean.UploadResBean;
import com.lorridor.R;
import com.lorridor.activity.SelectPicActivity;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

/**
 * @description:上传手持身份证照片
 */

public class UploadIdCardActivity extends MVPBaseActivity implements HasComponent {

    @BindView(R.id.sdv_card_front)
    SimpleDraweeView mSdvCardFront;
    @BindView(R.id.sdv_card_reverse)
    SimpleDraweeView mSdvCardReverse;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.img_delete_card_front)
    ImageView ImgDeleteFront;
    @BindView(R.id.img_delete_card_reverse)
    ImageView ImgDeleteReverse;


    /**
     * Built in initializeInjector and returned through getComponent to code that looks components
     * up via HasComponent.
     */
    private ViewComponent component;
    /**
     * Carries the certificate between screens. It becomes null when a bundle exists but lacks the
     * entity, and uploadImage creates a fresh one in that case.
     */
    private CertificateDetailEntity certificate;
    /**
     * Per-side URL and key. Confirm checks only the URL, and deleting a side sets both to empty
     * strings.
     */
    private String reverseImageUrl;
    private String reverseImageKey;
    private String frontImageUrl;
    private String frontImageKey;

    @Override
    public Object getComponent() {
        return getViewComponent();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        component = ViewComponentImpl.getFxIncomeDetailRepository()
                .appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build();
        component.inject(this);
    }

    public ViewComponent getViewComponent() {
        return component;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_idcard;
    }

    @Override
    protected void initActView() {
        super.initActView();
        setTextTitle("上传手持身份证照片");
        // A fresh entity is the fallback when there is no intent or no extras; only a present
        // bundle overwrites it.
        certificate = new CertificateDetailEntity();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                certificate = (CertificateDetailEntity) bundle.getSerializable("bundle_certificate_detail_entity");
            }
        }
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void loadActData() {
        // Null here only when the bundle lacked the entity; both delete buttons then keep the
        // visibility set in the layout.
        if (null != certificate) {
            /**  反面图片和key  **/
            if (!TextUtils.isEmpty(certificate.getFrontImage()) && !TextUtils.isEmpty(certificate.getFrontImageKey())) {
                reverseImageUrl = certificate.getFrontImage();
                reverseImageKey = certificate.getFrontImageKey();
                FrescoUtils.loadImage(mSdvCardReverse, reverseImageUrl);
                ImgDeleteReverse.setVisibility(View.VISIBLE);
            } else {
                ImgDeleteReverse.setVisibility(View.GONE);
            }

            /**  正面图片和key  **/
            if (!TextUtils.isEmpty(certificate.getBackImage()) && !TextUtils.isEmpty(certificate.getBackImageKey())) {
                frontImageUrl = certificate.getBackImage();
                frontImageKey = certificate.getBackImageKey();
                FrescoUtils.loadImage(mSdvCardFront, frontImageUrl);
                ImgDeleteFront.setVisibility(View.VISIBLE);
            } else {
                ImgDeleteFront.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All five views reach this method through the debounced listeners set in the ViewBinding
     * class.
     */
    @OnClick({R.id.sdv_card_reverse, R.id.img_delete_card_reverse, R.id.sdv_card_front, R.id.img_delete_card_front, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_card_reverse://上传反面照片
                Intent intentBack = new Intent(UploadIdCardActivity.this, SelectPicActivity.class);
                startActivityForResult(intentBack, 0x3002);
                break;
            case R.id.img_delete_card_reverse://删除反面照片
                // Loading an empty URL clears the shown image, and emptying the URL makes confirm
                // ask for this side again.
                FrescoUtils.loadImage(mSdvCardReverse, "");
                reverseImageUrl = "";
                reverseImageKey = "";
                ImgDeleteReverse.setVisibility(View.GONE);
                break;
            case R.id.sdv_card_front: //上传正面照片
                Intent intentFront = new Intent(UploadIdCardActivity.this, SelectPicActivity.class);
                startActivityForResult(intentFront, 0x3003);
                break;
            case R.id.img_delete_card_front: //删除正面照片
                FrescoUtils.loadImage(mSdvCardFront, "");
                frontImageUrl = "";
                frontImageKey = "";
                ImgDeleteFront.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm://确定
                // The reverse side is checked first, so with neither side uploaded only the
                // portrait-side prompt appears.
                if (TextUtils.isEmpty(reverseImageUrl)) {
                    showToast("请上传手持身份证人像面 ");
                    return;
                }
                if (TextUtils.isEmpty(frontImageUrl)) {
                    showToast("请上传手持身份证国徽面 ");
                    return;
                }
                // Without a protocol URL, confirm does nothing even when both sides are present.
                if (null != certificate && !TextUtils.isEmpty(certificate.getProtocolUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_certificate_detail_entity", certificate);
                    // The entity travels under the same key this screen reads, so the next screen
                    // receives the uploaded images and keys.
                    UIHelper.openUrlWithBundle(this, certificate.getProtocolUrl(), bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. The request code tells which side the photo belongs to:
        // 0x3002 is the reverse side and 0x3003 the front side.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x3002) { //上传反面照片
                // The picker returns the local file path in the photo_path extra.
                String path = data.getStringExtra("photo_path");
                uploadImage(path, 0);
            } else if (requestCode == 0x3003) {  //上传正面照片
                String path = data.getStringExtra("photo_path");
                uploadImage(path, 1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传照片
     *
     * @param path 图片路径
     * @param type 0 反面, 1 正面
     */
    private void uploadImage(final String path, final int type) {
        // The progress shown here is hidden at the end of the callback after both success and
        // failure.
        showProgress();
        RequestParams params = new RequestParams();
        params.put("imageKey", "certificationImage");

        NetworkManager.getInstance().uploadImage("certificationImage", path, UploadResBean.class, "https://www.shop.example/service/image/upload", (onSuccess, response) -> {
            // A response that arrives after the activity is destroyed is dropped before it touches
            // any view.
            if (mIsDestroy) {
                return;
            }
            if (onSuccess) {
                // The result is applied inside runOnUiThread, so hideProgress below may run before
                // the new image is set.
                runOnUiThread(() -> {
                    UploadResBean resBean = (UploadResBean) response;
                    if (null == certificate) {
                        certificate = new CertificateDetailEntity();
                    }

                    if (type == 0) {  //反面
                        // The fields take the response values even when they are empty. The view,
                        // entity and delete button change only when both URL and key are present.
                        reverseImageUrl = resBean.getSrc();
                        reverseImageKey = resBean.getKey();
                        if (!TextUtils.isEmpty(reverseImageUrl) && !TextUtils.isEmpty(reverseImageKey)) {
                            FrescoUtils.loadImage(mSdvCardReverse, reverseImageUrl);//加载图片
                            certificate.setFrontImage(reverseImageUrl);
                            certificate.setFrontImageKey(reverseImageKey);
                            ImgDeleteReverse.setVisibility(View.VISIBLE);
                        }
                    } else {  //正面
                        frontImageUrl = resBean.getSrc();
                        frontImageKey = resBean.getKey();
                        if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(frontImageKey)) {
                            FrescoUtils.loadImage(mSdvCardFront, frontImageUrl);
                            certificate.setBackImage(frontImageUrl);
                            certificate.setBackImageKey(frontImageKey);
                            ImgDeleteFront.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                // On failure, the response's text is shown as the toast message.
                showToast(response.toString());
            }
            hideProgress();
        }, params.toList());
    }
}
