/*
 * Finishes the RegisterActivity when the attached view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class RegisterFinishListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterFinishListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
