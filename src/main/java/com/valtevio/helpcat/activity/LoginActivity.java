/*
 * Shows the login screen and sends two kinds of login request. A tap on the login button checks
 * that mobile and password are not empty and filters repeated taps. login() then builds a
 * device-info JSON with the hashed password and a signed nonce and timestamp, posts it to
 * User/Login and hands the reply to LoginSubscriber. The WeChat entry asks the share SDK for
 * platform info through LoginAuthListener, and wxLogin() posts a map's uid as OpenID to
 * User/WxLogin. initData sets up the inputs and the rule text, then calls onPostInit to attach the
 * scroll-view listeners.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Codec;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.KeyboardUtils;
import com.valtevio.helpcat.utils.SpanBuilder;
import com.valtevio.helpcat.view.AutoClearEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONException;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.account_login_layout)
    LinearLayout accountLoginLayout;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.et_mobile)
    AutoClearEditText etMobile;
    @BindView(R.id.et_pwd)
    AutoClearEditText etPwd;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.logo)
    ImageView logo;
    private int screenHeight;
    /**
     * One third of screenHeight, package-private unlike screenHeight itself.
     */
    int thirdScreenHeight;
    @BindView(R.id.regist)
    TextView regist;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.weixin_login)
    TextView weixinLogin;

    /**
     * All bound views route here. The switch picks the action by view id, and an id without a case
     * falls to default and does nothing.
     */
    @OnClick({2131230821, 2131231391, 2131230861, 2131231086, 2131231031, 2131231843, 2131231736})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                return;
            case R.id.btn_login:
                final String mobile = this.etMobile.getText().toString();
                final String pwd = this.etPwd.getText().toString();
                // The checks run in order: an empty mobile is reported before an empty password.
                // login() runs only when both fields have text and ClickUtils accepts the click.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                } else if (!ClickUtils.isInvalidClick(view)) {
                    login(mobile, pwd);
                    return;
                } else {
                    return;
                }
            case R.id.forget_password:
                // Opens the password-reset page in WebViewActivity and passes IsBack 1 as an
                // extra.
                Router.newIntent(this.activity).putString("title", "忘记密码").putString("url", "http://d.service.example/pwd").putInt("IsBack", 1).to(WebViewActivity.class).launch();
                return;
            case R.id.img_weixin:
                // finish() after launching takes this screen off the back stack while the WeChat
                // bind screen opens.
                Router.newIntent(this.activity).to(WXBindActivity.class).launch();
                finish();
                return;
            case R.id.regist:
                Router.newIntent(this.activity).to(RegisterActivity.class).launch();
                return;
            case R.id.tv_rule:
                Router.newIntent(this.activity).putString("title", "用户协议").putString("url", "http://service.example/app/niyonghuxieyi.html").to(WebViewActivity.class).launch();
                return;
            case R.id.weixin_login:
                // Asks the share SDK for the user's WeChat profile. LoginAuthListener receives the
                // outcome asynchronously, so nothing else happens in this branch.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new LoginAuthListener(this));
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        KeyboardUtils.hideKeyboard(this.etMobile);
        this.etMobile.setClearIconVisible(true);
        // Input type 3 is InputType.TYPE_CLASS_PHONE, which gives a phone keypad. The password
        // field is switched to its masked PASSWORD mode.
        this.etMobile.setInputType(3);
        this.etPwd.setType(AutoClearEditText.TYPE.PASSWORD);
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1920 px screen gives 640; integer division drops any remainder.
        this.thirdScreenHeight = this.screenHeight / 3;
        // onPostInit is called here, after the views are bound, so the scroll view exists when its
        // listeners are attached.
        onPostInit();
        // Builds the agreement line from spans: a bullet at 0.8 size, the consent text in black
        // and the agreement title in dark red.
        this.tvRule.setText(SpanBuilder.getBuilder("●").setProportion(0.8f).append("注册代表阅读并同意").setForegroundColor(getResources().getColor(R.color.black)).append("《来帮你用户协议》").setForegroundColor(getResources().getColor(R.color.holo_red_dark)).create());
    }

    @Override
    protected void onPostInit() {
        this.scrollView.setOnTouchListener(new LoginTouchListener(this));
        this.scrollView.addOnLayoutChangeListener(new LoginLayoutChangeListener(this));
    }

    /**
     * Any exception while building or sending the request is caught and printed, so it does not
     * leave this method.
     */
    public void login(String Mobile, String Password) {
        try {
            DeviceInfoJson deviceInfoJson = new DeviceInfoJson(this.activity);
            try {
                deviceInfoJson.put("Mobile", Mobile);
                // The password is sent only as its MD5 digest. The plain password is still handed
                // to LoginSubscriber below.
                deviceInfoJson.put("Pwd", Codec.MD5.getMessageDigest(Password.getBytes()));
                // Request signature over mobile, nonce, timestamp and app secret
                String nonce = "" + (new SecureRandom().nextLong() & Long.MAX_VALUE);
                String timestamp = String.valueOf(System.currentTimeMillis());
                deviceInfoJson.put("nonce", nonce);
                deviceInfoJson.put("timestamp", timestamp);
                // The signed string keeps literal braces. For example, mobile 123, nonce 45 and
                // timestamp 67 give "mobile={123}&nonce={45}&timestamp={67}&appsecret={...}"
                // before hashing.
                deviceInfoJson.put("sign", Codec.MD5.getMessageDigest(("mobile={" + Mobile + "}&nonce={" + nonce + "}&timestamp={" + timestamp + "}&" + "appsecret={" + "YOUR_APP_SECRET" + "}").getBytes()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // LoginSubscriber receives this screen, the activity, and the entered password and
            // mobile.
            HttpManager.post("User/Login").upJson(deviceInfoJson.toString()).execute(LoginBean.class).subscribe(new LoginSubscriber(this, this.activity, Password, Mobile));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Only the map's "uid" entry is used; it is sent as OpenID together with the device info.
     */
    void wxLogin(Map<String, String> map) {
        DeviceInfoJson deviceInfoJson = new DeviceInfoJson(this.activity);
        try {
            deviceInfoJson.put("OpenID", map.get("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to LoginSubscriber2, which gets no credentials, unlike the password path.
        HttpManager.post("User/WxLogin").upJson(deviceInfoJson.toString()).execute(LoginBean.class).subscribe(new LoginSubscriber2(this, this.activity));
    }
}
