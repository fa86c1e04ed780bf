package com.galteno.clac.component;

import com.galteno.clac.module.AboutModule;
import com.galteno.clac.view.AboutActivity;

import dagger.Component;

/**
 * Injects the About screen, with the ApiService taken from NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = AboutModule.class)
public interface AboutCompoent {

    void inject(AboutActivity activity);
}
