/*
 * Dagger module built from one MainActivity, offering it as the MainContract.View and as the
 * Context. Both providers hand back that single activity object.
 */
package com.galteno.clac.module;

import android.content.Context;

import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.presenter.MainContract;
import com.galteno.clac.view.MainActivity;

import dagger.Provides;

@dagger.Module
public class MainModule {
    public MainContract.View view;
    private BaseActivity activity;

    public MainModule(MainActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    @Provides
    MainContract.View provideView() {
        return view;
    }

    @Provides
    Context provideContext() {
        return activity;
    }


}
