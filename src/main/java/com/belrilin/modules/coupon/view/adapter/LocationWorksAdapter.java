/*
 * Shows a list of words and posts a word-selected event on the default EventBus when one is
 * tapped. The list is fixed at construction and must be non-null, since getItemCount reads its
 * size directly. The public create and bind helpers hold the actual holder logic that the adapter
 * overrides delegate to.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.event.MeituanSelectWordEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationWorksAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> words;

    public LocationWorksAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createWordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindWordHolder((CityWordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @NonNull
    public CityWordViewHolder createWordHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityWordViewHolder(context, parent);
    }

    /**
     * The click listener reads the word by the position captured at this bind, so the list should
     * not change without the adapter being refreshed.
     */
    public void bindWordHolder(@NonNull CityWordViewHolder holder, int position) {
        holder.textView.setText(words.get(position));
        holder.textView.setOnClickListener(v -> {
            EventBus.getDefault().post(new MeituanSelectWordEvent(words.get(position)));
        });
    }
}
