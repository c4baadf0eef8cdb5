package com.belrilin.CustomJzvd;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the top live-room cards: the platform MediaPlayer engine of the player library.
 */
public class LiveJzvdStd extends JZMediaSystem {

    public LiveJzvdStd(Jzvd jzvd) {
        super(jzvd);
    }
}
