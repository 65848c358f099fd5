/*
 * Dialog subclass whose one-argument constructor applies the CustomDialog style; the other
 * constructors pass their arguments straight to Dialog.
 */
package com.valtevio.helpcat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valtevio.helpcat.R;

public class CustomDialog extends Dialog{

    public CustomDialog(Context context){
        // Callers who need a different theme use the two-argument constructor instead of this
        // default style.
        this(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @NonNull DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog(Context context, int themeResId){
        super(context, themeResId);
    }
}
