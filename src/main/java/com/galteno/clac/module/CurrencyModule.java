/*
 * Dagger module built from one CurrencyActivity, exposing it as the CurrencyContract.View and as
 * the Context. That activity therefore must implement CurrencyContract.View and extend
 * BaseActivity.
 */
package com.galteno.clac.module;

import android.content.Context;

import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.presenter.CurrencyContract;
import com.galteno.clac.view.CurrencyActivity;

import dagger.Provides;

@dagger.Module
public class CurrencyModule {
    public CurrencyContract.View view;
    private BaseActivity activity;

    public CurrencyModule(CurrencyActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    @Provides
    CurrencyContract.View provideView() {
        return view;
    }

    @Provides
    Context provideContext() {
        return activity;
    }


}
