/*
 * Opens the destination a banner points to, chosen by its goType, from the injected activity.
 */
package com.galteno.clac.presenter;

import android.content.Context;
import android.content.Intent;

import com.galteno.clac.base.BaseActivity;
import com.galteno.clac.model.Banner;
import com.galteno.clac.utils.OpenAppUtil;
import com.galteno.clac.view.WebViewActivity;

import javax.inject.Inject;

public class SkipPresenter {
    private BaseActivity context;

    @Inject
    public SkipPresenter(Context context) {
        // The injected Context must be a BaseActivity, or this throws ClassCastException.
        this.context = (BaseActivity) context;
    }

    public void skip(Banner banner) {
        // 115 and 116 open a web page with the banner's title and goValue; 206 opens an app; other
        // values do nothing.
        switch (banner.goType) {
            case 115:
            case 116:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", banner.title);
                intent.putExtra("path", banner.goValue);
                context.startActivity(intent);
                break;
            case 206:
                OpenAppUtil.open("com.hh.DG11", context);
                break;
        }
    }
}
