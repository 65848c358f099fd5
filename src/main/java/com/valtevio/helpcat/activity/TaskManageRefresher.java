package com.valtevio.helpcat.activity;

/**
 * Runnable that calls TaskManageActivity.refresh, so a refresh can be given to any code that takes
 * a Runnable.
 */
class TaskManageRefresher implements Runnable {
  final TaskManageActivity activity;

  TaskManageRefresher(TaskManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refresh();
  }
}
