/*
 * Binds ReportActivity's views in ButterKnife style. The constructor finds the seven radio
 * buttons, the radio group, the reason field, the image and the submit button by ID and writes
 * them into the activity's fields. The image and submit views get their click listeners here and
 * are kept in this object. unbind() clears every activity field, then detaches those two listeners
 * and drops the kept views.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding<T extends ReportActivity> extends BaseActivity_ViewBinding<T> {
    private View viewImg;
    private View viewSubmit;

    @UiThread
    public ReportActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the layout lacks the ID or the view has another class, naming the
        // quoted field in the error. So every radio button, the group and the reason field must
        // exist in the layout.
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
        target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
        target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
        target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radio6'", RadioButton.class);
        target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio7, "field 'radio7'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
        View view;
        // img and submit are the only clickable bindings; each view is kept in a field so unbind()
        // can detach its listener later.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        viewImg = view;
        view.setOnClickListener(new ReportBindingClick(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new ReportViewClick(this, target));
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below can still be cleared whatever the
        // base unbind does to this.target.
        T target = this.target;
        super.unbind();

        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.radio4 = null;
        target.radio5 = null;
        target.radio6 = null;
        target.radio7 = null;
        target.radioGroup = null;
        target.reason = null;
        target.img = null;
        target.submit = null;

        // unbind() must run only once, because a second call would call setOnClickListener on the
        // view fields nulled here.
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
