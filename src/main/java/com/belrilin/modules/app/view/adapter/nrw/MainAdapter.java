/*
 * Builds a scrolling page whose rows depend on login state: a top image, then either an old-user
 * overview alone, or an optional new-user overview, a process row, and the red items with a record
 * header and a trailing empty row. The setters store data; getCustomItemCount turns it into a
 * position-to-type map in viewTypeCache and a position-to-item map in redItemCache; the bind and
 * create methods switch on those types. Only setRedItems and addRedItems clear the cached count,
 * so the other setters should be called before one of them or before the first count.
 */
package com.belrilin.modules.app.view.adapter.nrw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.nrw.NewUserOverViewEntity;
import com.belrilin.modules.app.entity.nrw.RedItemEntity;
import com.belrilin.modules.app.view.viewholder.nrw.ActiveRuleViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.Empty55ViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.NewUserOverviewViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.NormalRedViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.OldUserOverviewViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.ProcessViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.RedRecordTextViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.TopImageViewHolder;
import com.belrilin.modules.app.view.viewholder.nrw.ZyRedViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class MainAdapter extends BaseRecyclerViewAdapter {

    private static final int VIEW_TYPE_USER_OVERVIEW = 65538;
    private static final int VIEW_TYPE_PROCESS = 65539;
    private static final int VIEW_TYPE_ACTIVE_RULE = 65540;
    private static final int VIEW_TYPE_NORMAL_RED = 65541;
    private static final int VIEW_TYPE_ZY_RED = 65542;
    private static final int VIEW_TYPE_RED_RECORD_TEXT = 65543;
    private static final int VIEW_TYPE_OLD_USER_OVERVIEW = 65544;
    private static final int VIEW_TYPE_TOP_IMAGE = 65545;
    private static final int VIEW_TYPE_EMPTY = 65546;

    private boolean loggedIn;
    private NewUserOverViewEntity newUserOverview;
    private List<RedItemEntity> redItems;
    private String activeRuleText;
    private String oldUserText;
    /**
     * -1 forces the layout to be rebuilt on the next getCustomItemCount call; any other value is
     * returned as is.
     */
    private int itemCount = -1;
    /**
     * Holds each red item under its adapter position, which differs from its list index because of
     * the rows placed before and between items.
     */
    private SparseArray<RedItemEntity> redItemCache;
    private String processTitle;
    private String topImageUrl;

    public MainAdapter(Context context) {
        super(context);
        setUseFooter(false);
        redItemCache = new SparseArray<>();
    }

    /**
     * Changing the login state alone does not rebuild the layout; the count is recomputed only
     * after the red item setters reset itemCount.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setTexts(String activeRuleText, String oldUserText) {
        this.activeRuleText = activeRuleText;
        this.oldUserText = oldUserText;
    }
    
    public void setNewUserOverview(NewUserOverViewEntity newUserOverview) {
        this.newUserOverview = newUserOverview;
    }

    public void setProcessTitle(String processTitle) {
        this.processTitle = processTitle;
    }

    public void setRedItems(List<RedItemEntity> redItems) {
        itemCount = -1;
        this.redItems = redItems;
    }
    
    /**
     * Appends into the current redItems list, so setRedItems must first have supplied a list that
     * supports addAll; null or empty input leaves both the list and the cached count untouched.
     */
    public void addRedItems(List<RedItemEntity> list) {
        if (list != null && list.size() > 0) {
            itemCount = -1;
            redItems.addAll(list);
        }
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            redItemCache.clear();
            viewTypeCache.clear();
            // The top image always occupies position 0, whatever the login state.
            viewTypeCache.put(itemCount, VIEW_TYPE_TOP_IMAGE);
            itemCount++;
            // When logged out, the layout stops at two rows, the top image and the old-user
            // overview, and that count of 2 is kept in itemCount.
            if (!loggedIn) {
                viewTypeCache.put(itemCount, VIEW_TYPE_OLD_USER_OVERVIEW);
                itemCount++;
                return itemCount;
            }
            if (newUserOverview != null) {
                viewTypeCache.put(itemCount, VIEW_TYPE_USER_OVERVIEW);
                itemCount++;
            }
            viewTypeCache.put(itemCount, VIEW_TYPE_PROCESS);
            itemCount++;
            // With no red items, the layout ends after the process row and gets no trailing empty
            // row.
            if (redItems == null || redItems.size() < 1) {
                return itemCount;
            }
            // Walks the red items in list order; each item gets one row, typed as ZY when getType
            // is 4 and as normal otherwise.
            for (RedItemEntity entity : redItems) {
                // the record header is inserted once, before the first item with a non-zero status
                if (entity.getStatus() != 0 && viewTypeCache.indexOfValue(VIEW_TYPE_RED_RECORD_TEXT) == -1) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_RED_RECORD_TEXT);
                    itemCount++;
                }
                redItemCache.put(itemCount, entity);
                if (entity.getType() == 4) {
                    viewTypeCache.put(itemCount, VIEW_TYPE_ZY_RED);
                } else {
                    viewTypeCache.put(itemCount, VIEW_TYPE_NORMAL_RED);
                }
                itemCount++;
            }
            // The empty row always closes a non-empty red list. Example: logged in with an
            // overview and items of status 0 and 1 gives the image at 0, overview at 1, process at
            // 2, first item at 3, record header at 4, second item at 5 and the empty row at 6, for
            // a count of 7.
            viewTypeCache.put(itemCount, VIEW_TYPE_EMPTY);
            itemCount++;
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // The record header and empty rows have no case here, so their holders receive no data on
        // bind.
        switch (viewTypeCache.get(position)) {
            case VIEW_TYPE_USER_OVERVIEW:
                ((NewUserOverviewViewHolder) holder).bind(newUserOverview);
                break;
            case VIEW_TYPE_PROCESS:
                ((ProcessViewHolder) holder).bindRule(loggedIn, processTitle);
                break;
            case VIEW_TYPE_ACTIVE_RULE:
                ((ActiveRuleViewHolder) holder).setRule(activeRuleText);
                break;
            case VIEW_TYPE_NORMAL_RED:
                ((NormalRedViewHolder) holder).bind(redItemCache.get(position));
                break;
            case VIEW_TYPE_ZY_RED:
                ((ZyRedViewHolder) holder).bindItem(redItemCache.get(position));
                break;
            case VIEW_TYPE_OLD_USER_OVERVIEW:
                ((OldUserOverviewViewHolder) holder).bindRuleAndWay(activeRuleText, oldUserText);
                break;
            case VIEW_TYPE_TOP_IMAGE:
                ((TopImageViewHolder) holder).bindImage(topImageUrl);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        // Each view type placed in viewTypeCache by the counting maps to its own holder class
        // here.
        BaseViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_USER_OVERVIEW:
                holder = new NewUserOverviewViewHolder(context, parent);
                break;
            case VIEW_TYPE_PROCESS:
                holder = new ProcessViewHolder(context, parent);
                break;
            case VIEW_TYPE_ACTIVE_RULE:
                holder = new ActiveRuleViewHolder(context, parent);
                break;
            case VIEW_TYPE_NORMAL_RED:
                holder = new NormalRedViewHolder(context, parent);
                break;
            case VIEW_TYPE_ZY_RED:
                holder = new ZyRedViewHolder(context, parent);
                break;
            case VIEW_TYPE_RED_RECORD_TEXT:
                holder = new RedRecordTextViewHolder(context, parent);
                break;
            case VIEW_TYPE_OLD_USER_OVERVIEW:
                holder = new OldUserOverviewViewHolder(context, parent);
                break;
            case VIEW_TYPE_TOP_IMAGE:
                holder = new TopImageViewHolder(context, parent);
                break;
            case VIEW_TYPE_EMPTY:
                holder = new Empty55ViewHolder(context, parent);
                break;
        }
        return holder;
    }
}
