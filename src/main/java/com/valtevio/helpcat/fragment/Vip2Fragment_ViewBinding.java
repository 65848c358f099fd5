/*
 * Binds Vip2Fragment's eight views by id in the constructor and sets them back to null in unbind.
 * No click listeners are set here, because the fragment attaches the button's listener itself.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;

public class Vip2Fragment_ViewBinding<T extends Vip2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Vip2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view's type differs from the field; the
    // quoted text names the field in the error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", SuperTextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.head = null;
    target.id = null;
    target.date = null;
    target.money = null;
    target.btn = null;
    target.hint = null;
    target.text1 = null;
    target.text2 = null;

    // Setting target to null marks the binding as cleared for the guard above.
    this.target = null;
  }
}
