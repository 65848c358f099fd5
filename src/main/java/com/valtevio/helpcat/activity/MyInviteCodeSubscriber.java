/*
 * Receives the user's invite info and stores it on the activity. When an invite code is already
 * set (greater than zero), the code is shown in a disabled field and the confirm button is hidden,
 * so no new code can be entered.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.valtevio.helpcat.bean.InviteCodeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MyInviteCodeSubscriber extends MyProgressSubscriber<InviteCodeBean> {

    MyInviteCodeSubscriber(MyInviteCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final InviteCodeBean bean) {
        if (bean != null) {
            activity.inviteInfo = bean;
            if (bean.getICode() > 0) {
                activity.inviteCode.setText(bean.getICode() + "");
                activity.inviteCode.setEnabled(false);
                activity.confirm.setVisibility(View.GONE);
            }
        }
    }

    private final MyInviteCodeActivity activity;
}
