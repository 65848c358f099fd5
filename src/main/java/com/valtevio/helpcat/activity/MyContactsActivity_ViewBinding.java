/*
 * Binds MyContactsActivity's back icon, four radio buttons and radio group into its fields, and
 * sends back-icon clicks to the no-argument onViewClicked(), which finishes the activity. Only
 * goBack gets a listener, so only that view is kept privately for unbind() to detach.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class MyContactsActivity_ViewBinding<T extends MyContactsActivity> extends BaseActivity_ViewBinding<T> {
  private View viewGoBack;

  @UiThread
  public MyContactsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // One untyped lookup serves both the field and the listener; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'onViewClicked'");
    target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", ImageView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userFrom1 = Utils.findRequiredViewAsType(source, R.id.userFrom1, "field 'userFrom1'", RadioButton.class);
    target.userFrom2 = Utils.findRequiredViewAsType(source, R.id.userFrom2, "field 'userFrom2'", RadioButton.class);
    target.userFrom3 = Utils.findRequiredViewAsType(source, R.id.userFrom3, "field 'userFrom3'", RadioButton.class);
    target.userLock = Utils.findRequiredViewAsType(source, R.id.userLock, "field 'userLock'", RadioButton.class);
    target.mContactsGroup = Utils.findRequiredViewAsType(source, R.id.mContactsGroup, "field 'mContactsGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the nulling below does not depend on what the
    // base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.goBack = null;
    target.userFrom1 = null;
    target.userFrom2 = null;
    target.userFrom3 = null;
    target.userLock = null;
    target.mContactsGroup = null;

    // Detached before release because the listener captures the target; unbind() is meant to run
    // once, since a second call finds viewGoBack null.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
