/*
 * Click handler that copies an audit step's content through ClickUtils.copyData and then shows a
 * confirmation toast, whatever the content, including an empty one.
 */
package com.valtevio.helpcat.adapter;

import android.view.View;

import com.valtevio.helpcat.bean.TaskAuditBean;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.ToastUtils;

class TaskAuditCopyListener implements View.OnClickListener {

    final TaskAuditStepAdapter adapter;

    final TaskAuditBean.StepsBean bean;

     TaskAuditCopyListener(TaskAuditStepAdapter adapter, TaskAuditBean.StepsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void onClick(View v) {
        ClickUtils.copyData(adapter.mContext, bean.getContent());
        ToastUtils.showToast("复制成功!");
    }
}
