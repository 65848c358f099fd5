/*
 * Connects RealNameActivity's fields to the views of its layout and wires the click handlers. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. For clickable views it also keeps the raw View in a private field and installs a
 * listener that holds both this binding and the target. unbind reverses this: it clears every
 * bound target field and then removes each saved listener before dropping the saved reference.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

/**
 * The type parameter lets this binding accept RealNameActivity or any subclass. super(target,
 * source) runs first, so the base binding's work is done before these fields are set.
 */
public class RealNameActivity_ViewBinding<T extends RealNameActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public RealNameActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Clickable views use findRequiredView and then castView. The untyped View is kept for
        // unbind while the typed one goes to the target field. A missing id fails with the quoted
        // description.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Each clickable view gets its own listener instance that holds this binding and the
        // target. The description strings name onViewClicked as the handler these ids belong to.
        view.setOnClickListener(new RealNameClickListener2(this, target));
        // Views with no click handler are found and cast in one call and need no saved reference,
        // because unbind has no listener to remove from them.
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        ivCardFrontView = view;
        view.setOnClickListener(new RealNameTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
        target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        ivCardBackView = view;
        view.setOnClickListener(new RealNameClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.iv_card_hand, "field 'ivCardHand' and method 'onViewClicked'");
        target.ivCardHand = Utils.castView(view, R.id.iv_card_hand, "field 'ivCardHand'", ImageView.class);
        ivCardHandView = view;
        view.setOnClickListener(new RealNameTapListener2(this, target));
        view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onViewClicked'");
        target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
        uploadBtnView = view;
        // uploadBtn gets a listener type of its own, RealNameDebounceListener, rather than one of
        // the numbered click listener classes.
        view.setOnClickListener(new RealNameDebounceListener(this, target));
        target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.authBtn, "field 'authBtn' and method 'onViewClicked'");
        target.authBtn = Utils.castView(view, R.id.authBtn, "field 'authBtn'", Button.class);
        authBtnView = view;
        view.setOnClickListener(new RealNameBindingClickListener(this, target));
        target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
        target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", ShapeTextView.class);
        downloadView = view;
        view.setOnClickListener(new RealNameClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShapeTextView.class);
        submitView = view;
        view.setOnClickListener(new RealNameClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
        target.upload = Utils.castView(view, R.id.upload, "field 'upload'", LinearLayout.class);
        uploadView = view;
        view.setOnClickListener(new RealNameClickListener6(this, target));
        target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", NestedScrollView.class);
        target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", NestedScrollView.class);
        target.ll_auth2 = Utils.findRequiredViewAsType(source, R.id.ll_auth2, "field 'll_auth2'", LinearLayout.class);
        target.page2Content = Utils.findRequiredViewAsType(source, R.id.page2_content, "field 'page2Content'", LinearLayout.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.describe2 = Utils.findRequiredViewAsType(source, R.id.describe2, "field 'describe2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.authBtn2, "field 'authBtn2' and method 'onViewClicked'");
        target.authBtn2 = Utils.castView(view, R.id.authBtn2, "field 'authBtn2'", Button.class);
        authBtn2View = view;
        view.setOnClickListener(new RealNameClickListener(this, target));
        target.promiseImg = Utils.findRequiredViewAsType(source, R.id.promiseImg, "field 'promiseImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below works
        // through that reference whatever the parent does to this.target.
        RealNameActivity target = this.target;

        super.unbind();

        // Every field assigned in the constructor is cleared, 26 in all, so the activity keeps no
        // views after unbind.
        target.back = null;
        target.realName = null;
        target.cardNum = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.ivCardHand = null;
        target.uploadBtn = null;
        target.llUpload = null;
        target.icon = null;
        target.title = null;
        target.describe = null;
        target.authBtn = null;
        target.llAuth = null;
        target.tabMain = null;
        target.download = null;
        target.submit = null;
        target.upload = null;
        target.page1 = null;
        target.page2 = null;
        target.ll_auth2 = null;
        target.page2Content = null;
        target.icon2 = null;
        target.title2 = null;
        target.describe2 = null;
        target.authBtn2 = null;
        target.promiseImg = null;

        // Each listener is detached before its view reference is dropped. unbind must run only
        // once, because after this the saved views are null.
        backView.setOnClickListener(null);
        backView = null;
        ivCardFrontView.setOnClickListener(null);
        ivCardFrontView = null;
        ivCardBackView.setOnClickListener(null);
        ivCardBackView = null;
        ivCardHandView.setOnClickListener(null);
        ivCardHandView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        authBtnView.setOnClickListener(null);
        authBtnView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        authBtn2View.setOnClickListener(null);
        authBtn2View = null;
    }

    private View backView;
    private View ivCardFrontView;
    private View ivCardBackView;
    private View ivCardHandView;
    private View uploadBtnView;
    private View authBtnView;
    private View downloadView;
    private View submitView;
    private View uploadView;
    private View authBtn2View;
}
