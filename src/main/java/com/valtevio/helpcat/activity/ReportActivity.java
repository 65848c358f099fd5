/*
 * Feedback screen for one task: the user picks a reason from seven radio buttons, must write a
 * reason text, and can attach one image. A picked or returned image is compressed, shown in the
 * preview and uploaded through OssUploader with a ReportCallback listener. Submitting posts the
 * task ID, the one-based reason type, the text and the image value to Task/SetTmsg on top of the
 * device-info JSON, and ReportSubscriber handles the reply. reasonType and reasonImage are
 * package-visible, and submitReport sends whatever they hold at that moment.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.radio1) RadioButton radio1;
    @BindView(R.id.radio2) RadioButton radio2;
    @BindView(R.id.radio3) RadioButton radio3;
    @BindView(R.id.radio4) RadioButton radio4;
    @BindView(R.id.radio5) RadioButton radio5;
    @BindView(R.id.radio6) RadioButton radio6;
    @BindView(R.id.radio7) RadioButton radio7;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.reason) EditText reason;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.submit) Button submit;
    private String imagePath;
    String reasonImage;
    private String reasonText;
    int reasonType;
    private int taskId3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("反馈");
        // With no "id" extra, taskId3 stays 0, and 0 is still sent as TaskID.
        taskId3 = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        radioGroup.setOnCheckedChangeListener(new ReportCheckedListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to one of the two request codes is handled. 1352 reuses the
        // stored imagePath, while 4660 asks MediaPicker to resolve a path from the returned
        // intent.
        if (requestCode == 1352 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(imagePath)) {
                showAndUploadImage(imagePath);
            }
        } else if (requestCode == 4660 && resultCode == RESULT_OK) {
            MediaPicker mediaPicker = new MediaPicker(activity);
            String path = mediaPicker.getPath(data);
            showAndUploadImage(path);
        }
    }

    /**
     * An empty path is ignored. The compressed copy in AppConstants.IMAGE_DIR, not the original,
     * is both previewed and uploaded, and each image gets a new OssUploader with its own listener.
     */
    private void showAndUploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = CacheFileUtils.compressBitmap(path, AppConstants.IMAGE_DIR);
            Bitmap bitmap = CacheFileUtils.getFileToBitmap(activity, file);
            img.setImageBitmap(bitmap);
            OssUploader ossUploader = new OssUploader();
            ossUploader.setOnUploadListener(new ReportCallback(this));
            ossUploader.uploadTaskImage(activity, file.getPath());
        }
    }

    private void submitReport() {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("TaskID", taskId3);
            // Sent one-based as a string: reasonType 0 goes out as "1" and 6 as "7". If no reason
            // is ever picked it stays 0 and reports the first reason.
            jsonObject.put("ReasonType", "" + (reasonType + 1));
            jsonObject.put("Reason", reasonText);
            // In org.json a null value removes the key, so ReasonImg is left out until reasonImage
            // holds a value.
            jsonObject.put("ReasonImg", reasonImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("Task/SetTmsg").upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new ReportSubscriber(this, activity));
    }

    @OnClick({R.id.img, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                MediaPicker mediaPicker = new MediaPicker(activity);
                //Android 6.0 需要动态申请权限
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // From Android 6.0 on, the storage permission result goes to
                    // PicturePermissionConsumer together with the picker. Older versions pick at
                    // once with request code 4660, the code onActivityResult handles.
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PicturePermissionConsumer(this, mediaPicker));
                }else {
                    mediaPicker.selectPicture(4660);
                }
                break;
            case R.id.submit:
                // The text is read when the button is tapped and must not be empty; an empty field
                // only shows the fill-in-the-reason toast.
                reasonText = reason.getText().toString();
                if (!TextUtils.isEmpty(reasonText)) {
                    submitReport();
                } else {
                    showToast("请填写原因");
                }
                break;
        }
    }
}
