/*
 * Fills ContactActivity's contact details from the server reply. The string is parsed with
 * fastjson into a BaseResult, the data object's group key and four QQ values are copied into the
 * activity's fields, and four text views then show a label line followed by the matching number.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ContactSubscriber extends MyProgressSubscriber<String> {
    final ContactActivity activity;

    ContactSubscriber(ContactActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult<JSONObject> result = JSON.parseObject(s, BaseResult.class);
        JSONObject jsonObject = result.getData();
        activity.groupNumber = jsonObject.getString("GroupKey");
        activity.qqNumber1 = jsonObject.getString("QQ1");
        // QQ2 is stored in qqNumber3 and QQ3 in qqNumber2, so text2 shows the QQ3 value and text3
        // shows the QQ2 value.
        activity.qqNumber3 = jsonObject.getString("QQ2");
        activity.qqNumber2 = jsonObject.getString("QQ3");
        activity.qqNumber4 = jsonObject.getString("QQ4");
        activity.text1.setText("任务审核1\n" + activity.qqNumber1);
        activity.text2.setText("任务审核2\n" + activity.qqNumber2);
        activity.text3.setText("举报纠纷1\n" + activity.qqNumber3);
        activity.text4.setText("提现及软件问题\n" + activity.qqNumber4);
    }
}
