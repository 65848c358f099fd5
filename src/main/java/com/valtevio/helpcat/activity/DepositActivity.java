/*
 * Deposit screen. On start it loads the current deposit from ucredit. The user can then top the
 * deposit up through a dialog or release it. Both actions post a JSON body: the device-info JSON
 * plus a Money field. Each server reply goes to its own subscriber, which is given this activity.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.DepositBean;
import com.valtevio.helpcat.net.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends BaseActivity {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.btn_jn)
    SuperTextView btnJn;
    @BindView(R.id.btn_sf)
    SuperTextView btnSf;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.status)
    TextView status;
    /**
     * Holds the last deposit reply; the release button reads its FMoney as the amount to release.
     */
    DepositBean depositInfo;

    /**
     * The close listener gets the same DialogHelper instance as the confirm listener, and both are
     * also given this activity.
     */
    private void showRechargeDialog() {
        DialogHelper dialog = new DialogHelper(activity);
        dialog.setContentView(R.layout.dialog_deposit_recharge);
        dialog.setOnclickListener(R.id.btn_confirm, new DepositRechargeClickListener(this, dialog));
        dialog.setOnclickListener(R.id.colose, new DialogCloseListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        HttpManager.get("ucredit")
                .execute(DepositBean.class)
                .subscribe(new DepositSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("押金");
        // initData starts the first fetch; without it depositInfo stays null and the release
        // button does nothing.
        getDataFromServer();
    }

    @OnClick({R.id.btn_jn, R.id.btn_sf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jn:
                showRechargeDialog();
                break;
            case R.id.btn_sf:
                // depositInfo is only set after getDataFromServer returns, so a tap before that
                // is ignored.
                if (depositInfo != null) {
                    cancelMoney(depositInfo.getFMoney());
                }
                break;
        }
    }

    /**
     * Package-private rather than private, so other classes in this package can call it; m is sent
     * as the integer Money value beside the device fields.
     */
    final void addMoney(int m){
        JSONObject jsonObject = new DeviceInfoJson(this.activity);
        try {
            // If put fails, the error is only printed and the request is still sent without Money.
            jsonObject.put("Money", m);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("ucredit/add")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new DepositPaySubscriber(this, this.activity));
    }

    /**
     * Works like addMoney but posts to ucredit/cancel, and the amount comes from the loaded
     * deposit.
     */
    private void cancelMoney(int m) {
        JSONObject jsonObject = new DeviceInfoJson(this.activity);
        try {
            jsonObject.put("Money", m);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("ucredit/cancel")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new DepositReleaseSubscriber(this, this.activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }
}
