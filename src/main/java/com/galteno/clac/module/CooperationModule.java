/*
 * Dagger module built from one CooperationActivity, supplying it as the BaseView<ContactList> and
 * as the Context. The constructor compiles only because that activity is both a
 * BaseView<ContactList> and a BaseActivity.
 */
package com.galteno.clac.module;

import android.content.Context;

import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.ContactList;
import com.galteno.clac.view.CooperationActivity;

import dagger.Provides;

@dagger.Module
public class CooperationModule {
    public BaseView<ContactList> view;
    private BaseActivity activity;

    public CooperationModule(CooperationActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    @Provides
    BaseView<ContactList> provideView() {
        return view;
    }

    @Provides
    Context provideContext() {
        return activity;
    }
}
