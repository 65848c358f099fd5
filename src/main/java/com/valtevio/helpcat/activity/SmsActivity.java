/*
 * Shows a login screen that signs in with a phone number and an SMS code. The phone number comes
 * from the launching intent and is passed to both button listeners. login builds a JSON body from
 * device info, the stored password, the code, a nonce, a timestamp and a signature. It posts that
 * body to User/Login and passes the LoginBean result to a subscriber.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Codec;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.AutoClearEditText;

import java.security.SecureRandom;

import org.json.JSONException;

 public class SmsActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    AutoClearEditText mobile;
    @BindView(R.id.et_code)
    AutoClearEditText etCode;

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        // The listeners get this intent value, not the field text, so edits to the field do not
        // change the number they use.
        String phone = getIntent().getStringExtra("phone");
        mobile.setText(phone);

        TextView tvSmsCode = (TextView) findViewById(R.id.get_code);
        findViewById(R.id.get_code).setOnClickListener(new SmsSendCodeClickListener(this, phone, tvSmsCode));

        findViewById(R.id.btn_login).setOnClickListener(new SmsLoginClickListener(this, phone));
    }


    public void login(String phone, String code){
        try {
            DeviceInfoJson json = new DeviceInfoJson(activity);
            try {
                String pwd = SharedPref.getInstance(activity).getPwd();
                json.put("Mobile", phone);
                json.put("Pwd", pwd);
                json.put("code", code);
                long time = System.currentTimeMillis();
                int nonce = new SecureRandom().nextInt(16);
                // The digest covers only mobile, nonce and timestamp, in that order with braces
                // around each value; Pwd and code are not signed.
                String sign = Codec.MD5.getMessageDigest(("mobile={" + phone + "}&nonce={" + nonce + "}&timestamp={" + time + "}&appsecret={YOUR_APP_SECRET}").getBytes());
                json.put("nonce", "" + nonce);
                json.put("timestamp", "" + time);
                json.put("sign", sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Errors raised while building or posting the request are caught and logged below, so
            // login never throws.
            HttpManager.post("User/Login").upJson(json.toString()).execute(LoginBean.class)
                    .subscribe(new SmsLoginSubscriber(this, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms;
    }

}
