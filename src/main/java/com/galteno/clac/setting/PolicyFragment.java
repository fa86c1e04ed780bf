/*
 * Privacy policy screen that shows a web page inside a frame from the layout. w inflates
 * fragment_policy and binds the toolbar and the frame. G sets the toolbar title and back button,
 * creates an AppWebView when a context is available, adds it to the frame and loads the policy
 * page. y clears the binding, then blanks, detaches and destroys the web view. G reads binding
 * unchecked, so it must follow w.
 */
package com.galteno.clac.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;
import com.galteno.clac.R;

import listeners.NavigationClickListener;

import settings.AppWebView;

import util.CommonUtils;

import views.ToolbarBinding;

/**
 * 隐私条款展示片段，加载网页实现
 */
public final class PolicyFragment extends Fragment {
    public d_2 binding;
    /**
     * Created in G only when j() returns non-null, and it stays null otherwise. G and y both check
     * it before use.
     */
    public AppWebView webView;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void G(View view) {
        CommonUtils.checkParameter(view, "view");
        // 设置页面标题和返回按钮
        ToolbarBinding innerBinding;
        TextView titleText;

        innerBinding = (ToolbarBinding) binding.c;
        titleText = (TextView) innerBinding.title;
        titleText.setText(m(R.string.title_policy));

        innerBinding = (ToolbarBinding) binding.c;
        ImageView backBtn = (ImageView) innerBinding.backButton;
        backBtn.setVisibility(View.VISIBLE);
        // The listener gets code 5 and this fragment. The about and cooperation screens pass 6 and
        // 7 to the same class.
        backBtn.setOnClickListener(new NavigationClickListener(5, this));

        Context context = j();
        if (context != null) {
            // 添加 WebView 进入布局
            this.webView = new AppWebView(context);

            // The web view is added to the frame bound in w as an extra child. It does not replace
            // any view.
            FrameLayout webContainer = (FrameLayout) binding.d;
            webContainer.addView(webView);
        }

        // 加载隐私条款网址
        if (this.webView != null) {
            // Skipped when no context was available, because webView is then still null.
            this.webView.loadUrl("https://www.app-site.example/privacy_policy/pk_privacy_policy.html");
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_policy, container, false);
        // 获取绑定实例并设置视图
        int id = R.id.toolbar;
        View toolbar = c_2.u(view, id);
        if (toolbar != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
            id = R.id.web;
            FrameLayout webContainer = (FrameLayout) c_2.u(view, id);
            if (webContainer != null) {
                this.binding = new d_2((LinearLayout) view, toolbarBinding, webContainer, 15);
                // 返回绑定的根视图
                LinearLayout root = binding.x();
                CommonUtils.checkValue(root, "getRoot(...)");
                return root;
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void y() {
        D = true;
        // 清除绑定引用
        this.binding = null;
        // 清理 WebView
        if (this.webView != null) {
            // Loading an empty HTML document first replaces the displayed page before the view is
            // detached and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // The view is detached from its parent before destroy(), because WebView.destroy() is
            // meant to be called only once the view is out of the view hierarchy.
            ViewParent parent = webView.getParent();
            CommonUtils.checkValue(parent, "getParent(...)");
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            // Teardown runs in a fixed order: stop any load, drop history, clear the cache
            // including disk files (true), remove child views, and destroy last. After destroy()
            // the view must not be used.
            WebView webViewObj = this.webView;
            webViewObj.stopLoading();
            webViewObj.clearHistory();
            webViewObj.clearCache(true);
            webViewObj.removeAllViewsInLayout();
            webViewObj.removeAllViews();
            webViewObj.destroy();
        }
    }
}
