/*
 * Butter Knife view binding for BindingwxActivity. The constructor finds the four bound views and
 * the save button in the inflated layout and stores them in the activity's fields, and unbind
 * clears them again. The save button's click goes through BindingwxClickListener, which is given
 * both this binding and the target.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.ScaleImageView;

public class BindingwxActivity_ViewBinding<T extends BindingwxActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View saveView;

    @UiThread
    public BindingwxActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.scanCode = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scanCode'", ScaleImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.describe2 = Utils.findRequiredViewAsType(source, R.id.describe2, "field 'describe2'", TextView.class);
        // Looked up as a plain View first, so the same reference can be cast into target.save and
        // also kept in saveView.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", SuperTextView.class);
        saveView = view;
        view.setOnClickListener(new BindingwxClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields below are cleared on this same activity.
        BindingwxActivity target = this.target;

        super.unbind();

        target.scanCode = null;
        target.title = null;
        target.describe = null;
        target.describe2 = null;
        target.save = null;

        // Removing the listener drops its hold on this binding and on the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
