/*
 * Wraps a non-cancelable AlertDialog built from an inflated layout that has a title, a content
 * area and two text buttons. The AlertDialog and its views are created lazily by the first show or
 * showKeyTask call, and every later call reuses that same dialog and layout. The button listeners
 * read the package-visible listener field: cancel just closes the dialog, and confirm closes it
 * and then calls onConfirm.
 */
package com.valtevio.helpcat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.R;

public class ConfirmDialog
{
    private TextView contentView = null;

    private AlertDialog dialog = null;
    /**
     * Package-visible so DialogConfirmClickListener can read it when the positive button is
     * pressed; it may stay null, and then confirming only closes the dialog.
     */
    OnConfirmListener listener = null;

    private Context context = null;
    private TextView negativeButton = null;

    public TextView positiveButton = null;
    private TextView titleView = null;

    public ConfirmDialog(Context paramContext)
    {
        this.context = paramContext;
    }

    /**
     * Must run before the AlertDialog is created, because each show method relies on these fields
     * being set; the ids must exist in whichever layout was inflated.
     */
    private void bindViews(View paramView)
    {
        this.titleView = ((TextView)paramView.findViewById(R.id.dialogTitle));
        this.contentView = ((TextView)paramView.findViewById(R.id.dialogContent));
        this.positiveButton = ((TextView)paramView.findViewById(R.id.positiveButton));
        this.negativeButton = ((TextView)paramView.findViewById(R.id.negativeButton));
        this.negativeButton.setOnClickListener(new DialogCancelClickListener(this));
        this.positiveButton.setOnClickListener(new DialogConfirmClickListener(this));
    }

    /**
     * Does nothing if no dialog has been built yet or it is already hidden, so calling it twice is
     * harmless.
     */
    public void close()
    {
        if ((this.dialog != null) && (this.dialog.isShowing()))
            this.dialog.dismiss();
    }

    public TextView getConentView()
    {
        return this.contentView;
    }

    /**
     * Needs a show method to have run first, because negativeButton stays null until bindViews is
     * called.
     */
    public void setHidenCancel()
    {
        this.negativeButton.setVisibility(View.GONE);
    }
    public void setListener(OnConfirmListener paramOnConfirmListener)
    {
        this.listener = paramOnConfirmListener;
    }


    /**
     * Only the layout from the first show call is ever used: if showKeyTask ran first, this reuses
     * the key-task layout.
     */
    public void show(String paramString)
    {
        if (this.dialog == null)
        {
            View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_common_confirm, null);
            bindViews(localView);
            this.dialog = new AlertDialog.Builder(this.context).setView(localView).create();
            // With both cancel options off, the back key and outside taps do not dismiss the
            // dialog; only the buttons or close() do.
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        // An empty or null title keeps whatever text the title view already shows, including text
        // from an earlier call.
        if (!TextUtils.isEmpty(paramString))
            this.titleView.setText(paramString);
        this.dialog.show();
    }

    //显示不可取消的重要任务提示弹窗
    public void showKeyTask(String paramString){
        // Unlike show, this writes the string into the content view and leaves the title
        // untouched.
        if (this.dialog == null){
            View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_key_task, null);
            bindViews(localView);
            this.dialog = new AlertDialog.Builder(this.context).setView(localView).create();

            this.dialog.setTitle("");
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if (!TextUtils.isEmpty(paramString))
            this.contentView.setText(paramString);
        this.dialog.show();
    }

    public void show(String paramString1, String paramString2)
    {
        if (this.dialog == null)
        {
            View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_common_confirm, null);
            bindViews(localView);
            this.dialog = new AlertDialog.Builder(this.context).setView(localView).create();
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if (!TextUtils.isEmpty(paramString1))
            this.titleView.setText(paramString1);
        if (!TextUtils.isEmpty(paramString2))
            this.contentView.setText(paramString2);
        this.dialog.show();
    }

    /**
     * Passing false does not make a previously hidden cancel button visible again, because
     * visibility is only ever set to GONE.
     */
    public void show(String paramString1, String paramString2,boolean isHiden){
        if (this.dialog == null){
            View localView = LayoutInflater.from(this.context).inflate(R.layout.dialog_common_confirm, null);
            bindViews(localView);
            this.dialog = new AlertDialog.Builder(this.context).setView(localView).create();
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if(isHiden)
            setHidenCancel();
        if (!TextUtils.isEmpty(paramString1))
            this.titleView.setText(paramString1);
        if (!TextUtils.isEmpty(paramString2))
            this.contentView.setText(paramString2);
        this.dialog.show();

    }

    /**
     * Implemented by callers and invoked only after the confirm button has dismissed the dialog.
     */
    public static abstract interface OnConfirmListener
    {
        public abstract void onConfirm();
    }
}
