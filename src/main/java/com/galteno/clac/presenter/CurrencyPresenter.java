/*
 * Loads the currency list from the API or from ACache, turns it into indexed display groups, and
 * records a short history of chosen currencies. getData chooses server or cache by connectivity. A
 * non-empty server list is cached under "CurrencyList" before updateUI, and an empty list or a
 * failed request falls back to the cache, which shows the failure state if it holds nothing
 * usable. transList puts the history group first and index groups after it. onclick resolves a
 * tapped key to a currency, stores it through cache under "HistoryCurrency" and reports its type
 * to the view.
 */
package com.galteno.clac.presenter;

import android.content.Context;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.model.CurrencyGroup;
import com.galteno.clac.model.CurrencyList;
import com.galteno.clac.utils.ACache;
import com.galteno.clac.utils.DeviceUtil;
import com.galteno.clac.utils.ToastUitl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

public class CurrencyPresenter implements CurrencyContract.Presenter {

    private CurrencyContract.View view;

    private ApiService apiService;

    /**
     * Set in onSubscribe, so it stays null until getServerData has subscribed; onDestory disposes
     * it only then.
     */
    private Disposable disposable;

    Context context = MyApplication.getApplication();

    @Inject
    public CurrencyPresenter(ApiService apiService, CurrencyContract.View view) {
        this.apiService = apiService;
        this.view = view;
    }

    public void getData() {
        if (DeviceUtil.isNetworkConnected(context)) {
            getServerData();
        } else {
            getCacheData();
        }
    }

    @Override
    public void getServerData() {
        apiService.getCurrencyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<CurrencyList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        view.showLoading();
                    }

                    @Override
                    public void onNext(CurrencyList currency) {
                        view.dismissLoading();
                        // Only a list with at least one currency is cached and shown; an empty
                        // list falls back to the last cached copy instead of clearing the view.
                        if (currency.getObj().voList.size() > 0) {
                            // The class's simple name, normally "CurrencyList", is the same key
                            // that getCacheData reads.
                            String key = currency.getClass().getSimpleName();
                            ACache.get(context).put(key, currency);
                            view.updateUI(currency);
                        } else {
                            getCacheData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        getCacheData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getCacheData() {
        CurrencyList currencyList = (CurrencyList) ACache.get(MyApplication.getApplication()).getAsObject("CurrencyList");
        if (currencyList != null && currencyList.getObj().voList.size() > 0) {
            view.updateUI(currencyList);
        } else {
            // Unlike the server path, an empty cache ends in showOnFailure rather than showNoData.
            view.showOnFailure();
        }
    }

    /**
     * 转换数据(添加索引组，添加历史选择记录，放入一个Map,将Map再放到一个列表)
     */
    public ArrayList<CurrencyGroup> transList(CurrencyList currencyList) {
        ArrayList<CurrencyGroup> groups = new ArrayList<>();
        if (currencyList != null) {
            //历史记录
            ArrayList<CurrencyList.ObjBean.Currency> history = (ArrayList<CurrencyList.ObjBean.Currency>)
                    ACache.get(MyApplication.getApplication()).getAsArray("HistoryCurrency");
            // cache() appends the newest choice at the end, so reversing puts the most recent
            // selection first in the history group.
            if (history != null && history.size() > 0) {
                Collections.reverse(history);
                groups.add(new CurrencyGroup("历史记录", history));
            }
            // Keys are sorted by String.compareTo, so "#" (character code 35) would come before
            // every letter and digit; the loops below skip it and append it last.
            TreeMap<String, List<CurrencyList.ObjBean.Currency>> currencyMap = new TreeMap<>(new Comparator<String>() {

                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            // The first currency with a given ratioIndex creates that group's list and later ones
            // append to it, so each group keeps voList's order.
            for (CurrencyList.ObjBean.Currency currency : currencyList.getObj().voList) {
                if (!currencyMap.keySet().contains(currency.getRatioIndex())) {
                    List<CurrencyList.ObjBean.Currency> list = new ArrayList<>();
                    list.add(currency);
                    currencyMap.put(currency.getRatioIndex(), list);
                } else {
                    List<CurrencyList.ObjBean.Currency> list = currencyMap.get(currency.getRatioIndex());
                    list.add(currency);
                    currencyMap.put(currency.getRatioIndex(), list);
                }
            }
            for (String key : currencyMap.keySet()) {
                if ("#".equals(key)) {
                    continue;
                }
                // The cast holds because every list in the map was created as an ArrayList above.
                CurrencyGroup group = new CurrencyGroup(key, (ArrayList<CurrencyList.ObjBean.Currency>) currencyMap.get(key));
                groups.add(group);
            }
            // Appending the "#" group after the loop makes it the last group, e.g. keys "#", "A",
            // "B" give groups A, B, #.
            if (currencyMap.keySet().contains("#")) {
                CurrencyGroup group = new CurrencyGroup("#", (ArrayList<CurrencyList.ObjBean.Currency>) currencyMap.get("#"));
                groups.add(group);
            }

        }
        return groups;
    }

    @Override
    public void cache(CurrencyList.ObjBean.Currency currency) {
        // Stored history is oldest first and, when it was written by this method, holds at most
        // three entries with no repeated currency type.
        ArrayList<CurrencyList.ObjBean.Currency> list = (ArrayList<CurrencyList.ObjBean.Currency>)
                ACache.get(MyApplication.getApplication()).getAsArray("HistoryCurrency");
        if (list != null && list.size() >= 1) {
            // Walking backwards lets removal by index proceed without skipping the entry that
            // shifts into the freed slot.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getCurrencyType().equals(currency.getCurrencyType())) {
                    list.remove(i);
                }
            }
            // Trace: history [USD, EUR, JPY] plus EUR drops the old EUR, leaving two, and gives
            // [USD, JPY, EUR]; plus GBP removes nothing, so the oldest, USD, is dropped to give
            // [EUR, JPY, GBP].
            if (list.size() >= 3) {
                list.remove(0);
            }
            list.add(currency);
        } else {
            list = new ArrayList<>();
            list.add(currency);
        }
        ACache.get(MyApplication.getApplication()).put("HistoryCurrency", list);
    }

    public void onclick(String key, List<CurrencyList.ObjBean.Currency> voList) {
        // Keys containing "暂无对应币种", "未知" or "人民币" select nothing; only the "人民币" case shows a
        // toast, the others return silently.
        if (key.contains("暂无对应币种") || key.contains("未知") || key.contains("人民币")) {
            if (key.contains("人民币")) {
                ToastUitl.showShort("暂无对应币种！");
            }
            return;
        }
        CurrencyList.ObjBean.Currency currency = getCurrencyByAbbreviation(key, voList);
        // An unmatched key leaves the history and the view unchanged.
        if (currency == null) return;
        cache(currency);
        view.selectCurrencyType(currency.getCurrencyType());
    }

    public CurrencyList.ObjBean.Currency getCurrencyByAbbreviation(String key, List<CurrencyList.ObjBean.Currency> voList) {
        for (CurrencyList.ObjBean.Currency currency : voList) {
            // Matching is by substring in key, so the first currency in voList whose abbreviation
            // occurs anywhere in key wins, and list order decides between overlapping
            // abbreviations.
            if (key.contains(currency.getAbbreviation())) {
                return currency;
            }
        }
        return null;
    }

    public void onDestory() {
        if (disposable != null) disposable.dispose();
    }
}
