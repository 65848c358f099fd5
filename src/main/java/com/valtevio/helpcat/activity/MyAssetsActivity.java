/*
 * Shows the user's asset balances and is the entry point for recharge and withdrawal.
 * getDataFromServer loads User/MInfo through MyAssetsSubscriber, and showAssets renders
 * assetsBean, including a BigDecimal total of its three money fields. Recharge goes through a
 * lazily built dialog whose WeChat and Alipay buttons get the amount field and the minimum amount;
 * requestWxPay and requestAliPay post the payment requests. Payment results arrive as fail or
 * success broadcasts, and PayResultReceiver turns them into messages for messageHandler.
 */
package com.valtevio.helpcat.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.pay.PayManager;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.MyAssetsBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.wxapi.WxApiHelper;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.MoneyFormat;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAssetsActivity extends BaseActivity {
    @BindView(R.id.cash_money)
    TextView cashMoney;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.deposit)
    TextView deposit;

    @BindView(R.id.describe1)
    TextView describe1;
    @BindView(R.id.describe2)
    TextView describe2;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;

    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.recharge_money)
    TextView rechargeMoney;
    @BindView(R.id.balance_detail)
    TextView balaceDetail;
    @BindView(R.id.extract)
    TextView extract;

    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recharge)
    TextView recharge;

    @BindView(R.id.recharge_money_layout)
    RelativeLayout recharge_money_layout;
    /**
     * Created together with the activity, so broadcast results posted here run in
     * MyAssetsHandlerCallback on that thread, and that callback decides what codes 16 and 288 do.
     */
    Handler messageHandler = new Handler(new MyAssetsHandlerCallback(this));
    /**
     * 充值dialog
     */
    AlertDialog rechargeDialog;
    /**
     * 资产详情
     */
    MyAssetsBean assetsBean;
    /**
     * 支付helper
     */
    PayManager payManager;
    /**
     * 支付完毕广播
     */
    private PayResultReceiver payResultReceiver;
    /**
     * 微信api
     */
    private WxApiHelper wxApi;

    /**
     * Shows the success toast, then reloads the balances so the new amounts appear.
     */
    final void onRechargeSuccess() {
        showToast("充值成功!");
        getDataFromServer();
    }

    /**
     * Needs assetsBean to be loaded. CMoney goes in through its string form and the other two
     * through BigDecimal.valueOf, so decimal amounts add exactly: 0.1 + 0.2 + 0 gives 0.3 rather
     * than the double result 0.30000000000000004. Only the total goes through MoneyFormat.
     */
    final void showAssets() {
        double total = (new BigDecimal("" + assetsBean.getCMoney())).add(BigDecimal.valueOf(assetsBean.getWMoney())).add(BigDecimal.valueOf(assetsBean.getFMoney())).doubleValue();
        allMoney.setText("总金额\n" + MoneyFormat.toMoney(total) + "元");
        rechargeMoney.setText(assetsBean.getCMoney() + "元");
        cashMoney.setText(assetsBean.getWMoney() + "元");
        credit.setText(assetsBean.getCredit() + "点");
        deposit.setText(assetsBean.getFMoney() + "元");
    }

    /**
     * Builds the dialog once and reuses it. If the assets aren't loaded yet, it only starts a
     * reload and returns without showing or caching a dialog, so the next tap builds it again. The
     * minimum amount is read from assetsBean when the dialog is built and stays fixed afterwards,
     * even after later reloads.
     */
    private void showRechargeDialog() {
        if (rechargeDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_recharge, null);
            EditText moneyInput = ((EditText) dialogView.findViewById(R.id.rechargeMoney));
            ImageView closeButton = (ImageView) dialogView.findViewById(R.id.negativeButton);
            TextView weChatButton = ((TextView) dialogView.findViewById(R.id.modeWeChat));
            TextView aliPayButton = ((TextView) dialogView.findViewById(R.id.modeAliPay));
            closeButton.setOnClickListener(new MyAssetsDismissClickListener(this));
            if (assetsBean == null) {
                getDataFromServer();
                return;
            } else {
                int minMoney = assetsBean.getMinCMoney();
                weChatButton.setOnClickListener(new WechatRechargeClickListener(this, moneyInput, minMoney));
                aliPayButton.setOnClickListener(new AlipayRechargeClickListener(this, moneyInput, minMoney));
                rechargeDialog = new AlertDialog.Builder(this)
                        .setView(dialogView)
                        .setCancelable(false)
                        .create();
            }
        }
        rechargeDialog.show();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        HttpManager.get("User/MInfo")
                .execute(MyAssetsBean.class)
                .subscribe(new MyAssetsSubscriber(this, context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assets;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        //注册广播
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fail");
        filter.addAction("success");
        registerReceiver(payResultReceiver, filter);
        //初始化支付
        payManager = new PayManager(context, new MyAssetsPayCallback(this));
        wxApi = new WxApiHelper(context);
        getDataFromServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used to launch WithdrawActivity, and a successful return
        // reloads the balances.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getDataFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);/*清除receiver*/
    }

    @OnClick({R.id.back_iv, R.id.balance_detail, R.id.recharge, R.id.extract, R.id.withdraw})
    public void onViewClicked(View view) {
        // withdraw and extract both open WithdrawActivity with request code 1001 and the current
        // assetsBean, and extract also passes type 1. Before assetsBean is first set, the bean
        // passed is null.
        switch (view.getId()) {
            case R.id.recharge:
                showRechargeDialog();
                break;
            case R.id.withdraw:
                Router.newIntent(context)
                        .requestCode(1001)
                        .putSerializable("bean", assetsBean)
                        .to(WithdrawActivity.class)
                        .launch();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.balance_detail:
                Router.newIntent(context).to(MyCreditActivity.class).launch();
                break;
            case R.id.extract:
                Router.newIntent(context)
                        .putInt("type", 1)
                        .requestCode(1001)
                        .putSerializable("bean", assetsBean)
                        .to(WithdrawActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void initStatusBar() {
        // Lays the screen out full screen, with the top_view view standing in for the status bar
        // area.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * 请求支付宝支付
     */
    final void requestAliPay(int money) {
        // Posts the amount to Pay/ReqAli as a plain JSON body with no device fields;
        // MyAssetsPaySubscriber handles the reply. A JSONException is only logged.
        JSONObject body = new JSONObject();
        try {
            body.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Pay/ReqAli").upJson(body.toString())
                .execute(String.class)
                .subscribe(new MyAssetsPaySubscriber(this, context));
    }

    /**
     * 请求微信支付
     */
    final void requestWxPay(int money) {
        // Unlike requestAliPay, this body starts from DeviceInfoJson before the amount is added,
        // and the reply goes to MyAssetsPaymentSubscriber.
        JSONObject body = new DeviceInfoJson(context);
        try {
            body.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("Pay/Wx")
                .upJson(body.toString())
                .execute(String.class)
                .subscribe(new MyAssetsPaymentSubscriber(this, context));
    }

    void showToast2(String msg) {
        showToast(msg);
    }

    /**
     * 支付回调
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // fail sends code 16 with the data extra as its text, or a default failure text when
            // that extra is absent; success sends an empty code 288; other actions are ignored.
            switch (action) {
                case "fail": {
                    String message;
                    if (intent.hasExtra("data")) {
                        message = intent.getStringExtra("data");
                    } else {
                        message = "支付失败";
                    }
                    messageHandler.sendMessage(messageHandler.obtainMessage(16, message));
                    break;
                }
                case "success":
                    messageHandler.sendEmptyMessage(288);
                    break;
                default:
                    break;
            }
        }
    }
}
