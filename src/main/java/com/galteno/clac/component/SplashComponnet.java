package com.galteno.clac.component;

import com.galteno.clac.module.SplashModule;
import com.galteno.clac.view.SplashActivity;

import dagger.Component;

/**
 * Component of the splash screen, which has no injected fields.
 */
@Component(dependencies = NetComponent.class, modules = SplashModule.class)
public interface SplashComponnet {

    void inject(SplashActivity activity);
}
