/*
 * Wires the history screen. A HistoryModule provides the view and the context, and a NetComponent
 * provides the ApiService. After build confirms both are set, inject(HistoryActivity) makes a
 * HistoryPresenter and a CustomProgressDialog and stores them in the activity through
 * HistoryActivity_MembersInjector.
 */
package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.HistoryModule;
import com.galteno.clac.module.HistoryModule_ProvideContextFactory;
import com.galteno.clac.module.HistoryModule_ProvideViewFactory;
import com.galteno.clac.presenter.HistoryPresenter;
import com.galteno.clac.presenter.HistoryPresenter_Factory;
import com.galteno.clac.view.HistoryActivity;
import com.galteno.clac.view.HistoryActivity_MembersInjector;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. Every inject call builds a new
 * presenter and a new dialog from the module, and asks NetComponent for the ApiService.
 */
public final class DaggerHistoryComponent implements HistoryComponent {
  /**
   * Used only to fetch the ApiService when a presenter is made.
   */
  private final NetComponent netComponent;

  /**
   * Gives the presenter its view and the dialog its context.
   */
  private final HistoryModule historyModule;

  /**
   * Called from build alone, after it has verified both builder fields.
   */
  private DaggerHistoryComponent(Builder builder) {
    this.netComponent = builder.netComponent;
    this.historyModule = builder.historyModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * checkNotNull turns a null service from NetComponent into a NullPointerException with this
   * message.
   */
  private ApiService getApiService() {
    return Preconditions.checkNotNull(
        netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Arguments are positional: view first, then service, matching
   * HistoryPresenter_Factory.newInstance.
   */
  private HistoryPresenter getHistoryPresenter() {
    return HistoryPresenter_Factory.newInstance(HistoryModule_ProvideViewFactory.provideView(historyModule), getApiService());
  }

  /**
   * The dialog is created on the module's context and shares nothing with the presenter.
   */
  private CustomProgressDialog getCustomProgressDialog() {
    return new CustomProgressDialog(HistoryModule_ProvideContextFactory.provideContext(historyModule));
  }

  @Override
  public void inject(HistoryActivity activity) {
    injectHistoryActivity(activity);
  }

  /**
   * Presenter first, then dialog. The returned activity is the argument itself, and inject ignores
   * it.
   */
  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
    HistoryActivity_MembersInjector.injectPresenter(instance, getHistoryPresenter());
    HistoryActivity_MembersInjector.injectDialog(instance, getCustomProgressDialog());
    return instance;
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public HistoryComponent build() {
      // Tested before NetComponent, so a builder with neither value reports HistoryModule as
      // missing.
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder historyModule(HistoryModule historyModule) {
      // Passing null throws NullPointerException here instead of leaving the field unset.
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // Also rejects null, so a set dependency is always usable in getApiService.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
