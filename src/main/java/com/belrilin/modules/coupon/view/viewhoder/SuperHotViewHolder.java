/*
 * Fills one hot-deal row from a CouponItem: watch count, cover, up to two tag icons, title,
 * recommendation, coupon badge, fee text, struck-through original price, current price and an
 * optional bounty block. ButterKnife injects the fields in the constructor, and bindItem rewrites
 * them on each reuse. bindItem also wires the buy area to open a chatroom once login is confirmed.
 * The type argument only selects which analytics event name is logged on that click.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.ui.DemiTextView;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.CouponItem;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.UIHelper;

public class SuperHotViewHolder extends BaseViewHolder {
	@BindView(R.id.sdv_icon)
	SimpleDraweeView sdvIcon;
	@BindView(R.id.sdv_icon2)
	SimpleDraweeView sdvIcon2;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_orgin_price)
	TextView mTvOrginPrice;
	@BindView(R.id.tv_watch_count)
	TextView mTvWatchCount;
	@BindView(R.id.sdv_image)
	SimpleDraweeView sdvImage;
	@BindView(R.id.tv_coupon_price)
	DemiTextView tvCouponPrice;
	@BindView(R.id.ll_buying)
	LinearLayout mLlBuying;
	@BindView(R.id.tv_recommend)
	TextView mTvRecommend;
	@BindView(R.id.tv_fee_back)
	TextView tvFeeBack;
	@BindView(R.id.tv_coupon)
	TextView tvCoupon;
	@BindView(R.id.ll_reduce_price)
	LinearLayout llAmountPrice;
	@BindView(R.id.tv_bounty_time)
	TextView mTvBountyTime;
	@BindView(R.id.ll_bounty)
	LinearLayout mLlBounty;
	@BindView(R.id.rl_bounty)
	RelativeLayout mRlBounty;
	@BindView(R.id.tv_bounty_pricepre)
	TextView mTvBountyPricePre;
	@BindView(R.id.tv_bounty_price)
	TextView mTvBountyPrice;

	public SuperHotViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.coupon_vh_index_hot_item_child);
		ButterKnife.bind(this, itemView);

	}

	/**
	 * A null item returns before any view is touched.
	 */
	public void bindItem(CouponItem mCouponItem, final String type) {

		if (mCouponItem == null) {
			return;
		}

		if (!TextUtils.isEmpty(mCouponItem.getWatchCount())) {
			mTvWatchCount.setText(mCouponItem.getWatchCount() + "人观看");
		} else {
			mTvWatchCount.setText("");
		}

		if (!TextUtils.isEmpty(mCouponItem.getCoverImage())) {
			FrescoUtils.loadImage(sdvImage,mCouponItem.getCoverImage());
		}
		// One tag shows the first icon; two or more show the first two tags.
		if (mCouponItem.getTags() != null && mCouponItem.getTags().size() > 0) {
			if (mCouponItem.getTags().size() < 1) {
				sdvIcon.setVisibility(View.GONE);
				sdvIcon2.setVisibility(View.GONE);
			}
			if (mCouponItem.getTags().size() == 1) {
				sdvIcon.setVisibility(View.VISIBLE);
				sdvIcon2.setVisibility(View.GONE);
				// Tag strings are parsed as URIs and loaded as icon images.
				sdvIcon.setImageURI(Uri.parse(mCouponItem.getTags().get(0)));
			}
			if (mCouponItem.getTags().size() >= 2) {
				sdvIcon.setVisibility(View.VISIBLE);
				sdvIcon2.setVisibility(View.VISIBLE);
				sdvIcon.setImageURI(Uri.parse(mCouponItem.getTags().get(0)));
				sdvIcon2.setImageURI(Uri.parse(mCouponItem.getTags().get(1)));
			}
		} else {
			sdvIcon.setVisibility(View.GONE);
			sdvIcon2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(mCouponItem.getTitle())) {
			mTvTitle.setText(mCouponItem.getTitle());
		} else {
			mTvTitle.setText("");
		}
		if (!TextUtils.isEmpty(mCouponItem.getRecommend())) {
			mTvRecommend.setText(mCouponItem.getRecommend());
		} else {
			mTvRecommend.setText("");
		}

		// The badge becomes INVISIBLE rather than GONE, so it keeps its layout space. Null, empty,
		// "0" and "0.0" all count as no coupon.
		if (TextUtils.isEmpty(mCouponItem.getAmount()) || "0.0".equals(mCouponItem.getAmount()) || "0".equals(mCouponItem.getAmount())) {
			llAmountPrice.setVisibility(View.INVISIBLE);
		} else {
			// The amount is parsed as a double and then cast to int, which drops the fraction, so
			// "5.9" is shown as 5 followed by the suffix. A non-numeric amount throws
			// NumberFormatException here.
			double amountOff = Double.parseDouble(mCouponItem.getAmount());
			tvCoupon.setText((int) amountOff + " 元券");
			llAmountPrice.setVisibility(View.VISIBLE);
		}
		// The background is reassigned on every bind, whatever the badge's visibility.
		llAmountPrice.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_price));
		if (TextUtils.isEmpty(mCouponItem.getFeeText())) {
			tvFeeBack.setVisibility(View.GONE);
		} else {
			tvFeeBack.setVisibility(View.VISIBLE);
			tvFeeBack.setText(mCouponItem.getFeeText());
		}
		if (!TextUtils.isEmpty(mCouponItem.getoPrice())) {
			mTvOrginPrice.setText(mCouponItem.getoPrice());
			// The strike-through flag is OR-ed into the existing paint flags, so any flags already
			// set stay in place.
			mTvOrginPrice.getPaint().setFlags(mTvOrginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			mTvOrginPrice.setText("");
		}
		if (!TextUtils.isEmpty(mCouponItem.getPrice())) {
			tvCouponPrice.setText(mCouponItem.getPrice());
		} else {
			tvCouponPrice.setText("");
		}
		//悬赏
		BountyBean bounty = mCouponItem.getBounty();
		// With a bounty present, each part's visibility follows whether its string is non-empty.
		// Without a bounty, the whole block is GONE.
		if (bounty != null) {//有悬赏信息
			mRlBounty.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bounty.getTime())) {
				mTvBountyTime.setVisibility(View.VISIBLE);
				mTvBountyTime.setText(bounty.getTime());
			} else {
				mTvBountyTime.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(bounty.getPrice())) {
				mLlBounty.setVisibility(View.VISIBLE);
				mTvBountyPrice.setText(bounty.getPrice());
			} else {
				mLlBounty.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(bounty.getPricePre())) {
				mTvBountyPricePre.setText(bounty.getPricePre());
			}

		} else {//无悬赏显示
			mRlBounty.setVisibility(View.GONE);
		}
		// Each bind replaces this listener, which captures the item and type passed to this call.
		mLlBuying.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ensureLoggedIn gates both the chatroom and the event, so nothing else happens
				// when it returns false. The goods source is converted to a string before it is
				// passed on.
				if (TradeUtils.ensureLoggedIn(context)) {
					UIHelper.openChatroom(context, mCouponItem.getItemId(), mCouponItem.getId(), String.valueOf(mCouponItem.getGoodSource()), mCouponItem.getOpsRequestMisc());
					String event;
					// Type "2" logs one event name, and any other value, null included, logs the
					// other. Both events carry the item id as comID.
					if ("2".equals(type)) {
						event = "click_app_superrage_commodity";
					} else {
						event = "click_app_homepage_superrageshowingcommodity";
					}
					EventTracker.logEvent(XsjApp.getAppContext(), event, new ParamPair("comID", mCouponItem.getItemId()));
				}
			}
		});
	}
}
