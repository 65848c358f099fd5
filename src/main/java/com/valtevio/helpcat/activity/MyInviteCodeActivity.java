/*
 * Lets the user submit an inviter's code, view and copy their own code, and share an invite link
 * from a bottom share dialog. initData shows the cached head image and getUID(), then
 * getDataFromServer fetches invite data for MyInviteCodeSubscriber. Confirm, copy and share go to
 * onViewClicked, while the dialog's buttons go to onClick through this activity as their listener.
 * Sharing reads inviteInfo, so a share does nothing while that field is null.
 */
package com.valtevio.helpcat.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.InviteCodeBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.view.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInviteCodeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.invite_code)
    EditText inviteCode;
    @BindView(R.id.confirm)
    SuperTextView confirm;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.my_code)
    TextView myCode;
    @BindView(R.id.copy)
    SuperTextView copy;
    @BindView(R.id.share)
    SuperTextView share;

    /**
     * Inflated, wired through initView and built on first use, then reused, so its button
     * listeners are attached only once.
     */
    AlertDialog shareDialog;
    /**
     * Supplies the link, title, description and image for sharing; while it is null, shareWebLink
     * returns without sharing.
     */
    InviteCodeBean inviteInfo;

    /**
     * Hashes the given bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
     * characters, or an empty string if MD5 is unavailable.
     */
    public static String  encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest;
        StringBuffer md5StrBuff = new StringBuffer();
        try{
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 0xFF maps a signed byte to 0..255, so -1 prints "ff" and not
                // "ffffffff"; a value under 16 gives one digit, so 0x0A is padded from "a" to "0a"
                // to keep two characters per byte.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1){
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                }else{
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    private void showShareDialog(){
        if(shareDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_task, null);
            initView(view);
            shareDialog = new AlertDialog.Builder(activity)
                    .setView(view).setCancelable(false)
                    .create();
        }
        shareDialog.show();
        // Applied after show() on every call: full screen width, no background drawable and bottom
        // gravity place the dialog along the bottom edge.
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams dialog = dialogWindow.getAttributes();
        dialog.width = cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(activity);
        dialogWindow.setAttributes(dialog);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }


    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // Sends no parameters; the reply, parsed as InviteCodeBean, goes to
        // MyInviteCodeSubscriber, which is given this activity and the activity field.
        HttpManager.get("friend/PInvate")
                .execute(InviteCodeBean.class)
                .subscribe(new MyInviteCodeSubscriber(this,activity));
    }

  /**
   * Returns the MD5 hex of the app's first signing certificate, or an empty string when the
   * package lookup fails; any further certificates are ignored.
   */
  public String getSignMd5Str(){
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
          PackageManager.GET_SIGNATURES);
      Signature[] signs = packageInfo.signatures;
      Signature sign = signs[0];
      return encryptionMD5(sign.toByteArray());
    }catch (PackageManager.NameNotFoundException e){
      e.printStackTrace();
    }
    return "";
  }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的邀请人");
        // The head image comes from the SharedPref cache, not the server reply, and the code shown
        // is the local getUID() value.
        String headImg = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getHeadImg();
        GlideImageLoader2.glideHead(activity, headImg, head);
        myCode.setText(getUID());
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

   /**
    * Registers this activity as the click listener for the dialog's five buttons, so their clicks
    * arrive in onClick(View).
    */
   public void initView(View view) {
        view.findViewById(R.id.weChatFriends).setOnClickListener(this);
        view.findViewById(R.id.QQFriends).setOnClickListener(this);
        view.findViewById(R.id.weChatMoments).setOnClickListener(this);
        view.findViewById(R.id.QQZone).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share API needs the activity result forwarded to finish shares that return
        // through this activity and to reach MyInviteCodeShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weChatFriends:
                // The toast is shown before shareWebLink, so it appears even when inviteInfo is
                // null and nothing is shared.
                showToast("分享中...");
                shareWebLink(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.QQFriends:
                showToast("分享中...");
                shareWebLink(SHARE_MEDIA.QQ);
                break;
            case R.id.weChatMoments:
                showToast("分享中...");
                shareWebLink(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.QQZone:
                showToast("分享中...");
                shareWebLink(SHARE_MEDIA.QZONE);
                break;
            case R.id.btnCancel:
                // Only hides the cached dialog so the next share reuses it, then logs the
                // signature MD5 under the tag "123".
                shareDialog.dismiss();
                Log.d("123","签名MD5:"+getSignMd5Str());
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.copy, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String icode = inviteCode.getText().toString();
                // A code needs at least six characters: "12345" gets the error toast, while
                // "123456" is posted.
                if(!TextUtils.isEmpty(icode) && icode.length() >= 6) {
                    // The body starts from DeviceInfoJson built for the activity, and the code is
                    // added under "ICode"; the plain String reply then goes to
                    // MyInviteCodeBindSubscriber.
                    JSONObject json = new DeviceInfoJson(activity);
                    try {
                        json.put("ICode", icode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpManager.post("friend/SaveInvate")
                        .upJson(json.toString())
                        .execute(String.class)
                        .subscribe(new MyInviteCodeBindSubscriber(this,activity));
                }else{
                    showToast("请输入正确的邀请码");
                }
                break;
            case R.id.copy:
                ClickUtils.copyData(activity,getUID());
                showToast("推广码复制成功");
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    /**
     * Lists launcher activities sorted by display name and starts each one whose package name
     * contains the string chosen by isQQ, each in a new task; several matches start several
     * activities.
     */
    private void launchSocialApp(boolean isQQ){
        Intent intent = new Intent(Intent.ACTION_MAIN,null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
        Collections.sort(info, new ResolveInfo.DisplayNameComparator(packageManager));
        for(ResolveInfo resolveInfo : info) {
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            if(packageName.contains(isQQ?"com.tencent.mobileqq":"com.tencent.mm")) {
                ComponentName componentName = new ComponentName(packageName,className);
                Intent intent2 = new Intent();
                intent2.setComponent(componentName);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);

            }
        }
    }
    private void shareWebLink(SHARE_MEDIA share_media) {
        if (inviteInfo == null) {
            return;
        }
        // Link, title, description and thumbnail all come from inviteInfo; the thumbnail image is
        // loaded from getSImg().
        UMWeb web = new UMWeb(inviteInfo.getSLink());
        web.setTitle(inviteInfo.getSTitle());//标题
        web.setDescription(inviteInfo.getSDesc());//描述
        web.setThumb(new UMImage(activity,inviteInfo.getSImg()));
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new MyInviteCodeShareListener(this))
                .share();
    }
}
