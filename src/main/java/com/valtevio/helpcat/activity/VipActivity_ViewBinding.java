/*
 * Binds VipActivity's back icon, tab bar and pager to the layout, and sends debounced taps on the
 * back icon to onViewClicked through VipBackClickListener. unbind reverses all of this.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding<T extends VipActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can still detach the listener after the activity's back field has been
   * nulled.
   */
  private View backView;

  @UiThread
  public VipActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new VipBackClickListener(this, target));
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.idVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'idVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() in case the base class clears its own target reference.
    final T target = this.target;

    super.unbind();
    target.back = null;
    target.tabMain = null;
    target.idVp = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
