/*
 * Click handler for a dialog button that closes its dialog and opens WebViewActivity with the
 * given address under the extra key "url".
 */
package com.valtevio.helpcat.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valtevio.helpcat.activity.WebViewActivity;

class HomeWebViewClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final AlertDialog dialog;

    final String url;

    HomeWebViewClickListener(HomeFragment homeFragment, AlertDialog alertDialog, String url) {

        this.fragment = homeFragment;
        this.dialog = alertDialog;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before launching, so it is already closed when the user returns
        // from the web page.
        this.dialog.dismiss();
        cn.droidlover.xdroidmvp.router.Router.newIntent(this.fragment.d).putString("url", this.url).to(WebViewActivity.class).launch();
    }
}
