/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.belrilin.domain.interactor;

public class UseCaseMarker{
}
