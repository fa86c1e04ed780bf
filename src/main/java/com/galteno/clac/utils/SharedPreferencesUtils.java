/*
 * Stores whether the user agreed to the policy in the "pk_rate_config" preferences file. Writes go
 * through a lazily created single instance holding one editor. isAgreePolicy reads the file
 * directly through the application, so it works without getInstance and returns false until a
 * value is written.
 */
package com.galteno.clac.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galteno.clac.app.MyApplication;

public class SharedPreferencesUtils {

    private final SharedPreferences share;
    private static SharedPreferencesUtils mInstance;
    private final SharedPreferences.Editor edit;

    private SharedPreferencesUtils(Context context) {
        share = context.getSharedPreferences("pk_rate_config", Context.MODE_PRIVATE);
        edit = share.edit();
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        if (mInstance == null)
            mInstance = new SharedPreferencesUtils(context);
        return mInstance;
    }

    public void setAgreePolicy(boolean b) {
        edit.putBoolean("agreepolicy", b);
        edit.apply();
    }

    public static boolean isAgreePolicy() {
        return MyApplication.getApplication().getSharedPreferences("pk_rate_config", Context.MODE_PRIVATE)
                .getBoolean("agreepolicy", false);
    }

}
