/*
 * Binds the report screen's views to the activity's fields and connects its four clickable views
 * to click listeners. The constructor looks up each view in the source and casts it to the field's
 * type. It keeps the clickable views so that unbind can detach their listeners. unbind must follow
 * a completed constructor. It nulls every bound field, removes each listener and drops the stored
 * views.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class TaskPostReportActivity_ViewBinding<T extends TaskPostReportActivity> extends BaseActivity_ViewBinding<T> {
  private View takePhotoView;

  private View selectImageView;

  private View negativeButtonView;

  private View positiveButtonView;

  @UiThread
  public TaskPostReportActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Butter Knife's required lookups throw if the id is missing or the view has the wrong type.
    // The quoted description names the field in that error.
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.reportContent, "field 'reportContent'", EditText.class);
    View view;
    // This view is both stored in a field and given a listener, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.takePhoto, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    takePhotoView = view;
    // Each clickable view gets its own listener instance, built from this binding and the target
    // activity.
    view.setOnClickListener(new TaskPostReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectImage, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.selectImage, "field 'selectImage'", TextView.class);
    selectImageView = view;
    view.setOnClickListener(new TaskPostReportButtonClickListener(this, target));
    target.showReportPicture = Utils.findRequiredViewAsType(source, R.id.showReportPicture, "field 'showReportPicture'", ImageView.class);
    target.reportPicture = Utils.findRequiredViewAsType(source, R.id.reportPicture, "field 'reportPicture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onViewClicked'");
    target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new TaskPostReportBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onViewClicked'");
    target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new TaskPostReportBindingClickListener2(this, target));
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, and its fields are cleared through
    // that reference afterwards.
    TaskPostReportActivity target = (TaskPostReportActivity) this.target;

    super.unbind();

    target.reportContent = null;
    target.takePhoto = null;
    target.selectImage = null;
    target.showReportPicture = null;
    target.reportPicture = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // The stored views are non-null only between construction and the first unbind. Clearing the
    // listeners stops clicks from reaching the activity after unbinding.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
