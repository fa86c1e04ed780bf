/*
 * Stand-in for Umeng analytics (not served by any registry), written from the app's calls:
 * onKillProcess records that analytics ended (UMConfigure.isStarted() turns false). Nothing is
 * sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
        UMConfigure.stop();
    }
}
