/*
 * Binds the chat screen's views into MsgInfoActivity and wires its two click targets, keeping
 * those two views so unbind can detach their listeners. Each required lookup fails with the given
 * description if the layout lacks that id.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class MsgInfoActivity_ViewBinding <T extends MsgInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View sendImageView;

  private View sendButtonView;

  @UiThread
  public MsgInfoActivity_ViewBinding(final T activity, View view) {
    super(activity, view);
    // The same local holds sendImage and then sendBtn, and each view is saved in its own field
    // before the local is reassigned.
    View boundView = Utils.findRequiredView(view, R.id.sendImage, "field 'sendImage' and method 'onViewClicked'");
    activity.sendImage = Utils.castView(boundView, R.id.sendImage, "field 'sendImage'", ImageView.class);
    sendImageView=boundView;
    boundView.setOnClickListener(new MsgInfoClickListener(this, activity));
    activity.sendBox = Utils.findRequiredViewAsType(view, R.id.sendBox, "field 'sendBox'", EditText.class);
    boundView = Utils.findRequiredView(view, R.id.sendBtn, "field 'sendBtn' and method 'onViewClicked'");
    activity.sendBtn = Utils.castView(boundView, R.id.sendBtn, "field 'sendBtn'", Button.class);
    sendButtonView=boundView;
    boundView.setOnClickListener(new MsgInfoViewClickListener(this, activity));
    activity.headerText = Utils.findRequiredViewAsType(view, R.id.headerText, "field 'headerText'", TextView.class);
  }

  /**
   * Nulls the activity's view fields and removes both click listeners, so the views no longer call
   * into the activity once unbound.
   */
  @Override
  public void unbind() {
    MsgInfoActivity activity = (MsgInfoActivity) target;
    super.unbind();
    activity.sendImage = null;
    activity.sendBox = null;
    activity.sendBtn = null;
    activity.headerText = null;
    sendImageView.setOnClickListener(null);
    sendImageView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
