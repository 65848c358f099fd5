/*
 * Uploads images to a fixed OSS bucket using temporary STS credentials fetched from the server.
 * Each upload method stores the context and an object key in fields, shows a shared progress
 * dialog and calls getOSSClient. getOSSClient requests App/Sts and hands the response, together
 * with a callback for that kind of image, to StsTokenSubscriber. The callback's onSuccess receives
 * an OSS client and calls upload, which starts an asynchronous put reported to PutObjectCallback.
 * Because objectKey lives on the instance and most callbacks read it only when the client arrives,
 * run one upload at a time per instance.
 */
package com.valtevio.helpcat.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.valtevio.helpcat.base.BaseApplication;
import com.valtevio.helpcat.net.HttpManager;

import java.util.Date;

import org.json.JSONObject;

public class OssUploader {
    private final String bucket = "slbimg";
    /**
     * Taken from the helpcat.server system property when that is set, otherwise the default
     * endpoint.
     */
    final String endpoint = System.getProperty("helpcat.server", "oss-cn-shenzhen.aliyuncs.com");
    /**
     * Set by each upload method before the token request; the chat, head, report and task
     * callbacks read it later, when the client is ready.
     */
    String objectKey;
    Context context;

    public interface OssClientCallback {
        void onSuccess(OSS oss);
    }

    public interface UploadListener {
        void onSuccess(String imageUrl);
        void onError();
    }

    private ProgressDialog progressDialog;
    UploadListener uploadListener;

    /**
     * 获取OSS客户端
     */
    public void getOSSClient(Context context, final OssClientCallback callback) {
        cn.droidlover.xdroidmvp.cache.FileCache.get(context).getAsString("oss_cach");
        HttpManager.get("App/Sts")
                .execute(String.class)
                .subscribe(new com.valtevio.helpcat.utils.StsTokenSubscriber(this, context, context, callback));
    }

    public void setOnUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    public void submitTaskImage(Context context, String filePath) {
        this.context = context;
        String uid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(BaseApplication.getInstance()).getUid();
        // Key shape is report/<yyyyMMdd>/<uid>/<millis>.jpg, with the date and timestamp taken
        // from the device clock at call time.
        this.objectKey = "report/" + getDateString() + "/" + uid + "/" + System.currentTimeMillis() + ".jpg";
        showProgress(context);
        getOSSClient(context, new com.valtevio.helpcat.utils.ReportImageCallback(this, filePath));
    }

    public void upload(OSS oss, String objectKey, String filePath) {

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);

        try {
            // Exceptions thrown while starting the request are printed and swallowed; the outcome
            // of the upload goes to PutObjectCallback.
            oss.asyncPutObject(put, new com.valtevio.helpcat.utils.PutObjectCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadChatImage(Context context, String filePath) {
        this.context = context;
        this.objectKey = buildObjectKey(false, filePath);
        showProgress(context);
        getOSSClient(context, new com.valtevio.helpcat.utils.ChatImageCallback(this, filePath));
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(Context context, String filePath) {
        this.context = context;
        String uid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(BaseApplication.getInstance()).getUid();
        // Avatar keys are headimg/<uid>/<millis>.jpg, with no date segment, unlike the task, chat
        // and report keys.
        this.objectKey = "headimg/" + uid + "/" + System.currentTimeMillis() + ".jpg";
        showProgress(context);
        getOSSClient(context, new com.valtevio.helpcat.utils.HeadImageCallback(this, filePath));
    }

    public void uploadRealImage(Context context, String filePath, String objectKey) {
        this.context = context;
        this.objectKey = objectKey;
        showProgress(context);
        // The caller chooses the key, and the callback keeps its own copy of it.
        getOSSClient(context, new com.valtevio.helpcat.utils.RealImageCallback(this, objectKey, filePath));
    }

    public void uploadTaskImage(Context context, String filePath) {
        this.context = context;
        this.objectKey = buildObjectKey(true, filePath);
        showProgress(context);
        getOSSClient(context, new com.valtevio.helpcat.utils.TaskImageCallback(this, filePath));
    }

    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    OSSCredentialProvider createCredentialProvider(JSONObject jo) {
        // The returned provider reads credentials from this JSON each time a token is requested.
        return new com.valtevio.helpcat.utils.FederationTokenProvider(this, jo);
    }

    private String getDateString() {
        return DateFormat.format("yyyyMMdd", new Date()).toString();
    }

    /**
     * Example: isTask true gives task/<yyyyMMdd>/<uid>/<millis>.jpg, and false gives the same
     * layout under chat.
     */
    private String buildObjectKey(boolean isTask, String filePath) {
        String prefix = isTask ? "task" : "chat";
        String uid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(BaseApplication.getInstance()).getUid();
        return prefix +
                "/" +
                getDateString() +
                "/" +
                uid +
                "/" +
                System.currentTimeMillis() +
                ".jpg";
    }


    private void showProgress(Context context) {
        // The dialog is built once, on the context of the first call, and reused by later uploads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("图片上传中...");
        }
        progressDialog.show();
    }
}
