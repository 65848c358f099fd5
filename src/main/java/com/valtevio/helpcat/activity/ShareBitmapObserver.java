/*
 * Receives the share bitmap for ReadDetailActivity and passes it to BitmapLoader.shareWXRX. It
 * also passes the share title and description stored on that activity, plus this observer's own
 * title, description, url and scene. The progress dialog is dismissed on completion or error, and
 * a null dialog is allowed.
 */
package com.valtevio.helpcat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;

import cn.droidlover.xdroidmvp.log.XLog;

import com.valtevio.helpcat.utils.BitmapLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

class ShareBitmapObserver implements Observer<Bitmap> {
    final ReadDetailActivity readActivity;
    final ProgressDialog progressDialog;
    final Activity activity;
    final String title;
    final String description;
    final String url;
    final int scene;

    ShareBitmapObserver(ReadDetailActivity readActivity, ProgressDialog progressDialog, Activity activity, String title, String description, String url, int scene) {
        this.readActivity = readActivity;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.url = url;
        this.scene = scene;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Bitmap bitmap) {
        // shareTitle and shareDesc are read when the bitmap arrives, so they hold whatever was
        // last stored on the activity, for example by ShareAppIdPredicate. The activity is wrapped
        // in a WeakReference before it is passed on.
        BitmapLoader.shareWXRX(new WeakReference<>(activity), readActivity.shareTitle, readActivity.shareDesc, title, description, url, scene, bitmap);
    }

    @Override
    public void onError(Throwable e) {
        if (progressDialog != null) progressDialog.dismiss();
        // On error nothing is shared, and the full stack trace is logged.
        XLog.e(Log.getStackTraceString(e));
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }
}
