/*
 * Looks up the shop hall's tab strip, pager and advert image by id, failing when any is missing or
 * of the wrong type. unbind nulls those three fields after the base binding runs its own unbind.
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

public class ShopHallActivity_ViewBinding<T extends ShopHallActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ShopHallActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mViewPager'", ViewPager.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the activity's fields can still be cleared if the base class
    // releases its own target reference.
    T target = this.target;
    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivAdvert = null;
  }
}
