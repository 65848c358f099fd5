/*
 * Runs a one-to-one chat screen with the user whose id comes from the intent. The base list
 * activity pages the conversation through requestData, which queries Msg/Details and maps the
 * reply to records for MsgInfoAdapter. Text is sent to Msg/Send only after a chat-permission check
 * and a three-second rate check. Image results arrive in onActivityResult and are compressed,
 * previewed and uploaded by uploadImage, with the outcome going to MsgInfoCallback. setBlackStatus
 * posts the block or unblock state to Msg/SaveBlack.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.MsgInfoAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.MsgInfoBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;
import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.OssUploader;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgInfoActivity extends BaseListActivity<MsgInfoBean.RecordBean> {
  Dialog imageDialog;
  @BindView(R.id.headerText)
  TextView headerText;
  @BindView(R.id.sendBox)
  EditText sendBox;
  @BindView(R.id.sendBtn)
  Button sendBtn;
  @BindView(R.id.sendImage)
  ImageView sendImage;
  boolean imageMode, isBlocked = false, isFirstLoad = true;
  Date lastSendTime;
  /**
   * Message id from the intent extra mid, 0 if absent. It is sent as MID with every send and as
   * lastid for every page after the first.
   */
  int lastMessageId;
  String pendingImagePath, targetName;
  private String targetUid, targetHeadUrl, uploadedImagePath;
  private ImageView previewImage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_msg_info;
  }

  private void loadChatTip() {
    HttpManager.get("app/chattip")
            .execute(String.class)
            .subscribe(new MsgInfoSubscriber(this, context));
  }

  /**
   * Builds the dialog from the task-step layout on first use only, hides its title and URL rows,
   * and reuses it after that. previewImage is assigned only here and uploadImage writes to it, so
   * this dialog must exist before an image result is handled.
   */
  private void showImageDialog() {
    if (imageDialog == null) {
      View dialogView = View.inflate(this, R.layout.dialog_task_step_add, null);
      ((TextView) (dialogView.findViewById(R.id.stepName))).setText("图片消息");
      View titleLayout = dialogView.findViewById(R.id.stepTitle);
      View urlLayout = dialogView.findViewById(R.id.stepUrl);
      ((LinearLayout) titleLayout).setVisibility(View.GONE);
      ((LinearLayout) urlLayout).setVisibility(View.GONE);
      ((TextView) (dialogView.findViewById(R.id.picTips))).setText("选择图片");
      ((Button) dialogView.findViewById(R.id.negativeButton)).setOnClickListener(new MsgInfoDismissListener(this));
      View takePhotoView = dialogView.findViewById(R.id.takePhoto);
      View selectImageView = dialogView.findViewById(R.id.selectImage);
      ((TextView) takePhotoView).setOnClickListener(new MsgInfoPhotoClickListener2(this));
      ((TextView) selectImageView).setOnClickListener(new MsgInfoPickPictureListener(this));
      Button positiveButton = (Button) dialogView.findViewById(R.id.positiveButton);
      positiveButton.setText("发 送");
      positiveButton.setOnClickListener(new MsgInfoPhotoClickListener(this));
      previewImage = ((ImageView) dialogView.findViewById(R.id.showPic));
      imageDialog = new AlertDialog.Builder(this)
              .setView(dialogView)
              .setCancelable(false)
              .create();
    }
    imageDialog.show();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    targetUid = getIntent().getStringExtra("id");
    lastMessageId = getIntent().getIntExtra("mid", 0);
    targetHeadUrl = getIntent().getStringExtra("head");
    String message = getIntent().getStringExtra("msg");
    // The initial message is handed to MsgInfoRunnable 500 ms later. The Handler posts to this
    // thread's looper, so it runs only after initData and the list set-up in super.initData have
    // finished.
    if (!TextUtils.isEmpty(message)) {
      new Handler().postDelayed(new MsgInfoRunnable(this, message), 500L);
    }
    super.initData(savedInstanceState);
    setTitle("消息列表");
    swipeRefreshLayout.setOnRefreshListener(new MsgInfoRefreshListener(this));
    loadChatTip();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK. For 1352 the result Intent isn't read, so the path must already be
    // in pendingImagePath; for 4660 MediaPicker resolves the picked image's path from the returned
    // Intent.
    if (requestCode == 1352 && resultCode == -1) {
      if (!TextUtils.isEmpty(pendingImagePath)) {
        uploadImage(pendingImagePath);
      }
    } else if (requestCode == 4660 && resultCode == -1) {
      MediaPicker picker = new MediaPicker(context);
      uploadImage(picker.getPath(data));
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    super.onItemChildClick(adapter, view, position);
    switch (view.getId()) {
      case R.id.picMessage:
        showBigImage(view, getItem(position).getContent());
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.sendImage, R.id.sendBtn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.sendBtn:
        // Sending needs the stored chat flag; without it the stored status description is shown
        // instead.
        if (SharedPref.getInstance(context).getIsChat()) {
          String content = sendBox.getText().toString();
          if (!TextUtils.isEmpty(content)) {
            if (lastSendTime != null) {
              // A send goes out only if more than 3000 ms have passed since lastSendTime: 2500 ms
              // later gives the too-fast toast, 3001 ms later sends, and exactly 3000 is still
              // refused.
              if (new Date(System.currentTimeMillis()).getTime() - lastSendTime.getTime() > 3000) {
                sendMessage(content, 1);
              } else {
                showToast("发送消息时间过快,请稍候再试!");
              }
            } else {
              sendMessage(content, 1);
            }
          } else {
            showToast("请输入发送内容!");
          }
        } else {
          showToast(SharedPref.getInstance(context).getStatusDesc());
        }
        break;
      case R.id.sendImage:
        showImageDialog();
        break;
      default:
        break;
    }
  }

  /**
   * Sets Status 1 when blocked is true and 2 when false, added to whatever DeviceInfoJson starts
   * with. A JSONException is only logged and the post still goes out. MsgInfoBlacklistSubscriber
   * gets the flag along with the reply.
   */
  void setBlackStatus(boolean blocked) {
    JSONObject body = new DeviceInfoJson(context);
    try {
      body.put("ToUID", targetUid);
      body.put("Status", blocked ? 1 : 2);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpManager.post("Msg/SaveBlack").upJson(body.toString())
            .execute(Integer.class)
            .subscribe(new MsgInfoBlacklistSubscriber(this, context, blocked));
  }

  /**
   * Ignores a null or empty path. It keeps the original path in uploadedImagePath, compresses the
   * image into AppConstants.IMAGE_DIR, shows the compressed bitmap in the dialog preview, and
   * uploads the compressed file with MsgInfoCallback as the listener.
   */
  private void uploadImage(String imagePath) {
    if (!TextUtils.isEmpty(imagePath)) {
      uploadedImagePath = imagePath;
      File compressed = CacheFileUtils.compressBitmap(imagePath, AppConstants.IMAGE_DIR);
      previewImage.setVisibility(View.VISIBLE);
      previewImage.setImageBitmap(CacheFileUtils.getFileToBitmap(context, compressed));
      OssUploader uploader = new OssUploader();
      uploader.setOnUploadListener(new MsgInfoCallback(this));
      uploader.uploadChatImage(context, compressed.getPath());
    }
  }

  /**
   * 数据加入列表
   */
  @Override
  protected Observable<List<MsgInfoBean.RecordBean>> requestData(int pageNo) {/*聊天信息*/
    // Page 1 always asks from lastid 0; later pages pass lastMessageId as the cursor, so page 2
    // with lastMessageId 57 sends lastid=57. A null targetUid is sent as the text null because of
    // the string concatenation.
    GetRequest request = HttpManager.get("Msg/Details")
            .params("fromid", getUID())
            .params("toid", "" + targetUid)
            .params("lastid", pageNo == 1 ? "0" : "" + lastMessageId)
            .params("isfirst", isFirstLoad ? "1" : "0");
    return request.execute(MsgInfoBean.class)
            .flatMap(new MsgInfoRecordMapper(this));
  }

  /**
   * 返回自定义适配器
   */
  @Override
  protected BaseQuickAdapter createAdapter(List data) {
    return new MsgInfoAdapter(data);
  }

  /**
   * Sends the text with its type and the current lastMessageId as MID. A JSONException is only
   * logged and the post still goes out, and MsgInfoSendSubscriber handles the reply.
   */
  void sendMessage(String message, int msgType) {
    JSONObject body = new DeviceInfoJson(context);
    try {
      body.put("FromID", getUID());
      body.put("ToID", targetUid);
      body.put("Content", message);
      body.put("MsgType", msgType);
      body.put("MID", lastMessageId);
    } catch (JSONException ex) {
      ex.printStackTrace();
    }

    HttpManager.post("Msg/Send").upJson(body.toString())
            .execute(String.class)
            .subscribe(new MsgInfoSendSubscriber(this, context));
  }
}
