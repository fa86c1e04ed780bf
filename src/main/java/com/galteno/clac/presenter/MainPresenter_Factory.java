/*
 * Dagger factory for MainPresenter: it keeps providers for the ApiService and the view and builds
 * a new presenter from them on each get call, so the presenters it returns share nothing.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<MainContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(apiServiceProvider.get(), viewProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<MainContract.View> viewProvider) {
    return new MainPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /**
   * Builds a presenter directly from ready instances, with no providers involved.
   */
  public static MainPresenter newInstance(ApiService apiService, MainContract.View view) {
    return new MainPresenter(apiService, view);
  }
}
