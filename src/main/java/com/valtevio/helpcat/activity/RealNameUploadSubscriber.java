/*
 * Handles the response to an identity-document upload. A positive numeric data switches the page
 * from the upload form to the in-review panel; anything else shows the server message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class RealNameUploadSubscriber extends MyProgressSubscriber<String> {
  final RealNameActivity activity;

  RealNameUploadSubscriber(RealNameActivity activity, Context context) {
              super(context);
      this.activity = activity;
  }

  
  @Override
  public void onSuccess(String t) {
      BaseResult result= JSON.parseObject(t,BaseResult.class);
      // fastjson gives small JSON integers as Integer, which this cast relies on. Data of 0 or
      // below counts as failure.
      if (result.getData()!=null && (Integer)result.getData()>0){
          activity.showToast("上传成功");
          activity.llUpload.setVisibility(View.GONE);
          activity.llAuth.setVisibility(View.VISIBLE);
          activity.icon.setImageResource(R.drawable.ic_real_auth_in);
          activity.title.setText("证件审核进行中");
          activity.describe.setText("审核时间自悬赏主提交认证资料24小时内审核完毕，请您耐心等待！");
      }else {
          activity.showToast(result.getMsg());
      }
  }

  
  /**
   * This override is empty and does not call super, so an error leaves the upload form as it is.
   */
  @Override
  public void onError(ApiException e) {
  }
}
