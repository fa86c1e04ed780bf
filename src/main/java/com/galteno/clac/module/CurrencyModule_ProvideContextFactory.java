/*
 * Factory returning the Context from a CurrencyModule. Each get() calls the static provideContext,
 * which calls the module provider fresh and throws via checkNotNull if the result is null. Nothing
 * is cached between calls.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrencyModule_ProvideContextFactory implements Factory<Context> {
  private final CurrencyModule module;

  public CurrencyModule_ProvideContextFactory(CurrencyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CurrencyModule_ProvideContextFactory create(CurrencyModule module) {
    return new CurrencyModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CurrencyModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
