/*
 * Each run counts activity.readSeconds down by one and cancels the activity's timer when it
 * reaches zero; a start value of 3 ends on the third run.
 */
package com.valtevio.helpcat.activity;

class RefreshCountdownTask implements Runnable {
  final TaskViewRefreshTask host;

  RefreshCountdownTask(TaskViewRefreshTask host) {
    this.host = host;
  }

  
  @Override
  public void run() {
      host.activity.readSeconds--;
      //事件结束
      if (host.activity.readSeconds==0){
          host.activity.timer.cancel();
      }
  }
}
