/*
 * Declares what the history exchange-rate screen and its presenter exchange: the view shows
 * loading, results, failure and empty states and supplies a lifecycle transformer for requests.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.model.HistoryExchangeRate;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface HistoryContract {
    interface View {
        void showLoading();

        void dismissLoading();

        void updateUI(HistoryExchangeRate.ObjBean objBean);

        void showOnFailure();

        void showNoData();

        LifecycleTransformer bindLifecycle();
    }

    interface Presenter {
        void getHistory(String from, String to, String date, String amount);
    }
}
