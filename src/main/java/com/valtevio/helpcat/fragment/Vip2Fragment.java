/*
 * Second VIP screen with a single fixed offer. On init it attaches the open button's listener,
 * then loads the offer from user/jviper into Vip2Subscriber. submitVip posts device info with
 * VipType 10 to user/bevip, and VipOpenSubscriber handles the reply.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseFragment;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.Vip2Bean;
import com.valtevio.helpcat.net.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Vip2Fragment extends BaseFragment {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.btn)
    SuperTextView btn;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The button's listener is set here in code, not through an OnClick binding, and before
        // the data request starts.
        btn.setOnClickListener(new Vip2OpenClickListener(this));
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        HttpManager.get("user/jviper")
                .execute(Vip2Bean.class)
                .subscribe(new Vip2Subscriber(this, context));
    }

    final void submitVip() {
        JSONObject json = new DeviceInfoJson(context);
        try {
            // VipType is always 10 here, unlike the 1 to 3 chosen on Vip1Fragment. A JSONException
            // from put is only printed, and the request is still posted.
            json.put("VipType", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("user/bevip")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new VipOpenSubscriber(this, context));
    }

}
