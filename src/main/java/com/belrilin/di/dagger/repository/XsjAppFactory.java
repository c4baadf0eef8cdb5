/*
 * Exposes AppModule.provideApp() as an XsjApp factory, throwing NullPointerException if the module
 * yields null.
 */
package com.belrilin.di.dagger.repository;

import com.lorridor.XsjApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XsjAppFactory implements Factory<XsjApp> {
  private final AppModule module;

  public XsjAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public XsjApp get() {
    return provideXsjApp(module);
  }

  public static XsjAppFactory create(AppModule module) {
    return new XsjAppFactory(module);
  }

  public static XsjApp provideXsjApp(AppModule module) {
    // With AppModule as shown, this is the same object ContextFactory returns, typed as XsjApp.
    return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
