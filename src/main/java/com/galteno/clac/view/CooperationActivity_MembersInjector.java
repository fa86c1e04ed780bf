/*
 * Dagger members injector for CooperationActivity. It holds a presenter provider and a
 * progress-dialog provider. injectMembers takes one instance from each and assigns it to the
 * activity's matching @Inject field.
 */
package com.galteno.clac.view;

import com.galteno.clac.presenter.CooperationPresenter;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CooperationActivity_MembersInjector implements MembersInjector<CooperationActivity> {
    private final Provider<CooperationPresenter> presenterProvider;

    private final Provider<CustomProgressDialog> dialogProvider;

    public CooperationActivity_MembersInjector(Provider<CooperationPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        this.presenterProvider = presenterProvider;
        this.dialogProvider = dialogProvider;
    }

    public static MembersInjector<CooperationActivity> create(Provider<CooperationPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        return new CooperationActivity_MembersInjector(presenterProvider, dialogProvider);
    }

    @Override
    public void injectMembers(CooperationActivity instance) {
        // Sets the presenter before the dialog. Each call to get follows the provider's binding,
        // so it may return a new or a shared object.
        injectPresenter(instance, presenterProvider.get());
        injectDialog(instance, dialogProvider.get());
    }

    /**
     * Assigns the field directly, which needs a non-private field in the same package.
     */
    public static void injectPresenter(CooperationActivity instance, CooperationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialog(CooperationActivity instance, CustomProgressDialog dialog) {
        instance.dialog = dialog;
    }
}
