/*
 * Handles a successful comment lookup for one of the user's tasks: it parses the body as
 * BaseResult, reads Content and Grade from its data object, and opens the activity's comment
 * dialog with them.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MineTaskSubscriber extends MyProgressSubscriber<String> {
  final TaskMineActivity activity;

  MineTaskSubscriber(TaskMineActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // Assumes the reply's data field holds a JSON object; any other shape fails this cast.
    JSONObject data = (JSONObject) JSON.parseObject(response, BaseResult.class).getData();
    String content = data.getString("Content");
    Integer grade = data.getInteger("Grade");
    activity.showCommentDialog(grade,content);
  }
}
