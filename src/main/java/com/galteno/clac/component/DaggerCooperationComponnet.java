/*
 * Wires the contact screen. A CooperationModule gives the view and the context, and a NetComponent
 * gives the ApiService. Once build has checked that both are present, inject(CooperationActivity)
 * creates a CooperationPresenter and a CustomProgressDialog. It stores them in the activity
 * through CooperationActivity_MembersInjector, presenter first.
 */
package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.CooperationModule;
import com.galteno.clac.module.CooperationModule_ProvideContextFactory;
import com.galteno.clac.module.CooperationModule_ProvideViewFactory;
import com.galteno.clac.presenter.CooperationPresenter;
import com.galteno.clac.presenter.CooperationPresenter_Factory;
import com.galteno.clac.view.CooperationActivity;
import com.galteno.clac.view.CooperationActivity_MembersInjector;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. Every inject call builds a new
 * presenter and a new dialog from the module, and asks NetComponent for the ApiService.
 */
public final class DaggerCooperationComponnet implements CooperationComponnet {
  /**
   * Queried for the ApiService every time a presenter is made. No service is kept here.
   */
  private final NetComponent netComponent;

  /**
   * Supplies the view passed to the presenter and the context passed to the dialog.
   */
  private final CooperationModule cooperationModule;

  /**
   * Private, so a component can only come from the builder, whose build has already rejected
   * missing values.
   */
  private DaggerCooperationComponnet(Builder builder) {
    this.netComponent = builder.netComponent;
    this.cooperationModule = builder.cooperationModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null ApiService from NetComponent throws NullPointerException here with this message instead
   * of surfacing later inside the presenter.
   */
  private ApiService getApiService() {
    return Preconditions.checkNotNull(
        netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * newInstance takes its arguments by position, so the view must come first and the service
   * second, matching CooperationPresenter_Factory.
   */
  private CooperationPresenter getCooperationPresenter() {
    return CooperationPresenter_Factory.newInstance(CooperationModule_ProvideViewFactory.provideView(cooperationModule), getApiService());
  }

  /**
   * The dialog is built around the module's context, independent of the presenter.
   */
  private CustomProgressDialog getCustomProgressDialog() {
    return new CustomProgressDialog(CooperationModule_ProvideContextFactory.provideContext(cooperationModule));
  }

  @Override
  public void inject(CooperationActivity activity) {
    injectCooperationActivity(activity);
  }

  /**
   * Injecting the presenter and then the dialog leaves both set before BaseActivity calls
   * initData. The return value is unused by inject.
   */
  private CooperationActivity injectCooperationActivity(CooperationActivity instance) {
    CooperationActivity_MembersInjector.injectPresenter(instance, getCooperationPresenter());
    CooperationActivity_MembersInjector.injectDialog(instance, getCustomProgressDialog());
    return instance;
  }

  public static final class Builder {
    private CooperationModule cooperationModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public CooperationComponnet build() {
      // Checked before NetComponent, so when both are missing the error names CooperationModule.
      if (cooperationModule == null) {
        throw new IllegalStateException(CooperationModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCooperationComponnet(this);
    }

    public Builder cooperationModule(CooperationModule cooperationModule) {
      // checkNotNull throws NullPointerException for a null module, so a bad argument is caught at
      // the setter, not at build.
      this.cooperationModule = Preconditions.checkNotNull(cooperationModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // Same null check for the dependency component, so every set value is non-null.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
