/*
 * Builds a history screen: a line chart, a header with a title and back button, a selector text, a
 * currency list with an input field, and two collectors. w inflates the layout, looks up each
 * required child by ID and stores two bindings, binding and recyclerBinding, over the same root. G
 * then configures chart, header, list and input from those bindings and from a lazily created
 * HistoryState, and y sets both bindings back to null. Every binding read in G goes through
 * KotlinRuntime.checkNotNull, so G depends on w having run and on y not having run since.
 */
package com.galteno.clac.history;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reflection.ClassReferences;

import com.bumptech.glide.e_2;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.datepicker.d_2;
import com.galteno.clac.R;

import chartparts.ChartDescription;
import chartparts.ChartLegend;
import chartparts.ChartXAxis;
import chartparts.ChartYAxis;

import chartutils.ChartUtils;

import colorcompat.ColorHelper;

import contentcompat.ContextHelper;

import countries.CreationExtrasProducer;
import countries.FactoryProducer;
import countries.ViewModelStoreProducer;

import viewbinding.HeaderBinding;
import viewbinding.HistoryBinding;

import historyui.DateAxisFormatter;
import historyui.FragmentCallback;
import historyui.HistoryChartCollector;
import historyui.HistoryClickListener;
import historyui.HistoryCollector;
import historyui.HistoryInitializer;
import historyui.HistoryState;
import historyui.HistoryViewModel;
import historyui.TextViewClickListener;

import homeui.CurrencyAdapter;

import fragmentutils.FragmentCallbacks;

import intrinsics.KotlinRuntime;

import lazyvalues.LazyValue;
import lazyvalues.SynchronizedLazy;
import lazyvalues.ThreadSafetyMode;

import producers.StoreOwnerProducer;

public final class HistoryFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in w and cleared in y; null whenever no view exists.
     */
    public HistoryBinding binding;
    public final SynchronizedLazy adapter;
    /**
     * Built on the first getState call; after that the same HistoryState object backs both the
     * selector text and the input text.
     */
    public final SynchronizedLazy state;
    /**
     * A second binding over the same root as binding, holding the list, a clickable text and the
     * input field; set and cleared together with binding.
     */
    public com.google.android.material.datepicker.d_2 recyclerBinding;
    public final x0_2 viewModel;

    public HistoryFragment() {
        k1_2 objFragment = new k1_2(2, this);
        ThreadSafetyMode[] modes = ThreadSafetyMode.$VALUES;
        LazyValue function0 = KotlinRuntime.lazyValue(new StoreOwnerProducer(objFragment, 2));
        // The store, extras and factory producers all share function0, so they draw on the same
        // lazily produced owner.
        this.viewModel = e_2.r(this, ClassReferences.kotlinClass(HistoryViewModel.class), new ViewModelStoreProducer(function0, 1), new CreationExtrasProducer(function0, 1), new FactoryProducer(this, function0, 1));
        HistoryInitializer function0_2 = new HistoryInitializer(this, 1);
        this.adapter = new SynchronizedLazy(function0_2);
        HistoryInitializer function0_3 = new HistoryInitializer(this, 0);
        // Adapter and state are only wrapped here; their initializers run on the first getValue,
        // which happens in G.
        this.state = new SynchronizedLazy(function0_3);
    }

    @Override 
    public final void G(View view) {
        KotlinRuntime.checkParameterNotNull(view, "view");
        HistoryBinding binding = this.binding;
        KotlinRuntime.checkNotNull(binding);
        LineChart lineChart = (LineChart) (binding.chart);
        lineChart.setDrawBorders(false);
        ChartDescription description = new ChartDescription();
        lineChart.setDescription(description);
        // With grid background drawing turned off, the grid background color set next is not
        // painted unless that flag is turned back on.
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(-16711681);
        // Touch, drag, scaling and pinch zoom are all switched off, so the chart only displays
        // data and reacts to no gestures.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // Android colors are packed ARGB ints, and -1 has all 32 bits set, which gives opaque
        // white.
        lineChart.setBackgroundColor(-1);
        ChartXAxis xAxis = lineChart.getXAxis();
        xAxis.position = 2;
        // The X axis requests 15 labels with forceLabels on; the left axis below requests 7 with
        // it off.
        xAxis.labelCount = 15;
        xAxis.forceLabels = true;
        Context context = lineChart.getContext();
        Object lock = ContextHelper.lock;
        // The same color resource is used three times: for X-axis text, left-axis grid lines and
        // left-axis text.
        xAxis.textColor = ColorHelper.getColor(context, 2131034203);
        DateAxisFormatter valueFormatter = new DateAxisFormatter();
        xAxis.valueFormatter = valueFormatter;
        xAxis.drawGridLines = false;
        xAxis.gridLineWidth = ChartUtils.dpToPixels(1.0f);
        xAxis.drawAxisLine = true;
        ChartYAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.getClass();
        // The pattern draws a 10-pixel dash followed by a 5-pixel gap, repeating, and phase 0
        // starts each line at the beginning of a dash.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 5}, 0.0f);
        leftAxis.gridDashPathEffect = effect;
        leftAxis.gridColor = ColorHelper.getColor(lineChart.getContext(), 2131034203);
        leftAxis.drawAxisLine = true;
        leftAxis.labelCount = 7;
        leftAxis.forceLabels = false;
        leftAxis.xOffset = ChartUtils.dpToPixels(8.0f);
        leftAxis.textColor = ColorHelper.getColor(lineChart.getContext(), 2131034203);
        ChartYAxis rightAxis = lineChart.getAxisRight();
        // With the right axis off, the left axis is the only one that shows value labels.
        rightAxis.enabled = false;
        ChartLegend legend = lineChart.getLegend();
        legend.wordWrapEnabled = true;
        legend.verticalAlignment = 3;
        legend.horizontalAlignment = 2;
        legend.orientation = 1;
        legend.form = 6;
        legend.formSize = 20.0f;
        legend.drawInside = false;
        legend.xEntrySpace = 23.0f;
        legend.yEntrySpace = 5.0f;
        HistoryBinding binding_2 = this.binding;
        KotlinRuntime.checkNotNull(binding_2);
        TextView tv = ((TextView) ((HeaderBinding) binding_2.header).titleView);
        // The same string resource serves as the text of the second header action in HomeFragment.
        tv.setText(m(2131755055));
        HistoryBinding binding_3 = this.binding;
        KotlinRuntime.checkNotNull(binding_3);
        ImageView iv = ((ImageView) ((HeaderBinding) binding_3.header).backButton);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new HistoryClickListener(this, 0));
        HistoryBinding binding_4 = this.binding;
        KotlinRuntime.checkNotNull(binding_4);
        TextView tv_2 = ((TextView) binding_4.selectorText);
        // Reading state here is what first creates the HistoryState.
        tv_2.setText(getState().selectionText);
        // The listener receives both this fragment and the selector view itself; HomeFragment
        // builds the same listener type with 1 instead of 0.
        tv_2.setOnClickListener(new TextViewClickListener(this, tv_2, 0));
        com.google.android.material.datepicker.d_2 recyclerBinding = this.recyclerBinding;
        KotlinRuntime.checkNotNull(recyclerBinding);
        RecyclerView rv = ((RecyclerView) recyclerBinding.b);
        rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(1));
        rv.setAdapter((CurrencyAdapter) this.adapter.getValue());
        com.google.android.material.datepicker.d_2 recyclerBinding_2 = this.recyclerBinding;
        KotlinRuntime.checkNotNull(recyclerBinding_2);
        ((TextView) recyclerBinding_2.e).setOnClickListener(new HistoryClickListener(this, 1));
        com.google.android.material.datepicker.d_2 recyclerBinding_3 = this.recyclerBinding;
        KotlinRuntime.checkNotNull(recyclerBinding_3);
        ((EditText) recyclerBinding_3.c).setText(getState().inputText);
        // Both collectors are started only after chart, header, list and input are configured, and
        // each receives this fragment.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new HistoryCollector(this, null), 3);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new HistoryChartCollector(this, null), 3);
        // HomeFragment registers the same callback type with 1 instead of 0.
        FragmentCallbacks.register(this, new FragmentCallback(0, this));
    }

    public final HistoryState getState() {
        // Thread-safe lazy read: the first call runs HistoryInitializer with selector 0, and later
        // calls return the same object.
        return (HistoryState)this.state.getValue();
    }

    @Override 
    public final View w(LayoutInflater inflater, ViewGroup container) {
        KotlinRuntime.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(2131427376, container, false);
        // i always holds the ID of the lookup in progress, so when a lookup fails the exception
        // below names that view.
        int i = R.id.activityConstraint;
        Barrier barrier = (Barrier)com.bumptech.glide.c_2.u(view, R.id.activityConstraint);
        if (barrier != null) {
            i = R.id.firstCurrencyTextView;
            LineChart lineChart = (LineChart)com.bumptech.glide.c_2.u(view, R.id.firstCurrencyTextView);
            if (lineChart != null) {
                i = R.id.historyLineChart;
                TextView tv = (TextView)com.bumptech.glide.c_2.u(view, R.id.historyLineChart);
                if (tv != null) {
                    i = R.id.remainingAmountTextView;
                    TextView tv2 = (TextView)com.bumptech.glide.c_2.u(view, R.id.remainingAmountTextView);
                    if (tv2 != null) {
                        i = R.id.top;
                        View view_2 = com.bumptech.glide.c_2.u(view, R.id.top);
                        if (view_2 != null) {
                            HeaderBinding b3 = HeaderBinding.bind(view_2);
                            // The binding is built only once all five lookups succeed; the root is
                            // the inflated view cast to LinearLayout.
                            this.binding = new HistoryBinding((LinearLayout)view, barrier, lineChart, tv, tv2, b3, 2);
                            // recyclerBinding must be built after binding, because it is created
                            // from binding's root.
                            this.recyclerBinding = com.google.android.material.datepicker.d_2.a(this.binding.root());
                            HistoryBinding binding = this.binding;
                            KotlinRuntime.checkNotNull(binding);
                            LinearLayout linearLayout = binding.root();
                            KotlinRuntime.checkExpressionNotNull(linearLayout, "getRoot(...)");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        // Example: if the R.id.top lookup returns null, i still holds R.id.top, and the exception
        // message becomes "Missing required view with ID: " followed by that resource's name.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override 
    public final void y() {
        D = true;
        // Clearing both bindings drops the fragment's references to the views; G must not run
        // again before w sets them anew.
        this.binding = null;
        this.recyclerBinding = null;
    }
}
