/*
 * On each timer tick, posts a RefreshCountdownTask to the activity's UI thread, because Timer runs
 * its tasks on a separate thread.
 */
package com.valtevio.helpcat.activity;

import java.util.TimerTask;

class TaskViewRefreshTask extends TimerTask {
  final TaskViewActivity activity;
  
  TaskViewRefreshTask(TaskViewActivity activity) {
    this.activity = activity;
  }
  
  public void run() {
    this.activity.runOnUiThread(new RefreshCountdownTask(this));
  }
}
