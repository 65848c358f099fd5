/*
 * Binds SmsActivity's mobile-number and code fields to two AutoClearEditText views in its layout.
 * unbind() clears both references again after the base binding's own unbind.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.AutoClearEditText;

public class SmsActivity_ViewBinding<T extends SmsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SmsActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Both lookups throw if the id is absent from source or the view found is not an
    // AutoClearEditText.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", AutoClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AutoClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mobile = null;
    target.etCode = null;
  }
}
