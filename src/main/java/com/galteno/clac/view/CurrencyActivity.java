/*
 * Currency picker that shows a header with the current currency and an expandable,
 * side-bar-indexed list loaded by the presenter. Tapping a child caches that currency through the
 * presenter and returns its type to the caller with result code 11. Tapping the header passes its
 * text and the stored list to the presenter. updateUI keeps the reply in bean for that header tap.
 * showOnFailure swaps the content for an error layout whose retry button asks the presenter for
 * server data.
 */
package com.galteno.clac.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galteno.clac.R;
import com.galteno.clac.adapter.CurrencyListAdapter;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.component.DaggerCurrencyComponent;
import com.galteno.clac.model.CurrencyList;
import com.galteno.clac.module.CurrencyModule;
import com.galteno.clac.presenter.CurrencyContract;
import com.galteno.clac.presenter.CurrencyPresenter;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.weidget.CustomProgressDialog;
import com.galteno.clac.weidget.ExpandableSideBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class CurrencyActivity extends BaseActivity implements CurrencyContract.View, ExpandableListView.OnChildClickListener {

    TextView currencyRightText;
    ExpandableListView currencyExlistview;
    ExpandableSideBar currencySideBar;
    RelativeLayout currencyContent;
    TextView netTryAgin;
    LinearLayout networkErrLayout;
    TextView currencyHeadText;
    /**
     * Rebuilt on every updateUI, and onChildClick reads groups from it.
     */
    private CurrencyListAdapter adapter;
    /**
     * The latest reply, null until updateUI first runs.
     */
    private CurrencyList bean;
    /**
     * Null if the starting intent has no "currencyType" extra. Each new adapter is given this
     * value.
     */
    private String currencyType;

    @Inject
    CurrencyPresenter presenter;
    @Inject
    CustomProgressDialog dialog;

    @Override
    public void injectModule() {
        DaggerCurrencyComponent.builder()
                .currencyModule(new CurrencyModule(this))
                .netComponent(MyApplication.getApplication().getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        currencyType = getIntent().getStringExtra("currencyType");
    }

    @Override
    public void initView() {
        View header = View.inflate(this, R.layout.currency_head, null);
        // This text view lives in the header, not the activity layout, so it is found here rather
        // than by the view binding.
        currencyHeadText = header.findViewById(R.id.currency_head_text);
        currencyHeadText.setOnClickListener((view) -> {
            // Reads bean at tap time, so it always uses the most recent reply stored by updateUI.
            presenter.onclick(currencyHeadText.getText().toString(), bean.getObj().voList);
        });
        currencyExlistview.addHeaderView(header);
    }

    @Override
    public void setListener() {
        currencyExlistview.setOnChildClickListener(this);
    }

    @Override
    public void getData() {
        presenter.getData();
    }


    @Override
    public void showLoading() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void updateUI(CurrencyList obj) {
        this.bean = obj;
        networkErrLayout.setVisibility(View.GONE);
        currencyContent.setVisibility(View.VISIBLE);
        CurrencyList.ObjBean.CountryRatioVo selectCurrency = obj.getObj().countryRatioVo;
        // A null selection or an empty Chinese name shows 未知. Otherwise the name is joined to the
        // abbreviation with " . ", for example name N and abbreviation USD gives "N . USD". With
        // no abbreviation, a fixed suffix follows the name instead.
        if (selectCurrency == null || TextUtils.isEmpty(selectCurrency.getChinese()))
            currencyHeadText.setText("未知");
        else {
            if (!TextUtils.isEmpty(selectCurrency.getAbbreviation())) {
                currencyHeadText.setText(selectCurrency.getChinese() + " . " + selectCurrency.getAbbreviation());
            } else {
                currencyHeadText.setText(selectCurrency.getChinese().concat(" . 暂无对应币种"));
            }
        }
        // presenter.transList turns the reply into the grouped list that the adapter and side bar
        // share.
        adapter = new CurrencyListAdapter(this, presenter.transList(obj));
        adapter.setCurrencyType(currencyType);
        currencyExlistview.setAdapter(adapter);
        // The side bar gets the same adapter, so its index matches the list's groups.
        currencySideBar.setListView(currencyExlistview, adapter);
        expandAll();
    }

    @Override
    public void selectCurrencyType(String selectResult) {
        Intent intent = new Intent();
        intent.putExtra("originalCurrency", selectResult);
        // The caller reads result code 11 and the "originalCurrency" extra to get the choice.
        setResult(11,
                intent);
        finish();
        // Applied right after finish so the closing screen uses these animations.
        overridePendingTransition(R.anim.still_out, R.anim.bottom_out);
    }

    private void expandAll() {
        // Expands every group so all currencies are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            currencyExlistview.expandGroup(i);
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showOnFailure() {
        ToastUitl.showShort(getResources().getString(R.string.check_network));
        // The error layout replaces the content, and updateUI reverses both visibilities.
        networkErrLayout.setVisibility(View.VISIBLE);
        currencyContent.setVisibility(View.GONE);
    }


    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * The view binding calls this for the close text and the retry text. Any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.currency_right_text:
                finish();
                overridePendingTransition(R.anim.still_out, R.anim.bottom_out);
                break;
            case R.id.net_try_agin:
                // Retry calls getServerData rather than getData.
                presenter.getServerData();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // groupPosition and childPosition index the adapter's grouped list directly.
        CurrencyList.ObjBean.Currency result = adapter.list.get(groupPosition).getList().get(childPosition);
        //缓存
        presenter.cache(result);
        // The currency is cached before the screen returns its type and closes. Returning true
        // marks the click as handled.
        selectCurrencyType(result.getCurrencyType());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told first, then both references are dropped, so nothing may use them
        // afterwards.
        dialog = null;
        presenter.onDestory();
        presenter = null;
    }

    @Override
    public int getResourcesId() {
        return R.layout.activity_currency;
    }
}
