/*
 * Dagger module built from one HistoryActivity, exposing it as the HistoryContract.View and as the
 * Context. Unlike the sibling modules, it keeps the activity in a public field typed
 * HistoryActivity.
 */
package com.galteno.clac.module;

import android.content.Context;

import com.galteno.clac.presenter.HistoryContract;
import com.galteno.clac.view.HistoryActivity;

import dagger.Provides;

@dagger.Module
public class HistoryModule {

    public HistoryContract.View view;
    public HistoryActivity activity;

    public HistoryModule(HistoryActivity activity) {
        this.activity = activity;
        this.view = activity;
    }

    @Provides
    HistoryContract.View provideView() {
        return view;
    }

    @Provides
    Context provideContext() {
        return activity;
    }

}
