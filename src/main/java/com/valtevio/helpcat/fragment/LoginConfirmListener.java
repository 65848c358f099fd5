/*
 * Opens the login screen when the confirm dialog is confirmed, launching it from the context of
 * the fragment held by the given user-info subscriber.
 */
package com.valtevio.helpcat.fragment;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.view.ConfirmDialog;

class LoginConfirmListener implements ConfirmDialog.OnConfirmListener {
    final UserInfoSubscriber subscriber;

    LoginConfirmListener(UserInfoSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConfirm() {
        Router.newIntent(subscriber.fragment.context).to(LoginActivity.class)
                .launch();
    }
}
