/*
 * Factory returning the HistoryModule's activity as a Context. get() routes through the static
 * provideContext, which asks the module each time and throws from checkNotNull when the activity
 * field holds null.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideContextFactory implements Factory<Context> {
  private final HistoryModule module;

  public HistoryModule_ProvideContextFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static HistoryModule_ProvideContextFactory create(HistoryModule module) {
    return new HistoryModule_ProvideContextFactory(module);
  }

  public static Context provideContext(HistoryModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
