/*
 * Connects UserInfoActivity's fields to the views of its layout, attaches click listeners to five
 * of those views, and undoes all of this on unbind. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. The five clickable views are also
 * kept in private fields so that unbind can detach their listeners. The constructor is annotated
 * to run on the UI thread.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here as well as on the activity because unbind nulls the
   * activity's fields before it clears these listeners.
   */
  private View llHeadView;

  private View sendCodeView;

  private View wxbindView;

  private View btnProfileView;

  private View bindwxView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", CircleImageView.class);
    View view;
    // findRequiredView throws if the layout has no view with this id. Its description names both
    // the field and the click method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    // castView checks the found view's class and reports the field name if the view is not a
    // LinearLayout.
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // Each clickable view gets its own listener instance, which holds this binding and the
    // activity.
    view.setOnClickListener(new UserInfoClickListener(this, target));
    target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.codeNumber, "field 'codeNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new UserInfoClickListener2(this, target));
    target.payNumber = Utils.findRequiredViewAsType(source, R.id.payNumber, "field 'payNumber'", EditText.class);
    target.wxname = Utils.findRequiredViewAsType(source, R.id.wxname, "field 'wxname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxbind, "field 'wxbind' and method 'onViewClicked'");
    target.wxbind = Utils.castView(view, R.id.wxbind, "field 'wxbind'", TextView.class);
    wxbindView = view;
    view.setOnClickListener(new UserInfoClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btnProfile, "field 'btnProfile' and method 'onViewClicked'");
    target.btnProfile = Utils.castView(view, R.id.btnProfile, "field 'btnProfile'", Button.class);
    btnProfileView = view;
    view.setOnClickListener(new UserInfoViewClickListener(this, target));
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bindwx, "field 'bindwx' and method 'onViewClicked'");
    target.bindwx = Utils.castView(view, R.id.bindwx, "field 'bindwx'", TextView.class);
    bindwxView = view;
    view.setOnClickListener(new UserInfoBindClickListener(this, target));
    target.wxName = Utils.findRequiredViewAsType(source, R.id.wx_name, "field 'wxName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so this method still has it even if the base class
    // clears its own reference.
    final T target = this.target;

    super.unbind();
    // Nulling every bound field drops the activity's references to the layout's views.
    target.userAvatar = null;
    target.llHead = null;
    target.uid = null;
    target.username = null;
    target.realName = null;
    target.idcard = null;
    target.phoneNumber = null;
    target.codeNumber = null;
    target.sendCode = null;
    target.payNumber = null;
    target.wxname = null;
    target.wxbind = null;
    target.btnProfile = null;
    target.smsLayout = null;
    target.ll_phone = null;
    target.bindwx = null;
    target.wxName = null;

    // Listeners are removed from the saved views so that those views stop referencing the
    // listeners, which in turn hold this binding and the activity.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    wxbindView.setOnClickListener(null);
    wxbindView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    bindwxView.setOnClickListener(null);
    bindwxView = null;
  }
}
