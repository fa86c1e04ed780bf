/*
 * Binds the history screen's views into fields of a HistoryActivity and sends clicks on four of
 * them to the activity's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id under a source view, casts it to the field's type and assigns it. The four clickable
 * views are also kept in private fields so unbind can detach their listeners. unbind is meant to
 * run once after construction; a second call throws because the first sets target to null.
 */
package com.galteno.clac.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.galteno.clac.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  private HistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next three view fields.
   */
  private View backView;

  private View historyDateView;

  private View originalView;

  private View netTryAginView;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The four clickable views share this one onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and cast together; a missing id or a view of another
    // type raises an error naming the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.historyText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'historyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_date, "field 'historyDate' and method 'onClick'");
    target.historyDate = Utils.castView(view, R.id.history_date, "field 'historyDate'", RelativeLayout.class);
    historyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clacOriginal = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_original, "field 'clacOriginal'", ImageView.class);
    target.clacOriginalText = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_original_text, "field 'clacOriginalText'", TextView.class);
    target.clacOriginalValue = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_original_value, "field 'clacOriginalValue'", EditText.class);
    target.clacOriginalType = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_original_type, "field 'clacOriginalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchangerate_original, "field 'original' and method 'onClick'");
    target.original = Utils.castView(view, R.id.exchangerate_original, "field 'original'", RelativeLayout.class);
    originalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.clacTarget = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_target, "field 'clacTarget'", ImageView.class);
    target.clacTargetText = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_target_text, "field 'clacTargetText'", TextView.class);
    target.clacTargetType = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_target_type, "field 'clacTargetType'", TextView.class);
    target.clacTargetList = Utils.findRequiredViewAsType(source, R.id.exchangerate_clac_target_list, "field 'clacTargetList'", RecyclerView.class);
    target.historyChartDate = Utils.findRequiredViewAsType(source, R.id.history_chart_date, "field 'historyChartDate'", TextView.class);
    target.historyChartChart = Utils.findRequiredViewAsType(source, R.id.history_chart_chart, "field 'historyChartChart'", LineChart.class);
    target.historyChart = Utils.findRequiredViewAsType(source, R.id.history_chart, "field 'historyChart'", RelativeLayout.class);
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", ScrollView.class);
    // The fourth and last clickable view, wired the same way as back, historyDate and original.
    view = Utils.findRequiredView(source, R.id.net_try_agin, "field 'netTryAgin' and method 'onClick'");
    target.netTryAgin = Utils.castView(view, R.id.net_try_agin, "field 'netTryAgin'", TextView.class);
    netTryAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the guard above rather
    // than run twice.
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to these views.
    target.back = null;
    target.titleText = null;
    target.historyText = null;
    target.historyDate = null;
    target.clacOriginal = null;
    target.clacOriginalText = null;
    target.clacOriginalValue = null;
    target.clacOriginalType = null;
    target.original = null;
    target.clacTarget = null;
    target.clacTargetText = null;
    target.clacTargetType = null;
    target.clacTargetList = null;
    target.historyChartDate = null;
    target.historyChartChart = null;
    target.historyChart = null;
    target.historyContent = null;
    target.netTryAgin = null;
    target.networkErrLayout = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through them.
    backView.setOnClickListener(null);
    backView = null;
    historyDateView.setOnClickListener(null);
    historyDateView = null;
    originalView.setOnClickListener(null);
    originalView = null;
    netTryAginView.setOnClickListener(null);
    netTryAginView = null;
  }
}
