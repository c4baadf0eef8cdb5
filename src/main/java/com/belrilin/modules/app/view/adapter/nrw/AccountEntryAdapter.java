/*
 * Shows a list of AccountEntryItemEntity objects, one AccountEntryViewHolder per entry; setItems
 * supplies the list and addItems extends it.
 */
package com.belrilin.modules.app.view.adapter.nrw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.nrw.AccountEntryItemEntity;
import com.belrilin.modules.app.view.viewholder.nrw.AccountEntryViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.List;

public class AccountEntryAdapter extends BaseRecyclerViewAdapter {

    private List<AccountEntryItemEntity> items;

    public AccountEntryAdapter(Context context) {
        super(context);
    }

    public void setItems(List<AccountEntryItemEntity> items) {
        this.items = items;
    }
    
    /**
     * Appends into the list given to setItems, so setItems must have been called with a list that
     * supports addAll; null or empty input is ignored.
     */
    public void addItems(List<AccountEntryItemEntity> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @Override
    public int getCustomItemCount() {
        // The count is taken fresh from the list on each call, so appended items show up without
        // extra bookkeeping.
        viewTypeCache.clear();
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        ((AccountEntryViewHolder) holder).bind(items.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new AccountEntryViewHolder(context, parent);
    }

}
