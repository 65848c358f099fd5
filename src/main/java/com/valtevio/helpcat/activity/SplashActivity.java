/*
 * Runs the launch screen. It goes full screen with see-through system bars, then acts on whether
 * consent is recorded in the file cache under isAgree. If not, it shows a consent dialog with
 * tappable links; if so, it goes straight to a runtime request for storage and phone-state
 * permissions. A handler message with what = 1, posted with splashDelay, is handled by
 * SplashHandlerCallback. onPause removes such a queued message and flags it, and onResume posts it
 * again, so a queued jump is held back while paused.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.FileCache;
import cn.droidlover.xdroidmvp.XDroidConf;
import cn.droidlover.xdroidmvp.utils.DialogHelper;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.utils.SpanBuilder;

import runtime.permission.request.PermissionRequester;

public class SplashActivity extends Activity {
    boolean agreed;
    Activity activity;
    private PermissionRequester request;
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};


    /**
     * Delay in milliseconds for message 1. A resume after a pause waits the full 1500 ms again,
     * not just the time that was left.
     */
    int splashDelay = 1500;
    /**
     * Set only when onPause removed a queued message 1; it tells onResume to post that message
     * again.
     */
    private boolean jumpPending;
    private String tag = "SplashActivity";
    Handler handler = new Handler( new SplashHandlerCallback(this));

    public void initData() {
        showAgreementDialog();
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // On API 21 and above the content is laid out behind transparent status and navigation
        // bars. On API 19 and 20 the translucent-bar flags are used instead. Older versions keep
        // only the full-screen flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Assigned before initData() because the file-cache lookup and the dialog both use
        // activity.
        activity = this;

        initData();
    }




    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        // Returning true consumes Back, and Home if it is delivered, so neither key leaves the
        // splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelPendingJump();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jumpPending) {
            jumpPending = false;
            handler.sendEmptyMessageDelayed(1, splashDelay);
        }
    }

    final void askPermissions() {
        createRequest().request(permissions).subscribe(new SplashPermissionConsumer(this));
    }

    private void showAgreementDialog() {
        // TextUtils.isEmpty is true for both null and "", so a first launch with nothing stored
        // shows the dialog. Any non-empty stored string skips the dialog and goes to
        // askPermissions().
        String isAgree = FileCache.get(activity).getAsString("isAgree");
        if (TextUtils.isEmpty(isAgree)) {
            DialogHelper builder = new DialogHelper(activity);
            builder.setNoClose();
            LayoutInflater infoInflate = LayoutInflater.from(activity);
            View infoLayout = infoInflate.inflate(R.layout.dialog_agreement, null);
            TextView content = (TextView) infoLayout.findViewById(R.id.content);
            content.setText(SpanBuilder.getBuilder("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读")
                    .append("《服务协议》").setClickSpan(new UserAgreementSpan(this)).setForegroundColor(Color.parseColor("#D82B1B")).append("和")
                    .append("《隐私政策》").setClickSpan(new PrivacyPolicySpan(this)).setForegroundColor(Color.parseColor("#D82B1B"))
                    .append("了解详情信息。如你同意，请点击\"同意\"开始接受我们的服务。")
                    .create());
            // Without LinkMovementMethod the TextView would not pass taps to the click spans on
            // the two linked titles.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            builder.setContentView(infoLayout);
            builder.setOnclickListener(R.id.disagree, new PrivacyDialogClickListener(this));
            builder.setOnclickListener(R.id.agree, new SplashAgreeClickListener(this, builder));
            builder.show();
        } else {
            askPermissions();
        }
    }

    private void cancelPendingJump() {
        // Only acts when a jump is actually queued, so pausing while the dialog is open leaves
        // jumpPending false and onResume posts nothing.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
            jumpPending = true;
        }
    }


    protected PermissionRequester createRequest() {
        // Each call replaces any earlier requester in the request field; logging follows the
        // XDroidConf.log switch.
        request = new PermissionRequester(this);
        request.setLogging(XDroidConf.log);
        return request;
    }

}
