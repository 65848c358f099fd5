/*
 * Shows a non-cancelable prompt with a title, tip text and an optional reason input, and passes
 * the typed text to an AuditReasonConfirmListener when the confirm button is tapped. The
 * AlertDialog and its views are inflated on the first show call and reused afterwards, so each
 * later show only rewrites the texts, hint, visibility and input type. The two click listeners in
 * this package reach back into the package-private reasonInput and listener fields. setListener
 * must be called before confirm is tapped, because the confirm path calls the listener without a
 * null check.
 */
package com.valtevio.helpcat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtevio.helpcat.R;

/**
 * Description : 审核原因弹窗
 */
public class AuditReasonDialog {

    private Context context;
    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView tipsView;
    /**
     * Package-private, like listener below, so DialogConfirmClickListener2 can read the entered
     * text and invoke the callback.
     */
    EditText reasonInput;
    AuditReasonConfirmListener listener;
    private TextView positiveButton;

    public AuditReasonDialog(Context context) {
        this.context = context;
    }

    public void close() {
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return this.alertDialog;
    }

    public void setListener(AuditReasonConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog with the input visible; hint is the field's placeholder and type picks its
     * input type.
     */
    public void show(String title, String tips, String hint, String type) {
        show(title, tips, hint, type, true);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.dialogTitle);
        tipsView = (TextView) view.findViewById(R.id.auditTips);
        reasonInput = (EditText) view.findViewById(R.id.auditReason);
        positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);

        // Both buttons get listeners that hold this dialog, so they act on whatever content the
        // latest show call set.
        negativeButton.setOnClickListener(new DialogCloseClickListener(this));
        positiveButton.setOnClickListener(new DialogConfirmClickListener2(this));
    }

    /**
     * Shows the dialog with the input hidden and an empty hint; type still sets the input type of
     * the hidden field.
     */
    public void show(String title, String tips, String type) {
        show(title, tips, "", type, false);
    }

    public void show(String title, String tips, String hint, String type, boolean isShowEdit) {
        // Built only once. Back presses and outside touches do not close it, so only the two
        // buttons dismiss it.
        if (this.alertDialog == null) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_task_manage, null);
            bindViews(view);
            this.alertDialog = new AlertDialog.Builder(this.context).setView(view).create();
            this.alertDialog.setTitle(null);
            this.alertDialog.setCancelable(false);
            this.alertDialog.setCanceledOnTouchOutside(false);
        }
        this.titleView.setText(title);
        this.tipsView.setText(tips);
        this.reasonInput.setHint(hint);
        // The same EditText is reused across showings, so clearing it stops an earlier reason from
        // appearing again.
        this.reasonInput.setText("");

        if (!isShowEdit) {
            this.reasonInput.setVisibility(View.GONE);
        } else {
            this.reasonInput.setVisibility(View.VISIBLE);
        }
        // type must be non-null, because switching on a null String throws NullPointerException.
        // Any value other than int, float or string leaves the input type from the previous call
        // in place.
        switch (type) {
            case "int":
                this.reasonInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "float":
                // TYPE_NUMBER_FLAG_DECIMAL is a flag, so it is combined with the number class.
                this.reasonInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "string":
                this.reasonInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        this.alertDialog.show();
    }

    /**
     * Variant for styled tips text, such as spans built by the caller; the input is always hidden
     * here.
     */
    public void show(String title, Spanned tips, String hint) {
        if (this.alertDialog == null) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_task_manage, null);
            bindViews(view);
            this.alertDialog = new AlertDialog.Builder(this.context).setView(view).create();
            this.alertDialog.setTitle(null);
            this.alertDialog.setCancelable(false);
            this.alertDialog.setCanceledOnTouchOutside(false);
        }
        this.titleView.setText(title);
        this.tipsView.setText(tips);
        this.reasonInput.setHint(hint);
        this.reasonInput.setVisibility(View.GONE);
        this.alertDialog.show();
    }

    public interface AuditReasonConfirmListener {
        void onConfirm(String reason);
    }
}
