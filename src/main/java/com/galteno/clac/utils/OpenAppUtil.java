/*
 * Launches an installed app by package name. open looks the package up, finds an activity in it
 * that handles the MAIN action and starts it in a new task. When the lookup fails, it shows an
 * install hint for two known packages or opens a store listing for a third; any other missing
 * package is ignored.
 */
package com.galteno.clac.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class OpenAppUtil {
    /**
     * 打开指定包名的应用，未安装时给出提示
     * packageName 包名
     * context 上下文
     */
    public static void open(String packageName, Activity context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            // MAIN without a category matches every MAIN activity in the package, and the first
            // one returned is launched.
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveinfoList = context.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                packageName = resolveinfo.activityInfo.packageName;
                String className = resolveinfo.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                ComponentName componentName = new ComponentName(packageName, className);
                intent.setComponent(componentName);
                context.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // packageName still holds the argument here, since only getPackageInfo throws this
            // exception, before the reassignment inside the try.
            if ("com.eg.android.AlipayGphone".equals(packageName))
            ToastUitl.showShort("请安装支付宝！");
            else if("com.tencent.mm".equals(packageName))
            ToastUitl.showShort("请安装微信！");
            else if("com.hh.DG11".equals(packageName)){
                // Asks any app that handles market links to show this package's page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.hh.DG11"));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // Without a store to take it, nothing opens.
                }
            }
        }

    }
}
