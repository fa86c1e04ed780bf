/*
 * Factory for HistoryPresenter that holds a view Provider and an ApiService Provider. get() asks
 * both providers on each call and builds a new presenter, so the provided view must be a
 * HistoryActivity or construction fails at the presenter's cast. create wraps the providers, and
 * newInstance constructs from values directly.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
    private final Provider<HistoryContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public HistoryPresenter_Factory(Provider<HistoryContract.View> viewProvider,
                                    Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HistoryPresenter get() {
        // The view is passed first and ApiService second, as the constructor expects.
        return new HistoryPresenter(viewProvider.get(), apiServiceProvider.get());
    }

    public static HistoryPresenter_Factory create(Provider<HistoryContract.View> viewProvider,
                                          Provider<ApiService> apiServiceProvider) {
        return new HistoryPresenter_Factory(viewProvider, apiServiceProvider);
    }

    public static HistoryPresenter newInstance(HistoryContract.View view, ApiService apiService) {
        return new HistoryPresenter(view, apiService);
    }
}
