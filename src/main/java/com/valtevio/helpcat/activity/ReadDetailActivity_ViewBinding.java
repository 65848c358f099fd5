/*
 * Finds the progress ring and the countdown container in the activity's layout by id and stores
 * them in its fields. unbind clears them again after the base unbinding.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.CirclePercentView;

public class ReadDetailActivity_ViewBinding<T extends ReadDetailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public ReadDetailActivity_ViewBinding(T t, View view) {
        super(t, view);
        // findRequiredViewAsType throws if the id is missing from the layout, so the layout must
        // contain both views.
        t.circlepercentview = Utils.findRequiredViewAsType(view, R.id.circlepercentview, "field 'circlepercentview'", CirclePercentView.class);
        t.timeControl = Utils.findRequiredViewAsType(view, R.id.time_control, "field 'timeControl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local first, so the fields below are cleared whatever
        // super.unbind does with its own reference.
        ReadDetailActivity readDetailActivity = (ReadDetailActivity) this.target;
        super.unbind();
        readDetailActivity.circlepercentview = null;
        readDetailActivity.timeControl = null;
    }
}
