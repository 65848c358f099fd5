/*
 * Registers and sends broadcasts through the application context behind one shared instance.
 * addAction registers a receiver for one action and records it by action so destroy can unregister
 * it later; the sendBroadcast overloads put either a JSON-serialized object under "result" or a
 * raw string under "String".
 */
package com.valtevio.helpcat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class BroadcastHelper {

    /**
     * Created by the first getInstance call, so the context passed then fixes appContext and
     * contexts passed later are ignored.
     */
    private static BroadcastHelper instance;
    /**
     * 应用全局context，防止内存泄露
     */
    private Context appContext;
    /**
     * action和receiver的映射
     */
    private Map<String, BroadcastReceiver> receivers;

    private BroadcastHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.receivers = new HashMap<>();
    }

    public static BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置当接收到广播的操作
     */
    public void addAction(String action, BroadcastReceiver mBroadcastReceiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            appContext.registerReceiver(mBroadcastReceiver, filter);
            // Stored only after registration succeeds, so a failed register leaves no entry
            // behind.
            receivers.put(action, mBroadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 取消action注册的广播
     */
    public void destroy(String action) {
        if (receivers != null) {
            // An action that was never added gives null here, and nothing is unregistered.
            BroadcastReceiver receiver = receivers.remove(action);
            if (receiver != null)
                appContext.unregisterReceiver(receiver);
        }
    }

    /**
     * 发送一个广播
     */
    public void sendBroadcast(String action) {
        // The literal "" is a String, so this resolves to the String overload and the Intent
        // carries an empty "String" extra, not a "result" one.
        sendBroadcast(action, "");
    }

    /**
     * 发送一个广播
     */
    public void sendBroadcast(String action, Object data) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // fastjson serializes the value, so a String passed as an Object arrives as a quoted
            // JSON string.
            intent.putExtra("result", JSON.toJSONString(data));
            appContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送一个广播
     */
    public void sendBroadcast(String action, String data) {
        Intent intent = new Intent();
        intent.setAction(action);
        //把返回数据存入Intent
        intent.putExtra("String", data);
        //通过Intent广播消息
        appContext.sendBroadcast(intent);
    }
}
