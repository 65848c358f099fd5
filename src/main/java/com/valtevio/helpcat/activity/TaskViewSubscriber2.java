/*
 * Loads a fetched task into TaskViewActivity: it stores the info and task id, fills the views and
 * shows the status snackbar. In browse mode it may also start the timer animation.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.valtevio.helpcat.bean.TaskViewBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskViewSubscriber2 extends MyProgressSubscriber<TaskViewBean> {
  final TaskViewActivity activity;

  TaskViewSubscriber2(TaskViewActivity activity, Context context) {
            super(context);
      this.activity = activity;
  }

  
  @Override
  public void onSuccess(TaskViewBean t) {
      if (t!=null){
          activity.taskInfo=t.getInfo();
          activity.taskId=activity.taskInfo.getTaskID();
          activity.initData(t);
          activity.showStatusSnackbar();
          // The animation starts only for a task whose ExploreID is positive, and is skipped while
          // timeControl is already visible.
          if (activity.browseMode && activity.taskInfo.getExploreID()>0 && activity.timeControl.getVisibility()!= View.VISIBLE)
              activity.startTimeAnimation(100,100);
      }
  }
}
