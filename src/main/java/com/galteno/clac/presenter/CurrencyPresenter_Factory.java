/*
 * Factory for CurrencyPresenter that keeps a Provider for ApiService and one for the currency
 * view, in the constructor's parameter order. Each get() call pulls fresh values from both
 * providers and builds a new presenter, because no instance is held here. create wraps providers,
 * and newInstance builds from values already resolved.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<CurrencyContract.View> viewProvider;

    public CurrencyPresenter_Factory(Provider<ApiService> apiServiceProvider, Provider<CurrencyContract.View> viewProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CurrencyPresenter get() {
        // ApiService comes first here, matching CurrencyPresenter's constructor, unlike the
        // view-first factories.
        return new CurrencyPresenter(apiServiceProvider.get(), viewProvider.get());
    }

    public static CurrencyPresenter_Factory create(Provider<ApiService> apiServiceProvider,
                                                   Provider<CurrencyContract.View> viewProvider) {
        return new CurrencyPresenter_Factory(apiServiceProvider, viewProvider);
    }

    public static CurrencyPresenter newInstance(ApiService apiService, CurrencyContract.View view) {
        return new CurrencyPresenter(apiService, view);
    }
}
