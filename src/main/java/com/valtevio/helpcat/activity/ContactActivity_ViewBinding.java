/*
 * View binding for ContactActivity. The constructor finds each view in source and stores it on the
 * activity. It also routes the join button and the four contact buttons to the activity's
 * onViewClicked, passing the clicked view. unbind reverses this by clearing the activity's fields
 * and detaching those five listeners. The constructor must have run before unbind, because unbind
 * dereferences the stored button views.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class ContactActivity_ViewBinding<T extends ContactActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this button's click listener; the text fields get no listener,
   * so they need no such reference.
   */
  private View joinBtnView;

  private View contactBtn1View;

  private View contactBtn2View;

  private View contactBtn3View;

  private View contactBtn4View;

  @UiThread
  public ContactActivity_ViewBinding(final T activity, View source) {
    super(activity, source);

    View view;
    // findRequiredView throws an exception that carries this description if the layout lacks the
    // id, so every id bound here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onViewClicked'");
    activity.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", TextView.class);
    joinBtnView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this one handler, so onViewClicked must tell them apart from the
        // view it receives.
        activity.onViewClicked(p0);
      }
    });
    activity.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactBtn1, "field 'contactBtn1' and method 'onViewClicked'");
    activity.contactBtn1 = Utils.castView(view, R.id.contactBtn1, "field 'contactBtn1'", TextView.class);
    contactBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactBtn2, "field 'contactBtn2' and method 'onViewClicked'");
    activity.contactBtn2 = Utils.castView(view, R.id.contactBtn2, "field 'contactBtn2'", TextView.class);
    contactBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactBtn3, "field 'contactBtn3' and method 'onViewClicked'");
    activity.contactBtn3 = Utils.castView(view, R.id.contactBtn3, "field 'contactBtn3'", TextView.class);
    contactBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactBtn4, "field 'contactBtn4' and method 'onViewClicked'");
    activity.contactBtn4 = Utils.castView(view, R.id.contactBtn4, "field 'contactBtn4'", TextView.class);
    contactBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the field clearing below works
    // on the activity captured here.
    T target = this.target;

    super.unbind();
    target.joinBtn = null;
    target.text1 = null;
    target.contactBtn1 = null;
    target.text2 = null;
    target.contactBtn2 = null;
    target.text3 = null;
    target.contactBtn3 = null;
    target.text4 = null;
    target.contactBtn4 = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // anonymous listener. Nulling the field then lets the binding let go of the view.
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
    contactBtn1View.setOnClickListener(null);
    contactBtn1View = null;
    contactBtn2View.setOnClickListener(null);
    contactBtn2View = null;
    contactBtn3View.setOnClickListener(null);
    contactBtn3View = null;
    contactBtn4View.setOnClickListener(null);
    contactBtn4View = null;
  }
}
