/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorridor.uicomoponent.tablayout.placeholder;

public class TabLayoutPlaceholder {
}
