package com.galteno.clac.component;

import com.galteno.clac.module.CurrencyModule;
import com.galteno.clac.view.CurrencyActivity;

import dagger.Component;

/**
 * Injects the currency picker, with the ApiService taken from NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = CurrencyModule.class)
public interface CurrencyComponent {

    void inject(CurrencyActivity activity);
}
