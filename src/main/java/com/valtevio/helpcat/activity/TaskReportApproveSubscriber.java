/*
 * Handles the response to approving a report. A data value of 1 shows a success toast and calls
 * activity.refresh(); any other value shows the server message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskReportApproveSubscriber extends MyProgressSubscriber<String> {
  final TaskReportActivity activity;

  TaskReportApproveSubscriber(TaskReportActivity activity, Context context) {
              super(context);
      this.activity = activity;
  }

  
  @Override
  public void onSuccess(String t) {
      BaseResult result=new Gson().fromJson(t,BaseResult.class);
      // Gson reads an untyped JSON number as Double, hence the cast; 1 arrives as 1.0 and compares
      // equal to 1.
      if (result.getData()!=null && 1==(Double)result.getData()){
          activity.showToast("审核成功");
          activity.refresh();
      }else {
          activity.showToast(result.getMsg());
      }
  }
}
