/*
 * Binds Vip1Fragment's views from its layout and wires its four clickable views to listeners, then
 * undoes all of it in unbind. The constructor looks up each required view by id and casts it to
 * the field's type. For vip1, vip2, vip3 and btn it also keeps the view in a private field so
 * unbind can remove that click listener. unbind works once: a second call finds target null and
 * throws.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.allen.library.CircleImageView;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;

public class Vip1Fragment_ViewBinding<T extends Vip1Fragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views. unbind nulls the target's fields
   * before clearing listeners, so it needs these references.
   */
  private View view2131231817;

  private View view2131231818;

  private View view2131231819;

  private View view2131230850;

  @UiThread
  public Vip1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the target's field, stored,
    // then given its click listener.
    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.oprice1 = Utils.findRequiredViewAsType(source, R.id.oprice1, "field 'oprice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip1, "field 'vip1' and method 'onViewClicked'");
    target.vip1 = Utils.castView(view, R.id.vip1, "field 'vip1'", RelativeLayout.class);
    view2131231817 = view;
    // Each clickable view gets its own listener built with this binding and the target. The
    // description string names onViewClicked as their handler.
    view.setOnClickListener(new Vip1FragmentFirstClickListener(this, target));
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.oprice2 = Utils.findRequiredViewAsType(source, R.id.oprice2, "field 'oprice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip2, "field 'vip2' and method 'onViewClicked'");
    target.vip2 = Utils.castView(view, R.id.vip2, "field 'vip2'", RelativeLayout.class);
    view2131231818 = view;
    view.setOnClickListener(new Vip1FragmentSecondClickListener(this, target));
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.oprice3 = Utils.findRequiredViewAsType(source, R.id.oprice3, "field 'oprice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip3, "field 'vip3' and method 'onViewClicked'");
    target.vip3 = Utils.castView(view, R.id.vip3, "field 'vip3'", RelativeLayout.class);
    view2131231819 = view;
    view.setOnClickListener(new Vip1FragmentThirdClickListener(this, target));
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", SuperTextView.class);
    view2131230850 = view;
    view.setOnClickListener(new Vip1FragmentClickListener(this, target));
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.head = null;
    target.id = null;
    target.date = null;
    target.icon = null;
    target.price1 = null;
    target.oprice1 = null;
    target.vip1 = null;
    target.icon1 = null;
    target.price2 = null;
    target.oprice2 = null;
    target.vip2 = null;
    target.icon3 = null;
    target.price3 = null;
    target.oprice3 = null;
    target.vip3 = null;
    target.rv = null;
    target.btn = null;
    target.hint = null;

    // Listeners are cleared through the stored views, because the target's matching fields were
    // set to null just above.
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231818.setOnClickListener(null);
    view2131231818 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
