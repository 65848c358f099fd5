/*
 * Connects SubmitTaskSuccessActivity's rv and msgInfo fields to views in its layout, and sets them
 * back to null on unbind.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class SubmitTaskSuccessActivity_ViewBinding<T extends SubmitTaskSuccessActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public SubmitTaskSuccessActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", PRecyclerView.class);
        target.msgInfo = Utils.findRequiredViewAsType(source, R.id.msgInfo, "field 'msgInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() so the fields can still be cleared
        // through it afterwards.
        final SubmitTaskSuccessActivity target = (SubmitTaskSuccessActivity) this.target;
        super.unbind();
        target.rv = null;
        target.msgInfo = null;
    }
}
