/*
 * Runs a real-name verification screen with two tabs. The first tab collects a name, an ID number
 * and three ID photos, and the second tab handles a promise-letter image. On start it hides the
 * toolbar, builds the tabs and fetches the current status from "Verify". Tapping a photo slot or
 * the upload view sets CardType and opens a camera-or-album dialog. The picked image comes back
 * through onActivityResult and is compressed and sent by OssUploader to a per-user "idcard/" path.
 * uploadBtn then posts the form to "Verify/Save", and submit posts promiseImageUrl to
 * "Verify/Save2".
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.card_num)
    EditText cardNum;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_card_hand)
    ImageView ivCardHand;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.authBtn)
    Button authBtn;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    @BindView(R.id.download)
    ShapeTextView download;
    @BindView(R.id.submit)
    ShapeTextView submit;
    @BindView(R.id.upload)
    LinearLayout upload;
    @BindView(R.id.page1)
    NestedScrollView page1;
    @BindView(R.id.page2)
    NestedScrollView page2;
    @BindView(R.id.ll_auth2)
    LinearLayout ll_auth2;
    @BindView(R.id.page2_content)
    LinearLayout page2Content;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.describe2)
    TextView describe2;
    @BindView(R.id.authBtn2)
    Button authBtn2;
    @BindView(R.id.promiseImg)
    ImageView promiseImg;

    /**
     * cameraImagePath is read only when a camera result arrives. FrontImage, BackgImage and
     * HandImage must all be non-empty before uploadBtn sends anything, and they go out as Img1,
     * Img2 and HandImg.
     */
    String cameraImagePath, FrontImage, BackgImage, HandImage;
    /**
     * Set from the tapped view just before the picker dialog opens: 1 for iv_card_front, 2 for
     * iv_card_back, 3 for iv_card_hand and 4 for upload. It keeps the last value until another tap
     * changes it.
     */
    int CardType = 0;

    /**
     * Index 0 becomes the first tab and index 1 the second, in the order initTabs adds them.
     */
    private List<String> tabTitles = Arrays.asList("实名认证", "承诺函");
    private int defaultRequestCode = 1001;
    String TAG = "RealName";

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar is hidden and the tabs exist before the status request starts, so its
        // response can act on a fully built screen.
        setHideToolBar();
        initTabs();
        getDataFromServer();
    }

    private void initTabs() {
        tabMain.addTab(tabMain.newTab().setText(tabTitles.get(0)));
        tabMain.addTab(tabMain.newTab().setText(tabTitles.get(1)));

        tabMain.addOnTabSelectedListener(new RealNameTabListener(this));
    }

    private void openPromiseTemplate() {
        ClickUtils.openBrowser(activity, "http://cdn.app.example/appimg/cnuo.pdf");
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // Fetches the verification status as a raw string and hands it to RealNameAuthSubscriber,
        // together with this activity and a progress dialog created for this request.
        HttpManager.get("Verify")
                .execute(String.class)
                .subscribe(new RealNameAuthSubscriber(this, activity, createProgressDialog()));
    }

    @OnClick({R.id.authBtn2, R.id.authBtn, R.id.back, R.id.download, R.id.submit, R.id.upload, R.id.iv_card_front, R.id.iv_card_back, R.id.iv_card_hand, R.id.uploadBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // authBtn and authBtn2 only swap visibility in their own tab: the prompt block is
            // hidden and the form block is shown.
            case R.id.authBtn:
                llUpload.setVisibility(View.VISIBLE);
                llAuth.setVisibility(View.GONE);
                break;
            case R.id.authBtn2:
                page2Content.setVisibility(View.VISIBLE);
                ll_auth2.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.download:
                showToast("开始下载承诺函模板");
                openPromiseTemplate();
                break;
            case R.id.submit:
                submitPromiseImage();
                break;
            case R.id.upload:
                CardType = 4;
                showAlertDialog();
                break;
            case R.id.iv_card_front:
                CardType = 1;
                showAlertDialog();
                break;
            case R.id.iv_card_back:
                CardType = 2;
                showAlertDialog();
                break;
            case R.id.iv_card_hand:
                CardType = 3;
                showAlertDialog();
                break;
            // Checks run in a fixed order and stop at the first failure. For example, an empty
            // name with no photos shows only the name toast.
            case R.id.uploadBtn:
                String name = realName.getText().toString();
                String num = cardNum.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(num)) {
                    showToast("请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(FrontImage)) {
                    showToast("请上传身份证正面照片");
                    return;
                }

                if (TextUtils.isEmpty(BackgImage)) {
                    showToast("请上传身份证反面照片");
                    return;
                }

                if (TextUtils.isEmpty(HandImage)) {
                    showToast("请上传手持身份证正面照片");
                    return;
                }

                upload(name, num);
                break;
        }
    }

    private void upload(String trueName, String idCard) {
        // The body starts from DeviceInfoJson, and the five form values are added on top of
        // whatever that object already holds.
        JSONObject json = new DeviceInfoJson(activity);
        try {
            json.put("TrueName", trueName);
            json.put("IdCard", idCard);
            json.put("Img1", FrontImage);
            json.put("Img2", BackgImage);
            json.put("HandImg", HandImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("Verify/Save")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new RealNameUploadSubscriber(this, activity));
    }

    String promiseImageUrl;

    private void uploadImage(String url) {
        Log.d(TAG, "URL:" + url);
        if (!TextUtils.isEmpty(url)) {
            new File(url);

            OssUploader uploader = new OssUploader();
            String uuid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getString("UEncy", "");
            // The extension is the text after the last dot, so "/a/b.png" gives "png" and
            // "idcard/<uid>/<UEncy>.png". With no dot, lastIndexOf returns -1 and the whole path
            // becomes the extension.
            String extension = url.substring(url.lastIndexOf(".") + 1);
            String filePath = "idcard/" + getUID() + "/" + uuid + "." + extension;

            Log.d(TAG, "文件路径：" + filePath);
            uploader.setOnUploadListener(new RealNameUploadCallback(this));

            uploader.uploadRealImage(activity, url, filePath);
        }
    }

    private void submitPromiseImage() {
        JSONObject json = new DeviceInfoJson(activity);
        try {
            json.put("CNuoImg", promiseImageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The promise-letter URL is posted on its own as CNuoImg, separately from the ID form, and
        // the reply goes to RealNameAuthSubscriber2.
        HttpManager.post("Verify/Save2")
                .upJson(json.toString())
                .execute(String.class)
                .subscribe(new RealNameAuthSubscriber2(this, activity));
    }

    /**
     * 弹出选择图片方式的对话框
     */
    private void showAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择图片的方式");
        RealNameDialogListener listener = new RealNameDialogListener(this);

        // dialog参数设置
        alertDialog.setItems(new String[]{"相机拍摄", "从相册里选择", "取 消"}, // 添加按钮
                listener); // 设置监听
        // With cancel disabled, back and outside taps do nothing, so choosing one of the three
        // items is the only way to close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();   //显示对话框
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK is ignored for both sources. A camera result is also
        // dropped when cameraImagePath was never filled.
        if (requestCode == 1352 && resultCode == RESULT_OK) { //拍照
            if (!TextUtils.isEmpty(cameraImagePath)) {
                compressIDCardImage(cameraImagePath);
            }
        } else if (requestCode == 4660 && resultCode == RESULT_OK) { //相册选择
            // The album result carries no file path, so MediaPicker resolves one from the returned
            // Intent.
            compressIDCardImage(new MediaPicker(activity).getPath(data));
        }
    }

    /**
     * Compresses into AppConstants.IMAGE_DIR, then uploads under
     * "idcard/<uid>/<UEncy>_<millis>.jpg". For example, millis 1000 gives "..._1000.jpg", so
     * several photos from the same user get distinct keys. The suffix is always .jpg, whatever the
     * source type.
     */
    private void compressIDCardImage(String oldPath) {
        if (!TextUtils.isEmpty(oldPath)) {
            //压缩图片
            File newFile = CacheFileUtils.compressBitmap(oldPath, AppConstants.IMAGE_DIR);

            OssUploader uploader = new OssUploader();
            String uuid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getString("UEncy", "");
            //统一命名加时间戳
            String filePath = "idcard/" + getUID() + "/" + uuid + "_" + System.currentTimeMillis() + ".jpg";
            uploader.setOnUploadListener(new RealNameResultListener(this));

            uploader.uploadRealImage(activity, newFile.getPath(), filePath);
        }
    }
}
