/*
 * Shows one ordered item with a star rating and a text box, either for writing a new review or for
 * viewing an existing one. The mode depends on whether the intent carries an EvaluateBean.
 * onCreate installs the rating listener, fills the views from intent extras and creates the
 * presenter. The submit button passes the order number, the last stored rating and the text to
 * submitEvaluate; closePage, part of the view contract, finishes the screen.
 */
package com.belrilin.modules.zy.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.interactor3.EvaluateModel;
import com.belrilin.modules.zy.presenter.EvaluatePresenter;
import com.belrilin.modules.zy.contract.EvaluateContract;
import com.velvovan.bean.EvaluateBean;
import com.velvovan.bean.OrderGoodsBean;
import com.lorridor.R;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.uicomoponent.button.HsButton;

public class ZyEvaluateActivity extends MVPBaseActivity implements EvaluateContract.View {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.sdv_cover_image)
    SimpleDraweeView sdvCoverImage;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.rat_bar)
    RatingBar ratBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    HsButton tvSubmit;
    @BindView(R.id.tv_rat_desc)
    TextView tvRatDesc;

    /**
     * Created at the end of onCreate. It stays null if onCreate returns early, which is why
     * onDestroy checks it.
     */
    private EvaluateContract.Presenter presenter;
    private String orderSn;
    /**
     * Starts at 0 and is only changed by the rating listener, which never stores a value below 1.
     */
    private float rating;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves the views unfilled and the presenter null.
        if (getIntent() == null) {
            return;
        }
        // The listener is installed before bean.getStar is applied, so view mode also sets the
        // description and the stored rating.
        ratBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating below 1 is pushed back to 1, which calls this listener again with 1.
                // For example, dragging to 0 ends with rating 1 and the lowest description.
                if (rating < 1) {
                    ratingBar.setRating(1);
                    return;
                }
                tvRatDesc.setVisibility(View.VISIBLE);
                ratBar.setSecondaryProgress(100);
                ZyEvaluateActivity.this.rating = rating;
                tvRatDesc.setText(getRatingDescription(rating));
            }
        });
        EvaluateBean bean = (EvaluateBean) getIntent().getSerializableExtra("bundle_ziying_comment");
        // Without a bean the screen is editable and shows the submit button. With one, the text,
        // rating and button are locked in read-only view mode.
        if (bean == null) {
            etContent.setEnabled(true);
            tvSubmit.setVisibility(View.VISIBLE);
            ratBar.setIsIndicator(false);
            setTextTitle("发表评价");
        } else {
            ratBar.setRating(bean.getStar());
            etContent.setEnabled(false);
            etContent.setText(bean.getContent());
            tvSubmit.setVisibility(View.GONE);
            ratBar.setIsIndicator(true);
            setTextTitle("查看评价");
        }
        tvShopName.setText(getIntent().getStringExtra("bundle_ziying_shopname"));
        orderSn = getIntent().getStringExtra("bundle_ziying_order");
        showGoodsInfo((OrderGoodsBean) getIntent().getSerializableExtra("bundle_ziying_goods_item"));
        presenter = new EvaluatePresenter(new EvaluateModel(), this);
    }

    private String getRatingDescription(float rating) {
        String ratingDesc = "";
        // Checks run from the highest threshold down, so 3.5 matches the third branch. Anything
        // below 1 gives an empty string.
        if (rating >= 5) {
            ratingDesc = "非常好";
        } else if (rating >= 4) {
            ratingDesc = "很好";
        } else if (rating >= 3) {
            ratingDesc = "一般";
        } else if (rating >= 2) {
            ratingDesc = "差";
        } else if (rating >= 1) {
            ratingDesc = "很差";
        }
        return ratingDesc;
    }

    private void showGoodsInfo(OrderGoodsBean item) {
        if (item != null) {
            tvTitle.setText(item.getTitle());
            tvSpec.setText(item.getSku());
            // The quantity is inserted into the num_whit_x string resource.
            tvItemNum.setText(String.format(getString(R.string.num_whit_x), item.getQuantity()));
            tvItemPrice.setText(item.getPrice());
            FrescoUtils.loadImage(sdvCoverImage, item.getImg());
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_evaluate;
    }

    @Override
    protected void initReqAction() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Sends the stored rating, which is still 0 if the listener never fired.
        presenter.submitEvaluate(orderSn, rating, etContent.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
