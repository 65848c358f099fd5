/*
 * Binds EverdayActivity's view fields from the inflated layout after the base binding has run. It
 * also wires the back button to a debounced listener that calls onViewClicked. unbind undoes this:
 * it nulls the activity's view fields and removes the back button's listener. To do that, it keeps
 * its own reference to the back button view.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class EverdayActivity_ViewBinding<T extends EverdayActivity> extends BaseActivity_ViewBinding<T> {
  private View backView;

  @UiThread
  public EverdayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mytitleBar = Utils.findRequiredViewAsType(source, R.id.mytitleBar, "field 'mytitleBar'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Kept here so that unbind can still reach the view after the activity's backIv field has been
    // nulled.
    backView = view;
    view.setOnClickListener(new EverdayClickListener(this, target));
    target.taskCountTv = Utils.findRequiredViewAsType(source, R.id.task_count_tv, "field 'taskCountTv'", TextView.class);
    target.priceCountTv = Utils.findRequiredViewAsType(source, R.id.price_count_tv, "field 'priceCountTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PRecyclerView.class);
  }

  @Override
  public void unbind() {
    EverdayActivity target = (EverdayActivity) this.target;
    super.unbind();

    target.mytitleBar = null;
    target.backIv = null;
    target.taskCountTv = null;
    target.priceCountTv = null;
    target.recyclerview = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
