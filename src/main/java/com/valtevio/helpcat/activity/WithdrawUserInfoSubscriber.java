/*
 * Stores the fetched user info, whose Alipay field the withdraw click listener checks, saves the
 * IsWebChat flag and refreshes the views. A null bean changes nothing.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 提现用户信息订阅者
 */
class WithdrawUserInfoSubscriber extends MyProgressSubscriber<UserInfoBean> {
    final WithdrawActivity activity;

    WithdrawUserInfoSubscriber(WithdrawActivity activity, Context context, IProgressDialog progressDialog) {
        super(context, progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoBean bean) {
        if (bean != null) {
            activity.userInfo = bean;
            cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).putBoolean("IsWebChat", bean.isIsWebChat());
            activity.refreshInfoViews();
        }
    }
}
