/*
 * Holds one boolean set in the constructor. Unlike its neighbours, it has no Gson annotations.
 */
package com.belrilin.modules.coupon.entity.meituan;

public class EnableAppBar {
    boolean isEnable;

    public EnableAppBar(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
