/*
 * Binds MyInviteCodeActivity's code input, three buttons, title, own-code text and head image.
 * Clicks on confirm, copy and share all go to one onViewClicked(View), which switches on the view
 * id. The three clickable views are kept in private fields only so that unbind() can remove their
 * listeners; the other fields are looked up and typed once, with no listener.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.CircleImageView;

public class MyInviteCodeActivity_ViewBinding<T extends MyInviteCodeActivity> extends BaseActivity_ViewBinding<T> {
  private View viewConfirm;

  private View viewCopy;

  private View viewShare;

  @UiThread
  public MyInviteCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    View view;
    // Each button is fetched untyped, cast to SuperTextView for its field, stored for unbind(),
    // then given a debounced listener that passes on the clicked view.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", SuperTextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'myCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", SuperTextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", SuperTextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // Taken as a local before super.unbind(), so the fields below are cleared on the same activity
    // whatever the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.inviteCode = null;
    target.confirm = null;
    target.title = null;
    target.myCode = null;
    target.copy = null;
    target.share = null;
    target.head = null;

    // Listeners come off before the views are dropped because each anonymous listener holds the
    // activity; unbind() is meant to run once, since a second call finds these fields null.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
