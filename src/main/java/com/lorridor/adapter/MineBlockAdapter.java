/*
 * Builds a page of sections as a RecyclerView: titled grids of block entries, a row of notices and
 * a row of activity banners. getCustomItemCount lays out the rows lazily while cachedItemCount is
 * -1, storing each position's type in viewTypeCache and its block in blockMap, and the block and
 * banner setters reset it to -1. When the primary block has entries the order is primary, notices,
 * banners, extra; without it notices are left out and the order is banners, extra. The secondary
 * block and then the tertiary block, drawn as a three-column grid, follow when they have entries.
 * Banner and notice rows each reuse one held holder.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MineBlockBean;
import com.lorridor.bean.NoticeItemBean;
import com.lorridor.common.CommonModule;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.utils.UIHelper;
import com.lorridor.viewholder.MineActivityBannerViewHolder;
import com.lorridor.viewholder.MineBlockViewHolder;
import com.lorridor.viewholder.NewMineMsgViewHolder;

import java.util.List;

public class MineBlockAdapter extends BaseRecyclerViewAdapter {

    public final static int TYPE_BLOCK = 65538;
    public final static int TYPE_ACTIVITY_BANNER = 65539;
    public final static int TYPE_MSG = 65540;

    public final static int TYPE_BLOCK_GRID = 65541;


    private MineBlockBean primaryBlock;

    private MineBlockBean secondaryBlock;

    private MineBlockBean tertiaryBlock;

    private MineBlockBean extraBlock;

    private String bannersJson;

    private List<MiddleDetialResp> activityBanners;

    private List<NoticeItemBean> notices;

    private MineActivityBannerViewHolder activityBannerHolder;
    private NewMineMsgViewHolder msgHolder;
    /**
     * -1 marks the row layout stale so the next getCustomItemCount rebuilds it.
     */
    private int cachedItemCount = -1;
    private SparseArray<MineBlockBean> blockMap = new SparseArray<>();

    /**
     * Shared across binds and recomputed for each block row before its grid is built.
     */
    int spanCount = 4;


    public MineBlockAdapter(Context context) {
        super(context);
        this.setUseFooter(false);
    }


    public void setPrimaryBlock(MineBlockBean primaryBlock) {
        cachedItemCount = -1;
        this.primaryBlock = primaryBlock;
    }


    /**
     * Unlike the other setters this does not reset cachedItemCount, so going from no notices to
     * some notices changes the layout only after one of the other setters runs.
     */
    public void setNotices(List<NoticeItemBean> notices) {
        this.notices = notices;
    }

    public void setTertiaryBlock(MineBlockBean tertiaryBlock) {
        cachedItemCount = -1;
        this.tertiaryBlock = tertiaryBlock;
    }

    public void setSecondaryBlock(MineBlockBean secondaryBlock) {
        cachedItemCount = -1;
        this.secondaryBlock = secondaryBlock;
    }

    public void setExtraBlock(MineBlockBean extraBlock) {
        cachedItemCount = -1;
        this.extraBlock = extraBlock;
    }

    public void setActivityBanners(List<MiddleDetialResp> activityBanners) {
        cachedItemCount = -1;
        this.activityBanners = activityBanners;
    }


    @Override
    public int getCustomItemCount() {
        if (cachedItemCount < 0) {
            cachedItemCount = 0;
            viewTypeCache.clear();
            blockMap.clear();
            // A block is shown only with a non-null, non-empty list; the same test is applied to
            // every block below.
            if (primaryBlock != null && primaryBlock.getList() != null && primaryBlock.getList().size() > 0) {
                viewTypeCache.put(cachedItemCount, TYPE_BLOCK);
                blockMap.put(cachedItemCount, primaryBlock);
                cachedItemCount++;

                // Notice rows exist only in this branch, so they are dropped when the primary
                // block has no entries.
                if (notices != null && notices.size() > 0) {
                    viewTypeCache.put(cachedItemCount, TYPE_MSG);
                    cachedItemCount++;
                }

                if (activityBanners != null && activityBanners.size() > 0) {
                    viewTypeCache.put(cachedItemCount, TYPE_ACTIVITY_BANNER);
                    cachedItemCount++;
                }

                if (extraBlock != null && extraBlock.getList() != null && extraBlock.getList().size() > 0) {
                    viewTypeCache.put(cachedItemCount, TYPE_BLOCK);
                    blockMap.put(cachedItemCount, extraBlock);
                    cachedItemCount++;
                }
            } else {
                if (activityBanners != null && activityBanners.size() > 0) {
                    viewTypeCache.put(cachedItemCount, TYPE_ACTIVITY_BANNER);
                    cachedItemCount++;
                }

                if (extraBlock != null && extraBlock.getList() != null && extraBlock.getList().size() > 0) {
                    viewTypeCache.put(cachedItemCount, TYPE_BLOCK);
                    blockMap.put(cachedItemCount, extraBlock);
                    cachedItemCount++;
                }
            }


            if (secondaryBlock != null && secondaryBlock.getList() != null && secondaryBlock.getList().size() > 0) {
                viewTypeCache.put(cachedItemCount, TYPE_BLOCK);
                blockMap.put(cachedItemCount, secondaryBlock);
                cachedItemCount++;
            }


            if (tertiaryBlock != null && tertiaryBlock.getList() != null && tertiaryBlock.getList().size() > 0) {
                // The tertiary block gets its own type so binding can force three columns.
                viewTypeCache.put(cachedItemCount, TYPE_BLOCK_GRID);
                blockMap.put(cachedItemCount, tertiaryBlock);
                cachedItemCount++;
            }
        }
        return cachedItemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        if (viewTypeCache.get(position) == TYPE_BLOCK || viewTypeCache.get(position) == TYPE_BLOCK_GRID) {
            MineBlockViewHolder viewHolder = (MineBlockViewHolder) holder;
            MineBlockBean mineBlockBean = blockMap.get(position);
            viewHolder.titleView.setText(mineBlockBean.getTitle());
            if (!TextUtils.isEmpty(mineBlockBean.getDetail())) {
                viewHolder.showDetailView.setVisibility(View.VISIBLE);
                viewHolder.showDetailView.setText(mineBlockBean.getDetail());
                // While CommonModule reports loading, a tap only shows a toast, and only when the
                // context is a BaseActivity; otherwise the detail link opens once
                // TradeUtils.ensureLoggedIn returns true.
                viewHolder.showDetailView.setOnClickListener(v -> {
                    if (CommonModule.getInstance().isLoading()) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showToast(context.getString(R.string.limit_show_alert));
                        }

                    } else if (TradeUtils.ensureLoggedIn(context)) {
                        UIHelper.routeAny(context, mineBlockBean.getDetailLink());
                    }

                });
            } else {
                viewHolder.showDetailView.setVisibility(View.GONE);
            }

            // Fewer than four entries get one column each, e.g. two entries make two columns; four
            // or more, or a null list, use four. The grid type then overrides this with three.
            if (mineBlockBean.getList() != null && mineBlockBean.getList().size() < 4) {
                spanCount = mineBlockBean.getList().size();
            } else {
                spanCount = 4;
            }

            if (viewTypeCache.get(position) == TYPE_BLOCK_GRID) {
                spanCount = 3;
            }

            // A new layout manager and inner adapter are created on every bind, replacing whatever
            // the recycled holder had.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            MineBlockItemAdapter adapter = new MineBlockItemAdapter(context, mineBlockBean.getList());
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setAdapter(adapter);
        } else if (viewTypeCache.get(position) == TYPE_ACTIVITY_BANNER) {
            // The first banner holder is kept; later binds update that kept holder, not the one
            // passed in.
            if (activityBannerHolder == null) {
                activityBannerHolder = (MineActivityBannerViewHolder) holder;
            }

            if (activityBanners != null) {
                // bannersJson holds the JSON of the list last bound, so the comparison is by
                // content rather than by list identity.
                Gson gson = new GsonBuilder().create();
                String newJson = gson.toJson(activityBanners);
                // rebind only when the banner data changed
                if (TextUtils.isEmpty(bannersJson) || !bannersJson.equals(newJson)) {
                    activityBannerHolder.bindData(activityBanners);
                    bannersJson = gson.toJson(activityBanners);
                }
            }
        } else if (viewTypeCache.get(position) == TYPE_MSG) {
            if (msgHolder == null) {
                msgHolder = (NewMineMsgViewHolder) holder;

            }
            // Notices are rebound on every bind with no change check.
            msgHolder.bindNotices(notices);

        }
    }


    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (viewType == TYPE_BLOCK || viewType == TYPE_BLOCK_GRID) {
            viewHolder = new MineBlockViewHolder(context, parent);
        } else if (viewType == TYPE_ACTIVITY_BANNER) {
            // Banner and notice types return the same held instance each time instead of creating
            // a new one.
            if (activityBannerHolder == null) {
                activityBannerHolder = new MineActivityBannerViewHolder(context, parent);
            }
            viewHolder = activityBannerHolder;

        } else if (viewType == TYPE_MSG) {
            if (msgHolder == null) {
                msgHolder = new NewMineMsgViewHolder(context, parent);
            }
            viewHolder = msgHolder;

        }
        return viewHolder;
    }
}
