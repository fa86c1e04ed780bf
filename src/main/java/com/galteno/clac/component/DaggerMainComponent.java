/*
 * Wires the main screen, the only one here with two presenters. MainModule supplies the view and
 * the context, and NetComponent supplies the ApiService. After build checks both,
 * inject(MainActivity) creates a SkipPresenter from the context alone, a MainPresenter from the
 * service and the view, and a CustomProgressDialog. MainActivity_MembersInjector writes all three
 * into the activity.
 */
package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.MainModule;
import com.galteno.clac.module.MainModule_ProvideContextFactory;
import com.galteno.clac.module.MainModule_ProvideViewFactory;
import com.galteno.clac.presenter.MainPresenter;
import com.galteno.clac.presenter.MainPresenter_Factory;
import com.galteno.clac.presenter.SkipPresenter;
import com.galteno.clac.presenter.SkipPresenter_Factory;
import com.galteno.clac.view.MainActivity;
import com.galteno.clac.view.MainActivity_MembersInjector;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. Every inject call builds a new
 * presenter and a new dialog from the module, and asks NetComponent for the ApiService.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Asked for the ApiService only when a MainPresenter is made. SkipPresenter does not use it.
   */
  private final NetComponent netComponent;

  /**
   * Provides the context for SkipPresenter and the dialog, and the view for MainPresenter.
   */
  private final MainModule mainModule;

  /**
   * Private, so only a build that has verified both values creates the component.
   */
  private DaggerMainComponent(Builder builder) {
    this.netComponent = builder.netComponent;
    this.mainModule = builder.mainModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with this message if NetComponent yields a null service.
   */
  private ApiService getApiService() {
    return Preconditions.checkNotNull(
        netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * SkipPresenter depends only on the context, so it never touches the network graph.
   */
  private SkipPresenter getSkipPresenter() {
    return SkipPresenter_Factory.newInstance(MainModule_ProvideContextFactory.provideContext(mainModule));
  }

  private MainPresenter getMainPresenter() {
    // The service comes before the view, and this positional order must match
    // MainPresenter_Factory.newInstance's parameters.
    return MainPresenter_Factory.newInstance(getApiService(), MainModule_ProvideViewFactory.provideView(mainModule));
  }

  private CustomProgressDialog getCustomProgressDialog() {
    // The dialog is built on the module's context, which it shares with SkipPresenter.
    return new CustomProgressDialog(MainModule_ProvideContextFactory.provideContext(mainModule));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Sets the skip presenter, the main presenter and the dialog in that order, all before
   * BaseActivity's initData runs. The return value goes unused.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectSkipPresenter(instance, getSkipPresenter());
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectDialog(instance, getCustomProgressDialog());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public MainComponent build() {
      // The module is validated first, so with both values missing the message names MainModule.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // A null module is rejected with NullPointerException in this setter.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // NetComponent gets the same null check, so build only needs to test whether it was set.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
