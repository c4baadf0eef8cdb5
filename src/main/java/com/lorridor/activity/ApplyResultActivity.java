/*
 * Shows the result page after a submission, with tip and button texts that depend on whether the
 * "isInvited" route parameter is "1". The start button routes to the win page. Two seconds after
 * creation it requests app init data, applies that data, sends the "sqb_agent" broadcast, and
 * shows the wechat row only when the response has a wechat value. Back, whether pressed or sent as
 * a key, always routes to the index page and closes this screen instead of returning to the
 * previous one.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.init.AppInitializer;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.InitResp;
import com.lorridor.utils.UIHelper;

/**
 * 提交情况结果页
 */

public class ApplyResultActivity extends BaseActivity {

  private boolean isShowWechat;
  private TextView         tvStart;
  private TextView         tvWechat;
  private TextView         tvCopyWechat;
  private RelativeLayout   llWechat;
  private TextView         tvTip;

  /**
   * Stays false in this class, so setStatusBar picks a transparent status bar.
   */
  protected boolean  isDarkStatusBar = false;
  /**
   * Becomes true only when the "isInvited" parameter is exactly "1"; a missing value or any other
   * value keeps the default text.
   */
  protected boolean  isInvited       = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBar();
    // The isEmpty check comes first so that equals is never called on a missing value.
    if (mUriParams != null && !TextUtils.isEmpty(mUriParams.get("isInvited")) && mUriParams
        .get("isInvited").equals("1")) {
      isInvited = true;
    }
    // These views have to be looked up before the texts and listeners below are set on them.
    tvStart = (TextView) findViewById(R.id.tv_start);
    tvWechat = (TextView) findViewById(R.id.tv_wechat);
    tvCopyWechat = (TextView) findViewById(R.id.tv_copy_wechat);
    llWechat = (RelativeLayout) findViewById(R.id.ll_wechat);
    tvTip = (TextView) findViewById(R.id.tv_tip);

    if (isInvited) {
      tvTip.setText(getString(R.string.you_have_one_win));
      tvStart.setText(getString(R.string.start_go_to_win));
    } else {
      tvTip.setText("返回首页，你将看到每件商品的佣金");

      tvStart.setText("前往首页挑选商品，分享给好友");
    }

    // The target is the same in both modes; only the texts differ.
    tvStart.setOnClickListener(v -> {
      UIHelper.routeAny(getBaseContext(),"xsj://sqb_win");
    });

    // The Handler is tied to the main thread's looper, so the request starts there after 2000 ms;
    // the callback later checks mIsDestroy because the screen may already be closed.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      public void run() {
        //execute the task
    requestInitInfo();
      }
    }, 2000);

  }

  @Override
  protected void initReqAction() {}

  @Override
  protected void setStatusBar() {
    // From Lollipop on, the layout extends under the status bar, whose colour depends on
    // isDarkStatusBar; on KitKat the translucent flag is added to the flags already there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到statusBar
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      );
      if (isDarkStatusBar) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.text_color_1));//设置状态栏颜色
      } else {
        getWindow().setStatusBarColor(
            Color.TRANSPARENT); //设置状态栏颜色为Color.TRANSPARENT; #00000000
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
      localLayoutParams.flags =
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上 设置状态栏文字字体为黑色
      // setSystemUiVisibility replaces the earlier flags rather than adding to them, so on
      // Marshmallow and later the result is LIGHT_STATUS_BAR with LAYOUT_FULLSCREEN, without
      // LAYOUT_STABLE.
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  private void copyWechat(String wechat){
    TradeUtils.copyToClipboardWithMessage(this,wechat,"微信号已复制");
  }

  private void requestInitInfo(){
    NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
      @Override
      public void onResponse(boolean success, Object resultMsg) {
        // If the activity is already destroyed, the whole response is ignored, including
        // AppInitializer.apply and the broadcast.
        if(!mIsDestroy){
          if(success){
            InitResp resp = (InitResp)resultMsg;
            AppInitializer.apply(resp, getBaseContext());
            Intent intent = new Intent();
            // The broadcast carries only the action and no extras, and is sent only after the init
            // data has been applied.
            intent.setAction("sqb_agent");
            sendBroadcast(intent);
            // The copy listener captures resp, so it copies the value from this response.
            if(!TextUtils.isEmpty(resp.getWechat())){
              llWechat.setVisibility(View.VISIBLE);
              tvWechat.setText(resp.getWechat());
              tvCopyWechat.setOnClickListener(v -> {

                copyWechat(resp.getWechat());
              });
            }else{
              llWechat.setVisibility(View.GONE);
            }
          }else{
            // On failure resultMsg is shown as a message, and the wechat row stays hidden.
            showToast(resultMsg.toString());
            llWechat.setVisibility(View.GONE);
          }
        }

      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }


  @Override
  public void onBackPressed() {
    // Back always leads to the index route, whatever screen came before this one.
    UIHelper.routeAny(getBaseContext(),"xsj://index");
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed here by returning true, so the default key handling does not run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed();
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_apply_result;
  }

  @Override
  public boolean hasToolbar() {
    return true;
  }

  @Override
  protected boolean getScrollToFinish() {
    return false;
  }

  @Override
  protected BaseModuleActivity.BackButtonStyle getBackButton() {
    return BaseModuleActivity.BackButtonStyle.DACKNEW;
  }
}
