/*
 * After every global layout pass, resizes the assisted content view to the bottom of the window's
 * visible area.
 */
package com.valtevio.helpcat.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftInputAssist assist;

    KeyboardLayoutListener(SoftInputAssist assist) {
        this.assist = assist;
    }

    @Override
    public void onGlobalLayout() {
        assist.applyHeight(assist.getVisibleBottom());
    }
}
