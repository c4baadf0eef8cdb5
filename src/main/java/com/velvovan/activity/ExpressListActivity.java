/*
 * Lists courier companies for a return and hands the chosen one back to the caller. onCreate sets
 * up a vertical list and requests the company list from the after-sales endpoint. A successful
 * response is converted into a map of string keys to ExpressBean lists and given to
 * ExpressAdapter. When an item is chosen through the adapter's callback, the activity sets result
 * code 1001 with that company's code and name and finishes.
 */
package com.velvovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvovan.adapter.ExpressAdapter;
import com.velvovan.bean.ExpressBean;
import com.lorridor.R;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ExpressListActivity extends VelvovanBaseActivity implements ExpressAdapter.OnItemChooseListener {
   @BindView(R.id.recycler_view)
   RecyclerView recyclerView;

   /**
    * Replaced with a new adapter on every successful load rather than updated in place.
    */
   private ExpressAdapter adapter;

   @Override
   protected int getLayoutResId() {
      return R.layout.velvovan_activiity_express_list;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setTextTitle("选择退货物流");
      setupRecyclerView();
      loadExpressList();
   }

   @Override
   protected void initReqAction() {
      // Same request as onCreate, run whenever the base class invokes this hook.
      loadExpressList();
   }

   @Override
   protected boolean getScrollToFinish() {
      // Overrides the base hook to return false for this screen.
      return false;
   }

   private void setupRecyclerView() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
   }

   private void loadExpressList() {
      showProgress();
      NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_AFTERSALES_EXPRESSCOMPANY, Object.class, new NetworkCallback() {
         @Override
         public void onResponse(boolean success, Object response) {
            // The callback may arrive after the activity is destroyed; skipping it then avoids
            // touching released views.
            if (!mIsDestroy) {
               if(success){
                  hideNetErrorCover();
                  Type listType = new TypeToken<Map<String, List<ExpressBean>>>(){}.getType();
                  Gson gson = new Gson();
                  // The response arrives as a generic Object, so it is written back to JSON and
                  // parsed again with the TypeToken to obtain the typed map.
                  Map<String, List<ExpressBean>> expressList = gson.fromJson(gson.toJson(response),listType);
                  showExpressList(expressList);
               }else{
                  showNetErrorCover();
                  // On failure the response itself is shown as the toast text, so it is expected
                  // to be an error message.
                  showToast(response.toString());
               }
               // Runs on both branches, so the progress indicator is always dismissed once a live
               // activity gets a reply.
               hideProgress();
            }
         }
      });
   }

   private void showExpressList(Map<String, List<ExpressBean>> expressList) {
      adapter = new ExpressAdapter(getBaseContext(), expressList, this);
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }


   @Override
   public void onItemChoose(ExpressBean bean) {
      Intent intent = new Intent();
      intent.putExtra("companyCode", bean.getCode());
      intent.putExtra("company", bean.getName());
      // The caller reads "companyCode" and "company" from this intent, with 1001 as the result
      // code.
      setResult(1001, intent);
      finish();
   }
}
