/*
 * Reports the soft keyboard appearing and disappearing by measuring the visible window frame
 * height on every global layout of the activity's decor view. While previousHeight is 0, the
 * current height is stored as the baseline. A drop of more than 200 pixels fires onKeyboardShown,
 * a rise of more than 200 fires onKeyboardHidden, each with the difference, and either one resets
 * the baseline. attach builds an instance, whose constructor registers the layout listener, and
 * then stores the callback.
 */
package com.lorridor.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private View decorView;

    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener;

    int previousHeight;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();

                decorView.getWindowVisibleDisplayFrame(rect);

                int height = rect.height();

                System.out.println("" + height);

                if (previousHeight == 0) {

                    previousHeight = height;
                } else {

                    if (previousHeight != height) {

                        // Example: with a baseline of 1920 and a new height of 1100,
                        // onKeyboardShown(820) fires. A change of 200 or less leaves the baseline
                        // as it is, so small steps are measured against the old value.
                        if (previousHeight - height > 200) {
                            if (listener != null) {

                                listener.onKeyboardShown(previousHeight - height);

                            }

                            previousHeight = height;

                        } else if (height - previousHeight > 200) {

                            if (listener != null) {

                                listener.onKeyboardHidden(height - previousHeight);

                            }

                            previousHeight = height;

                        }

                    }

                }

            }

        });

    }

    private void setOnSoftKeyBoardChangeListener(SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {

        this.listener = listener;

    }

    public static void attach(Activity activity, SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {

        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);

    }

    public interface OnSoftKeyBoardChangeListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);

    }

}
