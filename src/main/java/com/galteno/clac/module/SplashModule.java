/*
 * Dagger module that supplies whatever Context it was constructed with, through providersContext.
 */
package com.galteno.clac.module;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class SplashModule {
    Context context;
    public SplashModule(Context context){
        this.context = context;
    }
    @Provides
    Context providersContext(){return context;}
}
