package com.galteno.clac.module;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.utils.net.OkHttpClientUtils;

import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the ApiService for the server at baseUrl, which must end with "/".
 */
@dagger.Module
public class NetModule {

    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Answers are read as JSON with Gson and delivered as RxJava 2 Observables, over the shared
     * OkHttpClient.
     */
    @Provides
    ApiService provideApiService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
