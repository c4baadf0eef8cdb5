/*
 * Base class for the app's screens that ties lifecycle callbacks to clipboard watching, an in-app
 * broadcast receiver and optional EventBus registration, all skipped for splash screens. For other
 * screens, onCreate injects dependencies, adds a clipboard listener, calls init, then registers
 * the receiver, and onDestroy undoes these in reverse. The flags mStatus, mIsPause and mIsStop
 * follow the lifecycle and gate both the receiver's dialogs and the clipboard check that runs on
 * resume. Clipboard text is either resolved by a server call or shown in a search dialog. The back
 * key uses a two-press rule to broadcast an exit, and dealLoginSuccess stores login data before
 * routing to the next screen.
 */
package com.lorridor.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsds.jsbridge.CallBackFunction;
import com.belrilin.di.dagger.component.AppComponent;
import com.belrilin.di.dagger.repository.ActivityModule;
import com.belrilin.di.dagger.repository.ApiModule;
import com.belrilin.event.BindEventBus;
import com.belrilin.ui.dialog.UploadSignDialog;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.activity.CopySearchDialog;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.WechatLoginActivity;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.ActiveResp;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.LoginInfo;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.bean.Status;
import com.lorridor.common.database.history.SqbInitDao;
import com.lorridor.common.database.history.UserInfoDao;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.BitmapUtils;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.init.AppInitializer;
import com.lorridor.network.bean.CommodityResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.bean.LoginResp;
import com.lorridor.ui.widget.CommodityDialog;
import com.lorridor.ui.widget.dialog.CommandDialog;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends BaseModuleActivity {

	/**
	 * One receiver handles six in-app actions. Each dialog or toast is skipped while the activity
	 * is paused, so among several registered activities only the resumed one reacts.
	 */
	private BroadcastReceiver mExistReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A null intent carries no action, so there is nothing to dispatch.
			if (intent == null) {
				return;
			}

			String action = intent.getAction();
			// The toast also hides the loading view, but only on the visible activity.
			if ("base_show_toast_action".equals(action)) {
				if (!mIsPause) {
					showToast(intent.getStringExtra("msg"));
					hideLoading();
				}
			} else if (INTENT_ACTION_EXIT_APP.equals(action)) {
				// A bundle_tag equal to getTag() (the simple class name) closes just that screen,
				// for example "MainActivity". EXIT_TAG closes every registered screen and clears
				// the cached init response.
				String extra = intent.getStringExtra("bundle_tag");
				if (!TextUtils.isEmpty(extra) && extra.equals(getTag())) {
					finish();
				} else if (EXIT_TAG.equals(extra)) {
					XsjApp.getInstance().setInitResp(null);
					finish();
				}
			} else if (INTENT_ACTION_BACK_TO_MAIN_ACTIVITY.equals(action)) {
				// Every registered screen except MainActivity finishes, which leaves the main
				// screen on top.
				if (!getTag().equals(MainActivity.class.getSimpleName())) {
					finish();
				}
			} else if ("show_no_login_action".equals(action)) {
				if (!mIsPause) {
					// The login screen itself is the target of this prompt, so it never shows the
					// dialog.
					if (!(BaseActivity.this instanceof WechatLoginActivity)) {
						String msg = intent.getStringExtra("msg");
						// The dialog is built once and reused. The message text is set only when
						// it is first built.
						if (logoutDialog == null) {
							logoutDialog = new Dialog(BaseActivity.this, R.style.pop_style_01);
							View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_wechat_logot_tip_main, null);
							logoutDialog.setContentView(view);
							TextView tv_msg = view.findViewById(R.id.tv_title);
							TextView tv_auto = view.findViewById(R.id.tv_auto);
							tv_msg.setText(msg);
							// The button clears the init response, routes to the index, opens
							// login and then dismisses the dialog.
							tv_auto.setOnClickListener(v -> {
								XsjApp.getInstance().setInitResp(null);
								UIHelper.routeAny(getBaseContext(), "xsj://index");
								UIHelper.openWechatLogin(getBaseContext());
								logoutDialog.dismiss();
							});
							// The dialog cannot be cancelled, so the button is the only way out.
							logoutDialog.setCanceledOnTouchOutside(false);
							logoutDialog.setCancelable(false);
						}
						// This check keeps repeated broadcasts from stacking the same dialog.
						if (!logoutDialog.isShowing()) {
							logoutDialog.show();
						}
					}
				}
			} else if ("show_no_oauth_action".equals(action)) {
				if (!mIsPause) {
					// The auth flag is cleared before the phone verify dialog opens.
					XsjApp.getInstance().setTaobaoAuth(false);
					PhoneVerifyDialog.create(BaseActivity.this).show();
				}
			} else if ("show_upgrade_dialog_action".equals(action)) {
				if (!mIsPause) {
					Status.NavigateEntity navigate = (Status.NavigateEntity) intent.getSerializableExtra("navigate");
					if (navigate == null) {
						// Without a navigate extra the dialog has no content or link, so nothing
						// is shown.
						return;
					}
					// Unlike logoutDialog, a fresh dialog is built for each broadcast.
					Dialog dialog = new Dialog(BaseActivity.this, R.style.pop_style_01);
					View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_wechat_logot_tip_main, null);
					dialog.setContentView(view);
					TextView tv_msg = view.findViewById(R.id.tv_title);
					TextView tv_auto = view.findViewById(R.id.tv_auto);
					// An empty tip keeps the layout's default title.
					if (!TextUtils.isEmpty(navigate.getTipMsg())) {
						tv_msg.setText(navigate.getTipMsg());
					}
					tv_auto.setText(R.string.sure);
					tv_auto.setOnClickListener((v) -> {
						dialog.dismiss();
						if (!TextUtils.isEmpty(navigate.getLink())) {
							UIHelper.routeAny(context, navigate.getLink());
						}
					});
					// Only getCanclose() == 1 allows dismissing by back or outside touch; any
					// other value forces the button.
					if (navigate.getCanclose() == 1) {
						dialog.setCanceledOnTouchOutside(true);
						dialog.setCancelable(true);
					} else {
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
					}
					dialog.show();
				}
			}
		}
	};
	/**
	 * The JS bridge callbacks are stored by setJsCallBack and setTbsJsCallBack for subclasses to
	 * answer pages.
	 */
	protected CallBackFunction jsCallBack;
	protected com.github.lzyzsds.tbsjsbridges.CallBackFunction tbsJsCallBack;
	public static final String INTENT_ACTION_EXIT_APP = "INTENT_ACTION_EXIT_APP";
	public static final String INTENT_ACTION_BACK_TO_MAIN_ACTIVITY = "INTENT_ACTION_BACK_TO_MAIN_ACTIVITY";
	/**
	 * When sent as bundle_tag, this value asks every registered activity to finish.
	 */
	public static final String EXIT_TAG = "EXIT_APP";
	private UploadSignDialog signDialog;
	private ClipboardManager clipboard;
	private ClipboardManager.OnPrimaryClipChangedListener listener;
	private Dialog logoutDialog;
	private Handler clipHandle;
	private Runnable clipRunnable;
	protected boolean firstPageLoadingFinish;

	/**
	 * Holds the last lifecycle stage reached; it is not updated on splash screens.
	 */
	protected BaseModuleActivity.ACTIVITY_STATUS mStatus;

	/**
	 * True from onPause until the next onResume. The receiver, the clipboard listener and the
	 * delayed clipboard check all test it.
	 */
	protected boolean mIsPause;
	protected boolean mIsStop;
	/**
	 * Time in ms of the first back press. Zero means no press is pending.
	 */
	private long backClickTime = 0;
	protected boolean mIsDestroy = false;
	/**
	 * Each id is handed to NetworkManager.reserved in onDestroy.
	 */
	protected final ArrayList<Integer> mRequestCodeList = new ArrayList<>();
	private String pageId = "";

	/**
	 * Hook that runs right after app-component injection and before clipboard and receiver setup.
	 */
	protected void initializeInjector() {

	}

	protected AppComponent getAppComponent() {
		return ((XsjApp) getApplication()).getAppComponent();
	}

	/**
	 * Each call returns a new module instance.
	 */
	protected ApiModule getApiModule() {
		return new ApiModule();
	}

	protected ActivityModule getViewModule() {
		return new ActivityModule(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection comes before initializeInjector so overrides can rely on injected fields.
		getAppComponent().inject(this);

		initializeInjector();

		// Splash screens skip all of this. onPause, onResume, onStop and onDestroy test isSplash
		// too, so setup and teardown stay paired.
		if (!isSplash()) {
			clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard != null) {
				// Any non-empty clip copied while this screen is resumed is recorded through
				// setSelfCopyContent.
				listener = () -> {
					if (!mIsPause) {
						String s = getClipData();
						if (!TextUtils.isEmpty(s)) {
							XsjApp.getInstance().setSelfCopyContent(getClipData());
						}
					}
				};
				clipboard.addPrimaryClipChangedListener(listener);
			}
			// init runs after the clipboard listener exists, because getClipData depends on the
			// clipboard field.
			init(savedInstanceState);
			//获取接收广播
			IntentFilter intentFilter = new IntentFilter(INTENT_ACTION_EXIT_APP);
			intentFilter.addAction(INTENT_ACTION_BACK_TO_MAIN_ACTIVITY);
			intentFilter.addAction("show_no_login_action");
			intentFilter.addAction("show_no_oauth_action");
			intentFilter.addAction("show_upgrade_dialog_action");
			intentFilter.addAction("base_show_toast_action");
			// RECEIVER_NOT_EXPORTED exists from API 33. It keeps other apps from delivering these
			// actions. The app's own senders set the package explicitly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(mExistReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(mExistReceiver, intentFilter);
			}

			// Only subclasses annotated with BindEventBus register. The isRegistered check avoids
			// a second registration.
			if (getClass().isAnnotationPresent(BindEventBus.class)) {
				if (!EventBus.getDefault().isRegistered(this)) {
					EventBus.getDefault().register(this);
				}
			}
		}
	}

	@Override
	protected View getStatusBar() {
		return findViewById(R.id.status_bar);
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	/**
	 * Subclasses return false to turn off clipboard prompts.
	 */
	protected boolean setClipEnable() {
		return true;
	}

	/**
	 * The clip must be at least 5 characters, differ from the stored self-copy content and have
	 * user info present. For example, "abc" is ignored. isReqCopy == 1 sends the text to the
	 * server; otherwise it opens the search dialog with the text as both arguments.
	 */
	private void showCopyContent(String msg) {
		if (setClipEnable() && msg.length() >= 5 && !msg.equals(PrefsUtils.getString("sp_self_copy_content", "")) && XsjApp.getInstance().getUserInfo() != null) {
			if (XsjApp.getInstance().getUserInfo().getIsReqCopy() == 1) {
				reqCopyText(msg);
			} else {
				showSearchCopyDialog(msg, msg);
			}
		}
	}

	//口令请求
	protected void reqCopyText(final String text) {
		// Posts the text as "search". Failures and responses that arrive while paused are dropped.
		RequestParams requestParams = new RequestParams();
		requestParams.put("search", text);
		NetworkManager.getInstance().requestAsync(ApiUrls.API_1_SEARCH_RESOLVETBTITLE, HttpType.POST, CommodityResp.class, new NetworkCallback() {
			@Override
			public void onResponse(boolean success, Object object) {
				if (success) {
					if (!mIsPause) {
						CommodityResp data = (CommodityResp) object;
						if (data != null) {
							// Type 1 shows item details when item info exists. Otherwise it falls
							// back to a search dialog, or records the text as self-copy content
							// when no search term came back.
							if (1 == data.getType()) { //商品
								CommodityResp.ItemInfoBean itemInfoBean = data.getItemInfo();
								if (itemInfoBean != null) {
									showDetialCopyDialog(itemInfoBean, data.getItemId(), text);
								} else {
									String search = data.getSearch();
									if (!TextUtils.isEmpty(search)) {
										showSearchCopyDialog(search, text, data.getSearchCategory(), data.getIsShowTrans() == 1);
									} else {
										XsjApp.getInstance().setSelfCopyContent(text);
									}
								}
							} else if (2 == data.getType()) {
								// Type 2 shows the command dialog when command info exists, and
								// otherwise records the text.
								CommodityResp.CommandInfoBean commandInfoBean = data.getCommandInfoBean();
								if (commandInfoBean != null) {
									showSavePasswordDialog(commandInfoBean, text);
								} else {
									XsjApp.getInstance().setSelfCopyContent(text);
								}
							} else {
								// Any other type uses the same search fallback as type 1.
								String search = data.getSearch();
								if (!TextUtils.isEmpty(search)) {
									showSearchCopyDialog(search, text, data.getSearchCategory(), data.getIsShowTrans() == 1);
								} else {
									XsjApp.getInstance().setSelfCopyContent(text);
								}
							}
						}
					}
				}
			}
		}, requestParams.toList());
	}

	/**
	 * 搜索框
	 *
	 * @param text
	 * @param keys
	 */
	protected void showSearchCopyDialog(String text, String keys) {
		// Uses category 0 and hides the translation option.
		showSearchCopyDialog(text, keys, 0, false);
	}

	protected void showSearchCopyDialog(String text, String keys, int category, boolean isShowTrans) {
		new CopySearchDialog(this, R.style.GroupSelectDialog, text, keys, this, category, isShowTrans).show();
	}

	protected void showDetialCopyDialog(CommodityResp.ItemInfoBean commodityInfo, String itemId, String pwd) {
		new CommodityDialog(this, commodityInfo, itemId, pwd).show();
	}

	/**
	 * 密令
	 *
	 * @param bean 密令实体类
	 */
	protected void showSavePasswordDialog(CommodityResp.CommandInfoBean bean, String text) {
		new CommandDialog(this, bean, text).show();
	}

	/**
	 * Merges the explicit pairs with mUriParams. A named explicit pair gets null turned into ""
	 * and wins over the same key in mUriParams. For example, ("page","2") with {page:1, id:7}
	 * gives page=2 and id=7. Returns null when nothing is collected.
	 */
	public NameValuePair[] getUriParams(ParamPair... paramPair) {
		List<String> extraList = new ArrayList<>();
		List<ParamPair> pairList = new ArrayList<>();
		if (paramPair != null && paramPair.length > 0) {
			for (ParamPair pair : paramPair) {
				if (!TextUtils.isEmpty(pair.getName())) {
					if (pair.getValue() == null) {
						pair.setValue("");
					}
					extraList.add(pair.getName());
				}
			}
			// Pairs with empty names are still added here, though they do not override any key.
			pairList.addAll(Arrays.asList(paramPair));
		}
		if (mUriParams != null && mUriParams.size() > 0) {
			Set<String> keySet = mUriParams.keySet();
			for (String key : keySet) {
				if (!extraList.contains(key)) {
					// A null map value is sent as an empty string.
					pairList.add(new ParamPair(key, mUriParams.get(key) == null ? "" : mUriParams.get(key)));
				}
			}
		}
		ParamPair[] pairs = new ParamPair[pairList.size()];
		return pairList.size() == 0 ? null : pairList.toArray(pairs);
	}

	public void initData() {

	}

	public void showFaqDialog(String tips, String content, String content1) {
		// The secondary red text is hidden when content1 is empty.
		final Dialog faqDialog = new Dialog(this, R.style.pop_style_01);
		View view = View.inflate(getBaseContext(), R.layout.dialog_faq, null);
		TextView tv_content = view.findViewById(R.id.tv_content);
		TextView tv_content1 = view.findViewById(R.id.tv_red_content);
		TextView tv_tip = view.findViewById(R.id.tv_title);
		ImageView imag_close = view.findViewById(R.id.iv_close);

		imag_close.setOnClickListener((v) -> {
			faqDialog.dismiss();
		});
		tv_content.setText(content);
		if (TextUtils.isEmpty(content1)) {
			tv_content1.setVisibility(View.GONE);
		} else {
			tv_content1.setVisibility(View.VISIBLE);
			tv_content1.setText(content1);
		}
		tv_tip.setText(tips);
		faqDialog.setContentView(view);

		// The window is centred before show so the dialog opens in the middle.
		Window dialogWindow = faqDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		faqDialog.show();
	}


	/**
	 * 复制单条信息
	 *
	 * @param str
	 */
	public void copyContents(String str) {
		TradeUtils.copyToClipboard(this, str);
	}

	//=========================生命周期=================

	@Override
	protected void onStart() {
		super.onStart();

		if (!isSplash()) {
			mStatus = BaseModuleActivity.ACTIVITY_STATUS.START;
		}
	}

	protected boolean topGray() {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!isSplash()) {
			mStatus = BaseModuleActivity.ACTIVITY_STATUS.PAUSE;
			mIsPause = true;
			// Cancels the pending clipboard check so it cannot fire after the screen pauses.
			if (clipHandle != null && clipRunnable != null) {
				clipHandle.removeCallbacks(clipRunnable);
			}
		}
	}

	/**
	 * Rechecks mIsPause when it runs, because the screen may pause during the delay.
	 */
	private class ClipRunnable implements Runnable {

		@Override
		public void run() {
			if (!mIsPause) getClip();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isSplash()) {
			mStatus = BaseModuleActivity.ACTIVITY_STATUS.RESUME;
			// 重置 mStop 标识
			mIsStop = false;
			mIsPause = false;
			// From Android 10 only the focused app can read the clipboard. Focus can arrive after
			// onResume, so the read waits 500 ms. Older versions read at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				clipHandle = new Handler();
				clipRunnable = new ClipRunnable();
				clipHandle.postDelayed(clipRunnable, 500);
			} else {
				getClip();
			}
		}
	}

	private void getClip() {
		String msg = getClipData();
		// The check needs non-empty text, a resumed screen and an active response already loaded.
		if (!TextUtils.isEmpty(msg) && !mIsPause && XsjApp.getInstance().getActiveResp() != null) {
			showCopyContent(msg);
		}
	}

	/**
	 * Returns "" when there is no clip or reading fails. Only the first item is read.
	 */
	protected String getClipData() {
		String temp = "";
		if (clipboard.hasPrimaryClip()) {
			ClipData data = clipboard.getPrimaryClip();
			if (data != null) {
				try {
					// coerceToText turns URI or intent items into text. Any exception leaves temp
					// as "".
					temp = data.getItemAt(0).coerceToText(this).toString();
				} catch (Exception ignore) {

				}
			}
		}
		return temp;
	}

	public void addIdToRequestList(Integer id) {

	}

	@Override
	protected void onDestroy() {
		// Splash screens registered nothing, so only super runs.
		if (isSplash()) {
			super.onDestroy();
			return;
		}
		if (signDialog != null && signDialog.isShowing()) {
			signDialog.dismiss();
		}
		if (clipboard != null && listener != null) {
			clipboard.removePrimaryClipChangedListener(listener);
		}

		// The receiver is unregistered before the field is cleared; it was registered only in the
		// non-splash onCreate.
		unregisterReceiver(mExistReceiver);
		mExistReceiver = null;
		// Every recorded request id is passed to reserved.
		for (int id : mRequestCodeList) {
			NetworkManager.getInstance().reserved(id);
		}

		mIsDestroy = true;
		mStatus = BaseModuleActivity.ACTIVITY_STATUS.DESTROY;
		super.onDestroy();

		// EventBus unregistering mirrors the annotation check used in onCreate.
		if (getClass().isAnnotationPresent(BindEventBus.class)) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}
	}


	protected void init(Bundle savedInstanceState) {

	}

	protected void delShareDir() {
		// The share folder sits at the root of external storage and is deleted with everything in
		// it.
		File file = new File(Environment.getExternalStorageDirectory(), "com.belrilin.share");
		if (file.exists()) {
			BitmapUtils.deleteRecursively(file);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isSplash()) {
			mStatus = BaseModuleActivity.ACTIVITY_STATUS.STOP;
			mIsStop = true;
		}
	}

	/**
	 * Set by fragments to take the back key when the screen has no back button style.
	 */
	private onFragmentKeyDownListener keyDownListener;

	public interface onFragmentKeyDownListener {
		boolean setFragmentKeyDown(int keyCode, KeyEvent event);
	}

	public void setFragmentKeyDownListener(onFragmentKeyDownListener listener) {
		keyDownListener = listener;
	}

	/**
	 * Two presses within 3000 ms exit. A press at t=10000 shows the tip; t=12000 (gap 2000)
	 * broadcasts EXIT_TAG and resets to 0; a press 4000 ms later would show the tip again. Always
	 * returns true.
	 */
	public boolean setSuperOnKeyDown() {
		if (backClickTime == 0 || System.currentTimeMillis() - backClickTime > 3000) {
			showToast(getString(R.string.exit_tip));
			backClickTime = System.currentTimeMillis();
		} else {
			backClickTime = 0;
			Intent exitIntent = new Intent(INTENT_ACTION_EXIT_APP);
			// Setting the package limits delivery to this app, which matches the not-exported
			// receiver.
			exitIntent.setPackage(getPackageName());
			exitIntent.putExtra("bundle_tag", EXIT_TAG);
			sendBroadcast(exitIntent);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always reported as consumed; other keys defer to super.
		boolean onKeyDown = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// With a back button style, back goes to onBackPressed. Otherwise a fragment
				// listener takes it, and failing that the two-press exit rule applies.
				if (getBackButton() != BackButtonStyle.NONE) {
					onBackPressed();
				} else {
					if (keyDownListener != null) {
						keyDownListener.setFragmentKeyDown(keyCode, event);
					} else {
						if (backClickTime == 0 || System.currentTimeMillis() - backClickTime > 3000) {
							showToast(getString(R.string.exit_tip));
							backClickTime = System.currentTimeMillis();
						} else {
							backClickTime = 0;
							Intent exitIntent = new Intent(INTENT_ACTION_EXIT_APP);
							exitIntent.setPackage(getPackageName());
							exitIntent.putExtra("bundle_tag", EXIT_TAG);
							sendBroadcast(exitIntent);
						}
					}
				}
				break;
			default:
				onKeyDown = super.onKeyDown(keyCode, event);
				break;
		}
		return onKeyDown;
	}

	@Override
	protected boolean getScrollToFinish() {
		return true;
	}

	/**
	 * This name is matched against bundle_tag in the exit broadcast.
	 */
	protected String getTag() {
		return getClass().getSimpleName();
	}

	public void setJsCallBack(CallBackFunction jsCallBack) {
		this.jsCallBack = jsCallBack;
	}

	public void setTbsJsCallBack(com.github.lzyzsds.tbsjsbridges.CallBackFunction callBackFunction) {
		this.tbsJsCallBack = callBackFunction;
	}

	@Override
	public void scrollToFinishActivity() {
		// Swipe-to-finish, enabled by getScrollToFinish, simply finishes the screen.
		this.finish();
	}

	/**
	 * Each flag is true only when its field equals 1. Session data is stored only when a user id
	 * is present.
	 */
	public void dealLoginSuccess(LoginResp loginResp) {
		if (loginResp.getUserInfo() == null) {
			return;
		}
		boolean isInvited = loginResp.getUserInfo().getIsInvited() == 1;//有邀请码
		boolean isGroup = loginResp.getUserInfo().getIsGroup() == 1;//有分组
		boolean isBindApp = loginResp.getUserInfo().getIsBindApp() == 1;//平台有效
		boolean isFirst = loginResp.getUserInfo().getIsFirst() == 1;
		boolean isNew = loginResp.getUserInfo().getIsNew() == 1;
		boolean isBindPhone = loginResp.getUserInfo().getIsBindPhone() == 1;
		boolean isShowAgent = loginResp.getUserInfo().getShowAgent() == 1;

		// The cookie and sign are saved with the user. The sign is also set on NetworkManager for
		// later requests.
		if (loginResp.getUserInfo() != null && !TextUtils.isEmpty(loginResp.getUserInfo().getUserId())) {
			CommonModule.getInstance().setUserInfo(loginResp.getUserInfo());
			LoginInfo userInfo = new LoginInfo();
			userInfo.setCookieKey(loginResp.getCookieKey());
			userInfo.setCookieValue(loginResp.getCookieValue());
			userInfo.setSign(loginResp.getSign());
			NetworkManager.getInstance().setSign(loginResp.getSign());
			UserInfoDao.getInstance().save(loginResp.getUserInfo(), userInfo);
		}

		if (loginResp.getActiveResp() != null) {
			SqbInitDao.getInstance().save(loginResp.getActiveResp());
			XsjApp.getInstance().setActiveResp(loginResp.getActiveResp());
		}

		Bundle bundle = new Bundle();
		bundle.putInt("bundle_is_first", loginResp.getUserInfo().getIsFirst());
		bundle.putInt("bundle_is_new", loginResp.getUserInfo().getIsNew());
		bundle.putString("bundle_open_id", loginResp.getUserInfo().getOpenId());

		// No openId, with isFirst and isNew both 0, means phone login. It stops at the code screen
		// only when there is no active response.
		if (TextUtils.isEmpty(loginResp.getUserInfo().getOpenId()) && loginResp.getUserInfo().getIsFirst() == 0 && loginResp.getUserInfo().getIsNew() == 0) {
			// 手机号登录
			if (loginResp.getActiveResp() == null) {
				UIHelper.routeAny(getBaseContext(), "xsj://sqb_input_code");
				return;
			}
		} else if (isBindPhone == false) {
			setKeyLogin(bundle, loginResp.getUserInfo().getOpenId());
			return;
		} else if (isBindApp == false) {
			UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_input_code", bundle);
			return;
		}

		Bundle fleadBundle = new Bundle();
		int type = 0;
		boolean isShowWinDialog = false;
		// The four conditions differ on isNew, isShowAgent or isGroup, so at most one matches. For
		// example, first login, agent shown, grouped, invited and not new gives type 2. With no
		// match it stays type 0 and no dialog.
		if (isFirst && isShowAgent && (isGroup && isNew && isInvited)) {
			type = 1;
			isShowWinDialog = true;
		}

		if ((isFirst && isShowAgent && (isGroup && !isNew && isInvited))) {
			type = 2;
			isShowWinDialog = true;
		}

		if ((isFirst && !isShowAgent && (isGroup && !isNew && isInvited))) {
			type = 3;
			isShowWinDialog = true;
		}

		if ((isFirst && (!isGroup && !isNew && isInvited))) {
			type = 4;
			isShowWinDialog = true;
		}

		if (loginResp.getActiveResp() != null) {
			ActiveResp activeResp = loginResp.getActiveResp();
			SqbInitDao.getInstance().save(activeResp);
			XsjApp.getInstance().setActiveResp(activeResp);
			// Broadcasts the active response's fields inside the nested "bundle_sqb_cookie"
			// bundle.
			Intent intent = new Intent("sqb_init");
			intent.setPackage(getPackageName());
			Bundle extra = new Bundle();
			extra.putInt("sqb_appid", activeResp.getAppId());
			extra.putString("sqb_logo", activeResp.getLogo());
			extra.putString("sqb_name", activeResp.getName());
			extra.putString("sqb_pid", activeResp.getPid());
			extra.putString("sqb_qq", activeResp.getQq());
			extra.putString("sqb_wechat", activeResp.getWechat());
			extra.putString("sqb_code", activeResp.getCode());
			intent.putExtra("bundle_sqb_cookie", extra);
			sendBroadcast(intent);
		}
		// The index screen receives the win-dialog flag, its type and a login marker.
		fleadBundle.putBoolean("bundle_is_show_win_dialog", isShowWinDialog);
		fleadBundle.putInt("bundle_win_dialog_type", type);
		fleadBundle.putBoolean("login", true);
		showToast("登录成功");
		UIHelper.routeWithBundle(getBaseContext(), "xsj://index", fleadBundle);
	}

	private void setKeyLogin(Bundle bundle, String captcha) {
		// Marks the login screen as opened from this login path.
		bundle.putString("fromType", "wechat_login");
		UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_login", bundle);
	}

	/**
	 * Sends the token and openId. Success continues through loginSuccess. Failure shows a message
	 * and opens the login screen marked "oneclick_mynumber". The progress view hides in both
	 * cases.
	 */
	private void checkLoginToken(String loginToken, Bundle bundle, String captcha) {
		showProgress();
		ParamPair[] pairs = new ParamPair[2];
		pairs[0] = new ParamPair("loginToken", loginToken);
		pairs[1] = new ParamPair("openId", captcha);
		NetworkManager.getInstance().get(ApiUrls.API_5_USER_CHECKLOGINTOKEN, LoginResp.class, (success, object) -> {
			if (success) {
				LoginResp loginResp = (LoginResp) object;
				loginSuccess(loginResp);
			} else {
				showToast("一键登录失败，请使用手机号验证码登录");
				bundle.putString("fromType", "oneclick_mynumber");
				UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_login", bundle);
			}
			hideProgress();
		}, pairs);
	}


	/**
	 * Closes the phone input screen, stores the login, requests init data and then finishes this
	 * screen.
	 */
	private void loginSuccess(LoginResp loginResp) {
		Intent closeIntent = new Intent("action_close_activity");
		closeIntent.putExtra("activity", "activity_input_phone");
		sendBroadcast(closeIntent);
		dealLoginSuccess(loginResp);
		dealInit();
		scrollToFinishActivity();
	}

	private void dealInit() {
		// On success the init data is applied and "sqb_agent" is broadcast. On failure the
		// returned object's text is logged.
		NetworkManager.getInstance().get(ApiUrls.API_4_APP_INITNEW, InitResp.class, new NetworkCallback() {
			@Override
			public void onResponse(boolean success, Object object) {
				if (success) {
					AppInitializer.apply((InitResp) object, getBaseContext());
					Intent intent = new Intent("sqb_agent");
					sendBroadcast(intent);
				} else {
					AppLog.logInfo(object.toString());
				}
			}
		});
	}

	/**
	 * Subclasses set this once the first page finishes loading.
	 */
	public void setFirstPageLoadingFinish(boolean firstPageLoadingFinish) {
		this.firstPageLoadingFinish = firstPageLoadingFinish;
	}

	public boolean isFirstPageLoadingFinish() {
		return firstPageLoadingFinish;
	}

}
