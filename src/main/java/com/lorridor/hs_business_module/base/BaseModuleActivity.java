/*
 * Base activity that builds a shared page frame in onCreate: an edge-to-edge window, optional
 * swipe-back, the layout, a toolbar, a status-bar spacer and three full-screen overlays stacked
 * over the content (network-error page, dim shadow, spinning progress). Subclasses shape this
 * through hook methods such as getLayoutResId, hasToolbar, getBackButton, setRealBar, getStatusBar
 * and haveNetView, which onCreate reads in a fixed order. The toolbar setters and overlay
 * show/hide methods work on the views found or created there. The LoadDataView callbacks map
 * loading, errors and the network-error cover onto those views, and the reload button leads back
 * to the subclass through initReqAction. Splash activities skip all of this setup.
 */
package com.lorridor.hs_business_module.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.NetworkUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.UrlUtils;
import com.lorridor.uicomoponent.R;
import com.lorridor.uicomoponent.swipebacklayout.SwipeBackLayout;
import com.lorridor.uicomoponent.swipebacklayout.app.SwipeBackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装基础的Activity
 */
public abstract class BaseModuleActivity extends SwipeBackActivity implements LoadDataView {
    /**
     * Optional spacer view supplied by getStatusBar; onCreate sizes it to the system status bar
     * height on API 21+ and hides it below that.
     */
    protected View statusBar;//状态条
    protected LayoutInflater mInflater;
    /**
     * Spinner overlay inflated in initProgressBar; stays null for splash activities, which is why
     * the progress methods check it.
     */
    protected View mProgressBar;
    /**
     * Half-transparent, clickable overlay that swallows touches to the content while it is
     * visible.
     */
    protected View mShadowView;
    protected TextView titleView;
    protected TextView rightView;
    public TextView leftTextView;
    protected ImageView rightImage;
    protected ImageView rightImage2;
    public ImageView leftCloseImage;
    protected ImageView leftImage;
    protected ImageView titleImage;
    public Toolbar toolbar;
    /**
     * Query parameters of the launching Intent's data Uri; set to an empty map when there is no
     * Uri, so after onCreate it is non-null for non-splash activities.
     */
    protected Map<String, String> mUriParams;
    //有这个判断默认为都有网络异常view
    protected View netErrorView;

    /**
     * Placement modes for showNetErrorCover: full screen, below status bar plus toolbar, below the
     * status bar only, or hidden.
     */
    protected enum NET_ERROR_COVER {
        SHOW_MATCH,
        SHOW_TOOL_BAR,
        SHOW_STATUS_BAR,
        SHOW_NONE
    }

    /**
     * Activity生命周期状态
     */
    public enum ACTIVITY_STATUS {
        START,
        RESUME,
        PAUSE,
        STOP,
        DESTROY;
    }

    /**
     * Back-button look chosen by getBackButton; NONE (the default) leaves the left side of the
     * toolbar untouched.
     */
    public enum BackButtonStyle {
        WHITE,
        DARK,
        NONE,
        TEXT,
        DACKNEW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Splash activities return here after super.onCreate, leaving the inflater, toolbar,
        // overlays and mUriParams unset.
        if (!isSplash()) {//非启动页
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // Lets the window draw under a transparent status bar, so layouts must leave room
                // for it, e.g. with the statusBar spacer.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            mInflater = getLayoutInflater();
            // Runs before setContentView, so swipe-back is configured before any layout is set.
            setSwipeBack();
            // A value of 0 means the subclass sets its own content; the toolbar lookup that
            // follows still needs a view with id toolbar unless hasToolbar returns false.
            if (getLayoutResId() != 0) {
                setContentView(getLayoutResId());
            }
            if (hasToolbar()) {
                initToolBar();
            }
            statusBar = getStatusBar();
            if (statusBar != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    initStatusBar();
                } else {
                    statusBar.setVisibility(View.GONE);
                }
            }
            // Pages that ask for the real bar keep the colours set above; the others get the
            // default title colour and status-bar text handling from setStatusBar.
            if (!setRealBar()) {
                setStatusBar();
            }
            // The three overlays are added in this order with addContentView, so the progress bar
            // sits above the shadow, which sits above the error page.
            if (haveNetView()) {
                initNetErrorView();
            }
            initShadowView();
            initProgressBar();
            if (getUri() != null) {
                mUriParams = UrlUtils.parseParams(getUri());
            } else {
                mUriParams = new HashMap<>();
            }
        }
    }

    protected void addFragment(int layoutId, Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(layoutId,fragment);
        fragmentTransaction.commit();
    }

    /**
     * 初始化网络异常界面
     */
    private void initNetErrorView() {
        netErrorView = mInflater.inflate(R.layout.fragment_reload_view, null);
        TextView reloadButton = netErrorView.findViewById(R.id.tv_reload_btn);

        // Retrying from the error page simply reruns the subclass's request logic; hiding the page
        // is left to hideNetErrorCover.
        reloadButton.setOnClickListener(v -> {
            initReqAction();
        });
        addContentView(netErrorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    protected void setStatusBar() {
        // Takes a resolved colour value, not a resource id, so the colour is looked up here first.
        setTextTitleColor(getResources().getColor(R.color.color_141414));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            final WindowManager.LayoutParams winParams = getWindow().getAttributes();
            // Below API 21 only the translucent-status flag is OR-ed into the attributes obtained
            // here.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // Subclasses that return true keep light status-bar text; otherwise on API 23+ the
        // dark-icon flag is applied.
        if (!setSetStatusBarTextDefault()) {
            setStatusBarTextColor();
        }
    }

    protected boolean setSetStatusBarTextDefault() {
        return false;
    }

    protected void setStatusBarTextColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call sets the whole visibility value, so it replaces the two flags set just
            // before in setStatusBar with this pair.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // Casts to LinearLayout.LayoutParams, so the spacer must sit directly inside a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        lp.height = getStatusBarHeight();
        statusBar.setLayoutParams(lp);

        // Background priority: transparent first, then the real-bar drawable, then the subclass's
        // drawable, else the default light grey.
        if (setStatusBarTran()) {
            statusBar.setBackgroundColor(getResources().getColor(R.color.translate));
        } else if (setRealBar()) {
            statusBar.setBackground(getResources().getDrawable(R.drawable.shape_new_mine));
        } else if (setStaturBarColor() != null) {
            statusBar.setBackground(setStaturBarColor());
        } else {
            statusBar.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        }
    }

    /**
     * Hook: return the spacer view from the layout to have it sized and coloured; the default null
     * skips that step.
     */
    protected View getStatusBar() {
        return null;
    }

    /**
     * 获取当前activity的Uri
     */
    protected Uri getUri() {
        Intent intent = getIntent();
        return intent != null ? intent.getData() : null;
    }


    /**
     * 初始化顶部标题部分
     */
    protected void initToolBar() {
        // Precondition: the layout must contain a Toolbar with id toolbar whenever hasToolbar is
        // true, otherwise this throws.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar == null) {
            throw new RuntimeException("设置toolbar时需要id为toolbar的Toolbar");
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The framework title is hidden; text is shown through toolbar_title instead, via
            // setTextTitle.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Optional parts of the toolbar layout; any of these may be null if the layout lacks that
        // id.
        titleView = (TextView) findViewById(R.id.toolbar_title);
        rightView = (TextView) findViewById(R.id.toolbar_right_text);
        leftTextView = (TextView) findViewById(R.id.toolbar_left_text);
        rightImage = (ImageView) findViewById(R.id.toolbar_right_icon);
        rightImage2 = (ImageView) findViewById(R.id.toolbar_right_icon2);
        leftImage = (ImageView) findViewById(R.id.toolbar_left_icon);
        titleImage = (ImageView) findViewById(R.id.toolbar_title_icon);
        leftCloseImage = findViewById(R.id.toolbar_left_img);
        if (setRealBar()) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.shape_new_mine));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F8F8F8));
        }

        // The right text starts hidden and reappears through setRightText.
        rightView.setVisibility(View.GONE);

        // WHITE and DARK pick the same drawables, chosen only by setRealBar; DACKNEW always uses
        // the dark icon, and TEXT shows a cancel label instead.
        if (getBackButton() != BackButtonStyle.NONE && leftImage != null) {
            if (getBackButton() == BackButtonStyle.WHITE) {
                if (setRealBar()) {
                    setLeftBackground(R.drawable.back_white);
                } else {
                    setLeftBackground(R.drawable.ic_toolbar_back_44);
                }
            } else if (getBackButton() == BackButtonStyle.DARK) {
                if (setRealBar()) {
                    setLeftBackground(R.drawable.back_white);
                } else {
                    setLeftBackground(R.drawable.ic_toolbar_back_44);
                }
            } else if (getBackButton() == BackButtonStyle.DACKNEW) {
                setLeftBackground(R.drawable.ic_toolbar_back_44);
            } else if (getBackButton() == BackButtonStyle.TEXT) {
                setLeftText();
            }
            // Runs for every non-NONE style, so the left icon is made visible and closes the page
            // even with TEXT style.
            setLeftImageOnclick(v -> onBackPressed());
        }
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied until the caller
     * adds the view.
     */
    protected View inflateView(int resId){
        return mInflater.inflate(resId, null);
    }

    /**
     * 初始化蒙层
     */
    private void initShadowView() {
        // Requires onCreate to have run for a non-splash activity before hideShadowView or
        // showShadowView are called, since the shadow is created only here.
        mShadowView = new View(this);
        mShadowView.setBackgroundColor(getResources().getColor(R.color.half_tran));
        mShadowView.setVisibility(View.GONE);
        mShadowView.setClickable(true);
        addContentView(mShadowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideShadowView() {
        mShadowView.setVisibility(View.GONE);
    }

    public void showShadowView() {
        mShadowView.setVisibility(View.VISIBLE);
    }

    public void showProgressWithoutShadow() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressWithShadow() {
        showShadowView();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressAndShadow() {
        hideShadowView();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void initProgressBar() {
        mProgressBar = mInflater.inflate(R.layout.sqb_progress, null);
        ImageView rotate = (ImageView) mProgressBar.findViewById(R.id.iv_rotate);
        // The rotation animation starts once here and keeps running while the overlay is hidden;
        // show and hide only toggle visibility.
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_sqb_dialog);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        rotate.startAnimation(animation);
        // Added after the shadow, so it draws on top of it.
        addContentView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Leaves the shadow as it is; use hideProgressAndShadow after showProgressWithShadow.
     */
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hook for the back-button style; the default NONE adds no back action.
     */
    protected BackButtonStyle getBackButton() {
        return BackButtonStyle.NONE;
    }

    /**
     * 显示toast
     */
    public void showToast(String message) {
        // Null or empty messages are dropped silently; others are shown centred on screen.
        if (!TextUtils.isEmpty(message)) {
            Toast toast = getToast(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Falls back to the platform's default toast look when the custom layout cannot be inflated or
     * filled; the failure is only logged.
     */
    protected Toast getToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        try {
            View toastLayout = LayoutInflater.from(this).inflate(R.layout.base_toast_layout, null);
            TextView messageView = toastLayout.findViewById(R.id.tv_toast_message);
            messageView.setText(message);
            toast.setView(toastLayout);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return toast;
    }

    protected boolean setStatusBarTran() {
        return false;
    }

    protected Drawable setStaturBarColor() {
        return null;
    }


    /**
     * Reads the platform dimension status_bar_height; returns 0 when the resource is not found,
     * which makes spacers and margins collapse to zero height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Shows the cancel label on the left, wired to the back action; used only for the TEXT back
     * style.
     */
    private void setLeftText() {
        leftTextView.setText(R.string.cancel);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setLeftText(String text, View.OnClickListener onClickListener) {
        // Null or empty text leaves the label and its listener unchanged.
        if (!TextUtils.isEmpty(text)) {
            leftTextView.setText(text);
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setOnClickListener(onClickListener);
        }
    }

    protected void setLeftBackground(int resId) {
        leftImage.setImageResource(resId);
    }

    /**
     * Hides the title image so that text and image never show at the same time; does nothing when
     * there is no toolbar or title view.
     */
    public void setTextTitle(String str) {
        if (hasToolbar() && titleView != null) {
            titleView.setText(str);
            titleImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setTextTitleColor(int colorId) {
        if (hasToolbar() && titleView != null) {
            titleView.setTextColor(colorId);
        }
    }

    /**
     * A drawable id of 0 adds no drawable but also leaves any earlier one in place; a non-zero id
     * puts the drawable after the text at its own size.
     */
    public void setRightText(String str, int drawableResId) {
        rightView.setText(str);
        rightView.setVisibility(View.VISIBLE);
        if (drawableResId != 0) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public void setRightText(int strId, int drawableResId) {
        rightView.setText(strId);
        rightView.setVisibility(View.VISIBLE);
        if (drawableResId != 0) {
            Drawable drawable = getResources().getDrawable(drawableResId);
            rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Takes a colour resource id, unlike setTextTitleColor, which takes a resolved colour.
     */
    public void setRightTextColor(int textColor) {
        rightView.setTextColor(getResources().getColor(textColor));
    }

    public void setRightTextSize(int sp) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightImageOnclick(View.OnClickListener onClickListener) {
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(onClickListener);
        }
    }

    public void setRightImage2Onclick(View.OnClickListener onClickListener) {
        if (rightImage2 != null) {
            rightImage2.setVisibility(View.VISIBLE);
            rightImage2.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTextTitle(getString(resId));
    }


    public TextView getTitleView() {
        // Looks the title view up again inside the toolbar, and returns null when hasToolbar is
        // false.
        return hasToolbar() ? (TextView) toolbar.findViewById(R.id.toolbar_title) : null;
    }

    public void setRightTextViewOnclick(View.OnClickListener onClickListener) {
        rightView.setOnClickListener(onClickListener);
    }


    public void setRightBackground(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setRight2Background(int resId) {
        // Passing 0 hides the second right icon; any other id shows it with that image.
        if (resId == 0) {
            rightImage2.setVisibility(View.GONE);
        } else {
            rightImage2.setVisibility(View.VISIBLE);
            rightImage2.setImageResource(resId);
        }
    }

    public void setLeftImageOnclick(View.OnClickListener onClickListener) {
        if (leftImage != null) {
            leftImage.setOnClickListener(onClickListener);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swipe-back is on by default (getScrollToFinish returns true), with a black scrim; any
     * failure while configuring it is logged and ignored.
     */
    private void setSwipeBack() {
        try {
            if (getScrollToFinish()) {
                setSwipeBackEnable(true);

                SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
                mSwipeBackLayout.setScrimColor(Color.BLACK);
                mSwipeBackLayout.setEdgeTrackingEnabled(1);
            } else {
                setSwipeBackEnable(false);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * 是否显示toolbar头部
     */
    public boolean hasToolbar() {
        return true;
    }


    /**
     * Subclass request logic; called again by the error page's reload button.
     */
    protected abstract void initReqAction();

    /**
     * 是否有顶部状态栏，如果没有则整个页面长满
     * 默认不显示状体栏
     */
    protected boolean setRealBar() {
        return false;
    }

    /**
     * 启动页
     */
    protected boolean isSplash() {
        return false;
    }

    /**
     * 是否有网络异常界面
     */
    protected boolean haveNetView() {
        return true;
    }

    protected int getLayoutResId() {
        return 0;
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean getScrollToFinish() {
        return true;
    }

    @Override
    public void showLoading() {
        // Shows the spinner without the shadow, so the content stays touchable.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(int Code, String msg) {
        // The error code is ignored; only the message is shown as a toast.
        showToast(msg);
    }

    @Override
    public void showNetErrorCover() {
        // By default the error page leaves the status bar and toolbar uncovered.
        showNetErrorCover(NET_ERROR_COVER.SHOW_TOOL_BAR);
    }

    @Override
    public void hideNetErrorCover() {
        if(netErrorView != null && netErrorView.getVisibility() == View.VISIBLE){
            netErrorView.setVisibility(View.GONE);
        }

    }

    /**
     * Acts only when the overlay exists, is not already showing and the network reports no
     * connection; otherwise the call does nothing.
     */
    protected void showNetErrorCover(NET_ERROR_COVER netErrorCover) {
        if(netErrorView != null && netErrorView.getVisibility() != View.VISIBLE){
            if (!NetworkUtils.isNetworkConnected()) {
                switch (netErrorCover) {
                    case SHOW_NONE:
                        netErrorView.setVisibility(View.GONE);
                        break;
                    case SHOW_MATCH:
                        netErrorView.setVisibility(View.VISIBLE);
                        break;
                    case SHOW_TOOL_BAR:
                        if(netErrorView.getLayoutParams() != null){
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) netErrorView.getLayoutParams();
                            // Pushes the page below the status bar plus a 45 dp toolbar; e.g. a 72
                            // px status bar and dpToPx(45) returning 135 give a top margin of 207
                            // px.
                            params.topMargin = getStatusBarHeight() + ScreenUtils.getInstance(this).dpToPx(45);
                            netErrorView.setLayoutParams(params);
                            netErrorView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case SHOW_STATUS_BAR:
                        // Shown only when the view holds FrameLayout params; otherwise nothing
                        // appears.
                        if(netErrorView.getLayoutParams() != null
                                && netErrorView.getLayoutParams() instanceof FrameLayout.LayoutParams){
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) netErrorView.getLayoutParams();
                            params.topMargin = getStatusBarHeight();
                            netErrorView.setLayoutParams(params);
                            netErrorView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
