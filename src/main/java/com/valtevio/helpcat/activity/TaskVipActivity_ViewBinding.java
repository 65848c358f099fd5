/*
 * Binds the VIP buy button into the activity and attaches a listener object that receives this
 * binding and the activity. unbind detaches the listener through a private copy of the view, then
 * clears both references.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskVipActivity_ViewBinding<T extends TaskVipActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TaskVipActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.vipBuy, "field 'vipBuy' and method 'onViewClicked'");
    target.vipBuy = Utils.castView(view, R.id.vipBuy, "field 'vipBuy'", Button.class);
    vipBuyView = view;
    view.setOnClickListener(new TaskVipClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.vipBuy = null;

    vipBuyView.setOnClickListener(null);
    this.vipBuyView = null;
  }
  
  /**
   * Held only so unbind can remove the listener after the activity field has been nulled.
   */
  private View vipBuyView;

}
