/*
 * Dagger-style factory for the ApiService. DaggerNetComponent calls the static provideApiService
 * directly, so each of its getApiService calls makes NetModule build a new Retrofit service.
 */
package com.galteno.clac.module;

import com.galteno.clac.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for an ApiService on every get call. Nothing is cached here.
 */
public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;

  public NetModule_ProvideApiServiceFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static NetModule_ProvideApiServiceFactory create(NetModule module) {
    return new NetModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(NetModule module) {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // never receive a null service.
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
