/*
 * Factory for AboutPresenter that pairs a view Provider with an ApiService Provider. get() asks
 * both providers again on every call and builds a new presenter each time, because this class
 * holds no instance of its own. create only wraps the providers, and newInstance builds directly
 * from values already obtained.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.About;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
	private final Provider<BaseView<About>> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public AboutPresenter_Factory(Provider<BaseView<About>> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public AboutPresenter get() {
		// Arguments are passed in constructor order, view first and ApiService second.
		return new AboutPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static AboutPresenter_Factory create(Provider<BaseView<About>> viewProvider,
			Provider<ApiService> apiServiceProvider) {
		return new AboutPresenter_Factory(viewProvider, apiServiceProvider);
	}

	public static AboutPresenter newInstance(BaseView<About> view, ApiService apiService) {
		return new AboutPresenter(view, apiService);
	}
}
