/*
 * Handles an incoming broadcast by logging its action, checking whether a task of this app's own
 * package is running, and then reusing the same intent to open MainActivity. The running check
 * only writes to the log, so MainActivity is started for every non-null intent.
 */
package com.valtevio.helpcat.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtevio.helpcat.MainActivity;

import java.util.List;

public class MyReceiver extends BroadcastReceiver {

    /**
     * 获取系统软件是否运行
     */
    public boolean isRun(Context inContext, String apkName) {
        ActivityManager myManager = (ActivityManager) inContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> runningTaskInfo = myManager.getRunningTasks(100);

        boolean isappRunning = false;

        // At most 100 tasks are examined. A task matches when either its top or its base activity
        // belongs to apkName, and the loop stops at the first match.
        for (ActivityManager.RunningTaskInfo info : runningTaskInfo) {
            if (info.topActivity.getPackageName().equals(apkName)
                    || info.baseActivity.getPackageName().equals(apkName)) {
                isappRunning = true;
                Log.d("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        Log.d("ActivityService isRun()", "com.ad \u7a0b\u5e8f  ...isAppRunning......" + isappRunning);
        return isappRunning;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(null==intent){
            return;
        }
        // intent.getAction() may be null, so it is passed through String.valueOf.
        Log.d("MyReceiver", String.valueOf(intent.getAction()));

        isRun(context, context.getPackageName());
        intent.setClass(context, MainActivity.class);
        // A receiver's context is not an activity, so starting one needs FLAG_ACTIVITY_NEW_TASK;
        // setFlags replaces any flags the broadcast carried, while the intent's action and extras
        // go along to MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
