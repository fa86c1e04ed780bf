/*
 * Stand-in for the Umeng common SDK (not served by any registry), written from the app's calls:
 * init records that analytics is started (MobclickAgent.onKillProcess records that it ended), so
 * isStarted() shows what the app did. Nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean started;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        started = true;
    }

    /**
     * True after init, until MobclickAgent.onKillProcess.
     */
    public static boolean isStarted() {
        return started;
    }

    /**
     * Records that analytics ended; MobclickAgent.onKillProcess calls it.
     */
    public static void stop() {
        started = false;
    }
}
