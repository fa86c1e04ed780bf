package com.galteno.clac.app;

import android.app.Application;
import android.text.TextUtils;

import com.galteno.clac.R;
import com.galteno.clac.component.DaggerNetComponent;
import com.galteno.clac.component.NetComponent;
import com.galteno.clac.module.NetModule;
import com.galteno.clac.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application. It holds the network graph that every screen's component depends on.
 */
public class MyApplication extends Application {

    /**
     * 友盟 appkey
     */
    private static final String UMENG_APPKEY = "clac_umeng_appkey";

    private static MyApplication application;

    private NetComponent netComponent;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The system property "clac.base.url" points runs and tests at another server; it must end
        // with "/".
        String baseUrl = System.getProperty("clac.base.url");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getString(R.string.base_url);
        }
        netComponent = DaggerNetComponent.builder()
                .netModule(new NetModule(baseUrl))
                .build();
        // Analytics start only after the user agreed to the privacy policy. MainActivity starts
        // them on the launch where the user agrees.
        if (SharedPreferencesUtils.isAgreePolicy()) {
            initUMENG();
        }
    }

    public NetComponent getNetComponent() {
        return netComponent;
    }

    /**
     * 初始化友盟统计
     */
    public void initUMENG() {
        UMConfigure.init(this, UMENG_APPKEY, "default", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
