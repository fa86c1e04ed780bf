package com.galteno.clac.component;

import com.galteno.clac.module.SplashModule;
import com.galteno.clac.view.SplashActivity;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. SplashActivity has no @Inject
 * fields, so inject only hands the activity back. The builder still requires both parts, as
 * Dagger does, and keeps neither.
 */
public final class DaggerSplashComponnet implements SplashComponnet {

  private DaggerSplashComponnet() {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Both the module and the NetComponent must be set, or this throws IllegalStateException.
     */
    public SplashComponnet build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponnet();
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
