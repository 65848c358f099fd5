/*
 * Wires SettingActivity's rows and logout button to the layout and sends all eight taps to
 * target.onViewClicked. The constructor finds each view by id, casts it to ViewItem or Button for
 * the seven target fields, attaches a debouncing listener and saves each clicked View in a private
 * field. The v_userinfo row gets a listener but no target field. unbind clears the seven target
 * fields, then removes the eight listeners through the saved views, so it relies on the
 * constructor having run and on being called only once.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.ViewItem;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These private fields mirror the clickable views, so unbind can still detach the listeners
   * after the target fields are nulled.
   */
  private View vAboutView;

  private View vQuestionView;

  private View vCheckView;

  private View vAgreementView;

  private View vBusinessView;

  private View vBindView;

  private View exitView;

  private View vUserinfoView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    // A missing id makes findRequiredView throw, with the description string in the message, so
    // the layout must contain all eight ids.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.v_about, "field 'vAbout' and method 'onViewClicked'");
    target.vAbout = Utils.castView(view, R.id.v_about, "field 'vAbout'", ViewItem.class);
    vAboutView = view;
    // Debouncing drops a tap that arrives before the last one has been re-enabled on the next
    // frame, so a double tap triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_question, "field 'vQuestion' and method 'onViewClicked'");
    target.vQuestion = Utils.castView(view, R.id.v_question, "field 'vQuestion'", ViewItem.class);
    vQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_check, "field 'vCheck' and method 'onViewClicked'");
    target.vCheck = Utils.castView(view, R.id.v_check, "field 'vCheck'", ViewItem.class);
    vCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The saved field is named vAgreementView while the target field is v_agreement; both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.v_agreement, "field 'v_agreement' and method 'onViewClicked'");
    target.v_agreement = Utils.castView(view, R.id.v_agreement, "field 'v_agreement'", ViewItem.class);
    vAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_business, "field 'v_business' and method 'onViewClicked'");
    target.v_business = Utils.castView(view, R.id.v_business, "field 'v_business'", ViewItem.class);
    vBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bind, "field 'v_bind' and method 'onViewClicked'");
    target.v_bind = Utils.castView(view, R.id.v_bind, "field 'v_bind'", ViewItem.class);
    vBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is needed for this view, so it is not cast and the description names the
    // method alone.
    view = Utils.findRequiredView(source, R.id.v_userinfo, "method 'onViewClicked'");
    vUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind, so the clearing below works whatever the base class
    // resets.
    T target = this.target;
    super.unbind();

    // Only seven target fields need clearing; v_userinfo has no field.
    target.vAbout = null;
    target.vQuestion = null;
    target.vCheck = null;
    target.v_agreement = null;
    target.v_business = null;
    target.v_bind = null;
    target.exit = null;

    // Detaching each listener removes the reference to target captured by its anonymous class.
    vAboutView.setOnClickListener(null);
    vAboutView = null;
    vQuestionView.setOnClickListener(null);
    vQuestionView = null;
    vCheckView.setOnClickListener(null);
    vCheckView = null;
    vAgreementView.setOnClickListener(null);
    vAgreementView = null;
    vBusinessView.setOnClickListener(null);
    vBusinessView = null;
    vBindView.setOnClickListener(null);
    vBindView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    vUserinfoView.setOnClickListener(null);
    vUserinfoView = null;
  }
}
