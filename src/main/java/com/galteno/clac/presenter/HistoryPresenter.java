/*
 * Fetches a historical exchange rate for a currency pair, date and amount, and hands the
 * response's obj to the view. It also helps the result list by picking the lowest- or highest-rate
 * channel and by launching the wallet app that matches a channel's type. The injected view must be
 * a HistoryActivity, because the constructor casts it and later uses it as the Activity and
 * Context for starting apps. Requests run on io, deliver on the main thread and are bound to the
 * view's lifecycle. A failure shows the failure state and does not fall back to a cache.
 */
package com.galteno.clac.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.model.HistoryExchangeRate;
import com.galteno.clac.model.VoListBean;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.view.HistoryActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class HistoryPresenter implements HistoryContract.Presenter {

    private final ApiService apiService;

    private final HistoryContract.View view;

    private final HistoryActivity activity;


    @Inject
    public HistoryPresenter(HistoryContract.View view, ApiService apiService) {
        this.view = view;
        // Any other View implementation makes this cast throw ClassCastException at construction.
        activity = (HistoryActivity) view;
        this.apiService = apiService;
    }

    /**
     * @param from   出发国码
     * @param to     到达国码
     * @param date   日期, unpadded "yyyy-M-d"
     * @param amount 金额
     */
    @Override
    public void getHistory(String from, String to, String date, String amount) {
        apiService.getHistoryExchangeRate(from, to, date, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<HistoryExchangeRate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(HistoryExchangeRate history) {
                        view.dismissLoading();
                        // Both obj and its ratioThirdRateVo must be present; otherwise the no-data
                        // state is shown.
                        if (history.obj != null && history.obj.ratioThirdRateVo != null) {
                            view.updateUI(history.obj);
                        } else {
                            view.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showOnFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 将汇率大于0的数据按汇率从小到大排列，
     * index 为 0 时返回汇率最小的一项，否则返回汇率最大的一项
     */
    public VoListBean getVo(List<VoListBean> list, int index) {
        TreeMap<Double, VoListBean> map = new TreeMap<>(new Comparator<Double>() {
            @Override
            public int compare(Double o1, Double o2) {
                // The comparator never returns 0, so equal rates become separate entries; ties go
                // before the existing key, so later equal-rate items come first in iteration.
                return (o1 - o2 > 0) ? 1 : -1;
            }
        });
        for (VoListBean vo : list) {
            // Rates of 0 or below are dropped; if none remain, the loop below never runs and null
            // is returned.
            if (vo.getRate() > 0) {
                map.put(vo.getRate(), vo);
            }
        }
        VoListBean voListBean = null;
        // Index 0 stops at the smallest rate; any other index runs to the end and keeps the
        // largest, e.g. rates [6.9, 0, 6.7, 7.1] give 6.7 for index 0 and 7.1 for index 1.
        for (Map.Entry<Double, VoListBean> entry : map.entrySet()) {
            voListBean = entry.getValue();
            if (index == 0) {
                break;
            }
        }

        return voListBean;
    }

    /**
     * 跳转至微信支付宝（注意对应的包名）
     *
     * @param bean 所选的渠道
     */
    public void onItemClick(VoListBean bean) {
        // Types are matched exactly, and any other type does nothing.
        if ("支付宝".equals(bean.getType())) {
            openAppByPackageName(activity, activity, "com.eg.android.AlipayGphone");
        } else if ("微信".equals(bean.getType())) {
            openAppByPackageName(activity, activity, "com.tencent.mm");
        }
    }

    private void openAppByPackageName(Activity mActivity, Context mContext, String app) {
        PackageInfo pi;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // leads to the toast in the catch block.
            pi = mActivity.getPackageManager().getPackageInfo(app, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(pi.packageName);
            PackageManager pManager = mActivity.getPackageManager();
            // Finds activities in that package that answer ACTION_MAIN; the first one returned is
            // the one launched.
            List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // FLAG_ACTIVITY_NEW_TASK starts the app in its own task, and RESET_TASK_IF_NEEDED
                // brings it up as if launched fresh.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                mContext.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the two known package names get an install prompt; any other name only prints
            // the stack trace.
            if ("com.eg.android.AlipayGphone".equals(app)) {
                ToastUitl.showShort("请安装支付宝！");
            } else if ("com.tencent.mm".equals(app)) {
                ToastUitl.showShort("请安装微信！");
            }
            e.printStackTrace();
        }
    }

}
