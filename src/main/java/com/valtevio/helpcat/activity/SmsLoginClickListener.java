/*
 * Logs in with the phone number captured at construction and the SMS code typed into etCode on
 * SmsActivity. An empty code shows a prompt toast instead of calling login.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

class SmsLoginClickListener implements View.OnClickListener {
    final SmsActivity activity;
    final String phone;
    SmsLoginClickListener(SmsActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
    @Override
    public void onClick(View view) {
        String code = activity.etCode.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            activity.login(phone, code);
        }else{
            activity.showToast("请输入短信验证码");
        }
    }
}
