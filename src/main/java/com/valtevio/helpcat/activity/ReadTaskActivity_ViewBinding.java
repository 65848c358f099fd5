/*
 * Finds the manage and publish buttons in the activity's layout by id and stores them in its
 * fields. unbind clears both after the base unbinding.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class ReadTaskActivity_ViewBinding<T extends ReadTaskActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ReadTaskActivity_ViewBinding(T t, View view) {
        super(t, view);
        // Both lookups throw if the id is absent, so the layout must contain both buttons.
        t.manager = Utils.findRequiredViewAsType(view, R.id.manager, "field 'manager'", ImageView.class);
        t.publish = Utils.findRequiredViewAsType(view, R.id.publish, "field 'publish'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadTaskActivity readTaskActivity = (ReadTaskActivity) this.target;
        super.unbind();
        readTaskActivity.manager = null;
        readTaskActivity.publish = null;
    }
}
