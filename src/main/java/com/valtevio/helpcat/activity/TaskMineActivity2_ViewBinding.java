/*
 * Binds the eight views of the pager-based task screen into TaskMineActivity2's fields at
 * construction and nulls them again in unbind(). No click listeners are attached here, so
 * unbinding only clears fields after the parent binding's own unbind().
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskMineActivity2_ViewBinding<T extends TaskMineActivity2> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TaskMineActivity2_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view is of another class.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        target.tabTaskING = Utils.findRequiredViewAsType(source, R.id.tabTaskING, "field 'tabTaskING'", RadioButton.class);
        target.tabTaskYES = Utils.findRequiredViewAsType(source, R.id.tabTaskYES, "field 'tabTaskYES'", RadioButton.class);
        target.tabTaskNO = Utils.findRequiredViewAsType(source, R.id.tabTaskNO, "field 'tabTaskNO'", RadioButton.class);
        target.tabTaskGroup = Utils.findRequiredViewAsType(source, R.id.tabTaskGroup, "field 'tabTaskGroup'", RadioGroup.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.mAppBar, "field 'mAppBar'", AppBarLayout.class);
        target.taskMinePager = Utils.findRequiredViewAsType(source, R.id.taskMinePager, "field 'taskMinePager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the clears below still reach this activity.
        T target = this.target;
        super.unbind();

        target.titleName = null;
        target.tabTaskING = null;
        target.tabTaskYES = null;
        target.tabTaskNO = null;
        target.tabTaskGroup = null;
        target.mAppBar = null;
        target.taskMinePager = null;
        target.toolbar = null;
    }
}
