package com.belrilin.CustomJzvd;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

/**
 * Auto play in a list: when scrolling stops, the first fully visible player in the visible range
 * starts; while scrolling, the playing video is released once too little of it stays on screen.
 */
public class JzvdHelper {

    public static void onScrollIdle(RecyclerView recyclerView, int playerId, int firstVisible, int lastVisible) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = firstVisible; i <= lastVisible; i++) {
            View item = layoutManager.findViewByPosition(i);
            View player = item == null ? null : item.findViewById(playerId);
            if (player instanceof Jzvd && player.getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                if (player.getLocalVisibleRect(rect) && rect.height() >= player.getHeight()) {
                    Jzvd jzvd = (Jzvd) player;
                    if (jzvd.state != Jzvd.STATE_PLAYING && jzvd.state != Jzvd.STATE_PREPARING) {
                        jzvd.startVideo();
                    }
                    return;
                }
            }
        }
    }

    public static void onScrolled(int firstVisible, int lastVisible, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        Rect rect = new Rect();
        boolean shown = current.getLocalVisibleRect(rect);
        if (!shown || rect.height() < current.getHeight() * percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
