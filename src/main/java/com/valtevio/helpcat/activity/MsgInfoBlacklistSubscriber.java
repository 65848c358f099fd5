/*
 * Handles the server reply to a blacklist change in the message info screen. On a result of 1 it
 * confirms the change and rewires the right-hand button so the next tap sends the opposite state.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;

class MsgInfoBlacklistSubscriber extends MyProgressSubscriber<Integer> {
  final MsgInfoActivity activity;
  final boolean blacklist;

  MsgInfoBlacklistSubscriber(MsgInfoActivity activity, Context context,
      boolean blacklist) {
    super(context);
    this.activity = activity;
    this.blacklist = blacklist;
  }

  @Override
  public void onSuccess(Integer integer) {
    if (integer == 1) {
      activity.showToast("操作成功");
      String buttonName = blacklist ? "取消拉黑" : "拉黑";
      // The value is copied to a local so the lambda captures it. For example, true gives the
      // cancel label and a next tap of false.
      boolean flag = blacklist;
      // 刷新右边按钮
      activity.setRightTextAction(buttonName, v -> activity.setBlackStatus(!flag));
    } else {
      activity.showToast("拉黑失败!");
    }
  }
}
