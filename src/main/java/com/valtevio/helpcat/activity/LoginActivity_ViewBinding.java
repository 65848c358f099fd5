/*
 * Binds LoginActivity's views and click handlers after inflation and releases them in unbind().
 * Each view is looked up by id in the source view, cast to its field type and stored on the
 * target. The seven clickable views also get a debouncing listener object built from this binding
 * and the target. They are kept in private fields so unbind() can detach those listeners. unbind()
 * must run only once: it nulls the activity's fields, then clears and drops each stored clickable
 * view.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.valtevio.helpcat.view.AutoClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These fields exist so unbind() can remove the click listeners; display-only views are not
     * stored here.
     */
    private View backIvView;
    private View btnLoginView;
    private View forgetPasswordView;
    private View imgWeixinView;
    private View registView;
    private View tvRuleView;
    private View weixinLoginView;

    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        super(target, source);
        // findRequiredView throws an exception naming the field and method when the id is missing
        // from the layout, so a layout mismatch fails here at bind time.
        View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = (ImageView) Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = view;
        // Each clickable view gets its own listener instance; backIv and tvRule both use the
        // LoginViewClick class.
        view.setOnClickListener(new LoginViewClick(this, target));
        view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
        target.regist = (TextView) Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
        this.registView = view;
        view.setOnClickListener(new LoginViewClickListener(this, target));
        // Views without click handlers are looked up and cast in one step by
        // findRequiredViewAsType.
        target.logo = (ImageView) Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.etMobile = (AutoClearEditText) Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", AutoClearEditText.class);
        target.etPwd = (AutoClearEditText) Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AutoClearEditText.class);
        target.accountLoginLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.account_login_layout, "field 'accountLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
        target.forgetPassword = (TextView) Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
        this.forgetPasswordView = view;
        view.setOnClickListener(new LoginViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (Button) Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        this.btnLoginView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        target.content = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.scrollView = (ScrollView) Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onViewClicked'");
        target.imgWeixin = (ImageView) Utils.castView(view, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
        this.imgWeixinView = view;
        view.setOnClickListener(new LoginClickListener3(this, target));
        target.service = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", LinearLayout.class);
        target.root = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin' and method 'onViewClicked'");
        target.weixinLogin = (TextView) Utils.castView(view, R.id.weixin_login, "field 'weixinLogin'", TextView.class);
        this.weixinLoginView = view;
        view.setOnClickListener(new LoginBindingClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = (TextView) Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        this.tvRuleView = view;
        view.setOnClickListener(new LoginViewClick(this, target));
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and the fields below are cleared
        // through that local.
        LoginActivity target = (LoginActivity) this.target;
        super.unbind();
        // Nulling the fields stops the activity from holding on to views once it is unbound.
        target.backIv = null;
        target.regist = null;
        target.logo = null;
        target.etMobile = null;
        target.etPwd = null;
        target.accountLoginLayout = null;
        target.forgetPassword = null;
        target.btnLogin = null;
        target.content = null;
        target.scrollView = null;
        target.imgWeixin = null;
        target.service = null;
        target.root = null;
        target.weixinLogin = null;
        target.tvRule = null;
        // Each listener is removed before its view reference is dropped. Calling unbind() a second
        // time would throw a NullPointerException, because these fields are null by then.
        this.backIvView.setOnClickListener(null);
        this.backIvView = null;
        this.registView.setOnClickListener(null);
        this.registView = null;
        this.forgetPasswordView.setOnClickListener(null);
        this.forgetPasswordView = null;
        this.btnLoginView.setOnClickListener(null);
        this.btnLoginView = null;
        this.imgWeixinView.setOnClickListener(null);
        this.imgWeixinView = null;
        this.weixinLoginView.setOnClickListener(null);
        this.weixinLoginView = null;
        this.tvRuleView.setOnClickListener(null);
        this.tvRuleView = null;
    }
}
