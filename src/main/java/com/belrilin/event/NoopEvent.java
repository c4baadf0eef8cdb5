/*
 * Empty event class; instances hold no data at all.
 */
package com.belrilin.event;

public class NoopEvent {
}
