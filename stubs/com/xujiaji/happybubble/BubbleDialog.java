// Replacement for the happy-bubble library's BubbleDialog (com.xujiaji.happybubble, not served by any
// registry): a dialog that shows a content view inside a BubbleLayout next to the view that was tapped.
// Only the builder methods the app calls are here, under the library's names.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private View content;
    private BubbleLayout bubbleLayout;
    private View clickedView;
    private Position[] positions = {Position.BOTTOM};
    private boolean countStatusBar;
    private boolean transparentBackground;
    private boolean throughEvent;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int margin;
    private int offsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The content view shown in the bubble. */
    public BubbleDialog addContentView(View content) {
        this.content = content;
        return this;
    }

    /** The bubble that frames the content. */
    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    /** Whether the status bar's height is taken off when placing the bubble under the tapped view. */
    public BubbleDialog calBar(boolean countStatusBar) {
        this.countStatusBar = countStatusBar;
        return this;
    }

    /** Bubble width and height (or WRAP_CONTENT/MATCH_PARENT) and its margin from the screen edges. */
    public BubbleDialog setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return this;
    }

    /** No dimmed backdrop behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        transparentBackground = true;
        return this;
    }

    /** Whether touches outside reach the screen underneath, and whether such a touch closes the bubble. */
    public BubbleDialog setThroughEvent(boolean throughEvent, boolean cancelOnTouchOutside) {
        this.throughEvent = throughEvent;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    /** The sides of the tapped view where the bubble may go, in order of preference. */
    public BubbleDialog setPosition(Position[] positions) {
        if (positions != null && positions.length > 0) {
            this.positions = positions;
        }
        return this;
    }

    /** Moves the bubble down (or up, when negative) by this many pixels. */
    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** The view the bubble points at. */
    public BubbleDialog setClickedView(View clickedView) {
        this.clickedView = clickedView;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (content != null && content.getParent() == null) {
            bubbleLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparentBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (throughEvent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.TOP | Gravity.START;
            place(params);
            window.setAttributes(params);
        }
        super.show();
    }

    private void place(WindowManager.LayoutParams params) {
        if (clickedView == null) {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int statusBar = 0;
        if (countStatusBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBar = id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
        }
        int bubbleWidth = width > 0 ? width : screenWidth - 2 * margin;
        int x = location[0] + clickedView.getWidth() / 2 - bubbleWidth / 2;
        int y;
        switch (positions[0]) {
            case TOP:
                y = location[1] - statusBar - (height > 0 ? height : clickedView.getHeight());
                break;
            case LEFT:
                x = location[0] - bubbleWidth;
                y = location[1] - statusBar;
                break;
            case RIGHT:
                x = location[0] + clickedView.getWidth();
                y = location[1] - statusBar;
                break;
            default:
                y = location[1] + clickedView.getHeight() - statusBar;
                break;
        }
        params.x = Math.max(margin, Math.min(x, screenWidth - bubbleWidth - margin));
        params.y = y + offsetY;
    }
}
