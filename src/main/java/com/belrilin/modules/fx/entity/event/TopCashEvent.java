package com.belrilin.modules.fx.entity.event;

/**
 * Feature: the event of top cash money
 */
public class TopCashEvent {
}
