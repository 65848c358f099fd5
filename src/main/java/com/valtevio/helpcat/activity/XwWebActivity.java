/*
 * Hosts an offer-wall web page in a WebView and bridges it to the device. initData binds the
 * views, configures the WebView and checks four permissions. Once all are granted, either directly
 * or in onRequestPermissionsResult, the device id is read and loadAdPage builds a signed URL from
 * it and the user's UID. The page calls back through methods exposed under the JavaScript name
 * "android" to open links, check or launch apps, toast and reload. Downloads go through
 * FileDownloader, and installApk hands the finished APK to the system installer. The back key and
 * home button walk the WebView history before leaving.
 */
package com.valtevio.helpcat.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.utils.ClickUtils;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xdroidmvp.cache.SharedPref;

public class XwWebActivity extends BaseActivity {
    /**
     * All four are requested together. READ_PHONE_STATE is what allows getDeviceId to run before
     * the page loads.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.INTERNET"};
    private static final int REQUEST_PERMISSIONS = 0;

    /**
     * Package name most recently passed to CheckInstall by the page.
     */
    String lastInstallPackage = "";
    private AlertDialog permissionDialog;
    private String deviceId;
    /**
     * Last code received from the page through initPceggsData.
     */
    String pceggsCode = "";

    TextView downloadButton;
    WebView webView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Looks up this app's package name through PackageManager; installApk uses it to build the
     * FileProvider authority. Returns null if the lookup throws.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings localWebSettings = this.webView.getSettings();
        // JavaScript must stay enabled for the page and for the "android" bridge added below. With
        // caching off, every load fetches fresh content.
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setLoadsImagesAutomatically(true);
        localWebSettings.setDefaultTextEncodingName("utf-8");
        // Exposes this activity's @JavascriptInterface methods to page scripts as the global
        // object "android".
        this.webView.addJavascriptInterface(this, "android");
    }


    private List<String> missingPermissions = new ArrayList<>();
    private String adPid = "YOUR_PID";
    private String signKey = "YOUR_SIGN_KEY";
    /**
     * Collects the permissions not yet granted. If any is missing, all four are requested again
     * and the flow continues in onRequestPermissionsResult; otherwise the device id is read and
     * the page loads at once.
     */
    private void checkPermissions() {
        this.missingPermissions.clear();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                this.missingPermissions.add(PERMISSIONS[i]);
            }
        }
        if (this.missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            this.deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            this.loadAdPage();
        }
    }

    /**
     * deviceId must be set before this runs, as both callers do, because it is part of both the
     * signature and the query string.
     */
    private void loadAdPage() {
        XwWebChromeClient webChromeClient = new XwWebChromeClient(this);
        this.webView.setWebChromeClient(webChromeClient);
        this.webView.setWebViewClient(new WebViewClient());
        String uid = SharedPref.getInstance(activity).getUid();
        // Signature of the offer wall request parameters
        String keyCode = string2MD5(adPid+ deviceId+"2"+ uid +signKey).toLowerCase();
        String url = "https://ifsapp.pceggs.com/Pages/IntegralWall/IW_Awall_adList.aspx?userid=" + uid + "&deviceid=" + deviceId + "&ptype=2&pid=" + adPid + "&keycode=" + keyCode + "&newversion=1";
        this.webView.loadUrl(url);
    }


    private void setupActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * The dialog is built once and reused; its two buttons hand over to the settings listener and
     * the close listener.
     */
    private void showPermissionDialog() {
        if (this.permissionDialog == null) {
            this.permissionDialog = (new AlertDialog.Builder(this)).setMessage("已禁用权限，请手动授予").setPositiveButton("设置", new XwWebPermissionDialogListener(this)).setNegativeButton("取消", new XwWebCloseDialogListener(this)).create();
        }

        this.permissionDialog.show();
    }


    /**
     * Cancels the dialog, so this may only be called after showPermissionDialog has created it.
     */
    final void dismissPermissionDialog() {
        this.permissionDialog.cancel();
    }

    /**
     * Opens the URL sent by the page with an ACTION_VIEW intent and leaves the choice of handler
     * to the system.
     */
    @JavascriptInterface
    public void AwallDownLoad(String url) {
        Log.i("open:", url + "...");
        Intent explicitIntent = new Intent();
        explicitIntent.setAction(android.content.Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        explicitIntent.setData(content_url);
        startActivity(explicitIntent);
    }

    @JavascriptInterface
    public void AwallOpen(String pkName) {
        this.openApp(pkName);
    }

    /**
     * Records the package and reports whether it is installed. The result runnable is posted to
     * the WebView because bridge calls arrive on a background thread, not the UI thread.
     */
    @JavascriptInterface
    public void CheckInstall(String pkName) {
        Log.i("CheckInstall:", pkName + "...");
        this.lastInstallPackage = pkName;
        boolean appInstalled = ClickUtils.isAppInstalled(this.activity, pkName);
        if (appInstalled) {
            this.webView.post(new XwWebCheckInstallOkRunnable(this, pkName));
        } else {
            this.webView.post(new XwWebCheckInstallFailRunnable(this, pkName));
        }
    }

    /**
     * Copies oldPath to newPath in fixed-size chunks, printing the running byte count. A missing
     * source does nothing, and I/O errors are printed rather than thrown.
     */
    public void copyFile(String oldPath, String newPath) {
        int byteread = 0;
        int read;
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { //文件存在时
                FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((read = inStream.read(buffer)) != -1) {
                    byteread += read; //字节数 文件大小
                    System.out.println(byteread);
                    fs.write(buffer, 0, read);
                }
                inStream.close();
                fs.close();
                return;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }


    /**
     * Starts a FileDownloader task that saves url to path and asks for 100 progress callbacks. The
     * listener receives the text view, target path and package name.
     */
    public void downLoadApp(String pkgName, String path, String url, TextView textView) {
        FileDownloader.getImpl().create(url).setPath(path).setCallbackProgressTimes(100).setMinIntervalUpdateSpeed(100).setListener(new XwWebDownloadProgressListener(this, textView, path, pkgName)).start();
    }

    /**
     * checkPermissions runs after initWebView, so the WebView is configured before loadAdPage can
     * load into it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        this.webView = findViewById(R.id.webview);
        this.refreshLayout = findViewById(R.id.swipe_container);
        this.downloadButton = findViewById(R.id.tv_start_download);
        this.setTitle("游戏试玩");
        this.initWebView();
        setupActionBar();
        this.checkPermissions();
        refreshLayout.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new XwWebRefreshListener(this));
    }

    /**
     * Stores the code, then posts the name, user name and icon to the UI thread, since bridge
     * calls do not run on it.
     */
    @JavascriptInterface
    public void initPceggsData(String pName, String icon, String userName, String code) {
        Log.i("initPceggsData:", pName + "...." + icon + "..." + userName + "..." + code);
        this.pceggsCode = code;
        this.runOnUiThread(new XwWebTextRunnable(this, pName, userName, icon));
    }

    /**
     * Back first steps through WebView history and only falls through to default handling when
     * there is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xw_web;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        if (item.getItemId() == android.R.id.home) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                this.finish();
            }

            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }

        return flag;

    }

    /**
     * Any grant result of -1 (PERMISSION_DENIED) shows the settings dialog; otherwise the device
     * id is read and the page loads. A different request code leaves deny false and also loads the
     * page.
     */
    @SuppressLint({"MissingPermission"})
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean deny = false;
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == -1) {
                    deny = true;
                    break;
                }
            }
        }

        if (deny) {
            this.showPermissionDialog();
        } else {
            this.deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            this.loadAdPage();
        }
    }

    @JavascriptInterface
    public void openBrowser(final String url) {
        Intent explicitIntent = new Intent();
        explicitIntent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        explicitIntent.setData(content_url);
        startActivity(explicitIntent);
    }

    /**
     * Shows the page's message as a short toast; null or empty text is ignored.
     */
    @JavascriptInterface
    public void popout(String info) {
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(this, info, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        downloadButton.setOnClickListener(new XwWebDownloadClickListener(this));
    }
    /**
     * The reload is posted to the WebView so it runs on the UI thread. A call made before the
     * WebView is bound does nothing.
     */
    @JavascriptInterface
    public void refresh() {
        if (this.webView != null) {
            this.webView.post(new WebReloadRunnable(this));
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes. Empty input or a
     * missing algorithm returns "".
     */
    public String string2MD5(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        } else {
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
                byte[] bytes = md5.digest(inputString.getBytes());
                String result = "";
                byte[] byteArr = bytes;
                int len = bytes.length;

                for (int i = 0; i < len; ++i) {
                    byte b = byteArr[i];
                    // Masking with 255 removes sign extension, and padding keeps two digits per
                    // byte: byte -1 gives "ff", and byte 10 gives "a", padded to "0a".
                    String temp = Integer.toHexString(b & 255);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }

                    result = result + temp;
                }
                return result;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            return "";
        }
    }

    /**
     * Launches the first launcher activity of an installed package. An unknown package, or one
     * with no launcher entry, is silently ignored.
     */
    void openApp(String packageName) {

        PackageInfo pi = null;

        try {
            pi = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (pi == null)
            return;

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);

        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);

        ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
        if (ri != null) {
            String packageName1 = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(packageName1, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    protected void installApk(File file, String name) {
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {

            File d = new File(this.getFilesDir().getPath() + "/downloads");
            if (!d.exists()) {
                d.mkdirs();
            }
            String destFileName = d.getPath() + "/" + name;
            copyFile(file.getPath(), destFileName);
            file = new File(destFileName);
            uri = FileProvider.getUriForFile(this.activity, XwWebActivity.getPackageName(activity) + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            uri = Uri.parse("file://" + file.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        this.startActivity(intent);
    }


}
