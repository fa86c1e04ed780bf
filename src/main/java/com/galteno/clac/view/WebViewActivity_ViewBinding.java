/*
 * Binds WebViewActivity's back button, title text and WebView by id under a given root, and unbind
 * clears them. The one-argument constructor uses the activity window's decor view as that root.
 * Lookups throw if an id is missing or has the wrong type, and a second unbind throws.
 */
package com.galteno.clac.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galteno.clac.R;

public class WebViewActivity_ViewBinding implements Unbinder {

    /**
     * This is set until unbind runs, and null means the bindings are already cleared.
     */
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target = target;
        // All three views are required, so a layout lacking any of these ids fails here at
        // construction rather than later.
        target.back = Utils.findRequiredViewAsType(view,R.id.back, "field 'back'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(view,R.id.title_text, "field 'titleText'", TextView.class);
        target.webview =  Utils.findRequiredViewAsType(view,R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // this.target is nulled before the fields are cleared, which makes a repeated unbind throw
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.titleText = null;
        target.webview = null;
    }

}
