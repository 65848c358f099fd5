// A small working replacement of the RxEasyHttp library (com.zhouyou.http): supplies the dialog a
// progress subscriber shows.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
