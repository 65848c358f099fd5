/*
 * Clickable span in the splash screen's text. A click opens WebViewActivity with a privacy-policy
 * title and that page's URL, launched from the splash activity's activity field.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class PrivacyPolicySpan extends ClickableSpan {
    final SplashActivity activity;
    PrivacyPolicySpan(SplashActivity a) {
        activity = a;
    }
    @Override
    public void onClick(@NonNull View widget) {
        Router.newIntent(activity.activity).putString("title", "隐私政策")
                .putString("url", "http://app.example/privacy.html")
                .to(WebViewActivity.class)
                .launch();
    }
}
