/*
 * Closes the DialogHelper it was built with whenever the view it is attached to is clicked. The
 * fragment field is stored, but onClick does not read it.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class RankingDialogCloseListener implements View.OnClickListener {
    final RankingFragment fragment;
    final cn.droidlover.xdroidmvp.utils.DialogHelper dialog;

    RankingDialogCloseListener(RankingFragment fragment, cn.droidlover.xdroidmvp.utils.DialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.close();
    }
}
