/*
 * Loads the About data for the view, from the API when the device reports a network connection and
 * otherwise from ACache. The request passes the fixed name "rateCalculator" and the app's version
 * name, runs on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle. A response with a non-null obj is cached before the view is updated. A missing obj
 * and a failed request both fall back to getCacheData, which shows the no-data state when nothing
 * usable is stored.
 */
package com.galteno.clac.presenter;

import android.content.Context;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BasePresenter;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.About;
import com.galteno.clac.utils.ACache;
import com.galteno.clac.utils.DeviceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AboutPresenter implements BasePresenter {

    Context context = MyApplication.getApplication();

    BaseView<About> view;

    ApiService apiService;

    @Inject
    public AboutPresenter(BaseView<About> view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void getData() {
        if (DeviceUtil.isNetworkConnected(context)) {
            getServerData("rateCalculator", DeviceUtil.getVersionName(context));
        } else {
            getCacheData();
        }
    }

    @Override
    public void getServerData(String... params) {
        // Both params[0] and params[1] are read, so fewer than two arguments throws
        // ArrayIndexOutOfBoundsException before any request starts.
        apiService.getAbout(params[0], params[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<About>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(About about) {
                        view.dismissLoading();
                        if (about != null && about.obj != null) {
                            // The key is the runtime class's simple name, so it matches the
                            // "About" literal that getCacheData reads back only while the response
                            // is a plain About.
                            String key = about.getClass().getSimpleName();
                            ACache.get(context).put(key, about);
                            view.updateUI(about);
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
        About about = (About) ACache.get(MyApplication.getApplication()).getAsObject("About");
        if (about != null && about.obj != null) {
            view.updateUI(about);
        } else {
            view.showNoData();
        }
    }
}
