/*
 * Runs the daily sign-in screen. initData fetches sign-in info from GET Sign through
 * SigninSuccessCallback, and the sign button posts to Sign/Today through SigninResultSubscriber.
 * Other taps close the screen, open a web page or the shop hall, or close the screen and broadcast
 * a "task" or "share" action. getValue splits a number into ones, tens and hundreds digits for
 * three text views.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.SigninBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.SoftInputAssist;

/**
 * <p>描述：签到有礼</p>
 */
public class SigninActivity extends BaseActivity {
    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.tv_signin_day)
    TextView tvSigninDay;

    @BindView(R.id.progressBar)
    SeekBar progressBar;

    @BindView(R.id.sign_desc)
    TextView sign_desc;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.ten)
    TextView ten;
    @BindView(R.id.hundred)
    TextView hundred;


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.mytitleBar)
    LinearLayout mytitleBar;
    @BindView(R.id.back_iv)
    ImageView backIv;
    SigninBean signinBean;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day7)
    TextView day7;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.btn_signin)
    TextView btnSignin;
    @BindView(R.id.go_money)
    TextView goMoney;
    @BindView(R.id.go_attention)
    TextView goAttention;
    @BindView(R.id.invite_friends)
    TextView inviteFriends;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initStatusBar() {
        // Draws the layout under the status bar in full-screen mode, with top_view standing in for
        // the status bar's height.
        ImmersionBar.with(this).statusBarView(R.id.top_view).fullScreen(true).addTag("PicAndColor").init();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        progressBar.setOnTouchListener(new SigninTouchListener(this));
    }

    final void loadSigninInfo() {
        HttpManager.get("Sign")
                .execute(SigninBean.class)
                .subscribe(new SigninSuccessCallback(this, activity));
    }

    /**
     * Fills day, ten and hundred with the ones, tens and hundreds digits of num. For 37, the views
     * show 7, 3 and 0; for 1234, the thousands digit is dropped and they show 4, 3 and 2.
     */
    public void getValue(int num) {
        int[] array = new int[3];
        int count = 0;
        for (int i = 0; i < 3; i++) {
            // The division is done in double, so the result is nonzero for any nonzero num. count
            // is therefore 3 unless num is 0, when the array stays all zeros and every view shows
            // "0".
            if (num / Math.pow(10, i) != 0) {
                count++;
            }
        }
        int rest = num;
        for (int j = 0; j < count; j++) {
            array[j] = rest % 10;
            rest = rest / 10;
        }
        System.out.println(num + "的个位数:" + array[0]);
        day.setText(array[0] + "");
        System.out.println(num + "的十位数:" + array[1]);
        ten.setText(array[1] + "");
        System.out.println(num + "的百位数:" + array[2]);
        hundred.setText(array[2] + "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SoftInputAssist.assistActivity(findViewById(android.R.id.content));
        setHideToolBar();
        loadSigninInfo();
    }

    @OnClick({R.id.back_iv, R.id.banner, R.id.btn_signin, R.id.go_attention, R.id.go_money, R.id.invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.banner:
                try {
                    // signinBean stays null until something assigns it. A tap before then throws
                    // inside the try, and the catch only prints it. An empty link also leaves the
                    // screen where it is.
                    if (!TextUtils.isEmpty(signinBean.getBanner().getLink())) {
                        Router.newIntent(activity)
                                .putString("title", signinBean.getBanner().getTitle())
                                .putString("url", signinBean.getBanner().getLink()).to(WebViewActivity.class).launch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_signin:
                requestSignin();
                break;
            case R.id.go_attention:
                Router.newIntent(activity).to(ShopHallActivity.class).launch();
                break;
            case R.id.go_money:
                finish();
                // The screen is closed first, and the broadcast action string is left to whatever
                // receiver is registered for "task" or "share".
                sendBroadcast(new Intent("task"));
                break;
            case R.id.invite_friends:
                finish();
                sendBroadcast(new Intent("share"));
                break;
        }
    }

    /**
     * Posts with no body; the raw String reply goes to SigninResultSubscriber with this activity
     * and its context.
     */
    private void requestSignin() {
        HttpManager
                .post("Sign/Today")
                .execute(String.class)
                .subscribe(new SigninResultSubscriber(this, activity));
    }
}
