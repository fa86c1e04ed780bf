/*
 * Dagger module built from one AboutActivity. It hands that same object out both as the
 * BaseView<About> and as the Context, so both providers return one instance.
 */
package com.galteno.clac.module;

import android.content.Context;

import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.About;
import com.galteno.clac.view.AboutActivity;

import dagger.Provides;

@dagger.Module
public class AboutModule {
    /**
     * Public and mutable, so provideView returns whatever this holds at call time.
     */
    public BaseView<About> view;
    private BaseActivity activity;

    public AboutModule(AboutActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    @Provides
    BaseView<About> provideView() {
        return view;
    }

    @Provides
    Context provideContext() {
        return activity;
    }


}
