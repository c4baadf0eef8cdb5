/*
 * Binds one refuel-discount entry to its card and offers map navigation from its distance label.
 * bind copies the title, price, depreciate text, address, image and distance from the item. Tags
 * go into a single-line FlowLayout through addTags, and a click listener is installed on the
 * distance text. A tap with positive destination coordinates calls openMapNavigation, which lists
 * the supplied GasolineBean entries in a dialog with a cancel row and launches the chosen map app
 * by intent. If that list is null or empty, a toast appears instead.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.LoginOutEntity;
import com.belrilin.modules.app.view.ui.LoginOutDialog;
import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.refuel.DiscountsRefuleBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscountsRefuleViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    DemiTextView tvPrice;
    @BindView(R.id.flow_view)
    FlowLayout flowLayout;
    @BindView(R.id.tv_depreciate)
    TextView tvDepreciate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    /**
     * Public, unlike the other fields, and the only view here that gets a click listener.
     */
    @BindView(R.id.tv_distance)
    public TextView tvDistance;

    public DiscountsRefuleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.coupon_vh_discounts_refuel);
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * A null item leaves every view untouched, so a recycled card keeps the previous item's
     * content. Missing strings become "" so the old text is always replaced.
     */
    public void bind(DiscountsRefuleBean.ItemsBean itemsBean, List<DiscountsRefuleBean.GasolineBean> gasolineBeans) {
        if (itemsBean != null) {
            tvTitle.setText(!TextUtils.isEmpty(itemsBean.getTitle()) ? itemsBean.getTitle() : "");
            tvPrice.setText(!TextUtils.isEmpty(itemsBean.getPrice()) ? itemsBean.getPrice() : "");
            if (itemsBean.getTags() != null && itemsBean.getTags().size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                addTags(itemsBean.getTags());
            } else {
                // INVISIBLE, not GONE, keeps the tag row's space in the layout; the image below is
                // handled the same way.
                flowLayout.setVisibility(View.INVISIBLE);
            }
            tvDepreciate.setText(!TextUtils.isEmpty(itemsBean.getDepreciate()) ? itemsBean.getDepreciate() : "");
            tvAddress.setText(!TextUtils.isEmpty(itemsBean.getAddress()) ? itemsBean.getAddress() : "");
            if (!TextUtils.isEmpty(itemsBean.getImage())) {
                sdvImage.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvImage, itemsBean.getImage());
            } else {
                sdvImage.setVisibility(View.INVISIBLE);
            }
            tvDistance.setText(!TextUtils.isEmpty(itemsBean.getDistance()) ? itemsBean.getDistance() : "");
            // The listener is replaced on each bind and reads this item's coordinates at click
            // time. A zero or negative latitude or longitude makes the tap do nothing.
            tvDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsBean.getDesLat() > 0 && itemsBean.getDesLng() > 0) {
                        openMapNavigation(gasolineBeans, itemsBean.getDesLat(), itemsBean.getDesLng());
                    }
                }
            });
        }
    }

    /**
     * reset runs before each bind's tags are added, and setMaxLine(1) limits the layout to one
     * line. Each tag is inflated with attachToRoot false, so inflate returns the tag's own root,
     * which is then added explicitly.
     */
    private void addTags(List<String> tags) {
        flowLayout.reset();
        flowLayout.setMaxLine(1);
        for (String tag : tags) {
            View tagView = LayoutInflater.from(context).inflate(R.layout.view_atag_view, flowLayout, false);
            TextView textView = (TextView) tagView.findViewById(R.id.tv_text);
            textView.setTextColor(context.getResources().getColor(R.color.color_141414));
            textView.setText(tag);
            textView.setBackgroundResource(R.drawable.r2_str_141414_1);
            flowLayout.addView(tagView);
        }
        flowLayout.invalidate();
    }

    /**
     * Dialog row i corresponds to gasolineBeans.get(i), and the cancel row is appended last so
     * those indexes stay aligned. With two map entries, positions 0 and 1 pick a map and position
     * 2 is cancel.
     */
    private void openMapNavigation(List<DiscountsRefuleBean.GasolineBean> gasolineBeans, double desLat, double desLng) {
        if (gasolineBeans != null && gasolineBeans.size() > 0) {
            List<LoginOutEntity> entities = new ArrayList<>();
            for (DiscountsRefuleBean.GasolineBean gasolineBean : gasolineBeans) {
                entities.add(new LoginOutEntity(gasolineBean.getTitle()));
            }
            entities.add(new LoginOutEntity("取消"));
            LoginOutDialog dialog = new LoginOutDialog(context, entities);
            dialog.setDialogTitle("选择地图App，一键导航");
            dialog.setOnLoginOutItemClickListener(new LoginOutDialog.OnLoginOutItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Any position but the last indexes into gasolineBeans. A type of 1 or 2
                    // chooses between the two URI schemes, and any other type launches nothing;
                    // the dialog is dismissed in every case.
                    if (position != entities.size()-1){
                        if (gasolineBeans.get(position).getType() == 1) {
                            // 启动高德地图
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // Coordinates are concatenated with Double's toString, so 31.23 and
                            // 121.47 become "lat=31.23&lon=121.47". setPackage limits resolution
                            // to that one app, and startActivity throws ActivityNotFoundException
                            // when nothing handles the intent.
                            intent.setData(Uri.parse("androidamap://navi?sourceApplication=belrilin&lat=" + desLat + "&lon=" + desLng + "&dev=0&style=2"));

                            intent.setPackage("com.autonavi.minimap");
                            context.startActivity(intent);
                        } else if (gasolineBeans.get(position).getType() == 2) {
                                    // 启动百度地图
                                    Intent intent = new Intent();
                                    // This intent sets no package, so any app that handles the URI
                                    // scheme can take it; the URI declares the coordinates as
                                    // gcj02.
                                    intent.setData(Uri.parse("baidumap://map/navi?location=" + desLat + "," + desLng + "&coord_type=gcj02&src=andr.baidu.openAPIdemo"));
                                    context.startActivity(intent);}
                    }
                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(View v, int position) {

                }
            });
            dialog.show();
        } else {
            // The toast shows only when the context is a BaseActivity; with any other context, an
            // empty list makes the tap silent.
            if (context instanceof BaseActivity){
                ((BaseActivity) context).showToast("请检查手机是否安装了三方地图");
            }
        }
    }
}
