package com.galteno.clac.component;

import com.galteno.clac.module.CooperationModule;
import com.galteno.clac.view.CooperationActivity;

import dagger.Component;

/**
 * Injects the contact screen, with the ApiService taken from NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = CooperationModule.class)
public interface CooperationComponnet {

    void inject(CooperationActivity activity);
}
