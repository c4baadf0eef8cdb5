package com.belrilin.di.dagger;

/**
 * Implemented by screens that hold a Dagger component, so that their fragments can fetch it.
 */
public interface HasComponent<C> {

    C getComponent();
}
