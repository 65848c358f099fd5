/*
 * Binds the four views of the user info screen's message bar from the activity layout into the
 * activity's fields, and clears them on unbind. Each lookup throws if the id is missing or the
 * view has another type. None of them gets a listener here; the activity attaches its own.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskUserInfoActivity_ViewBinding<T extends TaskUserInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskUserInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.callMe = Utils.findRequiredViewAsType(source, R.id.callMe, "field 'callMe'", ImageView.class);
    target.sendBox = Utils.findRequiredViewAsType(source, R.id.sendBox, "field 'sendBox'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", Button.class);
    target.sendMsgBox = Utils.findRequiredViewAsType(source, R.id.sendMsgBox, "field 'sendMsgBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read into a local before super.unbind, so the four fields below can still be
    // cleared.
    super.unbind();

    target.callMe = null;
    target.sendBox = null;
    target.sendBtn = null;
    target.sendMsgBox = null;
  }
}
