/*
 * Handles the reply to an upload of real-name authentication material, which it parses with
 * fastjson. On success it toasts "upload succeeded", hides the second page's form and shows the
 * status block. That block gets an in-review icon, a "review in progress" title and a note that
 * review finishes within 24 hours. Otherwise it toasts the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class RealNameAuthSubscriber2 extends MyProgressSubscriber<String> {
  final RealNameActivity activity;
  
  RealNameAuthSubscriber2(RealNameActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  /**
   * The empty override replaces the base handling, so a failed request changes nothing on screen
   * here.
   */
  public void onError(ApiException e) {}
  
  public void onSuccess(String data) {
    BaseResult result = JSON.parseObject(data, BaseResult.class);
    // The data is cast to Integer, and only a positive value counts as success. Null or zero falls
    // to the message toast.
    if (result.getData() != null && ((Integer)result.getData()).intValue() > 0) {
      this.activity.showToast("上传成功");
      this.activity.page2Content.setVisibility(8);
      this.activity.ll_auth2.setVisibility(0);
      this.activity.icon2.setImageResource(R.drawable.ic_real_auth_in);
      this.activity.title2.setText("审核进行中");
      this.activity.describe2.setText("审核时间自悬赏主提交认证资料24小时内审核完毕，请您耐心等待!");
    } else {
      this.activity.showToast(result.getMsg());
    } 
  }
}
