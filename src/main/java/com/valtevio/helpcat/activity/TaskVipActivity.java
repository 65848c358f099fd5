/*
 * VIP upgrade screen. initData reads the user's current VIP level from shared prefs. Tapping the
 * buy button shows a confirmation dialog whose text depends on that level, and whose buttons get
 * listener objects holding this activity. buyVip posts the level plus one to User/BeVip and hands
 * the reply to a subscriber.
 */
package com.valtevio.helpcat.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskVipActivity extends BaseActivity {
    @BindView(R.id.vipBuy)
    Button vipBuy;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("VIP特权升级");
        vipType = SharedPref.getInstance(activity).getVIP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_vip;
    }

    @OnClick(R.id.vipBuy)
    public void onViewClicked() {
        showConfirmDialog();
    }

    AlertDialog vipDialog;
    int vipType;

    private void showConfirmDialog() {
        // The dialog is built once and reused, so its text reflects vipType as it was at first
        // display.
        if (vipDialog == null) {
            View dialogView = View.inflate(this, R.layout.dialog_common_confirm, null);

            TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
            TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);

            negativeButton.setOnClickListener(new TaskVipDismissListener(this));
            positiveButton.setOnClickListener(new TaskVipDialogClickListener(this));


            String msg = null;

            // Levels 0 to 2 offer the next tier and 3 is the top. Any other value leaves msg null,
            // which shows as empty text.
            switch (vipType) {
                case 0:
                    msg = "确认升级为VIP月会员?";
                    break;
                case 1:
                    msg = "确认升级为VIP季会员?";
                    break;
                case 2:
                    msg = "确认升级为VIP年会员?";
                    break;
                case 3:
                    msg = "您已经是最高会员等级了";
                    break;
            }

            TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialogContent);
            dialogContent.setText(msg);

            vipDialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
        }

        vipDialog.show();
    }

    final void buyVip() {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            // The posted type is one above the stored level; for example, level 0 sends 1 and
            // level 2 sends 3.
            jsonObject.put("type", vipType + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("User/BeVip")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new TaskVipUpgradeSubscriber(this, activity));
    }
}
