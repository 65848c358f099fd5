/*
 * Fills the refresh-settings screen from the server response: it copies task id, title, start and
 * end times, interval and repeat flag onto activity fields and their views.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.RefreshInfoBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class SetRefreshSubscriber2 extends MyProgressSubscriber<RefreshInfoBean> {
    final SetRefreshActivity activity;
    SetRefreshSubscriber2(SetRefreshActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }

    @Override
    public void onSuccess(RefreshInfoBean p0) {

        // The whole response is kept on the activity, along with separate copies of its fields,
        // for later use.
        activity.refreshInfo = p0;
        activity.taskId4 = p0.getTaskID();
        activity.tvTaskname.setText(p0.getTitle());

        activity.beginTime = p0.getBeginTime();
        activity.tvStartTime.setText(activity.beginTime);
        activity.endTime = p0.getEndTime();
        activity.tvEndTime.setText(activity.endTime);

        activity.interval = p0.getInterval();
        // Uses the same minutes-or-hours rule as SetRefreshCheckedListener, e.g. 30 shows 30分钟 and
        // 90 shows 1.5小时.
        if (activity.interval < 60) {
            activity.tvFrequency.setText(activity.interval + "分钟");

        } else {
            float i = (float) activity.interval / 60;
            activity.tvFrequency.setText(i + "小时");

        }

        activity.isRepeat = p0.getIsRepeat();
        // Only 1 checks rbTrue; any other value, 0 included, checks rbFalse.
        if (activity.isRepeat == 1) {
            activity.rbTrue.setChecked(true);
        } else {
            activity.rbFalse.setChecked(true);
        }

    }

    /**
     * Empty override: the base class's onError is not called, so a failed load shows nothing and
     * leaves the views as they were.
     */
    @Override
    public void onError(ApiException e) {
    }


}
