/*
 * Factory returning the Context held by a SplashModule. get() delegates to the static
 * providersContext, which calls the module each time. A module built with a null Context makes
 * this throw instead of handing out null.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidersContextFactory implements Factory<Context> {
  private final SplashModule module;

  public SplashModule_ProvidersContextFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providersContext(module);
  }

  public static SplashModule_ProvidersContextFactory create(SplashModule module) {
    return new SplashModule_ProvidersContextFactory(module);
  }

  public static Context providersContext(SplashModule module) {
    return Preconditions.checkNotNull(
        module.providersContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
