/*
 * Empty event class; it carries no fields, only its type.
 */
package com.belrilin.event;

public class ClearEvent {
}
