/*
 * Confirm callback for a ConfirmDialog that calls the fragment's submitVip when the user confirms.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.view.ConfirmDialog;

class Vip1ConfirmListener implements ConfirmDialog.OnConfirmListener {
    final Vip1Fragment fragment;


    Vip1ConfirmListener(Vip1Fragment vip1Fragment) {
        this.fragment = vip1Fragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.submitVip();
    }
}
