/*
 * Base subscriber for HTTP requests that can show a progress dialog while a request runs, and
 * passes each result to the abstract onSuccess. onStart shows the dialog, onComplete and onError
 * dismiss it, and cancelling the dialog disposes the subscription. A 403 error clears SharedPref,
 * shows a toast and opens LoginActivity. Other errors are logged and shown as a toast, with a
 * host-resolution failure replaced by a general network message.
 */
package com.valtevio.helpcat.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.utils.ToastUtils;
import com.zhouyou.http.subsciber.BaseSubscriber;
import com.zhouyou.http.subsciber.IProgressDialog;
import com.zhouyou.http.subsciber.ProgressCancelListener;

public abstract class MyProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {

    /**
     * Defaults to true. Only the four-argument constructor can set it false, and then showProgress
     * and dismissProgress do nothing.
     */
    private boolean isShowProgress = true;
    private IProgressDialog progressDialog;
    private Dialog mDialog;
    private Context context;

    /**
     * Leaves context and the dialog unset, so no progress dialog is ever shown.
     */
    public MyProgressSubscriber() {
    }

    /**
     * This constructor stores the context; with no progress dialog passed, nothing is shown.
     */
    public MyProgressSubscriber(Context context) {
        super(context);
        this.context = context;
        init(true);
    }

    /**
     * The context is stored here, so the 403 branch can use it.
     */
    public MyProgressSubscriber(Context context, IProgressDialog progressDialog) {
        super(context);
        this.context = context;
        this.progressDialog = progressDialog;
        init(true);
    }

    public MyProgressSubscriber(Context context, IProgressDialog progressDialog,
                                boolean isShowProgress, boolean cancelable) {
        super(context);
        this.context = context;
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        init(cancelable);
    }

    /**
     * Runs once from the constructors. With no dialog provider, or a provider that returns no
     * dialog, mDialog stays null and every later show or dismiss is skipped.
     */
    private void init(boolean cancelable) {
        if (progressDialog == null) return;
        mDialog = progressDialog.getDialog();
        if (mDialog == null) return;
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        // Only a cancelable dialog gets a cancel listener. A back press or outside touch then
        // disposes the request through onCancelProgress.
        if (cancelable) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
    }

    private void showProgress() {
        // Any exception from showing the dialog is printed and swallowed, so the request goes on
        // without it.
        try {
            if (!isShowProgress) return;
            if (null != mDialog) {
                if (!mDialog.isShowing()) {

                    mDialog.show();

                } else {
                    mDialog.dismiss();
                    mDialog.show();
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private void dismissProgress() {
        if (!isShowProgress) return;
        if (null != mDialog && mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void onCancelProgress() {
        // The check makes a cancel that arrives after disposal do nothing.
        if (!isDisposed()) dispose();
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onError(com.zhouyou.http.exception.ApiException e) {
        dismissProgress();
        // A 403 is treated as an expired login, so every SharedPref entry is cleared before
        // LoginActivity opens. context must be an Activity here because of the cast.
        if (e.getCode() == 403) {
            SharedPref.getInstance(context).clear();
            ToastUtils.showToast("登录过期，请重新登录!");
            Router.newIntent((Activity) context).to(LoginActivity.class).launch();
        } else {
            XLog.e(e.getMessage());
            // Only an exact match on this message is swapped for the network-unavailable toast.
            // Any other message is shown as received.
            if ("无法解析该域名".equals(e.getMessage())) {
                ToastUtils.showToast("网络连接不可用，请稍候再试");
            } else {
                ToastUtils.showToast(e.getMessage());
            }
        }

    }

    @Override
    public void onNext(T t) {
        // The base subscriber handles the item first, then onSuccess gets it. onSuccess runs once
        // for each emitted item.
        super.onNext(t);
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        // The dialog closes when the stream completes, not after each item.
        dismissProgress();
    }

    //用来处理返回的数据结果
    public abstract void onSuccess(T t);
}
