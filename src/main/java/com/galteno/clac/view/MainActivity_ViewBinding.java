/*
 * Binds MainActivity's views and click handlers in the Butter Knife style. The constructor looks
 * up each view by id under the source root, casts it and stores it in a MainActivity field. Five
 * of the views also get a debouncing click listener that calls the activity's onViewClick. unbind
 * reverses this by nulling the activity's fields and detaching every listener, and a second call
 * throws. Both constructors must run on the UI thread.
 */
package com.galteno.clac.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.galteno.clac.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * This stays set from construction until unbind, and null means the bindings are already
     * cleared.
     */
    private MainActivity target;

    /**
     * These keep the five clickable views so unbind can detach their listeners;
     * clacOriginalValueView is the same object stored in target.clacOriginalValue.
     */
    private View clacOriginalValueView;
    private View mainBackView;
    private View netTryAginView;

    private View originalView;
    private View clacHistoryView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is used as the search root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(target, target.getWindow()
            .getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // This holder is reused for every view that needs both a field and a listener, or a
        // listener only.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the binding in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'titleText'", TextView.class);
        target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
        target.clacOriginal = Utils.findRequiredViewAsType(source, R.id.clac_original, "field 'clacOriginal'", ImageView.class);
        target.clacOriginalText = Utils.findRequiredViewAsType(source, R.id.clac_original_text, "field 'clacOriginalText'", TextView.class);
        target.recordText = Utils.findRequiredViewAsType(source, R.id.record, "field 'recordText'", TextView.class);
        // clac_original_value is both a field and a click target, so it is found once as a plain
        // View, then cast to EditText and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.clac_original_value, "field 'clacOriginalValue' and method 'onViewClick'");
        target.clacOriginalValue = Utils.castView(view, R.id.clac_original_value, "field 'clacOriginalValue'", EditText.class);
        clacOriginalValueView = view;
        // The debouncing listener filters rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call this same method with the tapped view, so onViewClick
                // must tell the sources apart by the view's id.
                target.onViewClick(p0);
            }
        });
        target.clacTarget = Utils.findRequiredViewAsType(source, R.id.clac_target, "field 'clacTarget'", ImageView.class);
        target.clacTargetText = Utils.findRequiredViewAsType(source, R.id.clac_target_text, "field 'clacTargetText'", TextView.class);
        target.clacTargetType = Utils.findRequiredViewAsType(source, R.id.clac_target_type, "field 'clacTargetType'", TextView.class);
        target.clacTargetList = Utils.findRequiredViewAsType(source, R.id.clac_target_list, "field 'clacTargetList'", RecyclerView.class);
        target.clacScroll = Utils.findRequiredViewAsType(source, R.id.clac_scroll, "field 'clacScroll'", ScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", RelativeLayout.class);
        target.swiplayout = Utils.findRequiredViewAsType(source, R.id.swiplayout, "field 'swiplayout'", SwipeRefreshLayout.class);
        // main_back, net_try_agin, original and clac_history have only a click binding and no
        // field, so each is kept here solely so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClick'");
        mainBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onViewClick'");
        netTryAginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.original, "method 'onViewClick'");
        originalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clac_history, "method 'onViewClick'");
        clacHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields so that any later unbind call hits the null
        // check and throws instead of running twice.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.titleText = null;
        target.networkErrLayout = null;
        target.clacOriginal = null;
        target.clacOriginalText = null;
        target.recordText = null;
        target.clacOriginalValue = null;
        target.clacTarget = null;
        target.clacTargetText = null;
        target.clacTargetType = null;
        target.clacTargetList = null;
        target.clacScroll = null;
        target.banner = null;
        target.netError = null;
        target.swiplayout = null;

        // Each listener is detached before the reference is dropped, so the views no longer hold
        // lambdas that capture the activity.
        clacOriginalValueView.setOnClickListener(null);
        clacOriginalValueView = null;
        mainBackView.setOnClickListener(null);
        mainBackView = null;
        netTryAginView.setOnClickListener(null);
        netTryAginView = null;
        originalView.setOnClickListener(null);
        originalView = null;
        clacHistoryView.setOnClickListener(null);
        clacHistoryView = null;
    }
}
