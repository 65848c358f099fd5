/*
 * VIP purchase screen offering three plans. On init it loads plan data from user/viper, and
 * tapping one of three cards records the choice in vipType and highlights that card. The button
 * opens a confirm dialog whose listener receives this fragment. submitVip then posts vipType with
 * device info to user/bevip.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.Vip1Bean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Vip1Fragment extends BaseFragment {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.oprice1)
    TextView oprice1;
    @BindView(R.id.vip1)
    RelativeLayout vip1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.oprice2)
    TextView oprice2;
    @BindView(R.id.vip2)
    RelativeLayout vip2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.oprice3)
    TextView oprice3;
    @BindView(R.id.vip3)
    RelativeLayout vip3;
    @BindView(R.id.rv)
    PRecyclerView rv;
    @BindView(R.id.btn)
    SuperTextView btn;
    @BindView(R.id.hint)
    TextView hint;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request is made on every initData, so plan data is fetched each time the fragment's
        // data is initialised.
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        HttpManager.get("user/viper")
                .execute(Vip1Bean.class)
                .subscribe(new Vip1InfoSubscriber(this, context));
    }

    @OnClick({R.id.vip1, R.id.vip2, R.id.vip3, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each card sets vipType to 1, 2 or 3 and gives only itself the selected background.
            // The highlighted card and vipType therefore always agree after a tap.
            case R.id.vip1:
                vipType = 1;
                vip1.setBackgroundResource(R.drawable.bg_vip_select);
                vip2.setBackgroundResource(R.drawable.bg_vip_noselect);
                vip3.setBackgroundResource(R.drawable.bg_vip_noselect);
                break;
            case R.id.vip2:
                vipType = 2;
                vip1.setBackgroundResource(R.drawable.bg_vip_noselect);
                vip2.setBackgroundResource(R.drawable.bg_vip_select);
                vip3.setBackgroundResource(R.drawable.bg_vip_noselect);
                break;
            case R.id.vip3:
                vipType = 3;
                vip1.setBackgroundResource(R.drawable.bg_vip_noselect);
                vip2.setBackgroundResource(R.drawable.bg_vip_noselect);
                vip3.setBackgroundResource(R.drawable.bg_vip_select);
                break;
            case R.id.btn:
                // The button text is changed after show and the listener is set last. Nothing is
                // posted here; submitVip runs only if that listener calls it.
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.show("温馨提醒", "确认开通？");
                dialog.positiveButton.setText("确认");
                dialog.setListener(new Vip1ConfirmListener(this));
                break;
        }
    }

    /**
     * Starts at plan 1 until a card is tapped; submitVip sends this value as VipType.
     */
    int vipType = 1;

    final void submitVip() {
        // The request body starts from DeviceInfoJson and gains VipType. A JSONException from put
        // is only printed, and the request is still posted.
        JSONObject json = new DeviceInfoJson(context);
        try {
            json.put("VipType", vipType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("user/bevip")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new OpenVipSubscriber(this, context));
    }
}
