/*
 * Empty event class with no fields; only its type matters.
 */
package com.belrilin.event;

public class RefreshEvent {
}
