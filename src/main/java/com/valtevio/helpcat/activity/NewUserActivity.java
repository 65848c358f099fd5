/*
 * Shows the new-user task screen, where each button acts on the task status the server returns. On
 * start it sends two independent requests, one for task status and one for share info, and each
 * subscriber is handed this activity. Task status lives in userBean, which the click handler reads
 * and treats as not yet loaded while it is null. After a login check, status 0 sends the user off
 * to do the task, status 2 posts a reward claim through submitReward with a type number, and any
 * other status does nothing. The reward subscriber gets the same type, so it knows which task the
 * reply belongs to.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.NewUserBean;
import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.HttpManager;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

//新手任务
public class NewUserActivity extends BaseActivity {
    @BindView(R.id.goBack)
    ImageView goBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.shareText)
    TextView shareText;
    @BindView(R.id.shareButton)
    TextView shareButton;
    @BindView(R.id.redPackText)
    TextView redPackText;
    @BindView(R.id.redPackButton)
    TextView redPackButton;
    @BindView(R.id.taskText)
    TextView taskText;
    @BindView(R.id.taskButton)
    TextView taskButton;
    @BindView(R.id.taskButton2)
    TextView taskButton2;
    @BindView(R.id.taskButton3)
    TextView taskButton3;
    @BindView(R.id.weChatButton)
    Button weChatButton;


    /**
     * Task status from User/UNewTasks, null until loaded; while it is null, each status-driven
     * button reloads it instead of acting.
     */
    NewUserBean userBean;

    /**
     * Share info from Friend/Share, requested at start; no button handler below reads it.
     */
    ShareBean shareBean;

    /**
     * Built once by showPackageDialog and reused on later calls.
     */
    Dialog dialog;
    /**
     * The inflated dialog layout; the dialog's child views are looked up inside it.
     */
    private View dialogView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user;
    }

    @Override
    protected void initStatusBar() {
        // Lays the content under the status bar in full screen, with top_view sized to cover the
        // status bar area.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }

    @Override
    protected void getDataFromServer() {
        // Runs the base fetch first, then loads task status, and is called again from the click
        // handler whenever userBean is still null.
        super.getDataFromServer();
        HttpManager.<NewUserBean>get("User/UNewTasks")
                .execute(NewUserBean.class)
                .subscribe(new NewUserSubscriber(this,activity));
    }

    protected void requestTaskMessage(){
        // Loads share info, whose result gates none of the buttons.
        HttpManager.<ShareBean>get("Friend/Share")
                .execute(ShareBean.class)
                .subscribe(new ShareSubscriber2(this,activity));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests start together with no ordering between them, so either response may
        // arrive first.
        setHideToolBar();
        setTitle("新手任务");
        getDataFromServer();
        requestTaskMessage();
    }

    /**
     * Opens a group-join link through an implicit intent and returns false instead of crashing
     * when no app can take it, since startActivity then throws and every exception is caught.
     */
    public boolean joinQQGroup() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + "YOUR_QQ_GROUP_KEY"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that a share started from this screen can report
        // its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.goBack, R.id.shareButton, R.id.redPackButton, R.id.taskButton, R.id.taskButton2, R.id.taskButton3, R.id.weChatButton})
    public void onViewClicked(View view) {
        // Reward types sent by submitReward are redPack 1, share 2, task 3, task2 4 and task3 5,
        // and a logged-out user is always sent to login instead.
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.shareButton:
                if (isLogin()){
                    if (userBean == null){
                        getDataFromServer();
                        return;
                    }
                    // Status 0 opens the assets screen, status 2 claims reward type 2, and any
                    // other value reaches break with no action.
                    if (userBean.getNewShare() == 0) {
                        Router.newIntent(activity)
                                .to(MyAssetsActivity.class)
                                .launch();
                    } else if (userBean.getNewShare() == 2) {
                        submitReward(2);
                    }
                }else{
                    startLoginActivity();
                }
            break;
            case R.id.redPackButton:
                if (isLogin()){
                    // Each button refetches when status has not loaded yet, and it then
                    // returns without acting.
                    if (userBean == null){
                        getDataFromServer();
                        return;
                    }

                    // Status 0 closes this screen and broadcasts the "task" action, while status 2
                    // claims reward type 1; finish only queues the close, so the broadcast still
                    // goes out.
                    if (userBean.getNewTask() == 0) {
                        finish();
                        sendBroadcast(new Intent("task"));
                    } else if (userBean.getNewTask() == 2) {
                        submitReward(1);
                    }
                }else{
                    startLoginActivity();
                }
                break;
            case R.id.taskButton:
                if (isLogin()){
                    if (userBean == null){
                        getDataFromServer();
                        return;
                    }
                    // Same pattern read from getNewTaskLast, with status 2 claiming type 3.
                    if (userBean.getNewTaskLast() == 0) {
                        finish();
                        sendBroadcast(new Intent("task"));
                    } else if (userBean.getNewTaskLast() == 2) {
                        submitReward(3);
                    }
                }else{
                    startLoginActivity();
                }
            break;
            case R.id.taskButton2:
                if (isLogin()){
                    if (userBean == null){
                        getDataFromServer();
                        return;
                    }
                    // Same pattern read from getNewTaskLast2, with status 2 claiming type 4.
                    if (userBean.getNewTaskLast2() == 0) {
                        finish();
                        sendBroadcast(new Intent("task"));
                    } else if (userBean.getNewTaskLast2() == 2) {
                        submitReward(4);
                    }
                }else{
                    startLoginActivity();
                }
            break;
            case R.id.taskButton3:
                if (isLogin()){
                    if (userBean == null){
                        getDataFromServer();
                        return;
                    }
                    // Same pattern read from getNewTaskLast3, with status 2 claiming type 5.
                    if (userBean.getNewTaskLast3() == 0) {
                        finish();
                        sendBroadcast(new Intent("task"));
                    } else if (userBean.getNewTaskLast3() == 2) {
                        submitReward(5);
                    }
                }else{
                    startLoginActivity();
                }
            break;
            case R.id.weChatButton:
                if (isLogin()){
                    if (isLogin()){
                        if (userBean == null){
                            getDataFromServer();
                            return;
                        }
                        // Only status 1 acts here, by opening the group-join link, and its false
                        // return is ignored, so a failed launch shows nothing.
                        if (userBean.getStatus() == 1) {
                            joinQQGroup();
                        }
                    }else{
                        startLoginActivity();
                    }
                }else{
                    startLoginActivity();
                }

                break;
        }
    }

    /**
     * Sends the claim for one reward type as raw JSON to User/setNewReward, made of the device
     * info plus "type", so taskButton2, for example, posts type 4.
     */
    final void submitReward(int type) {

        JSONObject obj = new DeviceInfoJson(activity);
        try {
            obj.put("type", type);
        } catch (JSONException e) {
            // The exception is only printed, and the request goes out regardless.
            e.printStackTrace();
        }

        HttpManager.<String>post("User/setNewReward")
                .upJson(obj.toString())
                .execute(String.class)
                .subscribe(new NewUserRewardSubscriber(this,activity,type));
    }

    private void showPackageDialog(int type){
        // Creates the non-cancelable dialog only once, and later calls reuse it and refresh just
        // the parts set below.
        if (dialog == null){
            dialogView = View.inflate(this, R.layout.dialog_package_code, null);
            dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();


            LinearLayout btnClose = dialogView.findViewById(R.id.btnClose);
            // Wired once, at creation, and because setCancelable(false) stops back presses and
            // outside touches from closing the dialog, this button is the user's way out.
            btnClose.setOnClickListener(new NewUserDismissListener(this));
        }

        TextView codeText = dialogView.findViewById(R.id.codeText);
        TextView openMoney = dialogView.findViewById(R.id.openMoney);
        ImageView userAvatar = dialogView.findViewById(R.id.userAvatar);


        // Replaced on every call so the listener holds the latest type; showing for type 3 after
        // type 1 makes openMoney act with 3.
        openMoney.setOnClickListener(new NewUserChoiceListener(this,type));
        userAvatar.setVisibility(View.VISIBLE);
        dialog.show();
    }

}
