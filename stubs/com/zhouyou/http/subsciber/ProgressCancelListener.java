// A small working replacement of the RxEasyHttp library (com.zhouyou.http): told when the
// progress dialog is cancelled.
package com.zhouyou.http.subsciber;

public interface ProgressCancelListener {
    void onCancelProgress();
}
