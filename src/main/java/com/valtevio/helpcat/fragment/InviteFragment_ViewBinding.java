/*
 * ButterKnife binding for InviteFragment: the constructor looks up the tab strip and pager in the
 * source view and stores them in the target's fields, and unbind nulls them again. The target
 * reference is the only state, and it marks whether the bindings are still live.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent from the layout or the view is not of the given
    // class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
