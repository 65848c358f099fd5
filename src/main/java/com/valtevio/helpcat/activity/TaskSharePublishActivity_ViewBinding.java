/*
 * Connects TaskSharePublishActivity's view fields to the views in a layout and routes taps on the
 * image area and the submit button to listener objects. The constructor finds each view by ID,
 * casts it and stores it on the target. The two clickable views are also kept here, so unbind can
 * detach their listeners after every field has been nulled.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

/**
 * Generic in T, so a subclass of the activity can be bound. The base binding receives the same
 * target and source first.
 */
public class TaskSharePublishActivity_ViewBinding<T extends TaskSharePublishActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View selectImageView;

  private View nextStepView;

  @UiThread
  public TaskSharePublishActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, before any of this screen's fields are assigned.
    super(target, source);

    // Each lookup is required. A layout that lacks one of these IDs, or holds a view of another
    // type, makes binding fail with an exception.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.transpondRbt = Utils.findRequiredViewAsType(source, R.id.transpondRbt, "field 'transpondRbt'", RadioButton.class);
    target.redAdRbt = Utils.findRequiredViewAsType(source, R.id.redAdRbt, "field 'redAdRbt'", RadioButton.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", EditText.class);
    target.taskDescribe = Utils.findRequiredViewAsType(source, R.id.taskDescribe, "field 'taskDescribe'", EditText.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectImage, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.selectImage, "field 'selectImage'", RelativeLayout.class);
    selectImageView = view;
    // Taps on the image area are handled by TaskSharePublishTapListener, built with this binding
    // and the target. This matches the onViewClicked binding named in the lookup message.
    view.setOnClickListener(new TaskSharePublishTapListener(this, target));
    target.addUrl = Utils.findRequiredViewAsType(source, R.id.add_url, "field 'addUrl'", EditText.class);
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.taskReward, "field 'taskReward'", EditText.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.taskNum, "field 'taskNum'", EditText.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.taskNumName = Utils.findRequiredViewAsType(source, R.id.taskNumName, "field 'taskNumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
    nextStepView = view;
    // The submit button gets its own listener, TaskSharePublishClickListener, built from the same
    // binding and target.
    view.setOnClickListener(new TaskSharePublishClickListener(this, target));
    target.addNumLayout = Utils.findRequiredViewAsType(source, R.id.addNum_layout, "field 'addNumLayout'", LinearLayout.class);
    target.taskNewNum = Utils.findRequiredViewAsType(source, R.id.taskNewNum, "field 'taskNewNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can be cleared
    // whatever the parent does with this.target.
    TaskSharePublishActivity target = (TaskSharePublishActivity)this.target;
    super.unbind();

    target.radioGroup = null;
    target.transpondRbt = null;
    target.redAdRbt = null;
    target.tvDescribe = null;
    target.tvCover = null;
    target.taskTitle = null;
    target.taskDescribe = null;
    target.cover = null;
    target.selectImage = null;
    target.addUrl = null;
    target.taskReward = null;
    target.taskNum = null;
    target.moneyTotal = null;
    target.hint = null;
    target.taskNumName = null;
    target.nextStep = null;
    target.addNumLayout = null;
    target.taskNewNum = null;

    // Listeners are removed last, after the fields are nulled, and the stored views are dropped so
    // the binding holds no views.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
