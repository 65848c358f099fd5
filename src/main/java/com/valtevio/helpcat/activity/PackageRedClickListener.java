/*
 * Handles a tap on a red-packet item in the dialog. It opens that packet's log screen with its id,
 * header and uid.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

/**
 * 红包列表项点击监听器
 */
class PackageRedClickListener implements View.OnClickListener {
    final PackageActivity activity;
    final int position;

    PackageRedClickListener(PackageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before navigation, so it does not stay open behind the new
        // screen.
        activity.dialog.dismiss();
        Router.newIntent(activity.activity)
                .putInt("id", activity.getItem(position).getTRedID())
                .putString("header", activity.getItem(position).getHeader())
                .putString("uid", "" + activity.getItem(position).getUID())
                .to(PackageLogActivity.class).launch();
    }
}
