/*
 * Butter Knife style binding for the task type screen. It looks up eleven clickable LinearLayout
 * options, one clickable ImageView and one hint TextView in the source view and stores them on the
 * activity. Each clickable view gets its own listener object, which receives this binding and the
 * activity. The twelve clickable views are also kept in private fields so unbind can later detach
 * their listeners, and unbind leaves both sets of fields null.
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

public class TaskTypeActivity_ViewBinding<T extends TaskTypeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * another class. A layout mismatch therefore fails here at bind time rather than later as a null
   * field.
   */
  @UiThread
  public TaskTypeActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Every clickable view follows the same four steps: find it, cast it into the activity field,
    // remember it in a private field for unbind, then attach its listener.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new TaskTypeClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", LinearLayout.class);
    registerView = view;
    view.setOnClickListener(new TaskTypeFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onViewClicked'");
    target.verify = Utils.castView(view, R.id.verify, "field 'verify'", LinearLayout.class);
    verifyView = view;
    view.setOnClickListener(new TaskTypeSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onViewClicked'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", LinearLayout.class);
    businessView = view;
    view.setOnClickListener(new TaskTypeClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", LinearLayout.class);
    followView = view;
    view.setOnClickListener(new TaskTypeClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new TaskTypeClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.vote, "field 'vote' and method 'onViewClicked'");
    target.vote = Utils.castView(view, R.id.vote, "field 'vote'", LinearLayout.class);
    voteView = view;
    view.setOnClickListener(new TaskTypeClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new TaskTypeViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.browse, "field 'browse' and method 'onViewClicked'");
    target.browse = Utils.castView(view, R.id.browse, "field 'browse'", LinearLayout.class);
    browseView = view;
    view.setOnClickListener(new TaskTypeBindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onViewClicked'");
    target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", LinearLayout.class);
    weChatView = view;
    view.setOnClickListener(new TaskTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", LinearLayout.class);
    otherView = view;
    view.setOnClickListener(new TaskTypeBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onViewClicked'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new TaskTypeClickListener2(this, target));
    // hint has no click handler, so it is bound directly with its type and needs no private copy.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the clearing below still
    // reaches the activity whatever the parent does to its own reference.
    T target = this.target;
    super.unbind();

    target.download = null;
    target.register = null;
    target.verify = null;
    target.business = null;
    target.follow = null;
    target.share = null;
    target.vote = null;
    target.collect = null;
    target.browse = null;
    target.weChat = null;
    target.other = null;
    target.attention = null;
    target.hint = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // just above. unbind must run only once: a second call would dereference the fields cleared
    // below.
    downloadView.setOnClickListener(null);
    registerView.setOnClickListener(null);
    verifyView.setOnClickListener(null);
    businessView.setOnClickListener(null);
    followView.setOnClickListener(null);
    shareView.setOnClickListener(null);
    voteView.setOnClickListener(null);
    collectView.setOnClickListener(null);
    browseView.setOnClickListener(null);
    weChatView.setOnClickListener(null);
    otherView.setOnClickListener(null);
    attentionView.setOnClickListener(null);
    this.downloadView = null;
    this.registerView = null;
    this.verifyView = null;
    this.businessView = null;
    this.followView = null;
    this.shareView = null;
    this.voteView = null;
    this.collectView = null;
    this.browseView = null;
    this.weChatView = null;
    this.otherView = null;
    this.attentionView = null;
  }
  
  /**
   * References to the twelve clickable views, set in the constructor and read only by unbind.
   */
  private View downloadView;
  private View registerView;
  private View verifyView;
  private View businessView;
  private View followView;
  private View shareView;
  private View voteView;
  private View collectView;
  private View browseView;
  private View weChatView;
  private View otherView;
  private View attentionView;

}
