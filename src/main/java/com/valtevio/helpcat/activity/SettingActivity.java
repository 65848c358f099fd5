/*
 * Runs the settings screen: it shows the installed version name and turns each row tap into an
 * action. Logout revokes the WeChat authorization, wipes SharedPref and closes the screen. The
 * bind row passes the stored auth token to WXBindActivity. The about, help and privacy rows open
 * WebViewActivity with a fixed URL and title, and the profile and business rows launch their own
 * activities. The version check sends a GET to App/Index and hands the HomeBean result to
 * SettingVersionSubscriber, which receives this activity and can reach the package-visible
 * downloadUpdate.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ViewItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.request.GetRequest;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.v_about)
    ViewItem vAbout;
    @BindView(R.id.v_question)
    ViewItem vQuestion;
    @BindView(R.id.v_check)
    ViewItem vCheck;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.v_agreement)
    ViewItem v_agreement;
    @BindView(R.id.v_business)
    ViewItem v_business;
    @BindView(R.id.v_bind)
    ViewItem v_bind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("设置");
        // The version name is read from the app's own package; for example, a versionName of 1.0.3
        // shows as 当前版本V1.0.3.
        vCheck.setRightText("当前版本V" + Kits.Package.getVersionName(activity));


    }

    /**
     * Eight ids are handled here. v_userinfo has no bound field, so its only wiring is the click
     * listener set in the binding.
     */
    @OnClick({R.id.v_about, R.id.v_question, R.id.v_check, R.id.v_agreement,R.id.exit,R.id.v_bind, R.id.v_userinfo, R.id.v_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                // The WeChat OAuth is deleted before the preferences are cleared; because the
                // listener is null, nothing reports the result of deleteOauth.
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
                SharedPref.getInstance(activity).clear();
                // finish() closes only this activity, not other screens on the back stack.
                finish();
                break;
            case R.id.v_bind:
                // The token is read from SharedPref at tap time and passed on as is, together with
                // isBind set to 1.
                String token = SharedPref.getInstance(activity).getAuthtoken();
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("token",token).putInt("isBind",1).to(WXBindActivity.class).launch();
                break;
            case R.id.v_about:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("url","http://www.appsite.example/q/about.html").putString("title","关于我们")
                        .to(WebViewActivity.class).launch();
                break;
            case R.id.v_question:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("url","http://www.appsite.example/q/newbie.html")
                        .putString("title","帮助中心").to(WebViewActivity.class).launch();
                break;
            case R.id.v_check:
                requestVersionInfo();//检测版本升级接口
                break;
            case R.id.v_agreement:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).putString("url","http://appsite.example/privacy.html")
                        .putString("title","隐私政策协议").to(WebViewActivity.class).launch();
                break;
            case R.id.v_userinfo:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(UserInfoActivity.class).launch();
                break;
            case R.id.v_business:
                cn.droidlover.xdroidmvp.router.Router.newIntent(activity).to(BusinessActivity.class).launch();
                break;
            default:
                break;
        }
    }

    private void requestVersionInfo() {
        // Sends a GET to App/Index with isstore=0; the response is parsed as HomeBean and
        // delivered to SettingVersionSubscriber, which gets both this activity and its context.
        GetRequest request = HttpManager.get("App/Index");
        request.params("isstore", "0");
        request.execute(HomeBean.class)
                .subscribe(new SettingVersionSubscriber(this, activity));
    }

    /**
     * 版本升级框
     */
    final void downloadUpdate(String urlApk, String versionName, String desc, boolean isForce) {

        // Only isForce varies per call; logging, the jump to the install page, white button text
        // and the notification are the same for every update.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)//下载完成后自动跳转安装页面
                .setDialogButtonTextColor(0xffffffff)//设置提示框按钮字体颜色
                .setShowNotification(true)//显示通知栏
                .setForcedUpgrade(isForce);//是否强制更新
        // The APK file name, icon and version code are constant; urlApk, versionName and desc come
        // from the caller and fill the update dialog.
        com.azhon.appupdate.c.a_2.getInstance(activity)
                .setApkName("appupdate.apk")//文件名
                .setApkUrl(urlApk)//文件下载链接
                .setSmallIcon(R.mipmap.ic_launcher)//通知栏图标

                .setShowNewerToast(true)//是否提示用户最新版本：true 提示,false  不提示
                .setConfiguration(configuration)//设置下载配置
                .setApkVersionCode(999999)
                .setApkVersionName(versionName)//更新弹框中显示的版本名
                .setApkDescription(desc)//更新弹框中显示的描述
                .download();
    }
}
