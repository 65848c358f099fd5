/*
 * Receives the storage permission result. When the result is false, it shows a toast saying that
 * image upload needs read/write file access.
 */
package com.valtevio.helpcat.base;

import io.reactivex.functions.Consumer;

class StoragePermissionConsumer implements Consumer<Boolean> {
    final BaseActivity activity;

    StoragePermissionConsumer(BaseActivity $this) {
        this.activity = $this;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            activity.showToast("请开通读写文件权限，否则无法上传图片!");
        }
    }
}
