/*
 * Success handler for the profile request. A non-null reply becomes the activity's userInfo, its
 * fields are copied into the profile views, and three values are then written to SharedPref.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

/**
 * Fills the profile screen from the server and saves the WeChat flag, withdraw details and VIP
 * level through SharedPref.
 */
class UserInfoSubscriber extends MyProgressSubscriber<UserInfoBean> {
  final UserInfoActivity userInfoActivity;

  UserInfoSubscriber(UserInfoActivity userInfoActivity, Context context) {
    super(context);
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public void onSuccess(UserInfoBean userInfoBean) {
    // A null reply skips everything, so the previous userInfo, views and saved values stay as they
    // were.
    if (userInfoBean != null) {
      // Stored first, because the view updates below read from userInfo and not from the
      // parameter.
      userInfoActivity.userInfo = userInfoBean;
      GlideImageLoader2.glideHead(userInfoActivity.activity, userInfoActivity.userInfo.getHeader(), userInfoActivity.userAvatar);
      userInfoActivity.uid.setText("UID:" + userInfoActivity.userInfo.getUID());
      userInfoActivity.username.setText(userInfoActivity.userInfo.getMobile());
      userInfoActivity.realName.setText(userInfoActivity.userInfo.getTrueName());
      // When isMobileValid returns 0, the name and ID card fields are disabled and the SMS and
      // phone rows are hidden. Nothing here turns them back on for other values.
      if (userInfoActivity.userInfo.isMobileValid() == 0) {
        userInfoActivity.realName.setEnabled(false);
        userInfoActivity.idcard.setEnabled(false);
        userInfoActivity.smsLayout.setVisibility(View.GONE);
        userInfoActivity.ll_phone.setVisibility(View.GONE);
      }
      userInfoActivity.payNumber.setText(userInfoActivity.userInfo.getAlipay());
      // The mobile number fills both the username label and this field.
      userInfoActivity.phoneNumber.setText(userInfoActivity.userInfo.getMobile());
      userInfoActivity.idcard.setText(userInfoActivity.userInfo.getIDCard());
      // TextUtils.isEmpty treats null as empty. With no bound name, the label is cleared and the
      // button offers to bind. Otherwise the name is shown and the button offers to change the
      // binding.
      if (!TextUtils.isEmpty(userInfoActivity.userInfo.getWName())) {
        userInfoActivity.wxname.setText(userInfoActivity.userInfo.getWName());
        userInfoActivity.wxbind.setText("更换微信绑定");
      } else {
        userInfoActivity.wxname.setText("");
        userInfoActivity.wxbind.setText("绑定微信");
      }
      userInfoActivity.wxName.setText(userInfoActivity.userInfo.getNickName());
      // These SharedPref writes read from the parameter, which is the same object as userInfo at
      // this point.
      SharedPref.getInstance(userInfoActivity.activity).putBoolean("IsWebChat", userInfoBean.isIsWebChat());
      SharedPref.getInstance(userInfoActivity.activity).setWithdraw(userInfoBean.getTrueName(), userInfoBean.getAlipay());
      SharedPref.getInstance(userInfoActivity.activity).setVIP(userInfoBean.getViper());
    }
  }
}
