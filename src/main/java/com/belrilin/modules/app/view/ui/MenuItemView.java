/*
 * Displays one hot-menu icon and, when tapped, passes that menu's link, login and share fields
 * plus the context to CpsJumpHelper.handleCpsJump.
 */
package com.belrilin.modules.app.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.CpsJumpHelper;

public class MenuItemView extends LinearLayout {

    private SimpleDraweeView iconView;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_view_menu_item, this);
        iconView = (SimpleDraweeView) findViewById(R.id.sdv_icon);
    }

    /**
     * Called on each bind; it replaces the click listener, so a recycled view always acts on the
     * most recent bean. The image loads through FrescoUtils into the icon view found in the
     * constructor.
     */
    public void setData(HotMenuBean bean) {
        FrescoUtils.loadImage(iconView, bean.getImage());
        setOnClickListener(l -> CpsJumpHelper.handleCpsJump(bean.getNeedAuth(), bean.getIsLogin(), bean.getCpsId(),
                bean.getLinkParams(), bean.getShareImage(),bean.getShareText(),bean.getShareRequest(),
                bean.getLink(), bean.getIsAddParamrter(),getContext()));
    }
}
