/*
 * Runs a currency conversion screen. The activity acts as the view for MainPresenter, which
 * reports back through showLoading, updateUI and showNoData. updateUI stores the loaded data in
 * bean, and later steps read it: conversions, the history date picker, currency selection and
 * retry. The amount is typed on a keypad popup. Each key press goes through onClick, which edits
 * the input text and the record text, schedules a delayed display update 500 ms later and
 * recomputes every target row through changeResultByInput. A date wheel popup opens
 * HistoryActivity, and a new original currency comes back through onActivityResult.
 */
package com.galteno.clac.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galteno.clac.R;
import com.galteno.clac.adapter.ClacItemAdapter;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.component.DaggerMainComponent;
import com.galteno.clac.model.ExchangeRate;
import com.galteno.clac.model.VoListBean;
import com.galteno.clac.module.MainModule;
import com.galteno.clac.presenter.MainContract;
import com.galteno.clac.presenter.MainPresenter;
import com.galteno.clac.presenter.SkipPresenter;
import com.galteno.clac.utils.CalcUtil;
import com.galteno.clac.utils.DeviceUtil;
import com.galteno.clac.utils.SharedPreferencesUtils;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.weidget.CustomProgressDialog;
import com.galteno.clac.weidget.GlideImageLoader;
import com.galteno.clac.weidget.Wheel.NumericWheelAdapter;
import com.galteno.clac.weidget.Wheel.OnWheelScrollListener;
import com.galteno.clac.weidget.Wheel.WheelView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as MainContract.View for the presenter, as the row click listener of the rate list, as
 * the scroll listener of the year and month wheels, and as the one click handler shared by every
 * keypad key.
 */
public class MainActivity extends BaseActivity implements MainContract.View, BaseQuickAdapter.OnItemClickListener, OnWheelScrollListener, View.OnClickListener {

    /**
     * Receives the banner entry whose image was tapped.
     */
    @Inject
    SkipPresenter skipPresenter;

    @Inject
    MainPresenter presenter;
    /**
     * Set to null in onDestroy, which is why showLoading and dismissLoading check it first.
     */
    @Inject
    CustomProgressDialog dialog;

    @BindView(R.id.main_title_text)
    TextView titleText;
    @BindView(R.id.clac_target_list)
    RecyclerView clacTargetList;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Date picker popup; its dismiss listener resets it to null.
     */
    private PopupWindow popWindow;
    /**
     * Keypad popup, built once in initView and shown again each time the amount field is tapped.
     */
    private PopupWindow calcWindow;
    @BindView(R.id.clac_original)
    ImageView clacOriginal;
    @BindView(R.id.clac_target)
    ImageView clacTarget;
    @BindView(R.id.clac_original_text)
    TextView clacOriginalText;
    @BindView(R.id.clac_target_text)
    TextView clacTargetText;
    @BindView(R.id.clac_original_value)
    EditText clacOriginalValue;
    @BindView(R.id.clac_target_type)
    TextView clacTargetType;
    @BindView(R.id.record)
    TextView recordText;
    @BindView(R.id.net_error)
    RelativeLayout netError;
    @BindView(R.id.swiplayout)
    SwipeRefreshLayout swiplayout;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.clac_scroll)
    ScrollView clacScroll;
    /**
     * Date picker wheels, replaced by each initPopupWindow call and read by the set button and
     * onScrollingFinished.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * True after "=" or after the delayed update evaluates an expression; the next digit then
     * starts a new input instead of appending to the shown value.
     */
    boolean isEqual = false;
    /**
     * Last data passed to updateUI; null until the first successful load.
     */
    private ExchangeRate.ObjBean bean;
    private ClacItemAdapter adapter;
    /**
     * Both flags are cleared together the first time the window gains focus after updateUI;
     * onWindowFocusChanged is the only place that reads them.
     */
    boolean hasUpdateUI = false;
    boolean isFirst = true;

    /**
     * Pending 500 ms timer of the latest key press; each new press disposes it before doing
     * anything else.
     */
    private Disposable subscribe;

    /**
     * Expression text shown in recordText, built alongside the input field as keys are pressed.
     */
    private String record = "";

    @Override
    public int getResourcesId() {
        return R.layout.activity_main;
    }

    @Override
    public void injectModule() {
        // Builds the component from the application-wide net component and a MainModule bound to
        // this view, then fills the @Inject fields above.
        DaggerMainComponent.builder()
                .netComponent(MyApplication.getApplication().getNetComponent()).mainModule(new MainModule(this))
                .build().inject(this);
    }

    @Override
    public void initData() {
        titleText.setText("汇率计算器");
    }

    @Override
    public void initView() {
        initClacWindow();
    }

    /**
     * Every key except the down key is bound to onClick(View), which decides what to do from the
     * key's displayed text, so the labels in the calculator layout must match the strings compared
     * there.
     */
    private void initClacWindow() {
        View view = View.inflate(this, R.layout.calculator, null);
        calcWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The down key only hides the keypad; it does not change the input.
        view.findViewById(R.id.down).setOnClickListener(v -> {
            if (calcWindow.isShowing()) {
                calcWindow.dismiss();
            }
        });
        TextView de = view.findViewById(R.id.delete);
        TextView plus = view.findViewById(R.id.plus);
        TextView minus = view.findViewById(R.id.minus);
        TextView mul = view.findViewById(R.id.multiply);
        TextView div = view.findViewById(R.id.division);
        TextView equ = view.findViewById(R.id.equ);

        TextView none = view.findViewById(R.id.tonone);

        TextView zero = view.findViewById(R.id.num0);
        TextView one = view.findViewById(R.id.num1);
        TextView two = view.findViewById(R.id.num2);
        TextView three = view.findViewById(R.id.num3);
        TextView four = view.findViewById(R.id.num4);
        TextView five = view.findViewById(R.id.num5);
        TextView six = view.findViewById(R.id.num6);
        TextView seven = view.findViewById(R.id.num7);
        TextView eight = view.findViewById(R.id.num8);
        TextView nine = view.findViewById(R.id.num9);
        TextView dot = view.findViewById(R.id.dot);

        none.setOnClickListener(this);
        de.setOnClickListener(this);
        plus.setOnClickListener(this);
        minus.setOnClickListener(this);
        mul.setOnClickListener(this);
        div.setOnClickListener(this);
        equ.setOnClickListener(this);
        zero.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        dot.setOnClickListener(this);

        // Not focusable, so the keypad does not take focus from the activity window while it is
        // shown.
        calcWindow.setFocusable(false);
        calcWindow.setOutsideTouchable(true);
        // 首次启动时初始化统计并记录已同意隐私政策
        if (!SharedPreferencesUtils.isAgreePolicy()) {
            MyApplication.getApplication().initUMENG();
            SharedPreferencesUtils.getInstance(this).setAgreePolicy(true);
        }
    }

    @Override
    public void setListener() {
        // position indexes thirdRatebannerList, the same list that updateUI passes to setImages.
        banner.setOnBannerListener(position -> {
            skipPresenter.skip(bean.thirdRatebannerList.get(position));
        });
        // A pull-to-refresh reloads data and resets the amount to its "100" hint with the
        // expression text cleared.
        swiplayout.setOnRefreshListener(() -> {
            presenter.getData();
            clacOriginalValue.setHint("100");
            clacOriginalValue.setText("");
            recordText.setText("");
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void getData() {
        // The offline notice reflects connectivity at call time; the request is sent either way.
        netError.setVisibility(DeviceUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        presenter.getData();
    }

    @Override
    public void showLoading() {
        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void updateUI(ExchangeRate.ObjBean objBean) {
        // Ends a pull-to-refresh spinner if this load came from one.
        if (swiplayout.isRefreshing()) {
            swiplayout.setRefreshing(false);
        }
        bean = objBean;
        netError.setVisibility(DeviceUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        networkErrLayout.setVisibility(View.GONE);
        clacScroll.setVisibility(View.VISIBLE);
        // A null or empty banner list hides the banner and skips loading its images.
        boolean hasBanner = objBean.thirdRatebannerList != null && objBean.thirdRatebannerList.size() > 0;
        banner.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(objBean.thirdRatebannerList);
            banner.start();
        }
        // dontAnimate makes Glide set the logo without its transition animation.
        Glide.with(this).load(objBean.ratioThirdRateVo.targetCountryLogo).dontAnimate().into(clacTarget);
        Glide.with(this).load(objBean.ratioThirdRateVo.originalCountryLogo).dontAnimate().into(clacOriginal);
        clacTargetText.setText(objBean.ratioThirdRateVo.targetCurrency);
        clacOriginalText.setText(objBean.ratioThirdRateVo.originalCurrency);
        clacTargetType.setText(objBean.ratioThirdRateVo.targetAbbreviation);
        // Without a voList, the previous adapter and rows stay in place.
        if (objBean.ratioThirdRateVo.voList != null) {
            // A new adapter wraps the loaded list itself, so changeResultByInput can set results
            // on those VoListBean objects and then notify this adapter to redraw them.
            adapter = new ClacItemAdapter(R.layout.exchange_list_item, objBean.ratioThirdRateVo.voList);
            adapter.setVo(presenter.getVo(objBean.ratioThirdRateVo.voList, 0), presenter.getVo(objBean.ratioThirdRateVo.voList, 1));
            adapter.setOnItemClickListener(MainActivity.this);
            clacTargetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            clacTargetList.setAdapter(adapter);
        }
        // Read only once, by onWindowFocusChanged.
        hasUpdateUI = true;
    }

    @Override
    public void showNoData() {
        // Undoes the layout of updateUI: stops the spinner, shows the error layout and hides the
        // calculator scroll view.
        if (swiplayout.isRefreshing()) {
            swiplayout.setRefreshing(false);
        }
        ToastUitl.showShort(getResources().getString(R.string.check_network));
        networkErrLayout.setVisibility(View.VISIBLE);
        clacScroll.setVisibility(View.GONE);
    }

    @Override
    public void showOnFailure() {

    }

    @Override
    public void showPopupWindow(View view) {
        // Focusable so the picker takes touches and the back key while open.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        // Clearing the field lets the next showPopupWindow start from a fresh window.
        popWindow.setOnDismissListener(() -> popWindow = null);
    }

    @Override
    public void dismissPopupWindow() {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Builds the date picker content, starting at today, with the set button opening the history
     * screen for the chosen date.
     */
    public View initPopupWindow() {

        final Calendar c = Calendar.getInstance();
        // These locals shadow the wheel fields, which is why the wheels are reached through this.
        // below.
        int year = c.get(Calendar.YEAR); //获取当前年份
        int month = c.get(Calendar.MONTH) + 1;//获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);//获取当日期

        View inflate = View.inflate(this, R.layout.userinfo_time_wheel, null);

        RelativeLayout rl = inflate.findViewById(R.id.datapick);
        rl.setOnClickListener(v -> dismissPopupWindow());

        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView set = inflate.findViewById(R.id.set);
        this.year = inflate.findViewById(R.id.year);
        // Item i of the year wheel is year 2000 + i, up to the current year; every read of the
        // wheel adds the 2000 back.
        this.year.setAdapter(new NumericWheelAdapter(2000, year));
        this.year.setCyclic(true);
        this.year.addScrollingListener(this);

        this.month = inflate.findViewById(R.id.month);
        // Calendar.MONTH counts from 0, so the month was shifted by one above and the wheel index
        // is month - 1.
        this.month.setAdapter(new NumericWheelAdapter(1, 12));
        this.month.setCyclic(true);
        this.month.addScrollingListener(this);

        // The day wheel has no scroll listener; its range is set here and again whenever the year
        // or month wheel stops.
        this.day = inflate.findViewById(R.id.day);
        initDay(year, month, this.day);
        this.day.setCyclic(true);

        this.year.setCurrentItem(year - 2000);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day - 1);

        set.setOnClickListener(v -> {
            // Each part is the wheel index plus its offset with no zero padding, so month index 0
            // gives "1", not "01".
            String date = (this.year.getCurrentItem() + 2000) + "-" + (this.month.getCurrentItem() + 1)
                    + "-"
                    + (this.day.getCurrentItem() + 1);
            // When calculateDate rejects the date, all three wheels jump back to today and a toast
            // is shown.
            if (CalcUtil.calculateDate(c.getTimeInMillis(), date)) {
                // With no data loaded yet, nothing happens and the picker stays open.
                if (bean != null) {
                    Intent intent = new Intent(this, HistoryActivity.class);
                    intent.putExtra("RatioThirdRateVo", bean.ratioThirdRateVo);
                    intent.putExtra("time", date);
                    startActivity(intent);
                    Log.d("post", "日期：" + date);
                    dismissPopupWindow();
                }
            } else {
                MainActivity.this.year.setCurrentItem(year - 2000);
                MainActivity.this.month.setCurrentItem(month - 1);
                MainActivity.this.day.setCurrentItem(day - 1);
                ToastUitl.showShort("只能查看最近30天的汇率哦！");
            }
        });

        cancel.setOnClickListener(v -> dismissPopupWindow());
        return inflate;
    }

    private void initDay(int year, int month, WheelView day) {
        // The day labels are zero-padded to two digits, and the count of days comes from
        // CalcUtil.getDay for that year and month.
        day.setAdapter(new NumericWheelAdapter(1, CalcUtil.getDay(year, month), "%02d"));
    }

    @Override
    public void onClick(View view) {
        // Any key press clears the hint, so an empty field no longer shows the default amount.
        clacOriginalValue.setHint("");
        String content = ((TextView) view).getText().toString();
        String secContent = clacOriginalValue.getText().toString();
        String calResult = "";
        String realShowResult;
        Log.d("post", "record : " + record);
        // Disposing the last timer means that, of presses less than 500 ms apart, only the last
        // one's delayed update runs.
        if (subscribe != null) {
            subscribe.dispose();
        }

        // "C" clears both the record and the input.
        if ("C".equals(content)) {
            record = "";
            realShowResult = "";
            recordText.setText(record);
        } else if ("删除".equals(content)) {
            if (!TextUtils.isEmpty(secContent)) {
                calResult = secContent.substring(0, secContent.length() - 1);
                // The single | evaluates both checks; when the input has no operator or the record
                // ends with one, the record is cut to one less than the input's comma-free length.
                if (!CalcUtil.hasOperationChar(secContent) | CalcUtil.endWithOperationChar(record))
                    record = record.substring(0, secContent.replace(",", "").length() - 1);
            } else {
                record = "";
                recordText.setText(record);
            }
            // The value to show and to convert is the trimmed input's evaluated value.
            realShowResult = CalcUtil.getValue(calResult);
        } else if ("=".equals(content)) {
            // A trailing operator is dropped before evaluating, so "12+" evaluates "12".
            if (!CalcUtil.endWithOperationChar(secContent)) {
                realShowResult = CalcUtil.getValue(secContent);
            } else {
                realShowResult = CalcUtil.getValue(secContent.substring(0, secContent.length() - 1));
            }
            isEqual = true;
            calResult = realShowResult;
        } else if (CalcUtil.hasOperationChar(content)) {
            calResult = secContent;
            realShowResult = secContent;
            isEqual = false;
            recordText.setText(record);
            if (!CalcUtil.endWithOperationChar(secContent)) {
                calResult += content;
                record += content;
            }

            // If the input already held an expression, its value is what gets converted: "3+4"
            // then "+" makes the input "3+4+" and converts the value of "3+4".
            if (CalcUtil.hasOperationChar(secContent)) {
                realShowResult = CalcUtil.getValue(secContent);
            }
        } else {
            // Digit or dot key.
            realShowResult = "";
            // After "=", `record` and the input restart from just this digit.
            record += content;
            if (isEqual) {
                isEqual = false;
                record = content;
                calResult += content;
            } else if (secContent.replaceAll(",", "").length() < 12) {
                calResult = secContent + content;
            } else {
                // At the limit, a trailing operator is dropped and the input is otherwise kept as
                // is.
                if (CalcUtil.endWithOperationChar(secContent))
                    secContent = secContent.substring(0, secContent.length() - 1);
                ToastUitl.showShort("字数不能超过12");
                calResult = secContent;
            }
            // If the new text evaluates to empty, the input and the record are both reset.
            if (!TextUtils.isEmpty(calResult)) {
                realShowResult = CalcUtil.getValue(calResult);
                if (TextUtils.isEmpty(realShowResult)){
                    calResult = "";
                    record = "";
                }
            }
        }
        // Final copies so the lambda below can capture them.
        String finalCalResult = calResult;
        String finalRealShowResult = realShowResult;
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the view
        // updates onto the main thread.
        subscribe = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // After 0.5 s, an input with an operator before its last character is replaced
                    // by its evaluated value; isEqual is set for it and stays set after "=", so the
                    // next digit starts fresh.
                    if (finalCalResult.length() > 0 &&
                            CalcUtil.hasOperationChar(finalCalResult.substring(0, finalCalResult.length() - 1))) {
                        clacOriginalValue.setText(finalRealShowResult);
                    }
                    if (record.length() > 0 && CalcUtil.hasOperationChar(record.substring(0, record.length() - 1))) {
                        recordText.setText(record);
                    }
                    isEqual = "=".equals(content) || finalCalResult.length() > 0 &&
                            CalcUtil.hasOperationChar(finalCalResult.substring(0, finalCalResult.length() - 1));
                });

        // Plain numbers show their formatted value. Expressions are shown as typed; a plain
        // decimal with more than two decimals is cut: "1.234" shows "1.23", and "1.23" also
        // becomes the value used for the conversions.
        if (CalcUtil.onlyNumber(calResult.replaceAll(",", ""))) {
            clacOriginalValue.setText(realShowResult);
        } else {
            int dotIndex = calResult.indexOf(".");
            if (dotIndex > 0 && calResult.length() - dotIndex > 3 && !CalcUtil.hasOperationChar(calResult)) {
                realShowResult = calResult.substring(0, dotIndex + 3);
                clacOriginalValue.setText(realShowResult);
            } else clacOriginalValue.setText(calResult);
        }
        // Commas are removed because changeResultByInput parses the text with Double.parseDouble.
        changeResultByInput(realShowResult.replaceAll(",", ""));
    }

    /**
     * Does nothing until updateUI has loaded rows. Each target result is rate × amount, so rate
     * 0.5 with input 100 gives 50 before formatting. Rows whose rate is 0 or less keep their
     * previous result. Empty input clears every row.
     */
    private void changeResultByInput(String realShowResult) {
        if (bean == null || bean.ratioThirdRateVo.voList == null) return;
        if (!TextUtils.isEmpty(realShowResult)) {
            // BigDecimal.valueOf(double) uses the double's shortest decimal string, so 0.1 stays
            // 0.1 instead of its long binary expansion.
            BigDecimal amount = BigDecimal.valueOf(Double.parseDouble(realShowResult));
            for (VoListBean voListBean : bean.ratioThirdRateVo.voList) {
                if(voListBean.getRate() > 0){
                    voListBean.setResult(CalcUtil.format(BigDecimal.valueOf(voListBean.getRate()).multiply(amount).toPlainString()));
                }
            }
        } else {
            for (VoListBean voListBean : bean.ratioThirdRateVo.voList) {
                voListBean.setResult("");
            }
        }
        // The adapter is null until a load with a voList.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.clac_history, R.id.original, R.id.main_back, R.id.clac_original_value, R.id.net_try_agin})
    public void onViewClick(View view) {
        // Each case is one of the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.original:
                if (bean != null && bean.ratioThirdRateVo != null) {
                    Intent intent = new Intent(this, CurrencyActivity.class);
                    intent.putExtra("currencyType", bean.ratioThirdRateVo.originalCurrency);//当前选中值 传入
                    // Request code 10 is matched in onActivityResult.
                    startActivityForResult(intent, 10);
                    overridePendingTransition(R.anim.bottom_in, R.anim.still_out);
                }
                break;
            case R.id.main_back:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the settings screen opens.
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.clac_history:
                // A new picker view is built on each tap, so it starts from today every time.
                showPopupWindow(initPopupWindow());
                break;
            case R.id.clac_original_value:
                // The keypad is placed at the bottom of the window that holds the amount field.
                calcWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.net_try_agin:
                // A retry reloads the last loaded currency; before any load it loads as the
                // screen's first load does.
                if (bean != null && bean.ratioThirdRateVo != null) {
                    presenter.getServerData(bean.ratioThirdRateVo.originalCurrency);
                } else getData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to VoListBean, the type held by the list that updateUI gives the
        // adapter.
        presenter.onItemClick((VoListBean) (adapter.getData().get(position)));
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // After the year or month wheel stops, the day wheel is given a new range for that month,
        // using the same offsets as the set button.
        initDay(this.year.getCurrentItem() + 2000, this.month.getCurrentItem() + 1, day);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires both the request code 10 sent in onViewClick and a result code of 11, whose
        // intent carries the new original currency.
        if (requestCode == 10
                && resultCode == 11) {
            presenter.getServerData(data.getStringExtra("originalCurrency"));
            recordText.setText("");
            clacOriginalValue.setHint(getString(R.string.hundred));
            clacOriginalValue.setText("");
        }
        // super runs after the reload has been started and the input reset.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs its body at most once, the first time focus arrives after data has loaded.
        if (hasFocus && hasUpdateUI && isFirst) {
            hasUpdateUI = false;
            isFirst = false;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen on back depends on the presenter.
        presenter.onBackPressd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the keypad here keeps the popup window from outliving the activity.
        calcWindow.dismiss();
        // Stops a pending keypad timer from touching views after destroy.
        if (subscribe != null) {
            subscribe.dispose();
        }
        // Later presenter or loading callbacks find these fields null; showLoading and
        // dismissLoading check for this.
        dialog = null;
        presenter = null;
    }
}
