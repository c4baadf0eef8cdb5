/*
 * Activity that the WX SDK opens to deliver requests and responses to this app. onCreate and
 * onNewIntent pass the incoming intent to IWXAPI.handleIntent, which calls back onReq or onResp on
 * this activity. A show-message request becomes an app route through UIHelper. A share response is
 * reported once to the listener held by XsjApp. A login response's code is broadcast inside this
 * package under an action chosen by its state. onResp always finishes the activity, and onReq
 * finishes it only after a show-message request.
 */
package com.quatenex.sqb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatenex.sqb.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorridor.XsjApp;
import com.lorridor.bean.MiniProgram;
import com.lorridor.ui.widget.MyProgressBar;
import com.lorridor.utils.UIHelper;

/**
 * Describe:wx入口
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";//获取access_token
	private IWXAPI wxApi;
	private View maskView;
	private MyProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The progress bar is added first and the mask second, so the mask lies on top and, being
		// clickable, swallows touches while visible.
		initProgressBar();
		initMaskView();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
				true);
		// Must follow the creation of wxApi; this routes the launching intent to onReq or onResp.
		wxApi.handleIntent(getIntent(), this);
	}


	private void initProgressBar(){
		View view = LayoutInflater.from(this).inflate(R.layout.progress_layout, null);
		progressBar = (MyProgressBar) view.findViewById(R.id.progress_bar);
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void initMaskView(){
		maskView = new View(this);
		maskView.setBackgroundColor(Color.TRANSPARENT);
		maskView.setVisibility(View.GONE);
		maskView.setClickable(true);
		addContentView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void hideLoading(){
		hideMask();
		if (progressBar != null){
			progressBar.hideProgress();
		}
	}

	/**
	 * The mask blocks input to the screen while the spinner shows; hideLoading removes both.
	 */
	public void showLoading(){
		showMask();
		if (progressBar != null){
			progressBar.showProgress();
		}
	}

	public void hideMask(){
		maskView.setVisibility(View.GONE);
	}

	public void showMask(){
		maskView.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try{
			// setIntent keeps getIntent in step with the latest delivery; exceptions from
			// handleIntent are printed so a bad intent does not crash the activity.
			setIntent(intent);
			wxApi.handleIntent(intent, this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public  void onReq(BaseReq req) {
		//获取微信传送过来的数据
		switch (req.getType()) {
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				handleShowMessage((ShowMessageFromWX.Req) req);
				finish();
				break;
			default:
				break;
		}
	}

	private void handleShowMessage(final ShowMessageFromWX.Req req){
		// Only app-extend messages are routed; anything else returns at once, and onReq still
		// finishes the activity.
		if (req.message == null || !(req.message.mediaObject instanceof WXAppExtendObject)){
			return;
		}
		WXAppExtendObject obj = (WXAppExtendObject) req.message.mediaObject;
		if (TextUtils.isEmpty(obj.extInfo)){
			// With no extra info, the plain start route is used.
			UIHelper.routeAny(getBaseContext(),"sqb://start");
		}else{
			Gson gson = new Gson();
			MiniProgram miniProgram;
			try {
				miniProgram = gson.fromJson(obj.extInfo.toString(),MiniProgram.class);
			} catch (JsonParseException e) {
				// Malformed JSON is treated like missing data and falls back to the plain start
				// route.
				miniProgram = null;
			}
			if (miniProgram == null || miniProgram.getItemData() == null){
				UIHelper.routeAny(getBaseContext(),"sqb://start");
				return;
			}
			// A missing activityId becomes an empty parameter rather than the text null. For
			// example, item 7 of type 2 from x gives the query itemId=7&activityId=&type=2&from=x.
			String activityId = "";
			if (!TextUtils.isEmpty(miniProgram.getItemData().getActivityId())){
				activityId = miniProgram.getItemData().getActivityId();
			}
			UIHelper.routeAny(getBaseContext(),"sqb://start?itemId="+miniProgram.getItemData().getItemId()+"&activityId="+activityId+"&type="+miniProgram.getType()+"&from="+miniProgram.getItemData().getFrom());
		}

	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (resp instanceof SendMessageToWX.Resp) {
					//分享：回调成功
					Toast.makeText(this, this.getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();

					// The listener is cleared after one callback, so each share result is
					// delivered at most once.
					if(XsjApp.getInstance().getWechatListener() != null) {
						XsjApp.getInstance().getWechatListener().callback(true);
						XsjApp.getInstance().setWechatListener(null);
					}
				}else if (resp instanceof SendAuth.Resp){
					//登录回调
					String code = ((SendAuth.Resp) resp).code;
					//把用户的授权登录令牌code放在广播里

					Intent intent = null;
					// The state string sent with the auth request selects the broadcast action; an
					// unrecognised state sends no broadcast.
					if(((SendAuth.Resp) resp).state.equals("wx_state_login")) {
						intent = new Intent("wei_xin_login_success_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_mine")) {
						intent = new Intent("wei_xin_mine_login_success_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_old_main")) {
						intent = new Intent("wei_xin_bind_old_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_win_detail")) {
						intent = new Intent("wei_xin_win_auto_success_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_userinfo")) {//授权_个人信息
						intent = new Intent("wei_xin_user_info_success_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_win_rule")) {//中奖详情领取须知
						intent = new Intent("wei_xin_win_rule_success_action");
					}else if(((SendAuth.Resp) resp).state.equals("wx_state_red_index")) {
						intent = new Intent("wei_xin_red_index_success_action");
					}

					if (intent != null) {
						intent.putExtra("bundle_resp_code", code);
						// Limiting delivery to this package keeps the login code away from other
						// apps' receivers.
						intent.setPackage(getPackageName());
						sendBroadcast(intent);
					}
				}
				break;

			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// A cancelled share reports false to the listener without a toast; a cancelled
				// login shows a failure toast instead.
				if (resp instanceof SendMessageToWX.Resp){
					//分享：用户取消
					if(XsjApp.getInstance().getWechatListener()!=null){
						XsjApp.getInstance().getWechatListener().callback(false);
						XsjApp.getInstance().setWechatListener(null);
					}
				}else if (resp instanceof SendAuth.Resp){
					Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
				}
				break;

			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				if (resp instanceof SendMessageToWX.Resp){
					//分享失败
					Toast.makeText(this,this.getResources().getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
					if(XsjApp.getInstance().getWechatListener() != null) {
						XsjApp.getInstance().getWechatListener().callback(false);
						XsjApp.getInstance().setWechatListener(null);
					}
				}else if (resp instanceof SendAuth.Resp){
					Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
		}
		// Runs after every response, including error codes with no case above.
		finish();
	}


}
