/*
 * Shows a shop row followed by the shop's goods, each with a checkbox, and tracks which goods ids
 * are selected for sharing. Whenever itemCount is -1, getCustomItemCount maps positions to row
 * types and goods, with the shop row at position 0 and the goods after it. Checkbox changes edit
 * the caller's selectedIds list in place, update allSelected from the shop row, and report both
 * through OnCheckClickListener. setSelectedIds and setOnCheckClickListener must be called before
 * rows bind, because binding reads the list and the handlers call the listener without null
 * checks.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.ShareItemBean;
import com.velvovan.bean.ShareListResp;
import com.velvovan.viewholder.ShareItemViewHolder;
import com.velvovan.viewholder.ShareShopViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.common.utils.FrescoUtils;

import java.util.List;

public class ShareItemsAdapter extends BaseRecyclerViewAdapter {

    private List<ShareItemBean> items;
    private static final int ITEM_TYPE_SHOP = 0x10002;

    private static final int ITEM_TYPE_ITEM = 0x10003;

    private SparseArray<ShareItemBean> itemsByPosition = new SparseArray<>();
    private ShareListResp shopInfo;
    /**
     * Shared with the caller: ids are added to and removed from this same list, and the same list
     * is passed back to the listener.
     */
    private List<String> selectedIds;
    private OnCheckClickListener checkListener;
    private int selectedCount = 0;
    private int itemCount = -1;
    private boolean showCheckbox;
    /**
     * Set by the shop row's checkbox or by setAllSelected. While it is true, one fewer goods id
     * can be added.
     */
    private boolean allSelected;
    /**
     * Goods ids whose rows show the already-shared label.
     */
    private List<String> sharedIds;

    public interface OnCheckClickListener{
        void onCheckChanged(List<String> selectedIds, boolean allSelected);
    }

    /**
     * The goods list is taken from the shop response and grows in place through addItems.
     */
    public ShareItemsAdapter(Context context, ShareListResp shop) {
        super(context);
        this.items = shop.getList();
        this.shopInfo = shop;
    }

    public void setAllSelected(boolean flag){
        this.allSelected = flag;
    }

    public void addItems(List<ShareItemBean> items){
        this.itemCount = -1;
        if(items == null || items.size() == 0){
            return;
        }
        this.items.addAll(items);
    }

    public void setSelectedIds(List<String> select){
        this.selectedIds = select;
    }

    public void setSharedIds(List<String> sharedIds){
        this.sharedIds = sharedIds;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            itemsByPosition.clear();

            // Rows appear only when both the shop and at least one goods item exist; otherwise the
            // count is 0.
            if (shopInfo != null && this.items != null && this.items.size() > 0) {
                viewTypeCache.put(itemCount, ITEM_TYPE_SHOP);
                itemCount++;

                for(int i = 0; i < this.items.size(); ++i){
                    itemsByPosition.put(itemCount, items.get(i));
                    viewTypeCache.put(itemCount, ITEM_TYPE_ITEM);
                    itemCount++;
                }

            }
        }
        return itemCount;
    }

    public void setShowCheckbox(boolean show){
        this.showCheckbox = show;
    }

    public void setOnCheckClickListener(OnCheckClickListener listener){
        this.checkListener = listener;
    }

    public List<ShareItemBean> getItems(){
        return items;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if(viewTypeCache.get(position) == ITEM_TYPE_ITEM){
            ShareItemBean bean = itemsByPosition.get(position);
            ShareItemViewHolder itemHolder = (ShareItemViewHolder) holder;
            if(sharedIds != null && sharedIds.size() > 0 && sharedIds.contains(bean.getGoodsId())){
                itemHolder.tvAlreadyShare.setVisibility(View.VISIBLE);
            }else {
                itemHolder.tvAlreadyShare.setVisibility(View.GONE);
            }
            // This listener is attached before the setChecked sync below, so it also runs if the
            // sync flips the box. It then finds the id already in the matching state and only
            // notifies the listener again.
            itemHolder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    if(selectedIds.contains(bean.getGoodsId())){

                    }else {
                        // Caps the selection. An id is added only while the list holds at most 8
                        // ids, or at most 7 when allSelected is set, so the list tops out at 9 or
                        // 8 ids. The listener is still called when the add is refused.
                        if(selectedIds.size() > 8 || (allSelected && selectedIds.size() > 7)) {

                        }else {
                            selectedIds.add(bean.getGoodsId());
                        }
                    }
                    checkListener.onCheckChanged(selectedIds, allSelected);
                }else {
                    if(selectedIds.contains(bean.getGoodsId())) {
                        selectedIds.remove(bean.getGoodsId());
                    }
                    checkListener.onCheckChanged(selectedIds, allSelected);
                }
            });


            if(selectedIds.contains(bean.getGoodsId())){
                itemHolder.checkbox.setChecked(true);
            }else {
                itemHolder.checkbox.setChecked(false);
            }

            FrescoUtils.loadImage(itemHolder.sdvView, bean.getCoverImage());

            itemHolder.tvTitle.setText(bean.getTitle());
            itemHolder.tvPrice.setText("¥" + bean.getPrice());
            // Both branches show the fee line. With a commission, the commission is formatted into
            // the earn text; without one, a generic share prompt is shown.
            if(!TextUtils.isEmpty(bean.getCommission())) {
                itemHolder.tvFee.setVisibility(View.VISIBLE);
                itemHolder.tvFee.setText(String.format(context.getString(R.string.share_earn_with_money), bean.getCommission()));
            }else {
                itemHolder.tvFee.setVisibility(View.VISIBLE);
                itemHolder.tvFee.setText(String.format(context.getString(R.string.share_to_earn)));
            }
            itemHolder.tvSpec.setText(bean.getSku());
        }else if(viewTypeCache.get(position) == ITEM_TYPE_SHOP){
            ShareShopViewHolder itemHolder = (ShareShopViewHolder) holder;
            itemHolder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    // Uses the same cap as the goods rows. When the cap is reached, allSelected
                    // stays as it was, but the listener is still called.
                    if(selectedIds.size() > 8 || (allSelected && selectedIds.size() > 7))  {

                    }else {
                        allSelected = true;
                        selectedCount++;
                    }
                    checkListener.onCheckChanged(selectedIds, allSelected);
                }else {
                    allSelected = false;
                    selectedCount--;
                    checkListener.onCheckChanged(selectedIds, allSelected);
                }
            });
            itemHolder.checkbox.setChecked(allSelected);

            FrescoUtils.loadImage(itemHolder.sdvView, shopInfo.getLogo());

            itemHolder.tvTitle.setText(shopInfo.getTitle());
            // Cleared first because a reused holder still carries the tags from its previous bind;
            // tags are then limited to one line.
            itemHolder.flowView.removeAllViews();
            itemHolder.flowView.setMaxLine(1);
            if(shopInfo.getTags() != null && shopInfo.getTags().size() > 0){
                itemHolder.flowView.setVisibility(View.VISIBLE);
                for (String tag: shopInfo.getTags()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.tag_text_item, itemHolder.flowView, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(tag);
                    itemHolder.flowView.addView(view);
                }
                itemHolder.flowView.invalidate();
            }else {
                // INVISIBLE rather than GONE keeps the tag row's space when the shop has no tags.
                itemHolder.flowView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_SHOP ? new ShareShopViewHolder(context, parent) :
                viewType == ITEM_TYPE_ITEM ? new ShareItemViewHolder(context, parent) : null;
    }


}
