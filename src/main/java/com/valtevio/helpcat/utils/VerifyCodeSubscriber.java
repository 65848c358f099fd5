/*
 * Handles the response from Mobile/Codeverify by showing a success toast when the data equals 1.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

//验证接口 Mobile/Codeverify 的回调
class VerifyCodeSubscriber extends MyProgressSubscriber<String> {
    final VerificationCodeManager manager;

    VerifyCodeSubscriber(VerificationCodeManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = JSON.parseObject(s, BaseResult.class);
       // The cast expects an Integer, and the null check guards the unboxing. Any other value
       // passes silently without a toast.
       Integer state = (Integer) baseResult.getData();
       if (state != null && state == 1){
            ToastUtils.showToast("验证码发送成功");
        }

    }
}
