/*
 * Handles the response to the registration code request by showing either a success toast or the
 * server's message.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

//注册获取验证码
class SendCodeSubscriber extends MyProgressSubscriber<String> {
   final VerificationCodeManager manager;

   SendCodeSubscriber(VerificationCodeManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = JSON.parseObject(s, BaseResult.class);

        // Data equal to 1 means the code was sent. The cast expects an Integer. Any other value,
        // including null, shows the server's message.
        if (baseResult.getData() != null && (int)baseResult.getData() == 1){
            ToastUtils.showToast("验证码发送成功");
        }else {
            ToastUtils.showToast(baseResult.getMessage());
        }

    }
}
