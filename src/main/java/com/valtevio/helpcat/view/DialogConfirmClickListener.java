/*
 * Confirm-button handler that dismisses the ConfirmDialog and then notifies its listener, if one
 * is set.
 */
package com.valtevio.helpcat.view;

import android.view.View;

class DialogConfirmClickListener
        implements View.OnClickListener
{
    final ConfirmDialog dialog;

    DialogConfirmClickListener(ConfirmDialog confirmDialog){
        this.dialog=confirmDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        // The dialog is dismissed before onConfirm runs, so the callback always sees it closed.
        this.dialog.close();
        if (dialog.listener!= null)
            dialog.listener.onConfirm();
    }
}
