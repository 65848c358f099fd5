/*
 * Singleton that starts a 60-second, one-second-tick countdown on a TextView and sends a phone
 * code request. The request endpoint depends on the post type: "register" goes to Mobile/Code,
 * "login" goes to Mobile/CodeLogin, and any other type goes to Mobile/Codeverify. Each request
 * body is a DeviceInfoJson built from the stored activity. The register and login bodies also
 * carry the mobile number, an MD5 token and UseType. Responses are handed to the matching
 * subscriber class.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Codec;

import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeManager {
    /**
     * One Timer is shared by every countdown; cancelling a task in close does not stop this Timer,
     * so later postCode calls can reuse it.
     */
    private Timer timer = new Timer();
    /**
     * Set to 60 by each postCode call and left package-visible for the countdown classes.
     */
    int countdown ;
    Activity activity;

    private static VerificationCodeManager instance;

    /**
     * Double-checked locking creates the instance lazily, and the lock is taken only while the
     * instance is still null.
     */
    public static VerificationCodeManager getInstence() {
        if (instance == null) {
            synchronized (VerificationCodeManager.class) {
                if (instance == null) {
                    instance = new VerificationCodeManager();
                }
            }
        }
        return instance;
    }

    TimerTask countdownTask;

    /**
     * Cancels the running countdown task, if there is one, and drops the reference; calling it
     * again does nothing.
     */
    public void close() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }
    String type;
    /**
     * The activity must be stored before a request is built, because every request body is
     * constructed from it.
     */
    public void postCode(Activity activity,String number, String postType,TextView textView){
        this.activity = activity;
        countdownTask = new CountdownTask(this,activity,textView);
        countdown = 60;
        // A zero delay makes the first tick run at once, with the following ticks every 1000 ms.
        timer.schedule(countdownTask,0,1000);
        this.type = postType;

        if ("register".equals(type)){
            if (!TextUtils.isEmpty(number)){
                sendRegisterCode(number,textView);
            }else {
               ToastUtils.showToast("请输入手机号!");
            }
        }
        else if ("login".equals(type)){
            if (!TextUtils.isEmpty(number)){
                sendLoginCode(number);
            }else {
                ToastUtils.showToast("请输入手机号!");
            }
        }
        else {
            verifyCode();
        }


    }
    private void sendRegisterCode(String number,TextView textView)  {
        try {
            JSONObject jsonObject2 = new DeviceInfoJson(activity);

            try {
                jsonObject2.put("Mobile",number);
                // The token is the MD5 digest of the number with a fixed suffix appended.
                jsonObject2.put("Token",
                        Codec.MD5.getMessageDigest((number + "##slb").getBytes()));
                jsonObject2.put("UseType",2);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpManager.post("Mobile/Code")
                    .upJson(jsonObject2.toString())
                    .execute(String.class)
                    .subscribe(new SendCodeSubscriber(this, activity));
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends only the device info fields, with no number or token.
     */
    private void verifyCode() {
        JSONObject jsonObject4 = new DeviceInfoJson(activity);

        HttpManager.post("Mobile/Codeverify")
                .upJson(jsonObject4.toString())
                .execute(String.class)
                .subscribe(new VerifyCodeSubscriber(this, activity));
    }

    private void sendLoginCode(String phoneNum)  {
        JSONObject jsonObject3 = new DeviceInfoJson(activity);

        try {
            jsonObject3.put("Mobile",phoneNum);
            jsonObject3.put("Token",
                    Codec.MD5.getMessageDigest((phoneNum + "##slb").getBytes()));
            jsonObject3.put("UseType",2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("Mobile/CodeLogin")
                .upJson(jsonObject3.toString())
                .execute(String.class)
                .subscribe(new LoginCodeSubscriber(this, activity));
    }

}
