/*
 * Takes the server's verification status and sets up both panels of the real-name page.
 * VerifyStatus drives the identity-document panel and CNuoStatus drives the second one. Each panel
 * follows the same pattern: first the upload form is hidden and the result panel shown, then a
 * switch on the code adjusts the views.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

class RealNameAuthSubscriber extends MyProgressSubscriber<String> {
  final RealNameActivity activity;

  RealNameAuthSubscriber(RealNameActivity activity, Context context, IProgressDialog mProgressDialog) {
              super(context, mProgressDialog);
      this.activity = activity;
  }

  
  @Override
  public void onSuccess(String t) {
      // fastjson gives the data as a JSONObject. VerifyStatus is unboxed by the switch and
      // CNuoStatus is unboxed on assignment, so both keys must be present in the response.
      BaseResult<JSONObject> result=JSON.parseObject(t,BaseResult.class);
      JSONObject object=result.getData();
      Integer verifyStatus=object.getInteger("VerifyStatus");
      String reason=object.getString("Reason");
      int cNuoStatus=object.getInteger("CNuoStatus");
      //个人信息审核状态
      activity.llUpload.setVisibility(View.GONE);
      activity.llAuth.setVisibility(View.VISIBLE);
      // Every code except 0 keeps the result panel that was just shown. Code 0 shows the upload
      // form instead. A code outside 0 to 3 leaves the panel's icon and text as they were.
      switch (verifyStatus){
          case 0:
              activity.llUpload.setVisibility(View.VISIBLE);
              activity.llAuth.setVisibility(View.GONE);
              break;
          case 1:
              activity.icon.setImageResource(R.drawable.ic_real_auth_in);
              activity.title.setText("证件审核进行中");
              activity.describe.setText("审核时间自悬赏主提交认证资料24小时内审核完毕，请您耐心等待!");
              break;
          case 2:
              activity.icon.setImageResource(R.drawable.ic_real_auth_success);
              activity.title.setText("证件审核已完成");
              activity.describe.setText("恭喜您完成商户资质认证！");
              break;
          // Code 3 shows authBtn next to the server's Reason text. The same Reason value also
          // feeds the second panel's failure text.
          case 3:
              activity.authBtn.setVisibility(View.VISIBLE);
              activity.describe.setText("失败原因:"+reason);
              break;
      }
      //承诺函审核状态
      activity.page2Content.setVisibility(View.GONE);
      // The same reset happens before the second switch, so the two panels are set up
      // independently of each other.
      activity.ll_auth2.setVisibility(View.VISIBLE);
      switch (cNuoStatus){
          case 0:
              activity.page2Content.setVisibility(View.VISIBLE);
              activity.ll_auth2.setVisibility(View.GONE);
              break;
          case 1:
              activity.icon2.setImageResource(R.drawable.ic_real_auth_in);
              activity.title2.setText("审核进行中");
              activity.describe2.setText("审核时间自悬赏主提交认证资料24小时内审核完毕，请您耐心等待!");
              break;
          case 2:
              activity.icon2.setImageResource(R.drawable.ic_real_auth_success);
              activity.title2.setText("承诺函审核已完成");
              // On approval the description line is hidden rather than given text.
              activity.describe2.setVisibility(View.GONE);
              break;
          case 3:
              activity.authBtn2.setVisibility(View.VISIBLE);
              activity.describe2.setText("失败原因:"+reason);
              break;
      }
  }

  
  /**
   * This override is empty and does not call super, so an ApiException leaves both panels
   * unchanged.
   */
  @Override
  public void onError(ApiException e) {
  }
}
