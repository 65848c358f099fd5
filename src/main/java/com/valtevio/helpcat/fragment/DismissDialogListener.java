/*
 * Closes the dialog from HomeItemClickListener4's text-only items; pressing the positive button
 * only dismisses that dialog and does nothing else.
 */
package com.valtevio.helpcat.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeItemClickListener4 owner;

    DismissDialogListener(HomeItemClickListener4 listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
