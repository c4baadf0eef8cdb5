/*
 * Serializable but empty, so an instance carries only its type.
 */
package com.belrilin.modules.coupon.entity.event;

import java.io.Serializable;

public class MeituanSelectAgainEvent implements Serializable
{
}
