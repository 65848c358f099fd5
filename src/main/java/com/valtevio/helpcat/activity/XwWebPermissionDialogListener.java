/*
 * Handles the permission dialog's button: it dismisses the dialog and opens the system app-details
 * settings page for this package, where the user can grant permissions.
 */
package com.valtevio.helpcat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class XwWebPermissionDialogListener implements DialogInterface.OnClickListener {
    final XwWebActivity activity;
    XwWebPermissionDialogListener(XwWebActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onClick(DialogInterface p0, int p1) {
        activity.dismissPermissionDialog();
        //启动权限管理页面

        Uri packageUri = Uri.parse("package:"+XwWebActivity.getPackageName(activity.activity));
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI to pick which app's page to
        // show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        activity.startActivity(intent);
    }
}
