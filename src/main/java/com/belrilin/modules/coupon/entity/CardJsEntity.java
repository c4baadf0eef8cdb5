package com.belrilin.modules.coupon.entity;

import java.io.Serializable;

/**
 * The "card" object of a web page's bridge message; the app reads none of its keys.
 */
public class CardJsEntity implements Serializable {
}
