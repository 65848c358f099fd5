/*
 * Parses the JSON reply to a sent message. A positive id is stored, the input box is cleared, the
 * send time is stamped and the view is refreshed. Anything else shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.Date;

class MsgInfoSendSubscriber extends MyProgressSubscriber<String> {
  final MsgInfoActivity activity;

  MsgInfoSendSubscriber(MsgInfoActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s) {
    Gson gson = new Gson();
    BaseResult result = gson.fromJson(s, BaseResult.class);
    // Gson reads untyped JSON numbers as Double, hence the casts; for example, 42.0 becomes id 42.
    if (result.getData() != null && (Double) result.getData() > 0) {
      int resultId = ((Double) result.getData()).intValue();
      activity.lastMessageId = resultId;
      activity.sendBox.setText("");
      activity.lastSendTime = new Date(System.currentTimeMillis());
      activity.refresh();
    } else {
      activity.showToast(result.getMsg());
    }
  }
}
