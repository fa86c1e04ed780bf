/*
 * Fills MainActivity's three @Inject fields from Dagger providers. create only stores the
 * providers. injectMembers calls get once on each provider per injection, in this order: skip
 * presenter, presenter, dialog. It then assigns each result directly to the activity's
 * package-visible field through the static helpers.
 */
package com.galteno.clac.view;

import com.galteno.clac.presenter.MainPresenter;
import com.galteno.clac.presenter.SkipPresenter;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SkipPresenter> skipPresenterProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<CustomProgressDialog> dialogProvider;

  public MainActivity_MembersInjector(
      Provider<SkipPresenter> skipPresenterProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<CustomProgressDialog> dialogProvider) {
    this.skipPresenterProvider = skipPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SkipPresenter> skipPresenterProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<CustomProgressDialog> dialogProvider) {
    return new MainActivity_MembersInjector(
        skipPresenterProvider, presenterProvider, dialogProvider);
  }

  /**
   * Whether each get returns a new object or a shared one depends on how the provider was bound,
   * not on this class.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectSkipPresenter(instance, skipPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * The static helpers set one field from a given object without going through a provider.
   */
  public static void injectSkipPresenter(
      MainActivity instance, SkipPresenter skipPresenter) {
    instance.skipPresenter = skipPresenter;
  }

  public static void injectPresenter(
      MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialog(
      MainActivity instance, CustomProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
