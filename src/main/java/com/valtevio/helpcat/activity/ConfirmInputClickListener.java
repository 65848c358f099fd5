/*
 * Handles the confirm button of TaskMineActivity's comment dialog: it dismisses the dialog, then
 * hands the typed text and the item position given at construction to submitComment.
 */
package com.valtevio.helpcat.activity;

import android.view.View;
import android.widget.EditText;

class ConfirmInputClickListener implements View.OnClickListener {
    final TaskMineActivity activity;
    final int position;

    final EditText text;

    ConfirmInputClickListener(TaskMineActivity activity, int position, EditText editText) {
        this.activity = activity;
        this.position = position;
        this.text = editText;
    }

    @Override
    public void onClick(View v) {
        activity.commentDialog.dismiss();
        activity.submitComment(position, text.getText().toString());
    }
}
