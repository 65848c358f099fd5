/*
 * Handles taps on HomeFragment's AutoTextView by looking up the tapped entry in
 * fragment.autoTextItems. Entries with show type 1 show their text in an AlertDialog closed by
 * DismissDialogListener. Other entries open their link in WebViewActivity with the user's uid
 * added.
 */
package com.valtevio.helpcat.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.view.AutoTextView;

import cn.droidlover.xdroidmvp.router.Router;

class HomeItemClickListener4 implements AutoTextView.AutoTextViewItemClickListener {
    final HomeFragment fragment;

    HomeItemClickListener4(HomeFragment homeFragment) {
        super();
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        // An empty list is ignored, and a null entry at the position is skipped.
        if (fragment.autoTextItems.size() > 0) {
            HomeBean.IFaceBean iFaceBean = fragment.autoTextItems.get(position);
            if (iFaceBean != null) {
                if (iFaceBean.getShowType() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.d);
                    builder.setMessage(iFaceBean.getIFTxt());
                    builder.setPositiveButton("确认", new DismissDialogListener(this));
                    builder.show();
                } else {
                    String s;
                    // The uid is joined with & when the link already has a query string, and with
                    // ? otherwise: link /p?a=1 with uid 42 becomes /p?a=1&uid=42, and link /p
                    // becomes /p?uid=42.
                    if (iFaceBean.getLink().indexOf("?") != -1) {
                        s = iFaceBean.getLink() + "&uid=" + fragment.getUID();
                    } else {
                        s = iFaceBean.getLink() + "?uid=" + fragment.getUID();
                    }
                    // The item's text goes in as the page title under key title, and the built
                    // link goes in under key url.
                    Router.newIntent(fragment.d).putString("title", iFaceBean.getIFTxt())
                            .putString("url", s)
                            .to(WebViewActivity.class).launch();
                }
            }
        }
    }
}
