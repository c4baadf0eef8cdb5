/*
 * An empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.lorridor.bean;

import java.io.Serializable;

public class CouponTag implements Serializable {
}
