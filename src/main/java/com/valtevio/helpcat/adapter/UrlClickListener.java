/*
 * Click handler for a step's main link button: setUrl steps open their data as a web link, and
 * every other type copies the data and confirms with a toast.
 */
package com.valtevio.helpcat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.ToastUtils;

class UrlClickListener implements View.OnClickListener {

    final TaskViewAdapter adapter;

    final TaskViewBean.StepsBean bean;

     UrlClickListener(TaskViewAdapter adapter, TaskViewBean.StepsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override public void onClick(View v) {
        if(bean.getSType().equals("setUrl")){
            // Opening is allowed only at status 1; the copy branch below is not gated by status.
            if(adapter.status!=1) {
                ToastUtils.showToast("请先报名!");
            }else{

                // Only http and https data are handed to an ACTION_VIEW intent; data without one
                // of these schemes shows an invalid-link toast instead of launching.
                if (bean.getSData().startsWith("http://") || bean.getSData().startsWith("https://")) {
                    Intent taskUrlIntent = new Intent();
                    taskUrlIntent.setData(Uri.parse(bean.getSData()));
                    taskUrlIntent.setAction("android.intent.action.VIEW");
                    adapter.mContext.startActivity(taskUrlIntent);
                }else {
                    ToastUtils.showToast("该链接无效");
                }
            }
        }else{
            ClickUtils.copyData(adapter.mContext,bean.getSData());
            ToastUtils.showToast("复制成功!");

        }
    }
}
