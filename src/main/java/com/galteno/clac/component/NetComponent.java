package com.galteno.clac.component;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.module.NetModule;

import dagger.Component;

/**
 * The network graph. MyApplication builds it once; each screen's component depends on it for the
 * ApiService.
 */
@Component(modules = NetModule.class)
public interface NetComponent {

    ApiService getApiService();
}
