/*
 * Custom horizontal coupon strip that inflates its own layout on construction. bindWelfareData
 * fills the RecyclerView with a WealCouponAdapter over the given bean and wires the more button to
 * an app route through UIHelper. The view becomes visible only through binding, and each bind
 * replaces both the layout manager and the adapter.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.coupon.view.adapter.WealCouponAdapter;
import com.lorridor.R;
import com.lorridor.bean.WealIndexBean;
import com.lorridor.utils.UIHelper;

public class HomeWealView extends LinearLayout {

    /**
     * Kept from the constructor so the binding code and the click route can reuse it long after
     * construction.
     */
    private Context context;

    private TextView moreButton;
    private RecyclerView couponRecycler;

    public HomeWealView(Context context) {
        this(context, null);
    }

    public HomeWealView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeWealView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    protected void init(){
        // Passing this as the root attaches the layout's views as children of this view, which is
        // why the findViewById calls below find them here.
        inflate(context , R.layout.hs_view_weal_coupon , this);
        moreButton = (TextView)findViewById(R.id.tv_weal_more);
        couponRecycler = (RecyclerView)findViewById(R.id.weal_recycle_coupon);
    }

    public void bindWelfareData(WealIndexBean wealIndexBean) {
        setVisibility(VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponRecycler.setLayoutManager(linearLayoutManager);
        couponRecycler.setAdapter(new WealCouponAdapter(context,wealIndexBean));
        // Nested scrolling is turned off so the horizontal list does not feed its scroll into a
        // scrolling parent.
        couponRecycler.setNestedScrollingEnabled(false);

        // The route is fixed and does not depend on the bound bean.
        moreButton.setOnClickListener(view -> {
            UIHelper.routeAny(context,"xsj://hs_weal_coupon");
        });
    }
}
