/*
 * Click handler for the contact dialog that closes the dialog, copies the stored QQ number to the
 * clipboard and shows a confirmation toast.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;
import com.valtevio.helpcat.utils.ClickUtils;

class ContactCopyQqClickListener implements View.OnClickListener {
    final ContactActivity activity;
    final DialogHelper dialog; final String qqNumber;
    ContactCopyQqClickListener(ContactActivity _outer_, DialogHelper localDialog, String num) {
        this.activity = _outer_;
        this.dialog = localDialog;
        this.qqNumber = num;
    }
    @Override
    public void onClick(View p0) {
        dialog.close();
        // The activity's own activity field is the context for the copy, and the toast follows
        // only after the copy call returns.
        ClickUtils.copyData(activity.activity, qqNumber);
        activity.showToast("客服QQ号复制成功");

    }
}
