/*
 * Profile screen that loads the user's info from User/MyInfo and lets the user change the avatar,
 * submit real-name details and bind a WEIXIN account. An avatar change is a chain: a pick dialog,
 * then onActivityResult hands the image to UCrop, then the cropped file is compressed and
 * uploaded, and updateHeader posts an image name to user/updheader. Profile and WEIXIN changes
 * post JSON bodies built on DeviceInfoJson to User/Upd and User/WxBind. Replies go to separate
 * subscriber and listener classes, which reach the private request methods through the static call
 * helpers.
 */
package com.valtevio.helpcat.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.kit.Codec;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.UserInfoBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.OssUploader;
import com.valtevio.helpcat.utils.VerificationCodeManager;
import com.valtevio.helpcat.view.CircleImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.userAvatar)
    CircleImageView userAvatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.wx_name)
    TextView wxName;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.payNumber)
    EditText payNumber;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.btnProfile)
    Button btnProfile;
    @BindView(R.id.bindwx)
    TextView bindwx;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.wxbind)
    TextView wxbind;
    @BindView(R.id.wxname)
    TextView wxname;


    UserInfoBean userInfo;
    /**
     * Read when request 1352 returns; if it is empty at that point, the result is ignored and no
     * crop starts.
     */
    String imagePath;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.codeNumber)
    EditText codeNumber;
    @BindView(R.id.sms_layout)
    LinearLayout smsLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @OnClick({R.id.ll_head, R.id.btnProfile, R.id.wxbind, R.id.bindwx,R.id.sendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                showPickImageDialog();
                break;
            case R.id.bindwx:
                String authtoken = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getAuthtoken();
                Router.newIntent(activity).putString("token" ,authtoken).putInt("isBind" ,1).to(WXBindActivity.class).launch();
                break;
            case R.id.wxbind:
                // Request code 101 makes onActivityResult reload the profile when
                // BindingwxActivity returns RESULT_OK.
                Router.newIntent(activity).requestCode(101).to(BindingwxActivity.class).launch();
                break;
            case R.id.btnProfile:

                // Values are read as typed. The alipay and wx values may be empty, but the name
                // and ID number may not.
                String name = realName.getText().toString();
                String alipay = payNumber.getText().toString();
                String idCard = idcard.getText().toString();
                String wx = wxname.getText().toString();
                // The name is checked first: with both the name and ID number empty, only the name
                // prompt is shown.
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(idCard)) {
                        showRealNameDialog(name, idCard, alipay, wx);
                    } else {
                        showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
                    }
                } else {
                    showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                }

                break;
            case R.id.sendCode :
                // The phone argument is an empty string here, not the text of the phoneNumber
                // field.
                VerificationCodeManager.getInstence().postCode(activity,"","user",sendCode);
                break;
        }
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        HttpManager.get("User/MyInfo")
                .execute(UserInfoBean.class)
                .subscribe(new UserInfoSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the profile once at start; later reloads come from request 101 in
        // onActivityResult.
        setTitle("\u6211\u7684\u8d44\u6599");
        getDataFromServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 101 is tested on its own, outside the chain below, so a WEIXIN-binding result
        // never hides the image cases.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getDataFromServer();
        }
        // For request 1352 with RESULT_OK, the file at imagePath is matched to its MediaStore URI
        // by file name before cropping.
        if (requestCode == 1352 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(imagePath)) {
                startCrop(getMediaUriFromPath(activity, imagePath));
            }
        } else if (requestCode == 4661 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            startCrop(uri);
        }
        //裁剪图片结果
        else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            XLog.d("\u5730\u5740:" + UCrop.getOutput(data));
            Uri imageUri = UCrop.getOutput(data);
            if (imageUri != null) uploadAvatar(imageUri.getPath());
        }
    }

    /**
     * Crops to a 1:1 image of at most 300 by 300 pixels, written to head.jpg in
     * AppConstants.IMAGE_DIR. The same file name is reused on every crop, and the parent folder is
     * created first so the destination path exists. The crop frame and bottom controls are hidden,
     * and the result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        File file = new File(AppConstants.IMAGE_DIR + "head.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri destinationUri = Uri.fromFile(file);
        UCrop.Options options = new UCrop.Options();
        options.setShowCropFrame(false);
        options.setHideBottomControls(true);
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(activity);
    }

    /**
     * Offers three items, and UserInfoPhotoDialogListener receives the clicked index, 0, 1 or 2.
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so one of
     * the items must be chosen.
     */
    private void showPickImageDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
        builder.setTitle("\u9009\u62e9\u56fe\u7247\u7684\u65b9\u5f0f");
        DialogInterface.OnClickListener listener = new UserInfoPhotoDialogListener(this);
        builder.setItems(new String[]{"\u76f8\u673a\u62cd\u6444", "\u4ece\u76f8\u518c\u91cc\u9009\u62e9", "\u53d6 \u6d88"}, listener);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Empty paths are ignored. The cropped file is compressed into IMAGE_DIR, the compressed
     * file's path is what gets uploaded, and UserInfoSuccessCallback receives the upload outcome.
     */
    private void uploadAvatar(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = CacheFileUtils.compressBitmap(filePath, AppConstants.IMAGE_DIR);
            OssUploader uploader = new OssUploader();
            uploader.setOnUploadListener(new UserInfoSuccessCallback(this));
            uploader.uploadHeadImage(activity, file.getPath());
        }
    }

    // Entry points for the listener classes that need the private request methods.
    static void callUpdateHeader(UserInfoActivity userInfoActivity, String fileName) {
        userInfoActivity.updateHeader(fileName);
    }

    static void callUpdateProfile(UserInfoActivity userInfoActivity, String realName, String alipay, String idCard) {
        userInfoActivity.updateProfile(realName, alipay, idCard);
    }

    static void callBindWeixin(UserInfoActivity userInfoActivity, Map map) {
        userInfoActivity.bindWeixin(map);
    }

    /**
     * The body starts from a DeviceInfoJson built from the activity, with ImgSrc added. A
     * JSONException is only printed, and the request is still sent, with the reply going to
     * UserInfoUploadSubscriber.
     */
    private void updateHeader(String fileName) {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("ImgSrc", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("user/updheader")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new UserInfoUploadSubscriber(this, activity));
    }

    /**
     * Shows the entered values for confirmation before anything is sent, with an empty alipay or
     * wx value shown as a fixed placeholder text. Confirm hands name, alipay and idCard, in that
     * order, to ConfirmDialogListener. wx is only displayed and is never sent.
     */
    private void showRealNameDialog(String name, String idCard, String alipay, String wx) {
        cn.droidlover.xdroidmvp.utils.DialogHelper realDialog = new cn.droidlover.xdroidmvp.utils.DialogHelper(activity);
        realDialog.setContentView(R.layout.dialog_real_name);
        realDialog.setText(R.id.realName, name);
        realDialog.setText(R.id.idcard, idCard);
        realDialog.setText(R.id.tv_alipay, TextUtils.isEmpty(alipay) ? "\u7a7a" : alipay);
        realDialog.setText(R.id.tv_wx, TextUtils.isEmpty(wx) ? "\u7a7a" : wx);
        realDialog.setOnclickListener(R.id.cancel, new UserInfoDialogCloseListener(this, realDialog));
        realDialog.setOnclickListener(R.id.confirm, new ConfirmDialogListener(this, realDialog, name, alipay, idCard));

        realDialog.show();
    }


    /**
     * Not private, so other classes in the package can start it. It asks UMShareAPI for the WEIXIN
     * profile, which is delivered to UserInfoAuthListener.
     */
    final void authWeixin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UserInfoAuthListener(this));
    }

    /**
     * OpenID takes the map's "uid" entry and UnionID its "openid" entry. Token is the MD5 digest
     * of unionid, openid and a fixed suffix joined by commas; a missing unionid enters the hash as
     * the text null. A JSONException is only printed, and the post to User/WxBind still goes out.
     */
    private void bindWeixin(Map<String, String> data) {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("OpenID",data.get("uid"));
            jsonObject.put("UnionID",data.get("openid"));
            String token = data.get("unionid") + "," + data.get("openid") + ",slb";
            jsonObject.put("Token",Codec.MD5.getMessageDigest(token.getBytes()));
            jsonObject.put("NickName",data.get("name"));
            jsonObject.put("Sex",data.get("gender"));
            jsonObject.put("HeadimgUrl", data.get("iconurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("User/WxBind")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new UserInfoWxBindSubscriber(this, activity));
    }

    /**
     * An empty realName or alipay is left out of the body, while IDCard is always put. For
     * example, name "A" with an empty alipay sends TrueName and IDCard only. The reply goes to
     * UserInfoModifySubscriber.
     */
    private void updateProfile(String realName, String alipay, String idCard) {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            if (!TextUtils.isEmpty(realName)){
                jsonObject.put("TrueName" ,realName);
            }
            if (!TextUtils.isEmpty(alipay)){
                jsonObject.put("Alipay", alipay);
            }
            jsonObject.put("IDCard",idCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.post("User/Upd")
                .upJson(jsonObject.toString())
                .execute(String.class)
                .subscribe(new UserInfoModifySubscriber(this, activity));
    }

    /**
     * If wxbind shows one fixed label, the existing WEIXIN authorization is deleted first and
     * UserInfoShareAuthListener gets that result; any other label starts authWeixin directly.
     */
    private void toggleWxBinding() {
        if (wxbind.getText().toString().equals("\u66f4\u6362\u5fae\u4fe1\u7ed1\u5b9a")) {
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UserInfoShareAuthListener(this));
        } else {
            authWeixin();
        }
    }


    /**
     * Finds an image in MediaStore's external images table by file name alone, the text after the
     * last slash; for example, /a/b/IMG_1.jpg queries DISPLAY_NAME = IMG_1.jpg. The first matching
     * row's _ID is appended to the content URI, and null is returned when nothing matches. Files
     * with the same name in different folders cannot be told apart, so the first row wins.
     */
    @SuppressLint("InlinedApi")
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }


}
