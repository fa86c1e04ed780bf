/*
 * Factory for CooperationPresenter that holds a Provider for the contact-list view and one for
 * ApiService. get() draws a value from each provider on every call and constructs a fresh
 * presenter, so any reuse of instances depends on the providers. create wraps the providers, and
 * newInstance builds from ready values.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.ContactList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationPresenter_Factory implements Factory<CooperationPresenter> {
	private final Provider<BaseView<ContactList>> viewProvider;

	private final Provider<ApiService> apiServiceProvider;

	public CooperationPresenter_Factory(Provider<BaseView<ContactList>> viewProvider, Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public CooperationPresenter get() {
		// Arguments follow the constructor's order, view first and ApiService second.
		return new CooperationPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static CooperationPresenter_Factory create(Provider<BaseView<ContactList>> viewProvider,
			Provider<ApiService> apiServiceProvider) {
		return new CooperationPresenter_Factory(viewProvider, apiServiceProvider);
	}

	public static CooperationPresenter newInstance(BaseView<ContactList> view, ApiService apiService) {
		return new CooperationPresenter(view, apiService);
	}
}
