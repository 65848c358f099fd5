/*
 * Cancel-button handler that only closes the ConfirmDialog and never touches its confirm listener.
 */
package com.valtevio.helpcat.view;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener{
    final ConfirmDialog dialog;

    DialogCancelClickListener(ConfirmDialog confirmDialog){
        this.dialog=confirmDialog;
    }

    @Override
    public void onClick(View paramView){
        this.dialog.close();
    }
}
