/*
 * Empty event class with no fields or methods.
 */
package com.belrilin.event;

public class MarkerEvent {
}
