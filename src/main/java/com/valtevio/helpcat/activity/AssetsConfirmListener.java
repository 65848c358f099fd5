/*
 * When the confirm dialog is accepted, opens MyAssetsActivity through Router, using the context
 * held by the enclosing TaskManagePublishClickListener's activity.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class AssetsConfirmListener implements ConfirmDialog.OnConfirmListener {


    final TaskManagePublishClickListener outer;

    AssetsConfirmListener(TaskManagePublishClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        Router.newIntent(outer.activity.activity)
                .to(MyAssetsActivity.class)
                .launch();
    }
}
