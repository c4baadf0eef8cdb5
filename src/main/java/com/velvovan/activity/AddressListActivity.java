/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them add, edit, make
 * default or pick one. The list is fetched by requestAddressList on create, on resume, on
 * pull-down and from the base class's retry hook. Each successful fetch builds a fresh adapter in
 * showAddressList. Row actions come back through the AddressItemListener methods. The requesting
 * flag is shared by the list fetch and the set-default call, so only one of them is in flight at a
 * time.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvovan.adapter.AddressListAdapter;
import com.velvovan.bean.AddressBean;
import com.velvovan.bean.AddressListResp;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.BaseResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class AddressListActivity extends BaseActivity implements AddressListAdapter.AddressItemListener {

    /**
     * Unbinder returned by ButterKnife.bind in onCreate and released in onDestroy, which clears
     * the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private AddressListAdapter adapter;
    /**
     * True from the moment a list or set-default request is sent until its callback runs; calls
     * made meanwhile are dropped. On first start both onCreate and onResume ask for the list, so
     * the second call is skipped while the first is pending.
     */
    private boolean requesting;
    /**
     * Set once a list has been shown and passed to the adapter through setEnd.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initViews, which uses recyclerView, ptrFrameLayout and
        // llSave.
        unbinder = ButterKnife.bind(this);
        setTextTitle("收货地址");
        initViews();
        requestAddressList();
    }

    @Override
    protected void initReqAction() {
        // Base-class hook that reloads the list the same way as a pull-down.
        requestAddressList();
    }

    private void initViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Before any list has loaded, a pull always refreshes. Afterwards it refreshes
                // only when the list is scrolled fully to the top: first visible position 0 and
                // that row's top at 0. If the first row is scrolled up by 10px its top is -10, so
                // the gesture scrolls the list instead.
                return adapter == null ? true : layoutManager.findFirstVisibleItemPosition() == 0
                        && layoutManager.getChildCount() > 0
                        && layoutManager.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                requestAddressList();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        llSave.setOnClickListener(view->{
            // Uses request code 101, the same as onEdit; the list picks up the new address through
            // the reload in onResume.
            startActivityForResult(new Intent(AddressListActivity.this,ManagerAddressActivity.class),101);
        });
    }

    private void requestAddressList() {
        if (!requesting) {
            requesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ADDRESS_LIST, AddressListResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    // Callbacks arriving after the activity is destroyed are ignored so no
                    // torn-down views are touched.
                    if(!mIsDestroy){
                        if (success) {
                            hideNetErrorCover();
                            AddressListResp resp = (AddressListResp) data;
                            showAddressList(resp);
                        } else {
                            showNetErrorCover();
                            showToast(data.toString());
                            // On failure the pull header is closed here; on success
                            // showAddressList closes it.
                            ptrFrameLayout.refreshComplete();
                        }
                        requesting = false;
                        hideProgress();
                    }
                }
            });
        }
    }

    private void showAddressList(AddressListResp resp) {
        loaded = true;
        // A new adapter is built for every response, so nothing carries over from the previous
        // list.
        adapter = new AddressListAdapter(getBaseContext());
        adapter.setItemListener(this);
        adapter.setAddresses(resp.getList());
        adapter.setEnd(loaded);
        recyclerView.setAdapter(adapter);
        ptrFrameLayout.refreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_address_list;
    }

    @Override
    public void onEdit(AddressBean bean) {
        Intent intent = new Intent(this, ManagerAddressActivity.class);
        // The address to edit travels under "bundle_address" so the edit screen opens prefilled.
        intent.putExtra("bundle_address",bean);
        startActivityForResult(intent,101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, for example after
        // ManagerAddressActivity finishes, so added or edited addresses show up.
        requestAddressList();
    }

    @Override
    public void onSetDefault(String id, final int position) {
        // Guarded by the same flag as the list fetch, so a tap while the list is loading is
        // dropped.
        if(!requesting){
            requesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ADDRESS_SETDEFAULT, BaseResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    // With no list shown there is no row to mark, so only the progress and the
                    // flag are reset.
                    if (adapter == null) {
                        hideProgress();
                        requesting = false;
                        return;
                    }
                    if (success) {
                        // On success the adapter marks this row as default locally; the list is
                        // not refetched.
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(data.toString());
                    }
                    hideProgress();
                    requesting = false;
                }
            }, new ParamPair("addressId", id));
        }
    }

    @Override
    public void onDelete(AddressBean item) {
        if(getIntent()!=null){
            // Acts only when the caller started this screen with code_select_address_list 10001.
            // The tapped item is then returned under "address" with result code 101 and the screen
            // closes. For any other launch the callback does nothing.
            int code = getIntent().getIntExtra("code_select_address_list",0);
            if(code==10001){
                Intent intent = new Intent();
                intent.putExtra("address",item);
                setResult(101,intent);
                finish();
            }
        }
    }
}
