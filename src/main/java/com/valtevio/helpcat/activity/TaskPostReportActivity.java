/*
 * Collects a written report reason plus one evidence picture and posts them to the server. The
 * intent extras read in initData fix the target id, the reported user id, the report type and
 * which of two endpoints is used. A picture comes from the camera or the gallery. onActivityResult
 * passes its path to handleSelectedImage, which compresses it, shows it and starts an upload.
 * Submitting needs a non-empty reason and a non-empty uploadedImageUrl, which is never assigned in
 * this class, so a report goes out only once that field has a value.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 类描述：发单者举报
 */
public class TaskPostReportActivity extends BaseActivity {

    @BindView(R.id.reportContent)
    EditText reportContent;
    @BindView(R.id.takePhoto)
    TextView takePhoto;
    @BindView(R.id.selectImage)
    TextView selectImage;
    @BindView(R.id.showReportPicture)
    ImageView showReportPicture;
    @BindView(R.id.reportPicture)
    LinearLayout reportPicture;
    @BindView(R.id.negativeButton)
    Button negativeButton;
    @BindView(R.id.positiveButton)
    Button positiveButton;

    /**
     * 任务ID
     */
    private int targetId;

    /**
     * 申诉的用户ID
     */
    private int reportedUserId;

    private int reportType;
    private int complainFlag;
    /**
     * Saved when the camera is launched and read back when its result arrives. If it is empty, a
     * successful camera result is ignored.
     */
    String cameraImagePath;
    /**
     * Must be non-empty before either submit method runs. It is sent as the evidence image in both
     * request bodies.
     */
    String uploadedImageUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_post_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("举报维权");
        // Missing extras fall back to 0 for the ids, 1 for the type and 0 for the flag. With no
        // "isComplain" extra, the complaint path is taken.
        targetId = getIntent().getIntExtra("id", 0);
        reportedUserId = getIntent().getIntExtra("cuid", 0);
        reportType = getIntent().getIntExtra("type", 1);
        complainFlag = getIntent().getIntExtra("isComplain", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those passed to takeCamera and selectPicture. For the camera,
        // the returned Intent is not read, because the path is the one stored at launch.
        if (requestCode == 1352 && resultCode == Activity.RESULT_OK) {
            //1.相机拍摄的情况,获取图片路径
            if (!TextUtils.isEmpty(cameraImagePath)) {
                handleSelectedImage(cameraImagePath);
            }
        } else if (requestCode == 4660 && resultCode == Activity.RESULT_OK) {
            // Gallery results carry the picture in the returned Intent, so MediaPicker resolves a
            // file path from it.
            MediaPicker mediaPicker = new MediaPicker(activity);
            String picturePath = mediaPicker.getPath(data);
            handleSelectedImage(picturePath);
        }
    }

    @OnClick({R.id.takePhoto, R.id.selectImage, R.id.negativeButton, R.id.positiveButton})
    public void onViewClicked(View view) {
        MediaPicker mediaPicker = new MediaPicker(activity);
        switch (view.getId()) {
            case R.id.positiveButton:
                // The reason is checked before the image. An empty reason shows the reason toast
                // even when no image is uploaded either.
                String reportInfo = reportContent.getText().toString();
                if (!TextUtils.isEmpty(reportInfo)) {
                    if (!TextUtils.isEmpty(uploadedImageUrl)){
                        // Only a flag of exactly 1 sends an appeal. Any other value, such as the
                        // default 0, sends a complaint.
                        if (complainFlag == 1){
                            submitAppeal(reportInfo);
                        }else {
                            submitComplaint(reportInfo);
                        }
                    }else {
                        showToast("请上传图片证明!");
                    }
                } else {
                    showToast("请填写举报原因!");
                }
                break;
            case R.id.negativeButton:
                break;
            case R.id.selectImage:
                // On API 23 and above, storage permission is requested at runtime and the picker
                // is left to the subscriber. Older versions open the gallery directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PictureSelectPermissionConsumer2(this, mediaPicker));
                } else {
                    mediaPicker.selectPicture(4660);
                }
                break;
            case R.id.takePhoto:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new CameraPermissionConsumer3(this, mediaPicker));
                } else {
                    // The file name comes from the current time in milliseconds, so each shot gets
                    // a new name. The returned path is kept for onActivityResult.
                    cameraImagePath = mediaPicker.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
                }

                break;
        }
    }

    /**
     * 申诉投诉提交
     */
    private void submitAppeal(String reportInfo){
        // Fields are added on top of the device-info object. A JSONException is only printed, and
        // the request is still sent with whatever fields were set.
        JSONObject mJsonObject = new DeviceInfoJson(activity);
        try {
            mJsonObject.put("TCID", targetId);
            mJsonObject.put("AnReason", reportInfo);
            mJsonObject.put("AnImage", uploadedImageUrl);
        } catch (JSONException e){
            e.printStackTrace();
        }
        // Here targetId is sent as "TCID", while submitComplaint sends it as "TUID" together with
        // the reported user and type.
        HttpManager.post("Complain/AnComplain")
                .upJson(mJsonObject.toString())
                .execute(String.class).subscribe(new ReportSubmitSubscriber(this, activity));
    }

    /**
     * 投诉反馈提交
     */
    private void submitComplaint(String reportInfo){
        JSONObject mJsonObject = new DeviceInfoJson(activity);
        try {
            mJsonObject.put("TUID", targetId);
            mJsonObject.put("CUID", reportedUserId);
            mJsonObject.put("Reason", reportInfo);
            // When called from onViewClicked, this check always passes, because the image URL was
            // already required there.
            if (!TextUtils.isEmpty(uploadedImageUrl)){
                mJsonObject.put("CImage", uploadedImageUrl);
            }
            mJsonObject.put("CType", reportType);
        } catch (JSONException e){
            e.printStackTrace();
        }

        HttpManager.post("Complain/SaveComplain")
                .upJson(mJsonObject.toString()).execute(String.class).subscribe(
                        new TaskReportSubscriber(this, activity)
        );
    }


    //处理选择图片
    private void handleSelectedImage(String path) {
        // An empty path, such as a gallery result that could not be resolved, leaves the preview
        // and upload untouched.
        if (!TextUtils.isEmpty(path)) {
            //1.压缩图片
            File file = CacheFileUtils.compressBitmap(path, AppConstants.IMAGE_DIR);
            //2.ImageView 显示
            showReportPicture.setVisibility(View.VISIBLE);
            Bitmap bitmap = CacheFileUtils.getFileToBitmap(activity, file);
            showReportPicture.setImageBitmap(bitmap);
            OssUploader ossUtils = new OssUploader();
            //3.上传图片
            ossUtils.setOnUploadListener(new TaskPostReportUploadCallback(this));
            ossUtils.uploadTaskImage(activity, file.getPath());
        }
    }
}
