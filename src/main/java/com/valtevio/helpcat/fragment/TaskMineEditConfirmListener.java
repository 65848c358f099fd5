/*
 * Confirm-button handler for the comment dialog. It closes commentDialog, then passes the stored
 * row position and the text typed in the EditText to the fragment's saveComment.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;
import android.widget.EditText;

class TaskMineEditConfirmListener implements View.OnClickListener {
    final TaskMineFragment fragment;
    final int position;

    final EditText text;

    TaskMineEditConfirmListener(TaskMineFragment taskMineFragment, int position, EditText editText) {
        this.fragment = taskMineFragment;
        this.position = position;
        this.text = editText;
    }

    @Override
    public void onClick(View v) {
        fragment.commentDialog.dismiss();
        // The text is sent exactly as typed, without trimming, and may be empty.
        fragment.saveComment(this.position, text.getText().toString());
    }
}
