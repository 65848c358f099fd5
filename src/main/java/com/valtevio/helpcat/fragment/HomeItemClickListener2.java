/*
 * Click handler for one home advert item that branches on the item's show type. Type 2 opens the
 * item's link in a web view titled with its text. Type 4 starts a device-ID lookup when the user
 * is logged in and otherwise routes them to the login screen.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.utils.DeviceIdHelper;

class HomeItemClickListener2 implements View.OnClickListener {
    final HomeAdvertSubscriber parent;
    final HomeBean.IFaceBean item;

    HomeItemClickListener2(HomeAdvertSubscriber parent, HomeBean.IFaceBean item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any show type other than 2 or 4 matches no case, so the click does nothing.
        switch (item.getShowType()) {
            case 2:
                cn.droidlover.xdroidmvp.router.Router.newIntent(parent.fragment.context)
                        .putString("title", item.getIFTxt())
                        .putString("url", item.getLink())
                        .to(WebViewActivity.class)
                        .launch();
                break;
            case 4:
                if (parent.fragment.isLogin()) {
                    try {
                        // The helper reports back through OaidCallback, which reaches the fragment
                        // via this listener's parent. Any exception from creating or starting the
                        // helper is only printed, and nothing else happens.
                        DeviceIdHelper helper = new DeviceIdHelper(new OaidCallback(this));
                        helper.getDeviceIds(parent.fragment.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    cn.droidlover.xdroidmvp.router.Router.newIntent(parent.fragment.context).to(LoginActivity.class).launch();
                }
                break;
        }
    }
}
