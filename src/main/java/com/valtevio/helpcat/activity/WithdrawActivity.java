/*
 * Withdraws money to WeChat or Alipay. initData reads the assets bean and the type extra, shows
 * the matching balance and fetches the user's profile. Tapping withdraw opens a dialog that is
 * built once and then reused. Its two payout buttons lead to submitWithdraw, which checks the
 * minimum, the balance and the per-way maximum before posting. isRecharge picks, in every branch,
 * between the recharge balance with its rules and the task money with its rules.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.MyAssetsBean;
import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.HttpManager;

import org.json.JSONException;

/**
 * 提现: task money (section 1), or with extra type 1 the recharge balance (section 2), to WeChat or
 * Alipay.
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.account)
    TextView account;

    /**
     * Intent extra "bean". When it is null the balance text stays unset, the rule and fee taps are
     * ignored, and a withdraw tap only refetches the profile.
     */
    MyAssetsBean assets;
    /**
     * True when extra "type" is 1. It selects CMoney, WDesc2, WSDesc2, MinWMoney2 and request Type
     * 2 instead of WMoney, WDesc1, WSDesc1, MinWMoney1 and Type 1.
     */
    boolean isRecharge;
    /**
     * Amount that reaches the account after fees, computed by WithdrawAmountWatcher.
     */
    double balance;
    /**
     * Views of the withdraw dialog. All four stay null until the first showWithdrawDialog call
     * that finds both assets and userInfo present, and are reused after that.
     */
    View accountLayout;
    TextView accountMoney;
    EditText extractMoney;
    Dialog rechargeDialog;
    /**
     * Profile from User/MyInfo. refreshInfoViews and showWithdrawDialog depend on it, and
     * refreshInfoViews must not run while it is null.
     */
    UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        assets = (MyAssetsBean) getIntent().getSerializableExtra("bean");
        isRecharge = getIntent().getIntExtra("type", 0) == 1;
        setTitle("提现");
        setRightTextAction("提现记录", new WithdrawLogOpenListener(this));
        if (assets != null) {
            money.setText((isRecharge ? assets.getCMoney() : assets.getWMoney()) + "元");
        }
        // The profile is requested on every open, so the bound-account text follows the latest
        // server state.
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // The subscriber receives this activity and a new progress dialog, and the response is
        // parsed as UserInfoBean.
        HttpManager.get("User/MyInfo")
                .execute(UserInfoBean.class)
                .subscribe(new WithdrawUserInfoSubscriber(this, activity, createProgressDialog()));
    }

    /**
     * Shows the bound payout accounts.
     */
    final void refreshInfoViews() {
        // When an Alipay account is bound, its own text is shown. A null or empty value counts as
        // unbound.
        account.setText("微信：" + (userInfo.isIsWebChat() ? "已绑定" : "未绑定")
                + "\n支付宝：" + (TextUtils.isEmpty(userInfo.getAlipay()) ? "未绑定" : userInfo.getAlipay()));
    }

    @OnClick({R.id.withdraw, R.id.account, R.id.withdrawRule, R.id.serviceTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                showWithdrawDialog();
                break;
            case R.id.account:
                Router.newIntent(activity).to(UserInfoActivity.class).launch();
                break;
            case R.id.withdrawRule:
                // Without the assets bean there is no rule text to show, so the tap does nothing.
                if (assets != null) {
                    showTipDialog("提现规则", isRecharge ? assets.getWDesc2() : assets.getWDesc1(), false);
                }
                break;
            case R.id.serviceTip:
                if (assets != null) {
                    showTipDialog("手续费说明", isRecharge ? assets.getWSDesc2() : assets.getWSDesc1(), true);
                }
                break;
        }
    }

    private void showTipDialog(String title, String content, boolean isServiceTip) {
        DialogHelper helper = new DialogHelper(activity);
        // The dialog width is 80% of the screen width; -2 is WRAP_CONTENT for the height.
        helper.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        helper.setContentView(R.layout.dialog_common_confirm);
        helper.setText(R.id.dialogTitle, title);
        helper.setText(R.id.dialogContent, content);
        helper.setVisible(R.id.negativeButton, false);
        helper.setOnclickListener(R.id.positiveButton, isServiceTip
                ? new WithdrawDialogCloseListener(this, helper) : new WithdrawDialogCloseListener2(this, helper));
        helper.show();
    }

    private void showWithdrawDialog() {
        // When data is missing, a refetch starts instead of the dialog, so the user has to tap
        // again once the data has arrived.
        if (assets == null || userInfo == null) {
            getDataFromServer();
            return;
        }
        // The dialog is created once and kept. Later taps show the same dialog, including any
        // amount still typed in it.
        if (rechargeDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_withdraw, null);
            extractMoney = dialogView.findViewById(R.id.extractMoney);
            accountLayout = dialogView.findViewById(R.id.accountLayout);
            accountMoney = dialogView.findViewById(R.id.accountMoney);
            extractMoney.addTextChangedListener(new WithdrawAmountWatcher(this));
            dialogView.findViewById(R.id.negativeButton).setOnClickListener(new WithdrawDismissListener(this));
            dialogView.findViewById(R.id.modeWeChat).setOnClickListener(new WithdrawSubmitClickListener(this));
            dialogView.findViewById(R.id.modeAliPay).setOnClickListener(new WithdrawClickListener(this));
            // It is not cancelable, so Back and taps outside the dialog do not dismiss it.
            rechargeDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
        }
        rechargeDialog.show();
    }

    /**
     * @param way 1 微信, 2 支付宝
     */
    final void submitWithdraw(float amount, int way) {
        // The minimum depends on which balance is used; the maximum depends on the payout way.
        int minMoney = isRecharge ? assets.getMinWMoney2() : assets.getMinWMoney1();
        int maxMoney = way == 1 ? assets.getMaxWebChat() : assets.getMaxAlipay();
        // The checks run in the order minimum, balance, maximum, and the first failure shows a
        // toast and sends nothing. Example: with minimum 10, balance 50, WeChat maximum 20 and
        // amount 30, the first two checks pass and the maximum check stops it.
        if (amount < minMoney) {
            showToast("最低提现" + minMoney + "元");
            return;
        }
        if (amount > (isRecharge ? assets.getCMoney() : assets.getWMoney())) {
            showToast("余额不足");
            return;
        }
        // A maximum of 0 or less means there is no per-way limit.
        if (maxMoney > 0 && amount > maxMoney) {
            showToast("单笔提现上限" + maxMoney + "元");
            return;
        }
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            // Converting through the float's decimal string keeps the typed value. For example,
            // 0.1f becomes 0.1 instead of 0.10000000149011612.
            json.put("Money", Double.valueOf(String.valueOf(amount)));
            json.put("Platform", way);
            // Type 2 means the recharge balance and 1 means the task money, matching isRecharge.
            json.put("Type", isRecharge ? 2 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the device-info JSON plus these fields, and the reply is read as a plain
        // string.
        HttpManager.post("User/Withdraw")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new WithdrawSubscriber(this, activity, createProgressDialog()));
    }
}
