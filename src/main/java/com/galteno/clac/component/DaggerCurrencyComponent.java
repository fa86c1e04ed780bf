/*
 * Wires the currency picker. The builder takes a CurrencyModule, which provides the view and the
 * context, and a NetComponent, which provides the ApiService. After build validates both,
 * inject(CurrencyActivity) passes a new CurrencyPresenter and a CustomProgressDialog to
 * CurrencyActivity_MembersInjector, which sets them on the activity.
 */
package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.CurrencyModule;
import com.galteno.clac.module.CurrencyModule_ProvideContextFactory;
import com.galteno.clac.module.CurrencyModule_ProvideViewFactory;
import com.galteno.clac.presenter.CurrencyPresenter;
import com.galteno.clac.presenter.CurrencyPresenter_Factory;
import com.galteno.clac.view.CurrencyActivity;
import com.galteno.clac.view.CurrencyActivity_MembersInjector;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. Every inject call builds a new
 * presenter and a new dialog from the module, and asks NetComponent for the ApiService.
 */
public final class DaggerCurrencyComponent implements CurrencyComponent {
  /**
   * Holds the dependency that supplies the ApiService. The service itself is fetched on each
   * request.
   */
  private final NetComponent netComponent;

  /**
   * Supplies the view to the presenter and the context to the dialog.
   */
  private final CurrencyModule currencyModule;

  /**
   * Only build calls this, so both fields are non-null by the time it runs.
   */
  private DaggerCurrencyComponent(Builder builder) {
    this.netComponent = builder.netComponent;
    this.currencyModule = builder.currencyModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * NetComponent's result is checked. A null service throws NullPointerException with this
   * message.
   */
  private ApiService getApiService() {
    return Preconditions.checkNotNull(
        netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  private CurrencyPresenter getCurrencyPresenter() {
    // Here the service is the first argument and the view the second. The order is positional and
    // must match CurrencyPresenter_Factory.newInstance's parameters.
    return CurrencyPresenter_Factory.newInstance(getApiService(), CurrencyModule_ProvideViewFactory.provideView(currencyModule));
  }

  private CustomProgressDialog getCustomProgressDialog() {
    // The dialog takes only the module's context.
    return new CustomProgressDialog(CurrencyModule_ProvideContextFactory.provideContext(currencyModule));
  }

  @Override
  public void inject(CurrencyActivity activity) {
    injectCurrencyActivity(activity);
  }

  /**
   * Writes the presenter, then the dialog, into the activity. inject does not use the returned
   * instance.
   */
  private CurrencyActivity injectCurrencyActivity(CurrencyActivity instance) {
    CurrencyActivity_MembersInjector.injectPresenter(instance, getCurrencyPresenter());
    CurrencyActivity_MembersInjector.injectDialog(instance, getCustomProgressDialog());
    return instance;
  }

  public static final class Builder {
    private CurrencyModule currencyModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public CurrencyComponent build() {
      // The module check runs first, so with nothing set the exception names CurrencyModule.
      if (currencyModule == null) {
        throw new IllegalStateException(CurrencyModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCurrencyComponent(this);
    }

    public Builder currencyModule(CurrencyModule currencyModule) {
      // A null module throws NullPointerException right in this setter.
      this.currencyModule = Preconditions.checkNotNull(currencyModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // NetComponent is null-checked the same way, so build only tests whether the value was
      // supplied.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
