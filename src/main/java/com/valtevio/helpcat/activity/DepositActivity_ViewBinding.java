/*
 * Binds DepositActivity's views. money, content and status are plain text fields. The two
 * SuperTextView buttons are wired so that each click reaches onViewClicked with the tapped view.
 * unbind clears the activity's fields and detaches both listeners.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class DepositActivity_ViewBinding<T extends DepositActivity> extends BaseActivity_ViewBinding<T> {
  private View btnJnView;

  private View btnSfView;

  @UiThread
  public DepositActivity_ViewBinding(final T activity, View source) {
    super(activity, source);

    View view;
    activity.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jn, "field 'btnJn' and method 'onViewClicked'");
    activity.btnJn = Utils.castView(view, R.id.btn_jn, "field 'btnJn'", SuperTextView.class);
    btnJnView = view;
    // The top-up button uses the named DepositClickListener, while the release button below uses
    // an inline listener; both debounce and pass the same view to onViewClicked.
    view.setOnClickListener(new DepositClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_sf, "field 'btnSf' and method 'onViewClicked'");
    activity.btnSf = Utils.castView(view, R.id.btn_sf, "field 'btnSf'", SuperTextView.class);
    btnSfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    activity.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.money = null;
    target.btnJn = null;
    target.btnSf = null;
    target.content = null;
    target.status = null;

    // Listeners are removed after the fields are cleared, so neither button keeps a path back to
    // the activity once unbound.
    btnJnView.setOnClickListener(null);
    btnJnView = null;
    btnSfView.setOnClickListener(null);
    btnSfView = null;
  }
}
