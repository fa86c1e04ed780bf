/*
 * Declares what the currency-selection screen and its presenter exchange. The view shows loading,
 * the list, and the failure and empty states, and reports a chosen currency type. Requests are
 * composed with the LifecycleTransformer that the view supplies.
 */
package com.galteno.clac.presenter;

import com.galteno.clac.model.CurrencyList;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface CurrencyContract {
    interface View {
        void showLoading();

        void dismissLoading();

        void updateUI(CurrencyList currencyList);

        void selectCurrencyType(String type);

        void showOnFailure();

        void showNoData();

        LifecycleTransformer bindLifecycle();
    }

    interface Presenter {
        void getServerData();

        void cache(CurrencyList.ObjBean.Currency currency);
    }
}
