/*
 * Base RecyclerView adapter that appends one load-more footer after the subclass's items and uses
 * it to request more data. getItemCount adds the footer slot and records its position as
 * TYPE_FOOTER in itemViewTypes. getItemViewType and onBindViewHolder read that same map to tell
 * the footer from ordinary items, which subclasses create and bind through the abstract hooks.
 * Binding the footer calls the load-more listener unless noMore is set, and noMore also switches
 * the footer from a spinner to end-of-list text.
 */
package com.lorridor.uicomoponent.appcomponent.refreshlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.uicomoponent.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public abstract class BaseAdapter extends RecyclerView.Adapter {

    /**
     * Any view types that subclasses record in itemViewTypes must differ from this value, or those
     * items would be built as footers.
     */
    public static final int TYPE_FOOTER = 0x010001;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Maps adapter position to view type. Positions never put here read as 0, so without subclass
     * entries every ordinary item has type 0.
     */
    protected SparseIntArray itemViewTypes = new SparseIntArray();
    protected Context context;
    private boolean noMore = false, footerEnabled = true;
    private String footerText;
    private int footerBackgroundRes = -1;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public BaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomItemView(RecyclerView.ViewHolder holder, int position);

    public abstract int getCustomItemCount();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FOOTER) {
            viewHolder = new FooterViewHolder(context, parent);
        } else {
            viewHolder = onCreateCustomItemViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemViewTypes.get(position) == TYPE_FOOTER) {
            bindFooterView(holder, position);
        } else {
            onBindCustomItemView(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int customItemCount = getCustomItemCount();
        if (customItemCount > 0 && isFooterEnabled()) {
            itemViewTypes.put(customItemCount, TYPE_FOOTER);
            customItemCount++;
        }
        return customItemCount < 0 ? 0 : customItemCount;
    }


    private void bindFooterView(RecyclerView.ViewHolder holder, int position) {
        // Load more is requested each time the footer is bound, that is each time it comes into
        // view, unless noMore is set. It fires even when the footer is then hidden because it is
        // disabled.
        if (!noMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
        if (!isFooterEnabled()) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.footerLayout.setVisibility(View.GONE);
            }
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        //瀑布流中占满整行
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // -1 is the unset value, which leaves the layout's own background.
            if (footerBackgroundRes != -1) {
                footerViewHolder.footerLayout.setBackgroundResource(footerBackgroundRes);
            }
            // Hides the footer if the list has emptied since the footer slot was counted.
            if (getCustomItemCount() < 1) {
                footerViewHolder.footerLayout.setVisibility(View.GONE);
                return;
            } else {
                footerViewHolder.footerLayout.setVisibility(View.VISIBLE);
            }
            // While more data may come, the footer shows the spinner and the load_more text. Once
            // noMore is set, it hides the spinner and shows footerText, or no_more_tip when
            // footerText is null or empty.
            if (!noMore) {
                footerViewHolder.progressView.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setText(context.getResources().getString(R.string.load_more));
            } else {
                footerViewHolder.progressView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(footerText)) {
                    footerViewHolder.loadMoreText.setText(footerText);
                } else {
                    footerViewHolder.loadMoreText.setText(context.getResources().getString(R.string.no_more_tip));
                }

            }
        }
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * Setting true stops load-more calls, and the footer text changes at its next bind.
     */
    public void setNoMore(boolean isNoMore) {
        this.noMore = isNoMore;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getFooterText() {
        return footerText;
    }

    public class FooterViewHolder extends BaseViewHolder {
        LinearLayout footerLayout;
        ImageView progressView;
        TextView loadMoreText;

        public FooterViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.recycler_view_footer);
            footerLayout = itemView.findViewById(R.id.rl_footer);
            progressView = itemView.findViewById(R.id.pb_footer);
            loadMoreText = itemView.findViewById(R.id.tv_load_more);

            // Each holder loads its own copy of the animation with a linear interpolator, so it
            // runs at constant speed, and attaches it to the progress view.
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.anim_sqb_dialog);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();
            progressView.setAnimation(animation);
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public void setFooterEnabled(boolean isEnable) {
        // Takes effect at the next getItemCount; the adapter is not notified here.
        this.footerEnabled = isEnable;
    }

    /**
     * The name the screens' adapters use for {@link #setFooterEnabled}.
     */
    public void setUseFooter(boolean useFooter) {
        setFooterEnabled(useFooter);
    }

    public void setFooterBackgroundRes(int backgroundRes) {
        this.footerBackgroundRes = backgroundRes;
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypes.get(position);
    }
}
