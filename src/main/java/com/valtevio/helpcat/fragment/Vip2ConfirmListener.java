/*
 * When the confirm dialog is accepted, calls submitVip on the Vip2Fragment reached through the
 * open-click listener that created this listener.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.view.ConfirmDialog;

/**
 * 开通确认监听
 */
class Vip2ConfirmListener implements ConfirmDialog.OnConfirmListener {
    final Vip2OpenClickListener owner;

    Vip2ConfirmListener(Vip2OpenClickListener vip2OpenClickListener) {
        this.owner = vip2OpenClickListener;
    }

    @Override
    public void onConfirm() {
        owner.fragment.submitVip();
    }
}
