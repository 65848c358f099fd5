/*
 * Click handler that closes the fragment's posterDialog, read from the fragment when the click
 * happens rather than captured when the listener is built.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class HomeDismissClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeDismissClickListener(HomeFragment homeFragment) {

        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.posterDialog.dismiss();
    }
}
