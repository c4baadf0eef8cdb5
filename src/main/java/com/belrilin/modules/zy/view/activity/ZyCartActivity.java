/*
 * Shows the shopping cart as shops with their goods in a pull-to-refresh, paged RecyclerView, and
 * keeps check state at item, shop and select-all level. The presenter calls back through the
 * ZyCartListView methods, and CartEventEntity objects posted on the EventBus reach onEventReceive
 * to change checks or counts. After each check change, updateTotalPrice rebuilds selectedCartIds
 * and the total from the checked valid goods. The bottom button either validates the selection for
 * checkout or, in manage mode, deletes it. ignoreCheckEvent separates select-all changes made in
 * code from taps by the user.
 */
package com.belrilin.modules.zy.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.CartEventEntity;
import com.belrilin.modules.zy.entity.CartGoodItemEntity;
import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CartShopItemEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckListBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.belrilin.modules.zy.interactor.ZyCartListView;
import com.belrilin.modules.zy.presenter.CartPresenter;
import com.belrilin.modules.zy.view.adapter.ZyCartShopAdapter;
import com.belrilin.ui.DemiTextView;
import com.velvovan.activity.MultiPayOrderActivity;
import com.velvovan.adapter.DialogItemAdapter;
import com.velvovan.bean.RecommendBean;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class ZyCartActivity extends MVPBaseActivity implements ZyCartListView {

    @BindView(R.id.tv_del_order)
    TextView tvDelOrder;
    @Inject
    CartPresenter presenter;

    /**
     * Event types carried by CartEventEntity and dispatched in onEventReceive; any other type is
     * ignored.
     */
    public static final int TYPE_CHECK_ITEM = 1;  //选中一个
    public static final int TYPE_CHECK_SHOP = 2;  //选中店铺
    public static final int TYPE_CHANGE_NUM = 3;  //改变数量
    /**
     * Request code for the pay screen; onActivityResult reloads the cart whenever it returns,
     * whatever the result code.
     */
    public static final int REQUEST_PAY = 1001;  //去结算

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_to_index)
    TextView tvToIndex;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_price)
    DemiTextView tvPrice;
    @BindView(R.id.tv_clear_invalid)
    TextView tvClearInvalid;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    /**
     * Cart ids of the checked valid goods, rebuilt by updateTotalPrice and joined by
     * joinSelectedIds into request parameters.
     */
    private List<Integer> selectedCartIds = new ArrayList<>();
    private ZyCartShopAdapter shopAdapter;
    /**
     * Taken from the most recent page response; once it is true, scrolling stops requesting more.
     */
    private boolean endOfList;
    /**
     * Cursor from the most recent page response, passed to loadCartItems to fetch the next page.
     */
    private String pageCursor;
    private double totalPrice = 0;
    private Dialog tipDialog;
    /**
     * Toggled by the right title text; it switches the bottom button between delete and settle.
     */
    private boolean isManaging;
    /**
     * True only while setAllChecked changes the checkbox, so the listener can skip those changes.
     */
    private boolean ignoreCheckEvent;

    @Override
    protected void initActView() {
        super.initActView();
        // Registers for cart events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter.setListView(this);
        setTextTitle(getString(R.string.shopping_cart));
        setRightTextSize(16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // || binds looser than &&, so a refresh is allowed when there is no adapter yet,
                // or when item 0 is first visible and its top sits at 0, that is, when the list is
                // scrolled fully to the top.
                return shopAdapter == null || layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCartList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page near the bottom; with 10 items, a last visible index of 8
                // exceeds 10 - 3 = 7 and triggers a load.
                if (!endOfList && shopAdapter != null && shopAdapter.getItemCount() > 2) {
                    if (layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadMoreCartList();
                    }
                }
            }
        });

        // The listeners above read shopAdapter when they run, so creating it after them is fine.
        shopAdapter = new ZyCartShopAdapter(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shopAdapter);

        loadCartList();

        // checkAll is skipped when setAllChecked flips the box in code; only a user tap selects or
        // clears everything.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreCheckEvent) {
                checkAll(isChecked);
            }
        });
    }

    @Override
    protected void initReqAction() {
        loadCartList();
    }

    private void loadCartList() {
        // Fetches the first page and replaces the list through setCartList.
        presenter.loadCartList(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_LIST));
    }

    private void loadMoreCartList() {
        // Fetches the page after pageCursor and appends it through addCartList.
        presenter.loadCartItems(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_LIST), pageCursor);
    }

    @OnClick({R.id.tv_del_order, R.id.tv_clear_invalid, R.id.tv_to_index})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del_order:
                // selectedCartIds holds only checked valid goods, so a selection made up only of
                // invalid goods also shows this toast.
                if (selectedCartIds == null || selectedCartIds.size() < 1) {
                    showToast(getString(R.string.hs_str_no_check_select));
                    return;
                }
                // In manage mode the selection is deleted; otherwise it is sent for checkout
                // validation with confirm 0.
                if (isManaging) {
                    deleteSelected();
                } else {
                    submitOrder(0);
                }
                break;
            case R.id.tv_clear_invalid:
                clearInvalidCarts();
                break;
            case R.id.tv_to_index:
                UIHelper.openZiying((Context) this);
                break;
        }
    }

    @Subscribe
    public void onEventReceive(Object obj) {
        // Subscribes to Object, so every posted event arrives here and only CartEventEntity is
        // acted on.
        if (obj instanceof CartEventEntity) {
            CartEventEntity event = (CartEventEntity) obj;
            int type = event.getType();
            int num = event.getNum();
            int parentIndex = event.getParentIndex();
            int childIndex = event.getChildIndex();
            int cartId = event.getCartId();
            boolean isCheck = event.isCheck();
            switch (type) {
                case TYPE_CHECK_ITEM:
                    setGoodChecked(parentIndex, childIndex, isCheck);
                    break;
                case TYPE_CHECK_SHOP:
                    setShopChecked(parentIndex, isCheck);
                    break;
                case TYPE_CHANGE_NUM:
                    // Only the server is updated here; the local count changes when
                    // updateCartItemNum is called back.
                    presenter.updateItemCount(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_UPDATEGOODS), cartId,
                            num, parentIndex, childIndex);
                    break;
            }
        }
    }

    @Override
    public void setCartList(CartListEntity entity) {
        // The empty view is hidden first and shown again below if the new list is empty.
        llEmpty.setVisibility(View.GONE);
        shopAdapter.setItems(entity.getList());
        endOfList = entity.isEnd();
        pageCursor = entity.getWp();
        shopAdapter.setEnd(endOfList);
        shopAdapter.notifyDataSetChanged();
        // Clears every check after a reload, which also empties selectedCartIds and resets the
        // total to 0.
        checkAll(false);
        if (entity.getList() != null && entity.getList().size() > 0) {
            setRightText(isManaging ? R.string.complete : R.string.manager, 0);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            setRightText("", 0);
        }
        // The listener is reset on every load; each tap flips isManaging, restyles the bottom
        // button, shows the clear-invalid text and hides the price only in manage mode, then
        // clears all checks.
        setRightTextViewOnclick(v -> {
            isManaging = !isManaging;
            setRightText(getString(isManaging ? R.string.complete : R.string.manager), 0);
            tvDelOrder.setBackground(ContextCompat.getDrawable(this,
                    isManaging ? R.drawable.r30_sol_ffffff_str_ff0000_1 : R.drawable.gradient_btn_sol_act_theme));
            tvDelOrder.setTextColor(ContextCompat.getColor(this, isManaging ? R.color.hs_color_02 : R.color.hs_color_white));
            tvDelOrder.setText(getString(isManaging ? R.string.delete : R.string.settle));
            tvClearInvalid.setVisibility(isManaging ? View.VISIBLE : View.GONE);
            llPrice.setVisibility(isManaging ? View.GONE : View.VISIBLE);
            checkAll(false);
        });
        // Ends a pull-to-refresh that is in progress.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void addCartList(CartListEntity entity) {
        // Appends without resetting checks, so goods already checked stay checked.
        endOfList = entity.isEnd();
        pageCursor = entity.getWp();
        shopAdapter.setEnd(endOfList);
        shopAdapter.appendItems(entity.getList());
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGoodsDeleted(CountBean bean) {
        // Reloading refreshes the list and, through checkAll(false), clears the selection.
        loadCartList();
    }

    @Override
    public void onInvalidGoodsFlushed(CountBean bean) {
        loadCartList();
    }

    @Override
    public void updateCartItemNum(int parentIndex, int childIndex, int num) {
        updateGoodNum(parentIndex, childIndex, num);
    }

    /**
     * 推荐
     */
    @Override
    public void setRecommendList(RecommendBean bean) {
        // A null bean leaves the recommendation text as it was.
        if (bean != null) {
            String recommendStr = bean.getRecommend();
            if (!TextUtils.isEmpty(recommendStr)) {
                mTvRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setText(recommendStr);
                mTvRecommend.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        UIHelper.routeAny(this, bean.getLink());
                    }
                });
            } else {
                mTvRecommend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 结算校验结果：通过则去支付，否则弹出提示框
     */
    @Override
    public void setCheckSku(MultiCheckSku sku) {
        // Status 3 passes the whole result to the pay screen; any other status shows the
        // invalid-goods dialog.
        if (sku.getStatus() == 3) {
            Intent intent = new Intent(this, MultiPayOrderActivity.class);
            intent.putExtra("bundle_multi_check_sku", sku);
            startActivityForResult(intent, REQUEST_PAY);
        } else {
            showInvalidDialog(sku);
        }
    }

    public void setAllChecked(boolean isChecked) {
        // Raising the flag around setChecked stops the listener from calling checkAll again.
        ignoreCheckEvent = true;
        checkBox.setChecked(isChecked);
        ignoreCheckEvent = false;
    }

    private void checkAll(boolean isChecked) {
        // Checks every shop and item, invalid goods included; updateTotalPrice still counts only
        // valid ones.
        if (shopAdapter == null || shopAdapter.getItems() == null) {
            return;
        }
        for (CartShopItemEntity shopItemEntity : shopAdapter.getItems()) {
            shopItemEntity.setCheck(isChecked);
            for (CartGoodItemEntity goodItemEntity : shopItemEntity.getList()) {
                goodItemEntity.setCheck(isChecked);
            }
        }
        setAllChecked(isChecked);
        updateTotalPrice();
        shopAdapter.notifyDataSetChanged();
    }

    private void updateTotalPrice() {
        if (shopAdapter == null) {
            return;
        }
        // Rebuilt from scratch on every call; checked valid goods priced "12.50" x 2 and "3" x 1
        // give 28.0 and two ids, and a checked good whose isValid is not 1 adds nothing.
        selectedCartIds.clear();
        totalPrice = 0;
        for (CartShopItemEntity shopItemEntity : shopAdapter.getItems()) {
            for (CartGoodItemEntity goodItemEntity : shopItemEntity.getList()) {
                if (goodItemEntity.isCheck() && goodItemEntity.getIsValid() == 1) {
                    // Double.parseDouble throws NumberFormatException if the price string is not
                    // numeric.
                    totalPrice += Double.parseDouble(goodItemEntity.getPrice()) * goodItemEntity.getNum();
                    selectedCartIds.add(goodItemEntity.getCartId());
                }
            }
        }
        tvPrice.setText(UrlUtils.formatPrice(totalPrice));
        // Recommendations are fetched only outside manage mode and are hidden while managing.
        if (!isManaging) {
            loadRecommend();
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            loadCartList();
        }
    }

    /**
     * 清理失效订单
     */
    private void clearInvalidCarts() {
        // The count response (onInvalidGoodsFlushed) reloads the list afterwards.
        presenter.flushInvalidGoods(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_FLUSHINVALIDGOODS));
    }

    /**
     * 提交购物车
     *
     * @param confirm 首次提交传0，在提示框中确认继续提交时传1
     */
    private void submitOrder(int confirm) {
        // Sends the selected ids joined by commas, for example "12,15".
        presenter.checkSku(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_CHECKSKU), joinSelectedIds(), confirm);
    }

    private void loadRecommend() {
        // With nothing selected the joined string is empty, so no request is made and the hint is
        // hidden.
        if (!TextUtils.isEmpty(joinSelectedIds())) {
            presenter.loadRecommend(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_RECOMMEND), joinSelectedIds());
        } else {
            mTvRecommend.setVisibility(View.GONE);
        }
    }

    private void deleteSelected() {
        presenter.deleteCartGoods(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CART_DELETEGOODS), joinSelectedIds());
    }


    private void setGoodChecked(int parentIndex, int childIndex, boolean isCheck) {
        if (shopAdapter == null) {
            return;
        }
        // The indexes come straight from the event; if they no longer match the list, get throws
        // IndexOutOfBoundsException.
        CartGoodItemEntity itemEntity = shopAdapter.getItems().get(parentIndex).getList().get(childIndex);
        itemEntity.setCheck(isCheck);
        //判断店铺中所有的子item是否选中
        updateShopCheck(parentIndex);
        shopAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    /**
     * A shop counts as checked when all of its valid goods are checked; invalid goods are ignored,
     * so a shop with only invalid goods ends up checked.
     */
    private void updateShopCheck(int parentIndex) {
        for (CartGoodItemEntity goodEntity : shopAdapter.getItems().get(parentIndex).getList()) {
            if (!goodEntity.isCheck() && goodEntity.getIsValid() == 1) {
                //有一个item没选中
                shopAdapter.getItems().get(parentIndex).setCheck(false);
                updateCheckAllState();
                return;
            }
        }
        shopAdapter.getItems().get(parentIndex).setCheck(true);
        updateCheckAllState();
    }

    /**
     * With no items, select-all shows checked; otherwise it is checked only when every shop is.
     */
    private void updateCheckAllState() {
        if (shopAdapter == null || shopAdapter.getItems() == null) {
            setAllChecked(true);
            return;
        }
        for (CartShopItemEntity itemEntity : shopAdapter.getItems()) {
            if (!itemEntity.isCheck()) {
                //有一个店铺未选中
                setAllChecked(false);
                return;
            }
        }
        setAllChecked(true);
    }

    /**
     * The shop's check is copied to all its goods, invalid ones included.
     */
    private void setShopChecked(int parentIndex, boolean isCheck) {
        if (shopAdapter == null) {
            return;
        }
        CartShopItemEntity itemEntity = shopAdapter.getItems().get(parentIndex);
        itemEntity.setCheck(isCheck);
        //子item同步选中
        for (CartGoodItemEntity goodItemEntity : itemEntity.getList()) {
            goodItemEntity.setCheck(isCheck);
        }
        //更新全选
        updateCheckAllState();
        updateTotalPrice();
        shopAdapter.notifyDataSetChanged();
    }

    /**
     * A count of 0 or less leaves the local count as it is, but the total is still recomputed.
     */
    private void updateGoodNum(int parentIndex, int childIndex, int num) {
        CartShopItemEntity shopItemEntity = shopAdapter.getItems().get(parentIndex);
        if (num > 0) {
            //更新本地数量
            shopItemEntity.getList().get(childIndex).setNum(num);
            shopAdapter.notifyDataSetChanged();
        }
        updateTotalPrice();
    }

    private void showInvalidDialog(MultiCheckSku skuEntity) {
        List<MultiCheckListBean> productList = skuEntity.getList();
        // With no goods in the response, no dialog appears and the checkout simply stops.
        if (productList == null || productList.size() < 1) {
            return;
        }
        tipDialog = new Dialog(this, R.style.pop_style_01);
        View view = LayoutInflater.from(this).inflate(R.layout.hs_dialog_cart_tip, null);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvOrder = view.findViewById(R.id.tv_order);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        tvMsg.setText(skuEntity.getMsg());
        tvTip.setText(skuEntity.getSubMsg());
        // More than two goods cap the list at 240dp so the dialog stays within the screen.
        if (productList.size() > 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = ScreenUtils.getInstance(this).dpToPx(240);
            recyclerView.setLayoutParams(layoutParams);
        }
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DialogItemAdapter(productList, this));
        // Overwrites the sub-message set above with a count, such as the count 2 for two goods.
        tvTip.setText(String.format(getString(R.string.not_enough_num), productList.size()));
        // When every selected good is in the problem list, there is nothing left to order, so the
        // continue button and tip are hidden.
        if (selectedCartIds.size() == skuEntity.getList().size()) {
            tvOrder.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }
        tvBack.setOnClickListener(v -> {
            tipDialog.dismiss();
            loadCartList();
        });
        tvOrder.setOnClickListener(v -> {
            // Resubmits the same selection with confirm 1 to continue despite the listed goods.
            submitOrder(1);
            tipDialog.dismiss();
        });
        tipDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The dialog width is the screen width minus 100 pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 100;
        view.setLayoutParams(layoutParams);
        tipDialog.getWindow().setGravity(Gravity.CENTER);
        tipDialog.show();
    }

    private String joinSelectedIds() {
        StringBuilder sb = new StringBuilder();
        if (selectedCartIds != null && selectedCartIds.size() > 0) {
            // Joins the ids with commas between but not after them, so [5, 8, 9] becomes "5,8,9"
            // and an empty list gives "".
            for (int i = 1; i <= selectedCartIds.size(); i++) {
                sb.append(selectedCartIds.get(i - 1));
                if (i != selectedCartIds.size()) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Injects the presenter; the component is not stored.
        ViewComponentImpl.builder().appComponent(getAppComponent())
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops cart events reaching a destroyed activity; the presenter is then
        // released.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_cart;
    }


}
