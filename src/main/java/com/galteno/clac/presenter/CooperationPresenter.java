/*
 * Loads the contact list for the view, from the API when a network connection is reported and
 * otherwise from ACache. The request sends only the fixed "rateCalculator" argument and is
 * composed with the view's lifecycle binding. A non-empty server list is cached under its class's
 * simple name before updateUI. A null or empty server list shows the no-data state directly, while
 * a failed request falls back to the cache. getCacheData accepts any cached list whose obj is
 * non-null, including an empty one.
 */
package com.galteno.clac.presenter;

import android.content.Context;

import com.galteno.clac.api.ApiService;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BasePresenter;
import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.ContactList;
import com.galteno.clac.utils.ACache;
import com.galteno.clac.utils.DeviceUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CooperationPresenter implements BasePresenter {

    private Context context = MyApplication.getApplication();

    BaseView<ContactList> view;

    private ApiService apiService;

    @Inject
    public CooperationPresenter(BaseView<ContactList> view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void getData() {
        if (DeviceUtil.isNetworkConnected(context)) {
            getServerData("rateCalculator");
        } else {
            getCacheData();
        }
    }

    @Override
    public void getServerData(String... params) {
        // Only params[0] is read, so the method must be called with at least one argument.
        apiService.getContactList(params[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<ContactList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(ContactList contactList) {
                        view.dismissLoading();
                        // At least one contact is required; otherwise showNoData is called without
                        // consulting the cache.
                        if (contactList != null && contactList.obj != null && contactList.obj.size() > 0) {
                            String key = contactList.getClass().getSimpleName();
                            ACache.get(context).put(key, contactList);
                            view.updateUI(contactList);
                        } else {
                            view.showNoData();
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
        // "ContactList" matches the key written in onNext as long as the stored object's runtime
        // class is ContactList itself.
        ContactList contact = (ContactList) ACache.get(MyApplication.getApplication()).getAsObject("ContactList");
        if (contact != null && contact.obj != null) {
            view.updateUI(contact);
        } else {
            view.showNoData();
        }
    }
}
