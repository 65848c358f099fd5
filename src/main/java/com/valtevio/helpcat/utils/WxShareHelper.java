/*
 * Starts a WeChat share by storing the request in static state and posting a task to the main
 * thread's Handler. Each sendReq overload posts its own task class and passes it the action
 * string, the name string and the activity. The second overload also stores a ResultCallback.
 * Because this state is static, each call replaces the request and callback left by the one before
 * it.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WxShareHelper {

    /**
     * Both fields are package-visible and overwritten on every call, so only the most recent
     * request and callback are held.
     */
    static SendMessageToWX.Req pendingReq;
    static ResultCallback callback;

    /**
     * 对外提供的分享接口
     */
    public static void sendReq(WeakReference<Activity> activity, SendMessageToWX.Req req, String qqName, String sarAction) {
        try {
            // The weak reference may already be cleared; in that case nothing is posted and no
            // callback is invoked.
            Activity act = activity.get();
            pendingReq = req;
            if (act != null && pendingReq != null) {
                cn.droidlover.xdroidmvp.log.XLog.e("开始分享");
                Handler uiHandler = new Handler(Looper.getMainLooper());
                Runnable runnableTask = new WxShareStartTask(sarAction, qqName, act);
                // A delay of 0 still queues the task on the main looper, so it runs after the
                // current message even when called from a background thread.
                uiHandler.postDelayed(runnableTask, 0);
            }
        } catch (Exception e) {
            cn.droidlover.xdroidmvp.log.XLog.e(Log.getStackTraceString(e));
        }
    }

    public static void sendReq(WeakReference<Activity> activity, ResultCallback callback, SendMessageToWX.Req req, String qqName, String sarAction) {
        // Set before the try block so that the catch block can report failure through it.
        WxShareHelper.callback = callback;
        try {
            Activity act = activity.get();
            pendingReq = req;
            if (act != null && pendingReq != null) {
                Handler uiHandler = new Handler(Looper.getMainLooper());
                Runnable runnableTask = new WxShareTask(sarAction, qqName, act);
                uiHandler.postDelayed(runnableTask, 0);
            }
        } catch (Exception e) {
            cn.droidlover.xdroidmvp.log.XLog.e(Log.getStackTraceString(e));
            // Only exceptions thrown while posting reach this point; anything thrown later inside
            // the task is not handled here.
            WxShareHelper.callback.onFailure();
        }
    }


    //判断应用是否存在
    private static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        // Builds a list of every installed package name, then checks it with an exact,
        // case-sensitive equals match.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        installed = packageNames.contains(packagename);

        return installed;
    }

}
