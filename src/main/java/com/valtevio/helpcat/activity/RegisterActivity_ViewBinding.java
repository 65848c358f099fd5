/*
 * Binds RegisterActivity's views and clicks in ButterKnife style. The constructor looks up each
 * required view by ID, casts it into the activity's field, and attaches a listener to the register
 * button, the get-code view and the rule text. Those three clickable views are also kept here, so
 * unbind() can detach their listeners and then clear every field it set.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.AutoClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
    private View viewBtnRegister;
    private View viewGetCode;
    private View viewTvRule;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the layout lacks this ID or the view has another class;
        // the quoted text names the field in that error.
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", AutoClearEditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AutoClearEditText.class);
        target.mEtRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'mEtRpwd'", AutoClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        // Kept only so unbind() can remove this listener later.
        viewBtnRegister = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AutoClearEditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new RegisterViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        view.setOnClickListener(new RegisterClickListener2(this, target));
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below can still be cleared whatever the
        // base unbind does to this.target.
        T target = this.target;
        super.unbind();

        target.mEtMobile = null;
        target.mEtPwd = null;
        target.mEtRpwd = null;
        target.mBtnRegister = null;
        target.etCode = null;
        target.getCode = null;
        target.tvRule = null;

        // unbind() must run only once, because a second call would call setOnClickListener on the
        // view fields nulled here.
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
    }
}
