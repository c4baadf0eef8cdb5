/*
 * Shows copied text in a full-width centered dialog and offers three actions on the separate
 * search keyword. Confirm saves the keyword to search history and opens a search. Exchange opens a
 * transform route and clears the clipboard. Cancel, or the first press of the back key, stores the
 * keyword on the app as self copy content. The constructor only stores its arguments; onCreate
 * sets the layout and window width, then initViews wires the views and logs a browse event.
 */
package com.lorridor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.common.utils.StateListUtils;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class CopySearchDialog extends Dialog implements View.OnClickListener {

    String content;
    String searchKeyword;
    TextView confirmButton;
    Context context;
    TextView copyContentView;
    boolean showExchange;
    TextView exchangeButton;

    Activity activity;
    /**
     * Search source value passed to the search screen; saveAndSearch raises anything below 1 to 1
     * before using it.
     */
    int searchSource = 0;

    ImageView cancelButton;

    /**
     * content is only displayed; searchKeyword drives every action; activity is the context used
     * for routing and opening the search screen.
     */
    public CopySearchDialog(Context context, int themeResId, String content, String searchKeyword, Activity activity, int ds, boolean showExchange) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.activity = activity;
        this.searchKeyword = searchKeyword;
        this.searchSource = ds;
        this.showExchange = showExchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_search);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the window's layout width to the full screen width taken from ScreenUtils.
        params.width = ScreenUtils.getInstance(context).getScreenWidth();
        window.setGravity(Gravity.CENTER);
        initViews();
    }

    private void initViews() {
        cancelButton = (ImageView) findViewById(R.id.cancel);
        exchangeButton = (TextView) findViewById(R.id.exchange);
        confirmButton = (TextView) findViewById(R.id.confirm);
        copyContentView = (TextView) findViewById(R.id.copy_content);
        // Lets long copied text scroll inside its own view instead of growing the dialog.
        copyContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Builds the confirm background from two solid rounded shapes of radius 20 in two red
        // shades, picked by press state.
        StateListDrawable stateListDrawable = StateListUtils.createPressedSelector(
                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_FF0000), 20),
                ShapeDrawableFactory.getInstance(context).createSolidRoundDrawable(ContextCompat.getColor(context, R.color.color_E60000), 20));
        confirmButton.setBackground(stateListDrawable);
        copyContentView.setText(content);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        // GONE rather than INVISIBLE, so a hidden exchange button also takes no space.
        exchangeButton.setVisibility(showExchange ? View.VISIBLE:View.GONE);

        // Only the first back event (repeat count 0) stores the keyword, so holding the key does
        // not repeat it. Returning false leaves the key unhandled, so the dialog still processes
        // back as usual.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                XsjApp.getInstance().setSelfCopyContent(searchKeyword);
            }
            return false;
        });
        EventTracker.logEvent(getContext(), "browse_app_searchpopup");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The search runs before dismiss, while the dialog and its activity reference are
                // still in use.
                saveAndSearch(searchKeyword);
                dismiss();
                EventTracker.logEvent(getContext(), "click_app_searchpopup_search", new ParamPair("searchtype", searchKeyword));
                break;
            case R.id.exchange:
                // The keyword is URL-encoded so characters such as spaces or "&" do not break the
                // query; for example "a b" becomes "a+b".
                UIHelper.routeAny(activity, "xsj://app/transform?content=" + URLEncoder.encode(searchKeyword) );
                TradeUtils.clearClipboard(activity);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                // Cancel stores the keyword instead of clearing the clipboard, unlike the confirm
                // and exchange paths.
                XsjApp.getInstance().setSelfCopyContent(searchKeyword);
                EventTracker.logEvent(getContext(), "click_app_searchpopup_cancel");
                break;
        }
    }

    /**
     * Does nothing for a null or empty keyword. Otherwise it clears the clipboard and records the
     * keyword in history with type 1, then opens the search. The source is clamped first: 0
     * becomes "1", while 3 stays "3".
     */
    private void saveAndSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            TradeUtils.clearClipboard(context);
            SearchHistoryDao.getInstance().add(keyword, 1);
            if (searchSource < 1) {
                searchSource = 1;
            }
            UIHelper.openSearchWithType(activity, keyword, String.valueOf(searchSource));
        }
    }
}
