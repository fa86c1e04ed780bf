/*
 * Shows a web page inside the app. initData reads the "title" and "path" intent extras, sets the
 * title and makes back finish the activity. initView configures the WebView and loads the stored
 * path. Because initView loads the URL from the field that initData fills, initData must run
 * before initView. The view fields are bound by WebViewActivity_ViewBinding.
 */
package com.galteno.clac.view;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galteno.clac.R;
import com.galteno.clac.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * This is filled by initData from the "path" extra and read by loadUrl in initView, and it is
     * null if the extra was not supplied.
     */
    private String path;

    @Override
    public int getResourcesId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        titleText.setText(title);
        back.setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript, DOM storage and script-opened windows are enabled so pages that depend on
        // them render and behave normally.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, link navigation stays inside this WebView instead of going to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(path);
    }
}
