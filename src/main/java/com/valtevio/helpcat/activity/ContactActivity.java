/*
 * Contact screen. On start it sets the title and requests App/Link as a raw string, which
 * ContactSubscriber handles. Four buttons copy a customer-service QQ number to the clipboard. The
 * join button starts QQ's add-group flow through a custom URI scheme. The numbers and the group
 * key live in package-private fields that the click handler reads, so a press while a field is
 * still null passes null on.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ClickUtils;
import com.valtevio.helpcat.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ContactActivity extends BaseActivity {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.contactBtn1)
    TextView contactBtn1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.contactBtn2)
    TextView contactBtn2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.contactBtn3)
    TextView contactBtn3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.contactBtn4)
    TextView contactBtn4;
    @BindView(R.id.joinBtn)
    TextView joinBtn;

    /**
     * Package-private so classes in this package can set it; joinQQGroup appends it to the end of
     * the group URI.
     */
    String groupNumber;
    String qqNumber1;
    String qqNumber2;
    String qqNumber3;
    String qqNumber4;

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // The reply is taken as a plain String, so any parsing is left to ContactSubscriber.
        HttpManager.get("App/Link").execute(String.class).subscribe(new ContactSubscriber(this, activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("联系我们");
        getDataFromServer();
    }


    /**
     * 打开与指定QQ号的会话
     *
     * @param key QQ号
     */
    public void joinQQ(String key) {
        // startActivity throws ActivityNotFoundException when no app handles the mqqwpa scheme;
        // catching Exception turns that into a toast asking the user to check that QQ is
        // installed.
        try {
            // The number is appended unencoded as the uin value; for a key of "12345" the URI ends
            // in uin=12345.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + key;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请检查是否安装QQ");
        }
    }

    /**
     * 发起添加QQ群流程
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The nested URL is already percent-encoded, and the key goes unencoded after its trailing
        // k%3D; a null key is appended as the text "null".
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // The return value only reports whether some activity started, not whether the user joined
        // the group.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @OnClick({R.id.contactBtn1, R.id.contactBtn2, R.id.contactBtn3, R.id.contactBtn4, R.id.joinBtn})
    public void onViewClicked(View view) {
        // Button 2 copies qqNumber3 and button 3 copies qqNumber2, so the on-screen button order
        // differs from the field numbering; each copy button copies at once, with no working-hours
        // check.
        switch (view.getId()){
            case R.id.contactBtn1:
                ClickUtils.copyData(activity, qqNumber1);
                showToast("客服QQ号复制成功");
                break;
            case R.id.contactBtn2:
                ClickUtils.copyData(activity, qqNumber3);
                showToast("客服QQ号复制成功");
                break;
            case R.id.contactBtn3:
                ClickUtils.copyData(activity, qqNumber2);
                showToast("客服QQ号复制成功");
                break;
            case R.id.contactBtn4:
                ClickUtils.copyData(activity, qqNumber4);
                showToast("客服QQ号复制成功");
                break;
            case R.id.joinBtn:
                joinQQGroup(groupNumber);
                break;
        }
    }

    /**
     * 工作时间内直接复制QQ号，否则先弹出提示框
     */
    private void copyQqNumber(String s) {
        // Only the time of day is formatted, in the device's default time zone, so the comparison
        // below ignores the date.
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // The two accepted windows are 09:00 to 12:00 and 13:00 to 18:00; at 12:30 both checks
        // fail and the dialog is shown instead of copying.
        boolean b = DateUtils.isEffectiveDate(time, "09:00:00", "12:00:00");
        boolean b1 = DateUtils.isEffectiveDate(time, "13:00:00", "18:00:00");
        if (b || b1){
            ClickUtils.copyData(activity,s);
            showToast("客服QQ号复制成功");
        } else {
            DialogHelper dialogHelper = new DialogHelper(activity);
            dialogHelper.setContentView(R.layout.dialog_contact_tip);
            // Dialog width is 80% of the screen width, truncated to an int; on a 1080 px wide
            // screen that gives 864 px.
            int width = (int) (DisplayUtil.getWidth(activity) * 0.8);
            dialogHelper.setWH(width,ViewGroup.LayoutParams.WRAP_CONTENT);
            // The close and cancel buttons each get their own listener, and the confirm listener
            // is also handed the number s.
            dialogHelper.setOnclickListener(R.id.close,new ContactCloseListener(this,dialogHelper));
            dialogHelper.setOnclickListener(R.id.cancel,new ContactCloseClickListener(this,dialogHelper));
            dialogHelper.setOnclickListener(R.id.confirm,new ContactCopyQqClickListener(this,dialogHelper,s));
            dialogHelper.show();
        }
    }
}
