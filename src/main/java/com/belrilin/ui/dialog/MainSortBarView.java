/*
 * Sort bar with four options indexed 0 to 3: integrated, discount, price and new. A tap runs
 * onSortSelected, which updates the selection through applySort and then posts a CodeMessageEvent
 * with the index and sortExtra on EventBus. setSortId changes only the visuals, posts no event,
 * and acts only when the index differs. Only the discount option shows a direction icon. Each time
 * it is applied, it draws the stored direction and then flips it, so repeated taps alternate.
 */
package com.belrilin.ui.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.event.CodeMessageEvent;
import com.lorridor.R;
import com.lorridor.ui.widget.DrawableCenterTextView;

import org.greenrobot.eventbus.EventBus;

/***
 * 排序栏
 */

public class MainSortBarView extends LinearLayout {

    private Context context;
    private TextView tvIntegrated;
    private DrawableCenterTextView tvDiscount, tvPrice, tvNew;

    /**
     * Sort codes as strings; SORT_JX and SORT_STATUS_NONE share the value "6".
     */
    public final static String SORT_JX = "6";//精选
    public final static String SORT_HOT = "8";//热门
    public final static String SORT_NEW = "7";//最新

    public final static String SORT_STATUS_DISCOUNT_ASC = "5";//折扣：低 -》 高
    public final static String SORT_STATUS_DISCOUNT_DESC = "1";//折扣：高 -》 低
    public final static String SORT_STATUS_PRICE_ASC = "2";//价格 低 -》 高
    public final static String SORT_STATUS_PRICE_DESC = "3";//价格 高 -》 低
    public final static String SORT_STATUS_NONE = "6";//取消所有状态
    public final static String SORT_STATUS_DEF = "def";

    /**
     * Starts at 0, matching the integrated option being selected in the constructor.
     */
    private int currentSort = 0;
    /**
     * Sent with every event; a null extra passed to setSortId keeps the previous value.
     */
    private String sortExtra = "";
    /**
     * Direction the discount icon shows on the next discount selection; it starts at
     * SORT_STATUS_PRICE_ASC.
     */
    private String discountSort = SORT_STATUS_PRICE_ASC;
    private String lastSortCode = SORT_STATUS_PRICE_ASC;

    public MainSortBarView(Context context) {
        this(context, null);
    }

    public MainSortBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSortBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(context, R.layout.coupon_view_main_sort_bar, this);
        tvIntegrated = (TextView)findViewById(R.id.tv_integrated);
        tvIntegrated.setSelected(true);
        tvDiscount = (DrawableCenterTextView)findViewById(R.id.tv_discount);
        tvPrice = (DrawableCenterTextView)findViewById(R.id.tv_price);
        tvNew = (DrawableCenterTextView)findViewById(R.id.tv_new);

        tvIntegrated.setOnClickListener(v -> onSortSelected(0));
        tvNew.setOnClickListener(v -> onSortSelected(3));
        tvPrice.setOnClickListener(v -> onSortSelected(2));
        tvDiscount.setOnClickListener(v -> onSortSelected(1));
    }

    /**
     * Passing the index that is already current changes nothing, so it neither posts an event nor
     * flips the discount direction.
     */
    public void setSortId(int sort, String extra) {
        if (extra != null) {
            this.sortExtra = extra;
        }
        if (currentSort != sort) {
            currentSort = sort;
            applySort(currentSort);
        }
    }

    /**
     * Each case selects exactly one option; an index outside 0 to 3 only updates currentSort.
     */
    private void applySort(int sort) {
        currentSort = sort;

        switch (currentSort) {
            case 0:
                tvIntegrated.setSelected(true);
                tvDiscount.setSelected(false);
                tvNew.setSelected(false);
                tvPrice.setSelected(false);
                // Leaving discount resets its icon to the default but keeps discountSort, so the
                // next discount tap continues the alternation.
                setSortIcon(tvDiscount, SORT_STATUS_DEF);
                break;
            case 1:
                tvIntegrated.setSelected(false);
                tvDiscount.setSelected(true);
                tvNew.setSelected(false);
                tvPrice.setSelected(false);
                // The icon is drawn before the flip: the first discount tap shows shop_sort_desc
                // with tag "2" and stores "3", and the next shows shop_sort_asc with tag "3" and
                // stores "2".
                setSortIcon(tvDiscount, discountSort);
                if (discountSort.equals(SORT_STATUS_PRICE_ASC)){
                    discountSort = SORT_STATUS_PRICE_DESC;
                }else {
                    discountSort = SORT_STATUS_PRICE_ASC;
                }
                break;
            case 2:
                tvIntegrated.setSelected(false);
                tvDiscount.setSelected(false);
                tvNew.setSelected(false);
                tvPrice.setSelected(true);
                lastSortCode = SORT_HOT;
                setSortIcon(tvDiscount, SORT_STATUS_DEF);
                break;
            case 3:
                tvIntegrated.setSelected(false);
                tvDiscount.setSelected(false);
                tvPrice.setSelected(false);
                tvNew.setSelected(true);
                lastSortCode = SORT_HOT;
                setSortIcon(tvDiscount, SORT_STATUS_DEF);
                break;
        }

    }

    /**
     * Sets the right-hand drawable and, for the four directional codes, a tag equal to the code;
     * NONE and DEF leave the tag unchanged, and an unmatched code changes nothing.
     */
    private void setSortIcon(TextView textView, String code) {
        switch (code) {
            case SORT_STATUS_PRICE_ASC:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                textView.setTag("2");
                break;
            case SORT_STATUS_PRICE_DESC:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                textView.setTag("3");
                break;
            case SORT_STATUS_DISCOUNT_ASC:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                textView.setTag("5");
                break;
            case SORT_STATUS_DISCOUNT_DESC:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                textView.setTag("1");
                break;
            case SORT_STATUS_NONE:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, null, null);
                break;
            case SORT_STATUS_DEF:
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_def), null);
                break;
        }
    }

    private void onSortSelected(int index) {
        // The UI is updated before the event is posted; a tap on the already selected option still
        // posts again, and for discount it flips the direction.
        applySort(index);
        EventBus.getDefault().post(new CodeMessageEvent(index, sortExtra));
    }
}
