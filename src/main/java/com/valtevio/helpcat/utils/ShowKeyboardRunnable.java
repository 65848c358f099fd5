/*
 * Runnable that asks the input method service to show the soft keyboard for one EditText.
 */
package com.valtevio.helpcat.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

//弹出软键盘
 final class ShowKeyboardRunnable implements Runnable {
    final EditText editText;

    ShowKeyboardRunnable(EditText editText1) {
        editText = editText1;
    }

    @Override
    public void run() {
        // The service is looked up through the application context rather than the view's own
        // context.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT makes this an implicit request rather than a forced one.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
