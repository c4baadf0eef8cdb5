package com.belrilin.CustomJzvd;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the live-list cards: the platform MediaPlayer engine of the player library.
 */
public class ViewBounds extends JZMediaSystem {

    public ViewBounds(Jzvd jzvd) {
        super(jzvd);
    }
}
