package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseWebActivity;

/**
 * In-app browser: extras "title" and "url"; with "IsBack" 1 the back key first steps back
 * through the pages the user opened.
 */
public class WebViewActivity extends BaseWebActivity {
    /**
     * Only the value 1 turns on back-stepping; a missing extra reads as 0.
     */
    private int isBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isBack = getIntent().getIntExtra("IsBack", 0);
        setTitle(getIntent().getStringExtra("title"));
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no earlier page, or without IsBack 1, the key goes to the parent's handling.
        if (isBack == 1 && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
