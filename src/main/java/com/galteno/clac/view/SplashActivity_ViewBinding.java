package com.galteno.clac.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galteno.clac.R;

/**
 * Binds SplashActivity's ad image. The lookup throws if the layout has no ImageView with that id.
 */
public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind() throws here. Target is nulled before the view field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ad = null;
    }
}
