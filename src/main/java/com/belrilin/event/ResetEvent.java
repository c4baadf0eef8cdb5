/*
 * Empty event class; it declares no fields or methods.
 */
package com.belrilin.event;

public class ResetEvent {
}
