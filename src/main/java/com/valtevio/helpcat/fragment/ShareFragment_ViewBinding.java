/*
 * Connects a ShareFragment's layout to its fields and gives each of its six clickable views its
 * own listener object, matching the ids in the fragment's @OnClick list; unbind reverses all of
 * this. The constructor looks up every id under source and throws if a required view is missing or
 * has the wrong type. Each clickable view is also kept in a private field, because unbind nulls
 * the fragment's fields before it detaches the listeners. unbind may run once per binding, since
 * it clears target and a second call then throws.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;

public class ShareFragment_ViewBinding<T extends ShareFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view only so unbind can still reach it after the
   * matching fragment field is set to null.
   */
  private View awardRuleView;

  private View userCountView;

  private View rewardTotalView;

  private View linkShareView;

  private View generateScodeView;

  private View lookFriendView;

  @UiThread
  public ShareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View so a listener can be attached,
    // then cast for the fragment's typed field.
    View view;
    view = Utils.findRequiredView(source, R.id.award_rule, "field 'awardRule' and method 'onViewClicked'");
    target.awardRule = Utils.castView(view, R.id.award_rule, "field 'awardRule'", ImageView.class);
    awardRuleView = view;
    // Each listener is built from this binding and the target fragment.
    view.setOnClickListener(new ShareViewClick1(this,target));
    target.shareUser = Utils.findRequiredViewAsType(source, R.id.shareUser, "field 'shareUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userCount, "field 'userCount' and method 'onViewClicked'");
    target.userCount = Utils.castView(view, R.id.userCount, "field 'userCount'", LinearLayout.class);
    userCountView = view;
    view.setOnClickListener(new ShareViewClick2(this,target));
    target.shareReward = Utils.findRequiredViewAsType(source, R.id.shareReward, "field 'shareReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardTotal, "field 'rewardTotal' and method 'onViewClicked'");
    target.rewardTotal = Utils.castView(view, R.id.rewardTotal, "field 'rewardTotal'", LinearLayout.class);
    rewardTotalView = view;
    // RewardTotalClickListener debounces taps and passes the view to target.onViewClicked.
    view.setOnClickListener(new RewardTotalClickListener(this,target));
    target.statisticsLayout = Utils.findRequiredViewAsType(source, R.id.statistics_layout, "field 'statisticsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linkShare, "field 'linkShare' and method 'onViewClicked'");
    target.linkShare = Utils.castView(view, R.id.linkShare, "field 'linkShare'", ImageView.class);
    linkShareView = view;
    // LinkShareClickListener also debounces and calls target.onViewClicked, which opens the share
    // dialog in link mode or sends the user to login.
    view.setOnClickListener(new LinkShareClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.generate_scode, "field 'generateScode' and method 'onViewClicked'");
    target.generateScode = Utils.castView(view, R.id.generate_scode, "field 'generateScode'", ImageView.class);
    generateScodeView = view;
    view.setOnClickListener(new ShareFragmentClickListener(this,target));
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // The id look_frend binds both the look_frend field and lookFriendView.
    view = Utils.findRequiredView(source, R.id.look_frend, "field 'look_frend' and method 'onViewClicked'");
    target.look_frend = Utils.castView(view, R.id.look_frend, "field 'look_frend'", ImageView.class);
    lookFriendView = view;
    view.setOnClickListener(new ShareFragmentClickListenerTwo(this,target));
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that has already been unbound has no target left, so a second call fails here
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.awardRule = null;
    target.shareUser = null;
    target.userCount = null;
    target.shareReward = null;
    target.rewardTotal = null;
    target.statisticsLayout = null;
    target.linkShare = null;
    target.generateScode = null;
    target.hint = null;
    target.look_frend = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops these six views from calling back into the fragment after its
    // fields are cleared.
    awardRuleView.setOnClickListener(null);
    awardRuleView = null;
    userCountView.setOnClickListener(null);
    userCountView = null;
    rewardTotalView.setOnClickListener(null);
    rewardTotalView = null;
    linkShareView.setOnClickListener(null);
    linkShareView = null;
    generateScodeView.setOnClickListener(null);
    generateScodeView = null;
    lookFriendView.setOnClickListener(null);
    lookFriendView = null;

    // Cleared last; any later unbind call now throws.
    this.target = null;
  }
}
