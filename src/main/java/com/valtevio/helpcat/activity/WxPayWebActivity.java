package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseWebActivity;

/**
 * Hosts the WeChat H5 pay page from extra "url". Closing it tells MyAssetsActivity the payment
 * did not go through ("fail"); a completed payment is reported by the WeChat pay callback.
 */
public class WxPayWebActivity extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("微信支付");
        setRightTextAction("关闭", new WxPayCloseListener(this));
        webView.setWebViewClient(new WxPayWebViewClient(this));
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void finish() {
        // This is sent on every finish, whichever way the page closes, and before super.finish.
        sendBroadcast(new Intent("fail"));
        super.finish();
    }
}
