/*
 * Lazily builds one shared OkHttpClient with double-checked locking, so every caller of
 * getInstance gets the same client. The client runs CustomInterceptor, then a logging interceptor,
 * and uses a five-second connect timeout.
 */
package com.galteno.clac.utils.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientUtils {

    /**
     * Null until the first getInstance call, which sets it inside the lock.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Connect timeout, read as seconds through TimeUnit.SECONDS.
     */
    private static final long DEFAULT_TIMEOUT = 5;

    private OkHttpClientUtils(){

    }
    public static OkHttpClient getInstance(){
        // The outer check skips the lock once the client exists. The inner check stops a thread
        // that waited on the lock from building a second client.
        if (okHttpClient==null){
            synchronized (OkHttpClientUtils.class){
                if (okHttpClient==null){
                     HttpLoggingInterceptor httpLoggingInterceptor=
                            new HttpLoggingInterceptor();
                     //设置日志等级
                     httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                     // This later call replaces BODY, so the client is built with logging level
                     // NONE.
                     httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    // Interceptors run in the order they are added, so CustomInterceptor sees each
                    // request before the logging interceptor.
                    okHttpClient=new OkHttpClient.Builder()
                            .addInterceptor(new CustomInterceptor())//自定义拦截器
                            .addInterceptor(httpLoggingInterceptor)
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }
}
