/*
 * Fills the two injected fields of HistoryActivity for Dagger. It keeps one provider for the
 * presenter and one for the progress dialog. injectMembers takes one value from each provider and
 * writes it straight into the activity's package-visible fields, the presenter first.
 */
package com.galteno.clac.view;

import com.galteno.clac.presenter.HistoryPresenter;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> presenterProvider;

  private final Provider<CustomProgressDialog> dialogProvider;

  public HistoryActivity_MembersInjector(
      Provider<HistoryPresenter> presenterProvider,
      Provider<CustomProgressDialog> dialogProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenter> presenterProvider,
      Provider<CustomProgressDialog> dialogProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider, dialogProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Each call asks both providers again; whether that yields new objects depends on how the
    // providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * Static writers let callers set one field without an injector; they write the fields directly,
   * which needs those fields to be non-private.
   */
  public static void injectPresenter(HistoryActivity instance, HistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialog(HistoryActivity instance, CustomProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
