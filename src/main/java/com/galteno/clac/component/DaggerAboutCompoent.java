/*
 * Wires the About screen. The builder collects an AboutModule, which supplies the view and the
 * context, and a NetComponent, which supplies the ApiService. build checks that both were given.
 * inject(AboutActivity) then hands a presenter and a progress dialog to
 * AboutActivity_MembersInjector, which writes them into the activity's fields.
 */
package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.AboutModule;
import com.galteno.clac.module.AboutModule_ProvideContextFactory;
import com.galteno.clac.module.AboutModule_ProvideViewFactory;
import com.galteno.clac.presenter.AboutPresenter;
import com.galteno.clac.presenter.AboutPresenter_Factory;
import com.galteno.clac.view.AboutActivity;
import com.galteno.clac.view.AboutActivity_MembersInjector;
import com.galteno.clac.weidget.CustomProgressDialog;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. Every inject call builds a new
 * presenter and a new dialog from the module, and asks NetComponent for the ApiService.
 */
public final class DaggerAboutCompoent implements AboutCompoent {
  /**
   * Kept only so the ApiService can be requested from it on each injection.
   */
  private final NetComponent netComponent;

  /**
   * Source of the view for the presenter and of the context for the dialog.
   */
  private final AboutModule aboutModule;

  /**
   * Reached only through build, after both builder fields were checked non-null.
   */
  private DaggerAboutCompoent(Builder builder) {
    this.netComponent = builder.netComponent;
    this.aboutModule = builder.aboutModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if NetComponent
   * returns null, so a null service never reaches a presenter.
   */
  private ApiService getApiService() {
    return Preconditions.checkNotNull(
        netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Arguments are positional, so the view-then-service order must match the parameters of
   * AboutPresenter_Factory.newInstance.
   */
  private AboutPresenter getAboutPresenter() {
    return AboutPresenter_Factory.newInstance(AboutModule_ProvideViewFactory.provideView(aboutModule), getApiService());
  }

  /**
   * The dialog gets only the module's context. The presenter never sees it.
   */
  private CustomProgressDialog getCustomProgressDialog() {
    return new CustomProgressDialog(AboutModule_ProvideContextFactory.provideContext(aboutModule));
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  /**
   * The presenter is written before the dialog. The returned instance is the argument itself, and
   * inject ignores it.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivity_MembersInjector.injectPresenter(instance, getAboutPresenter());
    AboutActivity_MembersInjector.injectDialog(instance, getCustomProgressDialog());
    return instance;
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public AboutCompoent build() {
      // The module is checked first, so with neither value set the message names AboutModule.
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutCompoent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // A null module fails here with NullPointerException, before build is ever reached.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // Rejects null at once, so build only has to check whether the value was set.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
