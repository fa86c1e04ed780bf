/*
 * Dagger-style factory that supplies a Context from MainModule. Both get and the static
 * provideContext ask the module every time, and a null result throws NullPointerException with the
 * message shown.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MainModule_ProvideContextFactory create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }

  /**
   * Static, so a component can call it without building a factory. The module is asked again on
   * each call.
   */
  public static Context provideContext(MainModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
