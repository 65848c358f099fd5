/*
 * Binds WXBindActivity's title text, WeChat icon and WeChat layout, and routes debounced taps on
 * the icon through WXBindBindingClick. unbind nulls these fields and detaches that listener.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class WXBindActivity_ViewBinding<T extends WXBindActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held separately because unbind nulls target.weChatLogin before the listener is removed.
   */
  private View weChatLoginView;

  @UiThread
  public WXBindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
    View view;
    // Throws if the layout has no weChatLogin view; the description names both the field and its
    // click method.
    view = Utils.findRequiredView(source, R.id.weChatLogin, "field 'weChatLogin' and method 'onViewClicked'");
    target.weChatLogin = Utils.castView(view, R.id.weChatLogin, "field 'weChatLogin'", ImageView.class);
    weChatLoginView = view;
    view.setOnClickListener(new WXBindBindingClick(this, target));
    target.weChatLayout = Utils.findRequiredViewAsType(source, R.id.weChatLayout, "field 'weChatLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;

    super.unbind();
    target.actionName = null;
    target.weChatLogin = null;
    target.weChatLayout = null;

    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
