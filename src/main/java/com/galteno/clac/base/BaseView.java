package com.galteno.clac.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * View side of a screen whose presenter loads one result of type T.
 */
public interface BaseView<T> {

    void showLoading();

    void dismissLoading();

    void updateUI(T obj);

    void showNoData();

    void showOnFailure();

    /**
     * The presenter composes this transformer into its requests so they follow the view's
     * lifecycle.
     */
    LifecycleTransformer bindLifecycle();
}
