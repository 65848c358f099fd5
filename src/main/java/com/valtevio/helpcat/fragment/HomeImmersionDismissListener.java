/*
 * Dismiss callback that tears down the ImmersionBar state tied to the fragment's poster dialog
 * once that dialog closes.
 */
package com.valtevio.helpcat.fragment;

import android.content.DialogInterface;

import com.gyf.barlibrary.ImmersionBar;

class HomeImmersionDismissListener implements DialogInterface.OnDismissListener {
    final HomeFragment fragment;

    HomeImmersionDismissListener(HomeFragment homeFragment) {

        this.fragment = homeFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the teardown when the fragment holds no poster dialog.
        if (fragment.posterDialog != null) {
            ImmersionBar.with(this.fragment.d, fragment.posterDialog).destroy();
        }
    }
}
