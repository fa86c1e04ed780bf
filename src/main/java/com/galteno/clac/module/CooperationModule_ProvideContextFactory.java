/*
 * Factory that wraps a CooperationModule and returns its activity as a Context. The factory keeps
 * no state beyond the module, so each get() calls the provider again. A null result throws with
 * the non-@Nullable message.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooperationModule_ProvideContextFactory implements Factory<Context> {
  private final CooperationModule module;

  public CooperationModule_ProvideContextFactory(CooperationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CooperationModule_ProvideContextFactory create(CooperationModule module) {
    return new CooperationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CooperationModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
