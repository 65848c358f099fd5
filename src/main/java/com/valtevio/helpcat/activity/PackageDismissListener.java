/*
 * Click handler that only dismisses the PackageActivity dialog, for a button that closes it and
 * does nothing else.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class PackageDismissListener implements View.OnClickListener {


    final PackageActivity activity;

    PackageDismissListener(PackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
