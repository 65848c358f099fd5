/*
 * Registers a user account by phone number, SMS code and password. initData sets the input types
 * and builds the agreement line, and onClick dispatches register, get-code and agreement taps.
 * register wraps the fields in DeviceInfoJson, hashes the password, adds nonce, timestamp and
 * sign, and posts to "User/Regist", with the reply going to RegisterSubscriber.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.kit.Codec;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.SpanBuilder;
import com.valtevio.helpcat.utils.VerificationCodeManager;
import com.valtevio.helpcat.view.AutoClearEditText;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    AutoClearEditText mEtMobile;
    @BindView(R.id.et_pwd)
    AutoClearEditText mEtPwd;
    @BindView(R.id.et_rpwd)
    AutoClearEditText mEtRpwd;
    @BindView(R.id.et_code)
    AutoClearEditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("注册");
        setRightTextAction("登录", view -> {
            finish();
        });

        // The mobile field gets a phone keyboard, and both password fields use the masked type.
        mEtMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtPwd.setType(AutoClearEditText.TYPE.PASSWORD);
        mEtRpwd.setType(AutoClearEditText.TYPE.PASSWORD);

        // The agreement line is built piece by piece, with a bullet first, then black lead-in text
        // and red agreement text.
        SpannableStringBuilder builder = SpanBuilder.getBuilder("●").setProportion(0.8f)
                .append("注册代表阅读并同意").setForegroundColor(getResources().getColor(R.color.black))
                .append("《来帮你用户协议》").setForegroundColor(getResources().getColor(R.color.holo_red_dark))
                .create();
        tvRule.setText(builder);
    }

    @OnClick({R.id.btn_register, R.id.get_code, R.id.tv_rule})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                String mobile = mEtMobile.getText().toString();
                String pwd = mEtPwd.getText().toString();
                String rpwd = mEtRpwd.getText().toString();
                String code = etCode.getText().toString();

                // Checks stop at the first failure in this order: mobile empty, code empty, mobile
                // length, password empty, confirmation. For example, mobile "123" with no code
                // shows the code toast, not the length one.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }

                // Only the length is tested here, exactly 11 characters, and the characters
                // themselves are not checked.
                if (mobile.length() != 11) {
                    showToast("请输入正确的手机号!");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }

                // The confirmation must be non-empty and equal to pwd, character for character.
                if (TextUtils.isEmpty(rpwd) || !pwd.equals(rpwd)) {
                    showToast("请输入正确的确认密码");
                    return;
                }

                register(mobile, pwd, code);
                break;
            case R.id.get_code:
                String mNum = mEtMobile.getText().toString();
                // Requesting a code needs only a non-empty number, with no length check. getCode
                // is passed so the manager can act on that view.
                if (!TextUtils.isEmpty(mNum)) {
                    VerificationCodeManager.getInstence().postCode(activity, mNum, "register", getCode);
                } else {
                    showToast("请输入正确的手机号!");
                }
                break;
            case R.id.tv_rule:
                Router.newIntent(activity)
                        .putString("title", "用户协议")
                        .putString("url", "http://app.example/user/agreement.html")
                        .to(WebViewActivity.class)
                        .launch();
                break;
        }
    }

    public void register(String mobile, String pwd, String code) {
        // The outer catch takes anything thrown while building or sending the request and only
        // prints it, so the user sees no message.
        try {
            JSONObject json = new DeviceInfoJson(activity);
            try {
                json.put("Mobile", mobile);
                // The password is sent as its Codec MD5 digest rather than as plain text, and
                // getBytes uses the platform default charset.
                json.put("Pwd", Codec.MD5.getMessageDigest(pwd.getBytes()));
                json.put("code", code);

                SecureRandom random = new SecureRandom();

                long timestamp = System.currentTimeMillis();
                // nextInt(16) yields a value from 0 to 15 inclusive.
                long nonce = random.nextInt(16);
                // The braces are literal. For example, mobile 13800000000 with nonce 7 gives
                // "mobile={13800000000}&nonce={7}&timestamp={...}&appsecret={...}". The receiving
                // side must rebuild exactly this string to check sign.
                String stringBuilder = "mobile={" + mobile + "}&nonce={" + nonce + "}&timestamp={" + timestamp + "}&appsecret={YOUR_APP_SECRET}";

                // nonce and timestamp go out as strings alongside sign, so the same values used in
                // the signed string can be recomputed from the body.
                json.put("nonce", "" + nonce);
                json.put("timestamp", "" + timestamp);
                json.put("sign", Codec.MD5.getMessageDigest(stringBuilder.getBytes()));
            } catch (JSONException e) {
                e.printStackTrace();
            }


            HttpManager.post("User/Regist")
                    .upJson(json.toString())
                    .execute(String.class)
                    .subscribe(new RegisterSubscriber(this, activity));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
