/*
 * Binds NewUserActivity's views from the layout and attaches a click listener to each action
 * button. The constructor looks up each required view, casts it into the activity's field and
 * keeps the button views in its own fields. unbind later nulls the activity's fields and detaches
 * those listeners. unbind must follow construction and run once, since it clears the very fields
 * it reads.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class NewUserActivity_ViewBinding<T extends NewUserActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Only button views are kept here, so that unbind can remove their listeners; labels get no
     * listener and are not stored.
     */
    private View goBackView;
    private View shareButtonView;
    private View redPackButtonView;
    private View taskButtonView;
    private View taskButton2View;
    private View taskButton3View;
    private View weChatButtonView;

    @UiThread
    public NewUserActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws with this description when the ID is missing from the layout, so
        // a layout without goBack cannot be bound.
        view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'onViewClicked'");
        // castView checks the type, so a goBack that is not an ImageView fails here, naming the
        // field.
        target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", ImageView.class);
        goBackView = view;
        // goBack and redPackButton use the same NewUserClickListener class, but each gets its own
        // instance holding this binding and the target.
        view.setOnClickListener(new NewUserClickListener(this, target));
        // Labels are found and cast in one call and get no click listener.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onViewClicked'");
        target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", TextView.class);
        shareButtonView = view;
        view.setOnClickListener(new NewUserViewClickListener(this, target));
        target.redPackText = Utils.findRequiredViewAsType(source, R.id.redPackText, "field 'redPackText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.redPackButton, "field 'redPackButton' and method 'onViewClicked'");
        target.redPackButton = Utils.castView(view, R.id.redPackButton, "field 'redPackButton'", TextView.class);
        redPackButtonView = view;
        view.setOnClickListener(new NewUserClickListener(this, target));
        target.taskText = Utils.findRequiredViewAsType(source, R.id.taskText, "field 'taskText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.taskButton, "field 'taskButton' and method 'onViewClicked'");
        target.taskButton = Utils.castView(view, R.id.taskButton, "field 'taskButton'", TextView.class);
        taskButtonView = view;
        view.setOnClickListener(new NewUserClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.taskButton2, "field 'taskButton2' and method 'onViewClicked'");
        target.taskButton2 = Utils.castView(view, R.id.taskButton2, "field 'taskButton2'", TextView.class);
        taskButton2View = view;
        view.setOnClickListener(new NewUserBindingClick(this, target));
        view = Utils.findRequiredView(source, R.id.taskButton3, "field 'taskButton3' and method 'onViewClicked'");
        target.taskButton3 = Utils.castView(view, R.id.taskButton3, "field 'taskButton3'", TextView.class);
        taskButton3View = view;
        // Every button gets a separate listener instance, so each one can be detached on its own
        // in unbind.
        view.setOnClickListener(new NewUserButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.weChatButton, "field 'weChatButton' and method 'onViewClicked'");
        target.weChatButton = Utils.castView(view, R.id.weChatButton, "field 'weChatButton'", Button.class);
        weChatButtonView = view;
        view.setOnClickListener(new NewUserViewClick(this, target));
    }

    @Override
    public void unbind() {
        // Read target into a local before super.unbind(), so the clearing below does not depend on
        // what the base unbind does with this.target.
        NewUserActivity target = this.target;

        super.unbind();

        // Nulling the activity's view fields drops its references to the layout once unbound.
        target.goBack = null;
        target.titleName = null;
        target.shareText = null;
        target.shareButton = null;
        target.redPackText = null;
        target.redPackButton = null;
        target.taskText = null;
        target.taskButton = null;
        target.taskButton2 = null;
        target.taskButton3 = null;
        target.weChatButton = null;

        // Detaching each listener and clearing the stored view breaks the links from the views
        // back to this binding and the activity, and a second unbind would fail on these nulled
        // fields.
        goBackView.setOnClickListener(null);
        goBackView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        redPackButtonView.setOnClickListener(null);
        redPackButtonView = null;
        taskButtonView.setOnClickListener(null);
        taskButtonView = null;
        taskButton2View.setOnClickListener(null);
        taskButton2View = null;
        taskButton3View.setOnClickListener(null);
        taskButton3View = null;
        weChatButtonView.setOnClickListener(null);
        weChatButtonView = null;
    }
}
