/*
 * A quantity stepper. It inflates a row with reduce and add buttons around a number, and each
 * click moves the number by one. bindData sets the upper limit and the starting value. Every
 * change, from bindData or from a click, goes through refreshNum, which reports the number to the
 * listener, shows it, and greys out and disables a button at a bound. Reduce is disabled at
 * exactly 1, and add is disabled at or above maxNum unless maxNum is -1.
 */
package com.velvovan.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

public class DealNumView extends RelativeLayout implements View.OnClickListener {

    private TextView addButton, reduceButton, numText;

    /**
     * A maxNum of -1 means there is no upper limit; num starts at 1.
     */
    private int maxNum = -1, num = 1, enabledColor, disabledColor, extra;
    private OnNumChangeListener numChangeListener;

    public interface OnNumChangeListener {
        void onNumChanged(int num);
    }

    public void setOnNumChangeListener(OnNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    public DealNumView(Context context) {
        this(context, null);
    }

    public DealNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        enabledColor = getResources().getColor(R.color.color_949393);
        disabledColor = getResources().getColor(R.color.color_D8D8D8);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_add_num, this);
        addButton = (TextView) rootView.findViewById(R.id.tv_add);
        reduceButton = (TextView) rootView.findViewById(R.id.tv_reduce);
        numText = (TextView) rootView.findViewById(R.id.tv_num);
        addButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                num--;
                break;
            case R.id.tv_add:
                num++;
                break;
            default:
                break;
        }
        // The field is stepped first, and refreshNum then gets the new value along with the stored
        // limit.
        refreshNum(maxNum, num);
    }

    public void bindData(int maxNum, int num) {
        this.maxNum = maxNum;
        this.num = num;
        refreshNum(maxNum, num);
    }

    /**
     * This runs after every change, so the listener also fires on bindData. Example with maxNum 3:
     * num 1 disables reduce and enables add; num 3 enables reduce and disables add. With maxNum
     * -1, add stays enabled for any value.
     */
    private void refreshNum(int maxNum, int num) {
        numChangeListener.onNumChanged(num);
        if (num == 1) {
            numText.setText("1");
            setButtonEnabled(reduceButton, false);
        } else {
            numText.setText(num + "");
            this.num = num;
            setButtonEnabled(reduceButton, true);
        }

        if (num >= maxNum && maxNum != -1) {
            setButtonEnabled(addButton, false);
            numText.setText(num + "");
        } else {
            setButtonEnabled(addButton, true);
            numText.setText(num + "");
        }
    }

    /**
     * Disabling greys the text and turns off clickability; enabling restores the normal colour and
     * clickability.
     */
    private void setButtonEnabled(TextView button, boolean enabled) {
        if (enabled) {
            button.setTextColor(enabledColor);
            button.setClickable(true);
        } else {
            button.setTextColor(disabledColor);
            button.setClickable(false);
        }
    }
}
