/*
 * Applies a fetched user profile to the profile fragment. It stores the bean on the fragment,
 * fills the header, balances, badges and real-name row, saves selected fields to SharedPref, and
 * acts on the account status. The swipe spinner is turned on in onStart and off in onComplete or
 * onError. Each non-null success ends by calling the fragment's loadNotice, so notices load only
 * after a profile has been applied.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.zhouyou.http.exception.ApiException;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.utils.MoneyFormat;

class UserInfoSubscriber extends MyProgressSubscriber<UserInfoBean> {

    final MyFragment fragment;

    UserInfoSubscriber(MyFragment fragment, Context c) {
        super(c);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        // A null profile skips every update, including loadNotice.
        if (data != null) {
            fragment.userInfo = data;
            // The VIP flag is never hidden here when the level is 0; setVipFlag below then updates
            // it from the same level.
            if (data.getViper() > 0) {
                fragment.vipFlag.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getHeader())) {
                fragment.headDefault.setVisibility(View.GONE);
            } else {
                fragment.headDefault.setVisibility(View.VISIBLE);
            }
            GlideImageLoader2.glideHead(fragment.getActivity(), data.getHeader(), fragment.userAvatar);
            VipLevelHelper.getInstance().setVipFlag(data.getViper(), fragment.vipFlag);
            // A UID of 0 marks the session as logged out and lets the fragment update its login
            // UI. The remaining fields are still filled from this response.
            if (data.getUID() == 0) {
                SharedPref.getInstance(fragment.context).saveIsLogin(false);
                fragment.updateLoginState();
            }
            fragment.realName.setText("UID:" + data.getUID());
            fragment.vipType.setText(data.getGradeName());
            fragment.reputationVal.setText("信誉值 " + data.getCredit());
            // The cash balance is saved as an unformatted string before the formatted value is
            // displayed.
            SharedPref.getInstance(fragment.context).putString("money", "" + data.getCMoney());
            fragment.balance.setText(MoneyFormat.toMoney(data.getCMoney()));
            fragment.taskMoney.setText(MoneyFormat.toMoney(data.getWMoney()));
            fragment.creditMoney.setText(MoneyFormat.toMoney(data.getFMoney()));
            if (!TextUtils.isEmpty(data.getVipTime())) {
                fragment.expireTime.setVisibility(View.VISIBLE);
                fragment.expireTime.setText(data.getVipTime() + "到期");
            } else {
                fragment.expireTime.setVisibility(View.GONE);
            }
            // Only an IsComplain value of exactly 1 shows the report badge, so its text is always
            // "1".
            if (data.getIsComplain() == 1) {
                fragment.reportDot.setVisibility(View.VISIBLE);
                fragment.reportDot.setText("" + data.getIsComplain());
            } else {
                fragment.reportDot.setVisibility(View.GONE);
            }
            // A "new_message" broadcast goes out in both branches, carrying 0 when there is no
            // news. Receivers therefore get a count on every successful load.
            if (data.getNewsNum() > 0) {
                fragment.context.sendBroadcast(new Intent("new_message").putExtra("newsNum", data.getNewsNum()));
                fragment.msgDot.setVisibility(View.VISIBLE);
                fragment.msgDot.setText("" + data.getNewsNum());
            } else {
                fragment.context.sendBroadcast(new Intent("new_message").putExtra("newsNum", 0));
                fragment.msgDot.setVisibility(View.GONE);
            }
            // Any other status leaves the row's existing right-hand text unchanged.
            if (data.getVerifyStatus() == 2) {//已实名
                fragment.vRealname.setRightText("已实名");
            }

            // These values are read from fragment.userInfo, which was set to data above, so they
            // come from this response.
            SharedPref.getInstance(fragment.context).putInt("VerifyStatus", fragment.userInfo.getVerifyStatus());
            SharedPref.getInstance(fragment.context).putString("UEncy", fragment.userInfo.getUEncy());
            SharedPref.getInstance(fragment.context).putString("QrUrl", fragment.userInfo.getQrUrl());
            SharedPref.getInstance(fragment.context).setHeadImg(data.getHeader());
            SharedPref.getInstance(fragment.context).putBoolean("IsWebChat", data.isIsWebChat());
            SharedPref.getInstance(fragment.context).setVIP(data.getViper());
            SharedPref.getInstance(fragment.context).putInt("IsTemplate", data.getIsTemplate());

            // Status 1 enables chat, and 3 disables it and saves the description. Status 2 clears
            // all SharedPref data, including the fields just written, then shows the description
            // in a confirm dialog built with this subscriber. Other statuses change none of these.
            if (data.getStatus() == 1) {
                SharedPref.getInstance(fragment.context).setIsChat(true);
            } else if (data.getStatus() == 2) {
                SharedPref.getInstance(fragment.context).clear();
                ConfirmDialog dialog = new ConfirmDialog(fragment.context);
                dialog.setListener(new LoginConfirmListener(this));
                dialog.show("温馨提示", data.getStatusDesc(), true);
            } else if (data.getStatus() == 3) {
                SharedPref.getInstance(fragment.context).setIsChat(false);
                SharedPref.getInstance(fragment.context).setStatusDesc(data.getStatusDesc());
            }

            fragment.loadNotice();
        }
    }

    @Override
    public void onError(ApiException e) {
        // On error only the spinner is stopped, and the fragment keeps its previous profile.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
