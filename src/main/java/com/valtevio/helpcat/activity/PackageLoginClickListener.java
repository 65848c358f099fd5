/*
 * Click handler tied to one list position: it dismisses the dialog, then receives that position's
 * packet if the user is logged in, or else opens login.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class PackageLoginClickListener implements View.OnClickListener {


    final PackageActivity activity;

    final int position;

    PackageLoginClickListener(PackageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        if (activity.isLogin()) {
            activity.receivePacket(position);
        } else {
            activity.startLoginActivity();
        }
    }
}
