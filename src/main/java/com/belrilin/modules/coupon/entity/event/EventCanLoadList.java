/*
 * Has no fields, so an instance signals only by its type.
 */
package com.belrilin.modules.coupon.entity.event;

public class EventCanLoadList
{
}
