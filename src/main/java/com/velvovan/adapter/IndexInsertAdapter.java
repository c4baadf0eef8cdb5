/*
 * Lists ItemBean entries as insert rows and, for every type except 2, adds one trailing show-more
 * row that opens another page. getCustomItemCount caches the count and writes each position's type
 * into the inherited viewTypeCache. Only setCid marks the cache stale, and the list is fixed by
 * the constructor.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvovan.bean.ItemBean;
import com.velvovan.viewholder.IndexInsertViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class IndexInsertAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_INSERT = 0x10002;
    private static final int TYPE_SHOW_MORE = TYPE_INSERT+1;

    private List<ItemBean> items;
    private int type;
    private int itemCount =-1;
    /**
     * Stays -1 until setCid is called. It is sent as bundle_cid when the show-more row is tapped
     * and type is 4.
     */
    private int cid = -1;

    public IndexInsertAdapter(Context context, List<ItemBean> items, int type) {
        super(context);
        setUseFooter(false);
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCustomItemCount() {
        if(itemCount<0){
            itemCount=0;

            viewTypeCache.clear();
            if(items!=null&&items.size()>0){
                for(int i=0;i<items.size();i++){
                    viewTypeCache.put(itemCount,TYPE_INSERT);
                    itemCount++;
                }

                // For example, 4 items with type 1 give 5 rows with show-more last, and type 2
                // gives 4 rows. An empty list gives 0 rows and no show-more row.
                if(type!=2){
                    viewTypeCache.put(itemCount,TYPE_SHOW_MORE);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    public void setCid(int cid) {
        itemCount = -1;
        this.cid = cid;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewTypeCache.get(i)){
            case TYPE_INSERT:
                ((IndexInsertViewHolder)viewHolder).bindData(items.get(i),type);
                break;
            case TYPE_SHOW_MORE:
                ShowMoreViewHolder vh = (ShowMoreViewHolder) viewHolder;
                vh.layout.setOnClickListener(v->{
                    Bundle bundle = new Bundle();
                    // items.get(0) always exists in the else branch because the show-more row is
                    // only added when items is non-empty.
                    if(type == 4){
                        bundle.putInt("bundle_cid",cid);
                        UIHelper.openBlankPage2(context,bundle);
                    }else {
                        bundle.putString("activity_id",items.get(0).getActivityId());
                        UIHelper.openDefaultPage(context,bundle);
                    }
                });
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder viewHolder = null;
        // An unknown type returns null.
        switch (i){
            case TYPE_INSERT:
                viewHolder = new IndexInsertViewHolder(context,viewGroup);
                break;
            case TYPE_SHOW_MORE:
                viewHolder = new ShowMoreViewHolder(context,viewGroup);
                break;
        }
        return viewHolder;
    }

    class ShowMoreViewHolder extends BaseViewHolder{

        /**
         * Field initializers run after the super constructor, so itemView is already inflated from
         * zy_vh_show_more when findViewById runs.
         */
        private LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_main);
        public ShowMoreViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.zy_vh_show_more);
        }
    }
}
