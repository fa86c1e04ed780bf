/*
 * Dagger factory for SkipPresenter that builds a new presenter from the context provider on each
 * get call; newInstance skips the provider and takes a context directly.
 */
package com.galteno.clac.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipPresenter_Factory implements Factory<SkipPresenter> {
  private final Provider<Context> contextProvider;

  public SkipPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SkipPresenter get() {
    return new SkipPresenter(contextProvider.get());
  }

  public static SkipPresenter_Factory create(Provider<Context> contextProvider) {
    return new SkipPresenter_Factory(contextProvider);
  }

  public static SkipPresenter newInstance(Context context) {
    return new SkipPresenter(context);
  }
}
