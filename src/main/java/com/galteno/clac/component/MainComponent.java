package com.galteno.clac.component;

import com.galteno.clac.module.MainModule;
import com.galteno.clac.view.MainActivity;

import dagger.Component;

/**
 * Injects the main screen, with the ApiService taken from NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity activity);
}
