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
          activity.beginTime=time;
          if (activity.isEdit && !DateUtils.TimeCompare(activity.beginTime, activity.endTime)){
              activity.showToast("开始时间应早于结束时间");
              return;
          }
      }else {
          activity.endTime=time;
          if (!DateUtils.TimeCompare(activity.beginTime, activity.endTime)){
              activity.showToast("结束时间应晚于开始时间");
              return;
          }
      }
      timeView.setText(time);
  }
}
