/*
 * Supplies the main screen with exchange-rate data and handles its clicks and back presses.
 * getData takes the currency from the cached ExchangeRate (USD if none), then either requests that
 * rate from the server while refreshing the full rate list in the background, or, offline,
 * rebuilds the screen from cache. Server results are stored in ACache under their simple class
 * names, the same keys getCache reads, so offline starts show what the last successful fetches
 * stored.
 */
package com.galteno.clac.presenter;

import android.text.TextUtils;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.app.AppManager;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.model.AllList;
import com.galteno.clac.model.ExchangeRate;
import com.galteno.clac.model.RatioThirdRateVoBean;
import com.galteno.clac.model.VoListBean;
import com.galteno.clac.utils.ACache;
import com.galteno.clac.utils.DeviceUtil;
import com.galteno.clac.utils.OpenAppUtil;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.view.MainActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MainPresenter implements MainContract.Presenter {

    private final ApiService apiService;
    private final MainContract.View view;
    private final MainActivity activity;
    /**
     * Time of the last back press that showed the hint, in ms; because it starts at 0, the first
     * press always shows the hint.
     */
    private double firstTime;


    @Inject
    public MainPresenter(ApiService apiService, MainContract.View view) {
        this.apiService = apiService;
        this.view = view;
        // The view must be a MainActivity or this throws ClassCastException; onItemClick passes
        // this copy to OpenAppUtil.
        this.activity = (MainActivity) view;
    }

    public void getData() {
        ExchangeRate rate = (ExchangeRate) ACache.get(MyApplication.getApplication()).getAsObject("ExchangeRate");
        String currency = "USD";
        if (rate != null && !TextUtils.isEmpty(rate.obj.ratioThirdRateVo.originalCurrency)) {
            currency = rate.obj.ratioThirdRateVo.originalCurrency;
        }
        if (DeviceUtil.isNetworkConnected(MyApplication.getApplication())) {
            getServerData(currency);

            cacheAllData();
        } else {
            getCache(currency);
        }

    }

    /**
     * 网络获取数据
     *
     * @param currency 货币类型
     */
    @Override
    public void getServerData(String currency) {
        // Requests on the io scheduler, delivers on the main thread and binds to the view's
        // lifecycle; an error or a response missing obj or ratioThirdRateVo falls back to the
        // cache for the same currency.
        apiService.getExchangeRate(currency).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<ExchangeRate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ExchangeRate exchangeRate) {
                        view.dismissLoading();
                        if (exchangeRate != null && exchangeRate.obj != null && exchangeRate.obj.ratioThirdRateVo != null) {
                            String className = exchangeRate.getClass().getSimpleName();
                            ACache.get(MyApplication.getApplication()).put(className, exchangeRate);
                            view.updateUI(exchangeRate.obj);
                        } else {
                            getCache(currency);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        getCache(currency);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 缓存所有数据
     */
    public void cacheAllData() {
        // Not bound to the view lifecycle and shows no loading; a failure is only printed, leaving
        // any older AllList in the cache.
        apiService.getAllList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllList>() {
                    @Override
                    public void accept(AllList allList) {
                        if (allList != null) {
                            String className = allList.getClass().getSimpleName();
                            ACache.get(MyApplication.getApplication()).put(className, allList);
                        }
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * 从缓存获取数据
     *
     * @param currency 货币类型
     */
    public void getCache(String currency) {
        ExchangeRate rate = (ExchangeRate) ACache.get(MyApplication.getApplication()).getAsObject("ExchangeRate");
        AllList allList = (AllList) ACache.get(MyApplication.getApplication()).getAsObject("AllList");
        // Both cached objects are needed: the ExchangeRate gives the screen data and AllList gives
        // a rate per currency; otherwise the view shows no data.
        if (allList != null && allList.obj != null && rate != null && rate.obj != null && rate.obj.ratioThirdRateVo != null) {

            for (RatioThirdRateVoBean bean : allList.obj) {
                if (currency.equals(bean.originalCurrency)) {
                    // The last matching entry wins; with no match, the cached rate is shown as is.
                    // The change is never written back to the cache.
                    rate.obj.ratioThirdRateVo = bean;
                }
            }
            view.updateUI(rate.obj);
        } else {
            view.showNoData();
        }
    }

    /**
     * 按汇率升序排序，并获取某个实体类
     *
     * @param list  需排序的List
     * @param index 为0时取汇率最小的Vo, 不为0则取汇率最大的Vo
     */
    public VoListBean getVo(List<VoListBean> list, int index) {
        // Ascending by rate; compare never returns 0, so equal rates are all kept rather than
        // replaced.
        Map<Double, VoListBean> map = new TreeMap<>(new Comparator<Double>() {
            @Override
            public int compare(Double o1, Double o2) {
                return o1 - o2 > 0 ? 1 : -1;
            }
        });
        for (VoListBean bean : list) {
            // Rates at or below 0 are dropped; if none remain the result is null.
            if (bean.getRate() > 0) {
                map.put(bean.getRate(), bean);
            }
        }
        VoListBean listBean = null;
        for (Map.Entry<Double, VoListBean> entry : map.entrySet()) {
            listBean = entry.getValue();
            if (index == 0) {
                return listBean;
            }
        }
        // Any non-zero index runs the loop to the end, leaving the largest: rates 0, 6.9 and 7.1
        // give the 6.9 bean for index 0 and the 7.1 bean otherwise.
        return listBean;
    }

    public void onItemClick(VoListBean bean) {
        // Opens the app for the item's type label; other types do nothing.
        if ("支付宝".equals(bean.getType())) {
            OpenAppUtil.open("com.eg.android.AlipayGphone", activity);
        } else if ("微信".equals(bean.getType())) {
            OpenAppUtil.open("com.tencent.mm", activity);
        }
    }

    /**
     * 连续点击两次退出
     */
    public void onBackPressd() {
        double secondTime = System.currentTimeMillis();
        // A press at t shows the hint; a second one at t+1500 exits, while one at t+2500 shows the
        // hint again and restarts the window.
        if (secondTime - firstTime > 2000) {
            ToastUitl.showShort("再按一次退出程序！");
            firstTime = secondTime;
        } else {
            MobclickAgent.onKillProcess(MyApplication.getApplication());
            //结束应用程序的所有的Activity
            AppManager.getAppManager().finishAllActivity();
        }
    }
}
