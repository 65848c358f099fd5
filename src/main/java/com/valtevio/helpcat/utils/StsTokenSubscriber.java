/*
 * Receives the server's STS response, checks that the credential fields are present under Data,
 * and passes them with itself to an OssClientTask run on the UI thread.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

class StsTokenSubscriber extends MyProgressSubscriber<String> {
    final OssUploader uploader;
    /**
     * Must be an Activity, because it is cast in order to post work with runOnUiThread; a
     * ClassCastException there is not caught by the JSONException handler.
     */
    final Context context;
    final OssUploader.OssClientCallback callback;

    StsTokenSubscriber(OssUploader uploader, Context subscriberContext, Context context, OssUploader.OssClientCallback callback) {
        super(subscriberContext);
        this.uploader = uploader;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // The credentials sit under "Data". If that key is absent, getJSONObject throws
            // JSONException, which the catch below handles.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("Data");
            // 校验凭证字段是否齐全，缺失时抛出JSONException
            jsonObject.getString("AccessKeyId");
            jsonObject.getString("AccessKeySecret");
            jsonObject.getString("SecurityToken");
            jsonObject.getString("Expiration");

            ((Activity) context).runOnUiThread(
                new com.valtevio.helpcat.utils.OssClientTask(this, jsonObject)
            );
        } catch (JSONException e) {
            // A malformed or incomplete response only prints the error, so the OSS callback is not
            // reached from here.
            e.printStackTrace();
        }
    }
}
