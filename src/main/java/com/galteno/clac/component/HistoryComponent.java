package com.galteno.clac.component;

import com.galteno.clac.module.HistoryModule;
import com.galteno.clac.view.HistoryActivity;

import dagger.Component;

/**
 * Injects the history screen, with the ApiService taken from NetComponent.
 */
@Component(dependencies = NetComponent.class, modules = HistoryModule.class)
public interface HistoryComponent {

    void inject(HistoryActivity activity);
}
