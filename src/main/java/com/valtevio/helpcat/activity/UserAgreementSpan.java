/*
 * Clickable span in the splash screen's text. A click opens WebViewActivity with a user-agreement
 * title and that page's URL, launched from the splash activity's activity field.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class UserAgreementSpan extends ClickableSpan {
    final SplashActivity activity;
    UserAgreementSpan(SplashActivity a) {
        activity=a;
    }
    @Override
    public void onClick(@NonNull View widget) {
        Router.newIntent(activity.activity).putString("title", "用户协议")
                .putString("url", "http://app.example/agreement.html")
                .to(WebViewActivity.class)
                .launch();
    }
}
