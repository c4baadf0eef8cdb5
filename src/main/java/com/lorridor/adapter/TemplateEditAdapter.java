/*
 * Shows editable tags in a RecyclerView built on BaseRecyclerViewAdapter. Each tag is bound to a
 * TempTagViewHolder together with the click listener given at construction. setTags marks the
 * count stale. getCustomItemCount then rebuilds the position-to-tag map and the inherited view
 * type cache, with one TYPE_TAG entry per tag.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.TagBean;
import com.lorridor.viewholder.TempTagViewHolder;

import java.util.List;

public class TemplateEditAdapter extends BaseRecyclerViewAdapter {

    public final static int TYPE_TAG        = 0x00010002;
    public final static int TYPE_TAG_EXTRA  = 0x00010002;

    private Context context;
    /**
     * Handed to every tag holder at bind time, together with that holder's tag.
     */
    private TemplateEditAdapter.OnItemClick itemClickListener;
    private List<TagBean> tags;
    private SparseArrayCompat<TagBean> tagMap = new SparseArrayCompat<>();
    private int tagCount = -1;

    public TemplateEditAdapter(Context context,TemplateEditAdapter.OnItemClick itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setTags(List<TagBean> tags){
        tagCount = -1;
        this.tags = tags;
    }

    @Override
    public int getCustomItemCount() {
        // The maps are rebuilt only when tagCount is -1. Positions start at 0, so the third tag
        // sits at position 2. tagMap is overwritten position by position, not cleared.
        if(tagCount < 0){
            tagCount = 0;
            if(tags!=null && tags.size() > 0){
                for(TagBean tag:tags){
                    tagMap.put(tagCount, tag);
                    viewTypeCache.put(tagCount,TYPE_TAG);
                    tagCount++;
                }
            }
        }
        return tagCount;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only TYPE_TAG produces a holder here.
        switch (viewType){
            case TYPE_TAG:
                viewHolder = new TempTagViewHolder(context,parent);
                break;
        }
        return viewHolder;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_TAG:
                ((TempTagViewHolder)holder).bindTag(tagMap.get(position),itemClickListener);
                break;
        }
    }

    /**
     * Implemented by the owner to react to a tag; the adapter passes it through to each tag
     * holder.
     */
    public interface OnItemClick{
        void onTagClick(TagBean tag);
    }
}
