/*
 * Factory yielding the CurrencyContract.View from a CurrencyModule. get() and the static
 * provideView both read the module's public view field on every call, so null or a later
 * reassignment is seen immediately, and a null value throws.
 */
package com.galteno.clac.module;

import com.galteno.clac.presenter.CurrencyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrencyModule_ProvideViewFactory implements Factory<CurrencyContract.View> {
  private final CurrencyModule module;

  public CurrencyModule_ProvideViewFactory(CurrencyModule module) {
    this.module = module;
  }

  @Override
  public CurrencyContract.View get() {
    return provideView(module);
  }

  public static CurrencyModule_ProvideViewFactory create(CurrencyModule module) {
    return new CurrencyModule_ProvideViewFactory(module);
  }

  public static CurrencyContract.View provideView(CurrencyModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
