/*
 * Factory that yields the Context from an AboutModule. Both get() and the static provideContext
 * ask the module again on every call, with no caching. A null result makes
 * Preconditions.checkNotNull throw.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideContextFactory implements Factory<Context> {
  private final AboutModule module;

  public AboutModule_ProvideContextFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AboutModule_ProvideContextFactory create(AboutModule module) {
    return new AboutModule_ProvideContextFactory(module);
  }

  /**
   * Static, so callers can get the Context without a factory instance.
   */
  public static Context provideContext(AboutModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
