package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.NetModule;
import com.galteno.clac.module.NetModule_ProvideApiServiceFactory;

import dagger.internal.Preconditions;

/**
 * Hand-written in the style of Dagger's generated component. NetModule's provider is unscoped, so
 * every getApiService call asks the module again.
 */
public final class DaggerNetComponent implements NetComponent {
  private final NetModule netModule;

  private DaggerNetComponent(Builder builder) {
    this.netModule = builder.netModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ApiService getApiService() {
    return NetModule_ProvideApiServiceFactory.provideApiService(netModule);
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    /**
     * NetModule has no default constructor, so it must be set, or this throws
     * IllegalStateException.
     */
    public NetComponent build() {
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
