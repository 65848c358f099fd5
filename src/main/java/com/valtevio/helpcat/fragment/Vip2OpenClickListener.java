/*
 * On click, shows a confirmation dialog; only accepting it leads to submitVip, through
 * Vip2ConfirmListener. A new dialog and a new listener are created on every click.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.view.ConfirmDialog;

/**
 * 开通点击监听
 */
class Vip2OpenClickListener implements View.OnClickListener {
    Vip2Fragment fragment;

    Vip2OpenClickListener(final Vip2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(fragment.context);
        dialog.show("温馨提醒", "确认开通？");
        dialog.positiveButton.setText("确认");
        dialog.setListener(new Vip2ConfirmListener(this));
    }
}
