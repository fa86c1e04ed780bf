/*
 * Shows historical exchange rates for one currency pair. It reads the pair and date from the
 * launching intent, asks HistoryPresenter for data, and fills the currency header, a
 * converted-amount list and a multi-line rate chart when updateUI is called back. The fields
 * thirdRateVoBean, time and money hold the current pair, date and amount. Each new request passes
 * these three: the first load, the retry text, an accepted date from the wheel popup, and a
 * currency returned by CurrencyActivity. Typing in the amount box recomputes each row's result
 * locally without a request. The failure and success callbacks switch between the error layout and
 * the content scroll view.
 */
package com.galteno.clac.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galteno.clac.R;
import com.galteno.clac.adapter.ClacItemAdapter;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.component.DaggerHistoryComponent;
import com.galteno.clac.model.HistoryExchangeRate;
import com.galteno.clac.model.HistoryVoListBean;
import com.galteno.clac.model.RatioThirdRateVoBean;
import com.galteno.clac.model.VoListBean;
import com.galteno.clac.module.HistoryModule;
import com.galteno.clac.presenter.HistoryContract;
import com.galteno.clac.presenter.HistoryPresenter;
import com.galteno.clac.utils.CalcUtil;
import com.galteno.clac.utils.ToastUitl;
import com.galteno.clac.weidget.CustomProgressDialog;
import com.galteno.clac.weidget.DayAxisValueFormatter;
import com.galteno.clac.weidget.MyLengthFilter;
import com.galteno.clac.weidget.Wheel.NumericWheelAdapter;
import com.galteno.clac.weidget.Wheel.OnWheelScrollListener;
import com.galteno.clac.weidget.Wheel.WheelView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class HistoryActivity extends BaseActivity implements HistoryContract.View,
        BaseQuickAdapter.OnItemClickListener, OnWheelScrollListener, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Filled by the injector called in injectModule; onDestroy sets both back to null.
     */
    @Inject
    HistoryPresenter presenter;
    @Inject
    CustomProgressDialog dialog;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.history_date)
    RelativeLayout historyDate;
    @BindView(R.id.history_text)
    TextView historyText;
    @BindView(R.id.exchangerate_clac_target)
    ImageView clacTarget;
    @BindView(R.id.exchangerate_clac_target_text)
    TextView clacTargetText;
    @BindView(R.id.exchangerate_clac_original)
    ImageView clacOriginal;
    @BindView(R.id.exchangerate_clac_original_text)
    TextView clacOriginalText;
    @BindView(R.id.exchangerate_clac_target_type)
    TextView clacTargetType;
    @BindView(R.id.exchangerate_clac_original_type)
    TextView clacOriginalType;
    @BindView(R.id.exchangerate_clac_original_value)
    EditText clacOriginalValue;
    @BindView(R.id.exchangerate_clac_target_list)
    RecyclerView clacTargetList;

    @BindView(R.id.history_chart)
    RelativeLayout historyChart;
    @BindView(R.id.history_chart_date)
    TextView historyChartDate;
    @BindView(R.id.history_chart_chart)
    LineChart historyChartChart;

    @BindView(R.id.history_content)
    ScrollView historyContent;
    @BindView(R.id.exchangerate_original)
    RelativeLayout original;

    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.net_try_agin)
    TextView netTryAgin;

    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Created on the first response whose voList is non-null, then reused so the RecyclerView
     * keeps a single adapter.
     */
    private ClacItemAdapter adapter;
    /**
     * Set by showPopupWindow and cleared by its dismiss listener, so each opening builds a fresh
     * popup.
     */
    private PopupWindow popWindow;
    /**
     * Assigned in initPopupWindow; wheel items are offsets, with year item 0 meaning 2000, and
     * month and day item 0 meaning 1.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * Request date, first from the intent and later a picker value such as "2005-3-5"; it is sent
     * with every request and shown in historyText.
     */
    private String time;
    /**
     * Starts as the intent extra and is replaced by each response; its currencies feed every
     * request, and its voList is the list both the adapter and changeResultByInput update.
     */
    private RatioThirdRateVoBean thirdRateVoBean;
    /**
     * Amount as text, sent with each request; it starts at "100" and goes back to "100" after a
     * new original currency is chosen.
     */
    private String money;

    @Override
    public int getResourcesId() {
        return R.layout.activity_history;
    }

    @Override
    public void injectModule() {
        DaggerHistoryComponent.builder()
                .netComponent(MyApplication.getApplication().getNetComponent())
                .historyModule(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // The caller must supply both extras; getData reads thirdRateVoBean's fields straight
        // away.
        thirdRateVoBean = (RatioThirdRateVoBean) getIntent().getSerializableExtra("RatioThirdRateVo");

        time = getIntent().getStringExtra("time");
        money = "100";
    }

    @Override
    public void initView() {
        titleText.setText("历史汇率");
        clacOriginalValue.setFilters(new InputFilter[]{new MyLengthFilter(12, this)});
    }

    @Override
    public void setListener() {
        // The editor listener only hides the keyboard on Done; the text watcher cleans the amount
        // and recomputes the rows.
        clacOriginalValue.setOnEditorActionListener(this);
        clacOriginalValue.addTextChangedListener(this);
    }

    @Override
    public void getData() {
        // First request, built from the intent values and the default amount.
        presenter.getHistory(thirdRateVoBean.originalCurrency, thirdRateVoBean.targetCurrency, time, money);
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        if (dialog != null) dialog.show();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

    }

    /**
     * 设置数据
     *
     * @param responseData 返回数据
     */
    @Override
    public void updateUI(HistoryExchangeRate.ObjBean responseData) {
        // Later requests and local recomputation use the pair and list from this answer.
        thirdRateVoBean = responseData.ratioThirdRateVo;
        // Undoes showOnFailure once a retry has succeeded.
        networkErrLayout.setVisibility(View.GONE);
        historyContent.setVisibility(View.VISIBLE);
        historyText.setText(time);
        Glide.with(this).load(responseData.ratioThirdRateVo.targetCountryLogo).dontAnimate().into(clacTarget);
        Glide.with(this).load(responseData.ratioThirdRateVo.originalCountryLogo).dontAnimate().into(clacOriginal);
        clacTargetText.setText(responseData.ratioThirdRateVo.targetCurrency);
        clacOriginalText.setText(responseData.ratioThirdRateVo.originalCurrency);
        clacTargetType.setText(responseData.ratioThirdRateVo.targetAbbreviation);
        clacOriginalType.setText(responseData.ratioThirdRateVo.originalAbbreviation);
        // setText fires afterTextChanged, which recomputes every row of the new list with the
        // current amount; the cursor is then moved to the end so typing appends.
        clacOriginalValue.setText(money);
        clacOriginalValue.setSelection(clacOriginalValue.getText().length());

        // A response without voList leaves the current list and adapter as they are.
        if (responseData.ratioThirdRateVo.voList != null) {
            if (adapter == null) {
                adapter = new ClacItemAdapter(R.layout.exchange_list_item, responseData.ratioThirdRateVo.voList);
                adapter.setVo(presenter.getVo(responseData.ratioThirdRateVo.voList, 0),
                        presenter.getVo(responseData.ratioThirdRateVo.voList, 1));
                adapter.setOnItemClickListener(this);
                clacTargetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                clacTargetList.setAdapter(adapter);
            } else {
                adapter.setVo(presenter.getVo(responseData.ratioThirdRateVo.voList, 0),
                        presenter.getVo(responseData.ratioThirdRateVo.voList, 1));
                adapter.setNewData(responseData.ratioThirdRateVo.voList);
            }
        }
        // The chart is redrawn only when at least one series came back; otherwise the previous
        // chart stays.
        if (responseData.historyVoList != null && responseData.historyVoList.size() > 0) {
            showChart(responseData.historyVoList);
        }
    }

    /**
     * @param historyVoList 历史数据列表
     */
    private void showChart(List<HistoryVoListBean> historyVoList) {
        // Style is applied before data so the axes and legend settings are in place when setData
        // draws.
        setChartStyle(historyChartChart, Color.WHITE);
        initChartData(historyVoList);
    }

    /**
     * 设置图表属性
     *
     * @param chart 图表
     * @param color  背景色
     */
    private void setChartStyle(LineChart chart, int color) {

        //边框
        chart.setDrawBorders(false);
        //描述
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        //网格背景
        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(Color.CYAN);
        //是否可以触摸
        chart.setTouchEnabled(false);
        // 是否可以拖拽
        chart.setDragEnabled(false);
        // 是否可以缩放
        chart.setScaleEnabled(false);
        //是否可以两指缩放
        chart.setPinchZoom(false);
        //背景色
        chart.setBackgroundColor(color);

        //设置坐标轴
        XAxis xAxis = chart.getXAxis();
        //设置轴标记位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置标签个数，使标签显示平均分布
        xAxis.setLabelCount(15, true);
        //设置X轴文字颜色
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        //自定义格式
        xAxis.setValueFormatter(new DayAxisValueFormatter());

        //设置格网线是否显示
        xAxis.setDrawGridLines(false);
        xAxis.setGridLineWidth(1f);

        // 显示轴线
        xAxis.setDrawAxisLine(true);

        // Only the left axis is labelled; setStartAtZero(false) lets the axis fit the rate range,
        // since rates vary little over a period.
        YAxis leftAxis = chart.getAxisLeft();

        // 是否从0开始
        leftAxis.setStartAtZero(false);
        // 虚线网格线
        leftAxis.enableGridDashedLine(10f, 5f, 0f);

        // 网格线颜色
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.gray3));

        leftAxis.setDrawAxisLine(true);

        leftAxis.setLabelCount(7);

        leftAxis.setXOffset(8);
        // Y轴字体颜色
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.gray3));

        // 右侧y轴线不显示
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置图例 - Legend
        Legend legend = chart.getLegend();

        // 文字自动换行
        legend.setWordWrapEnabled(true);
        // 居下
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 方向
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 样式
        legend.setForm(Legend.LegendForm.LINE);
        // 大小
        legend.setFormSize(20f);
        legend.setDrawInside(false);

        // 图例项间距
        legend.setXEntrySpace(23f);
        // 图形与文字间距
        legend.setFormToTextSpace(5f);

    }

    /**
     * Turns each history series into one chart line, with x as the point's time and y as its rate.
     * A series is dropped when it is null, empty, or has any rate at or below zero. Each remaining
     * series is drawn with its own colour and legend label.
     */
    private void initChartData(List<HistoryVoListBean> historyVoListList) {

        // The title range comes from the first series alone, from its first and last points, so
        // that series must hold at least one point.
        List<VoListBean> tempList = historyVoListList.get(0).voList;

        String startTime = String.valueOf(tempList.get(0).time);
        String endTime = String.valueOf(tempList.get(tempList.size() - 1).time);

        historyChartDate.setText("历史汇率走势" + getDateByTime(startTime) + " - " + getDateByTime(endTime));


        List<ILineDataSet> iLineDataSets = new ArrayList<>();

        for (HistoryVoListBean historyVoList : historyVoListList) {
            if (historyVoList.voList == null || historyVoList.voList.isEmpty()) {
                continue;
            }
            // A single non-positive rate drops the whole series, so a drawn line never falls to
            // zero.
            boolean rateIsZero = false;

            for (VoListBean vo : historyVoList.voList) {
                if (vo.getRate() <= 0) {
                    rateIsZero = true;
                    break;
                }
            }
            if (rateIsZero) {
                // 存在汇率不大于 0 的item
                continue;
            }
            ArrayList<Entry> yVals = new ArrayList<>();

            for (int j = 0; j < historyVoList.voList.size(); j++) {
                float currentRate;
                if (historyVoList.voList.get(j).getRate() > 0) {
                    currentRate = (float) historyVoList.voList.get(j).getRate();
                } else {
                    currentRate = 0f;
                }
                yVals.add(new Entry(historyVoList.voList.get(j).getTime(), currentRate));
            }

            // typeName becomes the legend label for this line.
            LineDataSet lineDataSet = new LineDataSet(yVals, historyVoList.typeName);

            //设置曲线颜色
            lineDataSet.setColor(Color.parseColor(historyVoList.lineColor));
            //线宽
            lineDataSet.setLineWidth(1f);
            // Circles and value labels are off, so only the line itself is drawn.
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            iLineDataSets.add(lineDataSet);
        }


        // If every series was dropped, the chart gets LineData with no sets.
        LineData data = new LineData(iLineDataSets);
        historyChartChart.setData(data);

        // Draws the lines from left to right over 2000 ms at constant speed.
        historyChartChart.animateX(2000, Easing.EasingOption.Linear);

        // notifyDataSetChanged recomputes ranges for the new data; invalidate then redraws, which
        // is needed when updateUI runs again.
        historyChartChart.notifyDataSetChanged();
        historyChartChart.invalidate();

    }

    /**
     * Parses an epoch-millisecond string and formats it in the device time zone as unpadded
     * "year.month.day". Calendar months count from 0, so the +1 makes March print as 3.
     */
    private String getDateByTime(String times) {

        Calendar c = Calendar.getInstance();
        c.setTime(new Date(Long.valueOf(times)));

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        return year + "." + month + "." + day;

    }

    @Override
    public void showNoData() {
    }

    @Override
    public void showOnFailure() {
        // Hides the content and shows the retry layout; updateUI reverses this after a successful
        // request.
        ToastUitl.showShort(getResources().getString(R.string.check_network));
        networkErrLayout.setVisibility(View.VISIBLE);
        historyContent.setVisibility(View.GONE);

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Subscriptions bound with this transformer end at DESTROY, so late responses do not reach
        // views of a finished activity.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow(View view) {
        // Full width and wrapped height, centred horizontally in the window of the given view;
        // being focusable, the popup takes key input such as Back.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);

        // Dropping the reference lets the next tap on the date row build a new popup.
        popWindow.setOnDismissListener(() -> {
            popWindow = null;
        });
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopupWindow() {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Fired after the year or month wheel stops. The day wheel is rebuilt with CalcUtil.getDay for
     * that year and month as its last value. Year item 4 and month item 1, for example, give
     * getDay(2004, 2).
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        initDay(year.getCurrentItem() + 2000, month.getCurrentItem() + 1, day);
    }

    /**
     * 日期选择器
     */
    public View initPopupWindow() {


        // c is fixed when the popup is built; its time is the "now" that the confirm button checks
        // the picked date against.
        Calendar c = Calendar.getInstance();
        // 当前年份
        int curYear = c.get(Calendar.YEAR);
        // 当前月份
        int curMonth = c.get(Calendar.MONTH) + 1;
        // 当前日期
        int curDate = c.get(Calendar.DATE);

        View view = View.inflate(this, R.layout.userinfo_time_wheel, null);

        RelativeLayout datapick = view.findViewById(R.id.datapick);
        // Tapping the outer datapick area closes the popup without changing the date.
        datapick.setOnClickListener((View view1) -> {
            dismissPopupWindow();
        });

        // year
        year = view.findViewById(R.id.year);
        // Years run from 2000 to the current year, so a year's item index is year − 2000. Cyclic
        // wheels wrap from the last value back to the first.
        year.setAdapter(new NumericWheelAdapter(2000, curYear));
        year.setCyclic(true);
        year.addScrollingListener(HistoryActivity.this);


        // month
        month = view.findViewById(R.id.month);
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setCyclic(true);
        month.addScrollingListener(HistoryActivity.this);

        // day
        day = view.findViewById(R.id.day);
        // The day wheel is sized for the current month before today is selected. It has no scroll
        // listener, because changing the day never changes the range.
        initDay(curYear, curMonth, day);
        day.setCyclic(true);

        // Every new popup opens on today's date.
        year.setCurrentItem(curYear - 2000);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        TextView set = view.findViewById(R.id.set);
        set.setOnClickListener((View v) -> {
            // Builds an unpadded "year-month-day" string. Year item 5, month item 2 and day item 4
            // give "2005-3-5". The string becomes the request date and the chart title date.
            // A refused date is not kept, so later reloads stay on the shown date.
            String date = (year.getCurrentItem() + 2000) + "-" + (month.getCurrentItem() + 1) + "-"
                    + (day.getCurrentItem() + 1);
            // 判断日期
            if (CalcUtil.calculateDate(c.getTimeInMillis(), date)) {
                time = date;
                Log.d("post", "日期：" + time);
                // Reloads with the accepted date and the current pair and amount, then closes the
                // popup.
                presenter.getHistory(thirdRateVoBean.originalCurrency, thirdRateVoBean.targetCurrency, time, money);
                dismissPopupWindow();
            } else {
                // A refused date moves the wheels back to today and keeps the popup open.
                year.setCurrentItem(curYear - 2000);
                month.setCurrentItem(curMonth - 1);
                day.setCurrentItem(curDate - 1);
                ToastUitl.showShort("只能查看最近30天的汇率哦！");

            }
        });

        TextView cancel = view.findViewById(R.id.cancel);
        // Cancel closes the popup; time keeps its last accepted value.
        cancel.setOnClickListener((View v) -> {
            dismissPopupWindow();
        });

        return view;


    }

    private void initDay(int year, int month, WheelView day) {
        // Day values run from 1 to CalcUtil.getDay(year, month) and show as two digits, so 5
        // appears as "05"; this runs when the popup opens and after each year or month scroll.
        day.setAdapter(new NumericWheelAdapter(1, CalcUtil.getDay(year, month), "%02d"));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
            case R.id.history_date:
                // Builds a new picker view each time, so the wheels always start on today.
                showPopupWindow(initPopupWindow());
                break;
            case R.id.net_try_agin:
                // Retry repeats the request with the current pair, date and amount.
                presenter.getHistory(thirdRateVoBean.originalCurrency, thirdRateVoBean.targetCurrency, time, money);
                break;
            case R.id.exchangerate_original:
                Intent intent = new Intent(HistoryActivity.this, CurrencyActivity.class);
                intent.putExtra("currencyType", thirdRateVoBean.originalCurrency);
                // Request code 12 is matched in onActivityResult, together with result code 11.
                startActivityForResult(intent, 12);
                overridePendingTransition(R.anim.bottom_in, R.anim.still_out);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is taken from the adapter's current data and passed to the presenter.
        VoListBean item = (VoListBean) adapter.getData().get(position);
        presenter.onItemClick(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with code 11 for request 12 is used; other results are passed to super and
        // ignored here.
        if (requestCode == 12 && resultCode == 11) {
            // original
            money = "100";
            // Only the original currency changes; the target currency and date stay as they were.
            thirdRateVoBean.originalCurrency = data.getStringExtra("originalCurrency");
            presenter.getHistory(thirdRateVoBean.originalCurrency, thirdRateVoBean.targetCurrency, time, money);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the fields after super.onDestroy releases the injected objects with the
        // activity.
        dialog = null;
        presenter = null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; for other actions, returning false leaves the default editor
        // handling in place.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            handled = true;
        }

        return handled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 只能输入带两位小数的正数的数字
        String content = s.toString();

        // The append runs this watcher again with "0", which stores money "0" and recomputes; the
        // outer call then recomputes once more with "0".
        if (content.length() < 1) {
            // 如果无内容，那么补上0
            s.append("0");
            changeResultByInput(s.toString());
            return;
        }

        // The insert runs the watcher again on the fixed text; ".5" becomes "0.5", which that
        // nested call handles, so this call just returns.
        if (content.startsWith(".")) {
            // 首位是小数点时在前面补0
            s.insert(0, "0");
            return;
        }

        // Reached only when there is no dot, because a leading dot was handled above. Leading
        // zeros are removed: "007" loses two characters and becomes "7", and "000" keeps one zero
        // to give "0". Each delete runs this watcher again on the shorter text.
        if (content.indexOf(".") <= 0) {
            // 首位不能是0
            int numberOfZero = 0;
            for (int i = 0; i < content.length(); i++) {
                if (content.charAt(i) == '0') {
                    numberOfZero = numberOfZero + 1;
                    if (numberOfZero == content.length()) {
                        s.delete(0, numberOfZero - 1);
                    }
                    continue;
                } else if (numberOfZero > 0) {
                    s.delete(0, numberOfZero);
                }
                break;
            }
            money = s.toString();
            changeResultByInput(s.toString());
            return;
        }

        // More than two decimals: the character right after the second decimal is removed, so
        // "12.345" (dot at 2) loses index 5 and becomes "12.34".
        if ((content.length() - content.indexOf(".") - 1) > 2) {
            int index = content.indexOf(".");
            s.delete(index + 3, index + 4);
            ToastUitl.showShort("只能精确到小数点后两位哦！");
        }
        // Reached for text with a dot and at most two decimals, including the text just trimmed.
        money = s.toString();
        changeResultByInput(s.toString());
    }


    /**
     * 跟随输入结果变化
     *
     * @param result 输入的金额
     */
    private void changeResultByInput(String result) {
        // Each result is amount × rate, rounded half-up to two decimals; dividing by 1 only sets
        // the scale. 100 × 6.8912 = 689.12, and 100 × 0.14512 = 14.512 → 14.51. Items whose rate
        // is not positive keep their old result. An answer without rows has nothing to update.
        if (thirdRateVoBean.voList == null) return;
        BigDecimal amount = BigDecimal.valueOf(Double.valueOf(result));
        if (!TextUtils.isEmpty(result)) {
            // 改变结果
            for (VoListBean voListBean : thirdRateVoBean.voList) {
                if (voListBean.getRate() > 0) {
                    BigDecimal rate = BigDecimal.valueOf(voListBean.getRate());
                    voListBean.setResult(String.valueOf(rate.multiply(amount).
                            divide(BigDecimal.ONE, 2,
                                    BigDecimal.ROUND_HALF_UP)));
                }

            }
        } else {
            // 清空结果
            for (VoListBean voListBean : thirdRateVoBean.voList) {

                voListBean.setResult("");
            }
        }
        // Before the first response there is no adapter yet; the new results are then shown when
        // updateUI sets the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

}
