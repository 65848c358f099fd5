/*
 * A screen for linking or signing in with a WeChat account. A tap on the WeChat icon asks the
 * Umeng API for the user's WeChat profile, and the result is reported to WxAuthListener. wxLogin
 * and wxBind each build a JSON body from that profile map on top of device info, post it to the
 * server, and hand the reply to their own subscriber. Activity results are passed on to UMShareAPI
 * so it can deliver the authorization result.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Codec;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.HttpManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXBindActivity extends BaseActivity {

    @BindView(R.id.actionName)
    TextView actionName;
    @BindView(R.id.weChatLogin)
    ImageView weChatLogin;
    @BindView(R.id.weChatLayout)
    LinearLayout weChatLayout;

    /**
     * token comes from the launching intent and is sent with the bind request; isForget is true
     * only when the intent's isForget extra equals 1.
     */
    String token;
    int isBind;
    boolean isForget;

    UMAuthListener authListener = new WxAuthListener(this);

    @Override
    public void initData(Bundle savedInstanceState) {
        token = getIntent().getStringExtra("token");
        isBind = getIntent().getIntExtra("isBind", 0);
        isForget = getIntent().getIntExtra("isForget", 0) == 1;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.weChatLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weChatLogin:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    void wxLogin(Map<String, String> map) {
        JSONObject object = new DeviceInfoJson(activity);
        // A failed put is only logged, and the request is still sent without that field.
        try {
            object.put("OpenID", map.get("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = HttpManager.post("User/WxLogin");
        request.upJson(object.toString()).execute(LoginBean.class).subscribe(new WxBindSubscriber(this, activity));
    }


    void wxBind(Map<String, String> map) {
        JSONObject object = new DeviceInfoJson(activity);
        try {
            object.put("OpenID", map.get("uid"));
            object.put("UnionID", map.get("openid"));
            // The Token value is the MD5 of the union id, the open id and a fixed suffix joined by
            // commas; for union id u and open id o, the hashed text is "u,o," followed by the
            // suffix.
            String _token = map.get("unionid") + "," + map.get("openid") + ",YOUR_SALT";
            String md5 = Codec.MD5.getMessageDigest(_token.getBytes());
            object.put("Token", md5);
            object.put("NickName", map.get("name"));
            object.put("Sex", map.get("gender"));
            object.put("HeadimgUrl", map.get("iconurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the login call, this request carries the intent's token and expects a plain
        // string reply.
        PostRequest request = HttpManager.post("User/WxBind", token);
        request.upJson(object.toString()).execute(String.class).subscribe(new WXBindSubscriber(this, activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxbind;
    }
}
