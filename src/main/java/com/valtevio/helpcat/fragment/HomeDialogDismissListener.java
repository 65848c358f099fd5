/*
 * Click handler that closes the specific AlertDialog passed in at construction, not a dialog
 * looked up on the fragment at click time.
 */
package com.valtevio.helpcat.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class HomeDialogDismissListener implements View.OnClickListener {
    final HomeFragment fragment;
    final AlertDialog dialog;

    HomeDialogDismissListener(HomeFragment homeFragment, AlertDialog alertDialog) {

        this.fragment = homeFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
