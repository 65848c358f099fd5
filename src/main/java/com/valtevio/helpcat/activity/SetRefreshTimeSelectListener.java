/*
 * Formats a picked time as 24-hour HH:mm and stores it as either the begin or the end of the
 * refresh window, depending on isStart. The accepted time is then shown in timeView.
 */
package com.valtevio.helpcat.activity;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.utils.DateUtils;

import java.util.Date;

class SetRefreshTimeSelectListener implements com.bigkoo.pickerview.d.g_2 {
  final SetRefreshActivity activity;
  final boolean isStart;
  final TextView timeView;

  SetRefreshTimeSelectListener(SetRefreshActivity activity, boolean isStart, TextView timeView) {
    this.activity = activity;
    this.isStart = isStart;
    this.timeView = timeView;
  }

  @Override
  public void onTimeSelect(Date date, View v) {//选中事件回调
      String time=String.valueOf(DateFormat.format("HH:mm", date.getTime()));
      if (this.isStart){
          // A begin time is checked against endTime only while isEdit is set; an end time is
          // always checked against beginTime. A rejected pick returns before any field or the text
          // view changes.
          if (activity.isEdit && !DateUtils.TimeCompare(time, activity.endTime)){
              activity.showToast("开始时间应早于结束时间");
              return;
          }
          activity.beginTime=time;
      }else {
          if (!DateUtils.TimeCompare(activity.beginTime, time)){
              activity.showToast("结束时间应晚于开始时间");
              return;
          }
          activity.endTime=time;
      }
      timeView.setText(time);
  }
}
