/*
 * Binds a user's collected goods so each entry can be opened, searched for similar goods, selected
 * for batch edits or deleted. The bind step fills each CollectListViewHolder from the ListBean at
 * that position and sets click handlers whose behavior depends on editMode, which is read when the
 * tap happens. Selection toggles and successful deletions both post a CollectListEvent with the
 * whole list and sourceType on the default EventBus. Deletion runs from a long press to
 * confirmDelete's one-item dialog, then to removeCollectItem's network call, and the local list
 * changes only after the server reports success.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.event.CollectListEvent;
import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.view.viewholder.CollectListViewHolder;
import com.velvovan.bean.ItemDetailBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.utils.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectListAdapter extends BaseRecyclerViewAdapter {

    /**
     * An editMode equal to this value means normal browsing, and any other value puts the rows in
     * selection mode.
     */
    private static final int MODE_NORMAL = 0;

    private Context hostContext;
    private List<CollectListEntity.ListBean> entries;
    /**
     * Reassigned on every bind, so it only ever refers to the holder bound last.
     */
    CollectListViewHolder viewHolder;
    /**
     * Passed on to the search screen, the delete request and each CollectListEvent.
     */
    private int sourceType;

    int editMode = MODE_NORMAL;

    public CollectListAdapter(Context context, int sourceType, List<CollectListEntity.ListBean> list) {
        super(context);
        hostContext = context;
        this.sourceType = sourceType;
        this.entries = list;
    }

    /**
     * Rebinds every row so the check marks and the find-similar link switch at once.
     */
    public void setEditMode(int mode) {
        editMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCustomItemCount() {
        viewTypeCache.clear();
        // A null list counts as empty.
        return entries != null ? entries.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (CollectListViewHolder) holder;
        final CollectListEntity.ListBean entry = entries.get(position);
        viewHolder.titleText.setTextSize(14f);
        if (entry.getTitle() != null) {
            // Non-empty tabs are drawn as icons ahead of the title; otherwise the title is drawn
            // with an empty icon string.
            if (entry.getTabs() != null && entry.getTabs().size() > 0) {
                viewHolder.titleText.setIcon2AndText(entry.getTabs(), entry.getTitle(), null);
            } else {
                viewHolder.titleText.setIconAndText("", entry.getTitle(), null);
            }
        }
        // The fee gets a yuan sign, so a fee of "3.5" shows ￥3.5. An empty fee clears the text, so
        // a recycled row shows nothing left over from before.
        if (!TextUtils.isEmpty(entry.getFee())) {
            viewHolder.returnMoneyText.setText("￥" + entry.getFee());
        } else {
            viewHolder.returnMoneyText.setText("");
        }

        if (!TextUtils.isEmpty(entry.getShopName())) {
            viewHolder.shopNameText.setText(entry.getShopName());
        } else {
            viewHolder.shopNameText.setText("");
        }
        if (entry.getStatus() == 1) {//有效商品
            // Status 1 gets red prices and shows the return-money and coupon views. Any other
            // status greys the prices and shows alwaysStealText instead.
            viewHolder.rmbText.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            viewHolder.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
            viewHolder.alwaysStealText.setVisibility(View.GONE);
            viewHolder.returnMoneyLayout.setVisibility(View.VISIBLE);
            viewHolder.couponPriceText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rmbText.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
            viewHolder.priceText.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
            viewHolder.alwaysStealText.setVisibility(View.VISIBLE);
            viewHolder.returnMoneyLayout.setVisibility(View.GONE);
            viewHolder.couponPriceText.setVisibility(View.GONE);
        }

        if (entry.getHasCoupon() == 0) {//优惠券大于0：显示优惠券，优惠券等于0:不显示优惠券
            // This runs after the status block, so it decides the coupon's visibility for every
            // row, whatever the status. INVISIBLE keeps the coupon's space in the layout, which
            // GONE would not.
            viewHolder.couponPriceText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.couponPriceText.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden; a couponPrice of 10 shows 10元券.
        viewHolder.couponPriceText.setText(entry.getCouponPrice()+"元券");
        viewHolder.priceText.setText(entry.getPrice());
        viewHolder.originalPriceText.setText("原价 " + entry.getOriginalPrice());
        FrescoUtils.loadImage(viewHolder.coverImage, entry.getCoverImage());

        // In normal mode the check image is hidden and find-similar is shown. In selection mode it
        // is the reverse, and the check image follows isSelect.
        if (editMode == MODE_NORMAL) {
            viewHolder.stateImage.setVisibility(View.GONE);
            viewHolder.findSimilarText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateImage.setVisibility(View.VISIBLE);
            viewHolder.findSimilarText.setVisibility(View.GONE);
            if (entry.isSelect()) {
                viewHolder.stateImage.setImageResource(R.drawable.ic_checked);
            } else {
                viewHolder.stateImage.setImageResource(R.drawable.ic_uncheck);
            }
        }

        viewHolder.contentLayout.setOnClickListener(v -> {
            // editMode is read at tap time, so switching modes changes what a tap does on a row
            // that was already bound.
            if (editMode == MODE_NORMAL) {
                if (entry.getStatus() == 1) {//有效商品
                    String link = "xsj://item_detail?itemId=" + entry.getItemId() + "&activityId=" + entry.getActivityId() + "&prepage=collectcommoditylist";
                    if (!TextUtils.isEmpty(entry.getGoodSource())) {
                        link = link + "&goodSource=" + entry.getGoodSource();
                        String pddC2Id = XsjApp.getInstance().getReferrerUrl();
                        // The referrer id is added only for goodSource "2", and only when the
                        // app's referrer url is non-empty.
                        if ("2".equals(entry.getGoodSource())) {
                            if (!TextUtils.isEmpty(pddC2Id)) {
                                link = link + "&pddSourceId=" + pddC2Id;
                                Log.i("goods", "jumpToGoodDetail: " + pddC2Id);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(entry.getPositionId())) {
                        link = link + "&positionId=" + entry.getPositionId();
                    }
                    if (!TextUtils.isEmpty(entry.getPddSearchId())) {
                        link = link + "&pddSearchId=" + entry.getPddSearchId();
                    }
                    UIHelper.routeAny(hostContext, link);
                    EventTracker.logEvent(context, "click_app_collectcommoditylist_commimf", new ParamPair("comID", entry.getItemId()));
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("宝贝已抢光");
                    }
                }
            } else {
                // In selection mode a tap toggles the entry in place, rebinds all rows and posts
                // the whole list together with sourceType.
                entries.get(position).setSelect(!entries.get(position).isSelect());
                notifyDataSetChanged();
                EventBus.getDefault().post(new CollectListEvent(entries, sourceType));
            }
        });
        viewHolder.findSimilarText.setOnClickListener(v -> {
            // Opens a search for the entry's title with this adapter's sourceType, and then logs
            // the tap with the item id.
            UIHelper.openSearchResult(context, entry.getTitle(), sourceType);
            EventTracker.logEvent(context, "click_app_collectcommoditylist_forsimilar", new ParamPair("comID", entry.getItemId()));
        });

        viewHolder.contentLayout.setOnLongClickListener(v -> {
            if (editMode == MODE_NORMAL) {
                // The entry's id is sent to the server and also picks the row removed locally.
                confirmDelete(entry.getId(), position);
            }
            // The long press is consumed in both modes, so it never also fires a click.
            return true;
        });

    }

    /**
     * Shows a dialog with a single choice, and tapping that choice starts the server delete for
     * itemId and sourceType.
     */
    private void confirmDelete(String itemId, final int position) {
        String[] items = {"删除"};
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeCollectItem(itemId, sourceType, position);
            }
        }).show();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new CollectListViewHolder(hostContext, parent);
    }

    private void removeCollectItem(String id, int type, final int position) {

        // Calls the delete-favorite endpoint with the id and the type sent as request parameters.
        NetworkManager.getInstance().get(ApiUrls.API_1_FAVORITES_DELFAVORITE, ItemDetailBean.class,
                (success, response) -> {
                    if (success) {
                        // Only a successful request whose response reports result true changes the
                        // local list.
                        if (((ItemDetailBean) response).isResult()) {
                            for (int i = 0; i < entries.size(); i++) {
                                // The first entry with a matching id is removed, so the row is
                                // found by its id and not by the position passed in.
                                if (TextUtils.equals(entries.get(i).getId(), id)) {
                                    entries.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).showToast("已取消收藏");
                            }
                            // Listeners get the list as it stands after the removal, together with
                            // sourceType.
                            EventBus.getDefault().post(new CollectListEvent(entries, sourceType));
                            EventTracker.logEvent(context, "click_app_collectcommoditylist_uncollection", new ParamPair("comID", id));

                        } else {
                            ((BaseActivity) context).showToast("删除失败");
                        }
                    } else {
                        ((BaseActivity) context).showToast(response.toString());
                    }
                }, new NameValuePair[]{new ParamPair("id", id), new ParamPair("type", "" + type)});
    }
}
