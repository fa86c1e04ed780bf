/*
 * Dagger members injector for AboutActivity. It keeps one provider for the presenter and one for
 * the progress dialog. On injectMembers it asks each provider for an instance and writes it
 * straight into the activity's @Inject fields.
 */
package com.galteno.clac.view;

import com.galteno.clac.presenter.AboutPresenter;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<AboutPresenter> presenterProvider;

    private final Provider<CustomProgressDialog> dialogProvider;

    public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        this.presenterProvider = presenterProvider;
        this.dialogProvider = dialogProvider;
    }

    public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> presenterProvider, Provider<CustomProgressDialog> dialogProvider) {
        return new AboutActivity_MembersInjector(presenterProvider, dialogProvider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // Sets the presenter first, then the dialog. Whether get returns a new or a shared
        // instance depends on how each provider is bound.
        injectPresenter(instance, presenterProvider.get());
        injectDialog(instance, dialogProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay non-private and in this package.
     */
    public static void injectPresenter(AboutActivity instance, AboutPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialog(AboutActivity instance, CustomProgressDialog dialog) {
        instance.dialog = dialog;
    }
}
