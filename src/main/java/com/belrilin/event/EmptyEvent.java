/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.belrilin.event;

public class EmptyEvent {
}
