/*
 * ButterKnife binding for CurrencyActivity that finds six views by id. The close text and the
 * retry text also get debounced click listeners that pass the clicked view to target.onClick. Both
 * views are kept so unbind can remove their listeners after clearing the activity's fields. The
 * header text view is not bound here.
 */
package com.galteno.clac.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteno.clac.R;
import com.galteno.clac.weidget.ExpandableSideBar;

public class CurrencyActivity_ViewBinding implements Unbinder {
  private CurrencyActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View currencyRightTextView;

  private View netTryAginView;

  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description names both in the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.currency_right_text, "field 'currencyRightText' and method 'onClick'");
    target.currencyRightText = Utils.castView(view, R.id.currency_right_text, "field 'currencyRightText'", TextView.class);
    currencyRightTextView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. It forwards the rest to
    // target.onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.currencyExlistview = Utils.findRequiredViewAsType(source, R.id.currency_exlistview, "field 'currencyExlistview'", ExpandableListView.class);
    target.currencySideBar = Utils.findRequiredViewAsType(source, R.id.currency_sideBar, "field 'currencySideBar'", ExpandableSideBar.class);
    target.currencyContent = Utils.findRequiredViewAsType(source, R.id.currency_content, "field 'currencyContent'", RelativeLayout.class);
    // Same pattern as the close text: the looked-up view becomes the field, the stored view and
    // the clicked view.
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
    CurrencyActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyRightText = null;
    target.currencyExlistview = null;
    target.currencySideBar = null;
    target.currencyContent = null;
    target.netTryAgin = null;
    target.networkErrLayout = null;

    // Removing the listeners stops later clicks from reaching the activity once the bindings are
    // cleared.
    currencyRightTextView.setOnClickListener(null);
    currencyRightTextView = null;
    netTryAginView.setOnClickListener(null);
    netTryAginView = null;
  }
}
