/*
 * Connects TaskAuditActivity's fields to the views in its layout. Clicks on toLeft, toRight,
 * auditYes and auditNo each get their own listener object, built from this binding and the target.
 * unbind clears every bound field and then detaches those four listeners.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskAuditActivity_ViewBinding<T extends TaskAuditActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View toLeftView;
    private View toRightView;
    private View auditYesView;
    private View auditNoView;

    @UiThread
    public TaskAuditActivity_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // The view is looked up and cast in two steps because the raw view also receives a click
        // listener below.
        view = Utils.findRequiredView(source, R.id.toLeft, "field 'toLeft' and method 'onViewClicked'");
        target.toLeft = Utils.castView(view, R.id.toLeft, "field 'toLeft'", ImageView.class);
        toLeftView = view;
        view.setOnClickListener(new TaskAuditShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toRight, "field 'toRight' and method 'onViewClicked'");
        target.toRight = Utils.castView(view, R.id.toRight, "field 'toRight'", ImageView.class);
        toRightView = view;
        view.setOnClickListener(new TaskAuditBindingClickListener(this, target));
        // leftAndRight is only located here. initData decides whether it is visible.
        target.leftAndRight = Utils.findRequiredViewAsType(source, R.id.leftAndRight, "field 'leftAndRight'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.auditYes, "field 'auditYes' and method 'onViewClicked'");
        target.auditYes = Utils.castView(view, R.id.auditYes, "field 'auditYes'", Button.class);
        auditYesView = view;
        view.setOnClickListener(new TaskAuditBindingClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.auditNo, "field 'auditNo' and method 'onViewClicked'");
        target.auditNo = Utils.castView(view, R.id.auditNo, "field 'auditNo'", Button.class);
        auditNoView = view;
        view.setOnClickListener(new TaskAuditBindingClickListener3(this, target));
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", RoundedImageView.class);
        target.vipFlag = Utils.findRequiredViewAsType(source, R.id.vipFlag, "field 'vipFlag'", RoundedImageView.class);
        target.userAvatarBox = Utils.findRequiredViewAsType(source, R.id.userAvatarBox, "field 'userAvatarBox'", FrameLayout.class);
        target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.actionTime = Utils.findRequiredViewAsType(source, R.id.actionTime, "field 'actionTime'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so its fields can be cleared after super.unbind().
        final TaskAuditActivity target = (TaskAuditActivity) this.target;
        super.unbind();
        target.toLeft = null;
        target.toRight = null;
        target.leftAndRight = null;
        target.auditYes = null;
        target.auditNo = null;
        target.userAvatar = null;
        target.vipFlag = null;
        target.userAvatarBox = null;
        target.taskTitle = null;
        target.username = null;
        target.actionTime = null;
        target.recyclerview = null;

        // Listeners are removed through this binding's own references, which do not depend on the
        // target's fields nulled above.
        toLeftView.setOnClickListener(null);
        toLeftView = null;
        toRightView.setOnClickListener(null);
        toRightView = null;
        auditYesView.setOnClickListener(null);
        auditYesView = null;
        auditNoView.setOnClickListener(null);
        auditNoView = null;
    }
}
