/*
 * Shows one page of a shared menu list as grid cells. Each adapter instance is fixed to a page
 * index and page size and maps its local positions onto that slice of the list. Each cell shows
 * the item's name and image. A click logs an event and routes to a category screen by the item's
 * cid. Until setMenus supplies a list, getCount reports zero.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.bean.MoreMenu;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class MenuGridAdapter extends BaseAdapter {

    private Context context;

    @Override
    public Object getItem(int position) {
        return getMenu(position);
    }

    private List<MoreMenu> menus;

    public void setMenus(List<MoreMenu> menus) {
        this.menus = menus;
    }

    private int page;
    private int pageSize;

    public MenuGridAdapter(Context context, int page, int pageSize) {
        this.context = context;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A page holds a full pageSize while more items lie beyond it, otherwise the remainder.
        // For example, with 10 menus and pageSize 8, page 0 gives 8 (since 10 > 8) and page 1
        // gives 10 - 8 = 2.
        return menus == null ? 0 : (menus.size() > (page + 1) * pageSize ? pageSize : (menus.size() - page * pageSize));
    }

    public MoreMenu getMenu(int position) {
        // Position is local to this page, so it is offset by page * pageSize; page 1, pageSize 8,
        // position 2 reads list index 10.
        return menus.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are global list indexes, so cells on different pages of the same list never share an
        // id.
        return page * pageSize + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh view gets its holder stored as the tag; a recycled view reuses it, skipping
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.top_menu_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.item_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured as final for the click listener. The listener is replaced on every bind, so a
        // recycled view always routes to the item it now shows.
        final int index = position + page * pageSize;
        viewHolder.nameView.setText(menus.get(index).getName());

        FrescoUtils.loadImage(viewHolder.imageView, menus.get(index).getImage());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The item name travels in the bundle as the title, while the cid goes in the
                // route's query string.
                bundle.putString("bundle_title", menus.get(index).getName());
                EventTracker.putSingleParam(context, "second_category_click",
                        "second_category_title", menus.get(index).getName());
                UIHelper.routeWithBundle(context,
                        "xsj://coupon_gender?cid=" + menus.get(index).getCid(), bundle);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        private TextView nameView;
        private SimpleDraweeView imageView;
    }
}
