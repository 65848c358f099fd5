// A small working replacement of the AppUpdate library (com.azhon.appupdate), under the
// obfuscated name the code imports (its download manager): an update dialog whose button
// downloads the APK with OkHttp and opens the installer.
package com.azhon.appupdate.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * download() shows the version name and description when apkVersionCode is above the installed
 * version (else the "newest" toast). A forced update cannot be dismissed and shows 下载中 on its
 * button while it downloads; otherwise the dialog closes and the download runs on. The APK is
 * saved to files/downloads/ and opened through the FileProvider "&lt;package&gt;.fileProvider".
 */
public class a_2 {
    private final Context context;
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;

    private a_2(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new manager, unlike the library's getInstance, which hands back one
     * shared instance, so settings made through an earlier call do not carry over to a later one.
     */
    public static a_2 getInstance(Context context) {
        return new a_2(context);
    }

    public a_2 setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public a_2 setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Not used here: there is no download notification to carry the icon. */
    public a_2 setSmallIcon(int smallIcon) {
        return this;
    }

    public a_2 setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public a_2 setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public a_2 setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public a_2 setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public a_2 setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        boolean forced = configuration.isForcedUpgrade();
        // The update prompt here is a plain platform AlertDialog with the version name and
        // description, where the library shows its own dialog layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版v" + apkVersionName + "可以下载啦！")
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("升级", null);
        if (!forced) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new UpgradeClickListener(this, dialog, button, forced));
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    final void startDownload(Button button, boolean forced) {
        File apk = new File(context.getFilesDir(), "downloads/" + apkName);
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build())
                .enqueue(new ApkDownloadCallback(this, button, forced, apk));
    }

    final void downloaded(File apk) {
        if (!configuration.isJumpInstallPage()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    final void failed() {
        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
    }

    /** The dialog's 升级 button; a forced dialog stays open. */
    static class UpgradeClickListener implements View.OnClickListener {
        final a_2 manager;
        final AlertDialog dialog;
        final Button button;
        final boolean forced;

        UpgradeClickListener(a_2 manager, AlertDialog dialog, Button button, boolean forced) {
            this.manager = manager;
            this.dialog = dialog;
            this.button = button;
            this.forced = forced;
        }

        @Override
        public void onClick(View v) {
            if (forced) {
                button.setEnabled(false);
                button.setText("下载中");
            } else {
                dialog.dismiss();
            }
            manager.startDownload(button, forced);
        }
    }

    /** Writes the APK as it arrives (on OkHttp's thread), then reports on the main thread. */
    static class ApkDownloadCallback implements Callback, Runnable {
        final a_2 manager;
        final Button button;
        final boolean forced;
        final File apk;
        private boolean done;

        ApkDownloadCallback(a_2 manager, Button button, boolean forced, File apk) {
            this.manager = manager;
            this.button = button;
            this.forced = forced;
            this.apk = apk;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (ResponseBody body = response.body()) {
                if (response.isSuccessful()) {
                    apk.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    done = true;
                }
            } catch (IOException e) {
                // done stays false: reported as a failed download
            }
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            if (forced) {
                button.setEnabled(true);
                button.setText("升级");
            }
            if (done) {
                manager.downloaded(apk);
            } else {
                manager.failed();
            }
        }
    }
}
