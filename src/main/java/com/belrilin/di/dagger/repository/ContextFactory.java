/*
 * Exposes AppModule.provideContext() as a Context factory; each get() calls the module again and
 * throws NullPointerException if it returns null.
 */
package com.belrilin.di.dagger.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * With AppModule as shown, the result is the XsjApp passed to AppModule's constructor.
   */
  public static Context provideContext(AppModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
