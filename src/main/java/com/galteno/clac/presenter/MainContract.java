/*
 * Declares what the main exchange-rate screen and its presenter exchange. Besides loading, result,
 * failure and empty states, the view can show a popup anchored to a given view and dismiss it, and
 * it supplies the lifecycle transformer that requests are bound to.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.model.ExchangeRate;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface MainContract {
    interface View {
        void dismissPopupWindow();

        LifecycleTransformer bindLifecycle();

        void showLoading();

        void dismissLoading();

        void updateUI(ExchangeRate.ObjBean objBean);

        void showOnFailure();

        void showNoData();

        void showPopupWindow(android.view.View attachedView);
    }

    interface Presenter {
        void getServerData(String currency);
    }
}
