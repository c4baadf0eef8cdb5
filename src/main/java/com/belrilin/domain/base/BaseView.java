package com.belrilin.domain.base;

/**
 * 界面接口
 *
 */

public interface BaseView {
}
