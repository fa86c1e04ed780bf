/*
 * Dagger members injector for CurrencyActivity. It keeps providers for the presenter and the
 * progress dialog. injectMembers pulls one instance from each and stores it in the activity's
 * @Inject fields.
 */
package com.galteno.clac.view;

import com.galteno.clac.presenter.CurrencyPresenter;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyActivity_MembersInjector implements MembersInjector<CurrencyActivity> {
    private final Provider<CurrencyPresenter> presenterProvider;

    private final Provider<CustomProgressDialog> dialogProvider;

    public CurrencyActivity_MembersInjector(Provider<CurrencyPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        this.presenterProvider = presenterProvider;
        this.dialogProvider = dialogProvider;
    }

    public static MembersInjector<CurrencyActivity> create(Provider<CurrencyPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        return new CurrencyActivity_MembersInjector(presenterProvider, dialogProvider);
    }

    @Override
    public void injectMembers(CurrencyActivity instance) {
        // Sets the presenter before the dialog. Each get follows its provider's binding, so the
        // instance may be new or shared.
        injectPresenter(instance, presenterProvider.get());
        injectDialog(instance, dialogProvider.get());
    }

    /**
     * Writes the field directly, so the field must be non-private and in this package.
     */
    public static void injectPresenter(CurrencyActivity instance, CurrencyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialog(CurrencyActivity instance, CustomProgressDialog dialog) {
        instance.dialog = dialog;
    }
}
