/*
 * Builds four rows of three equal key cells from ROWS in the constructor. A tap on a key goes
 * through onKey to the single listener: the DELETE key calls onDeleteKey, and every other key
 * passes its digit string to onNumberKey.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A numeric keypad (1-9, 0 and delete in four rows) that reports its keys to a listener.
 */
public class XNumberKeyboardView extends LinearLayout {

    private static final String DELETE = "\u2190";
    /**
     * The bottom-left cell has empty text and so shows a blank key.
     */
    private static final String[][] ROWS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    public interface IOnKeyboardListener {
        void onNumberKey(String number);

        void onDeleteKey();
    }

    private IOnKeyboardListener listener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                // setTextSize with one argument takes scaled pixels (sp).
                keyView.setTextSize(22);
                keyView.setGravity(Gravity.CENTER);
                // The empty cell gets no click listener, so tapping it sends nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal keys; each key is 52 dp
                // high, for example 104 px at density 2.
                line.addView(keyView, new LayoutParams(0, keyHeight, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    private void onKey(String key) {
        // Without a listener, taps are dropped.
        if (listener == null) {
            return;
        }
        if (DELETE.equals(key)) {
            listener.onDeleteKey();
        } else {
            listener.onNumberKey(key);
        }
    }
}
