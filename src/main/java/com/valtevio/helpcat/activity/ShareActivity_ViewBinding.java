/*
 * Binds the share screen's layout views to fields of ShareActivity and sends taps on twelve of
 * them to its single onViewClicked handler. The constructor looks up every view by id in source
 * and fails at once when one is missing or of the wrong class. It also keeps its own reference to
 * each clickable view. unbind reverses this: it nulls the activity's view fields, then removes
 * each click listener through those kept references and drops them. Both run on the UI thread, and
 * unbind is meant to run once per binding.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding<T extends ShareActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the raw clickable view apart from the activity's typed field, so unbind can still reach
   * the view to remove its listener after the activity fields are nulled. Each of the twelve such
   * fields is set once, in the constructor.
   */
  private View imgCodeView;

  private View rewardTotalView;

  private View userCountView;

  private View weChatGroupShareView;

  private View QQZoneShareView;

  private View weChatShareView;

  private View QQShareView;

  private View sinaWeiboShareView;

  private View linkShareView;

  private View modelEssayBox1View;

  private View modelEssayBox2View;

  private View modelEssayBox3View;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.imgCode, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.imgCode, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first, so a double tap calls onViewClicked once. The anonymous class
    // captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler receives v unchanged from all twelve clickable views, so only v tells
        // which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.shareReward = Utils.findRequiredViewAsType(source, R.id.shareReward, "field 'shareReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardTotal, "field 'rewardTotal' and method 'onViewClicked'");
    target.rewardTotal = Utils.castView(view, R.id.rewardTotal, "field 'rewardTotal'", LinearLayout.class);
    rewardTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareUser = Utils.findRequiredViewAsType(source, R.id.shareUser, "field 'shareUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userCount, "field 'userCount' and method 'onViewClicked'");
    target.userCount = Utils.castView(view, R.id.userCount, "field 'userCount'", LinearLayout.class);
    userCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
    target.weChatGroupIcon = Utils.findRequiredViewAsType(source, R.id.weChatGroupIcon, "field 'weChatGroupIcon'", ImageView.class);
    target.weChatGroup = Utils.findRequiredViewAsType(source, R.id.weChatGroup, "field 'weChatGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weChatGroupShare, "field 'weChatGroupShare' and method 'onViewClicked'");
    target.weChatGroupShare = Utils.castView(view, R.id.weChatGroupShare, "field 'weChatGroupShare'", RelativeLayout.class);
    weChatGroupShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.QQZoneIcon = Utils.findRequiredViewAsType(source, R.id.QQZoneIcon, "field 'QQZoneIcon'", ImageView.class);
    target.QQZone = Utils.findRequiredViewAsType(source, R.id.QQZone, "field 'QQZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.QQZoneShare, "field 'QQZoneShare' and method 'onViewClicked'");
    target.QQZoneShare = Utils.castView(view, R.id.QQZoneShare, "field 'QQZoneShare'", RelativeLayout.class);
    QQZoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weChatIcon = Utils.findRequiredViewAsType(source, R.id.weChatIcon, "field 'weChatIcon'", ImageView.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weChatShare, "field 'weChatShare' and method 'onViewClicked'");
    target.weChatShare = Utils.castView(view, R.id.weChatShare, "field 'weChatShare'", RelativeLayout.class);
    weChatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.QQIcon = Utils.findRequiredViewAsType(source, R.id.QQIcon, "field 'QQIcon'", ImageView.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.QQ, "field 'QQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.QQShare, "field 'QQShare' and method 'onViewClicked'");
    target.QQShare = Utils.castView(view, R.id.QQShare, "field 'QQShare'", RelativeLayout.class);
    QQShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sinaWeiboIcon = Utils.findRequiredViewAsType(source, R.id.sinaWeiboIcon, "field 'sinaWeiboIcon'", ImageView.class);
    target.sinaWeibo = Utils.findRequiredViewAsType(source, R.id.sinaWeibo, "field 'sinaWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sinaWeiboShare, "field 'sinaWeiboShare' and method 'onViewClicked'");
    target.sinaWeiboShare = Utils.castView(view, R.id.sinaWeiboShare, "field 'sinaWeiboShare'", RelativeLayout.class);
    sinaWeiboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linkIcon = Utils.findRequiredViewAsType(source, R.id.linkIcon, "field 'linkIcon'", ImageView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkShare, "field 'linkShare' and method 'onViewClicked'");
    // Unlike the RelativeLayout share rows above, linkShare is cast to ImageView, so its layout
    // element must be an ImageView or binding throws.
    target.linkShare = Utils.castView(view, R.id.linkShare, "field 'linkShare'", ImageView.class);
    linkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and no private reference; only the activity's field holds
    // them.
    target.shareModelEssay = Utils.findRequiredViewAsType(source, R.id.shareModelEssay, "field 'shareModelEssay'", TextView.class);
    target.shareModelEssayIcon = Utils.findRequiredViewAsType(source, R.id.shareModelEssayIcon, "field 'shareModelEssayIcon'", ImageView.class);
    target.modelEssay1 = Utils.findRequiredViewAsType(source, R.id.modelEssay1, "field 'modelEssay1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modelEssayBox1, "field 'modelEssayBox1' and method 'onViewClicked'");
    target.modelEssayBox1 = Utils.castView(view, R.id.modelEssayBox1, "field 'modelEssayBox1'", LinearLayout.class);
    modelEssayBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.modelEssay2 = Utils.findRequiredViewAsType(source, R.id.modelEssay2, "field 'modelEssay2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modelEssayBox2, "field 'modelEssayBox2' and method 'onViewClicked'");
    target.modelEssayBox2 = Utils.castView(view, R.id.modelEssayBox2, "field 'modelEssayBox2'", LinearLayout.class);
    modelEssayBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.modelEssay3 = Utils.findRequiredViewAsType(source, R.id.modelEssay3, "field 'modelEssay3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modelEssayBox3, "field 'modelEssayBox3' and method 'onViewClicked'");
    target.modelEssayBox3 = Utils.castView(view, R.id.modelEssayBox3, "field 'modelEssayBox3'", LinearLayout.class);
    modelEssayBox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so this method keeps the activity even if the base class clears
    // its own target field.
    T target = this.target;
    super.unbind();

    // Nulling the activity fields first has no effect on the listener removal below, which goes
    // through this binding's own view references rather than through target.
    target.imgCode = null;
    target.shareReward = null;
    target.rewardTotal = null;
    target.shareUser = null;
    target.userCount = null;
    target.shareText = null;
    target.weChatGroupIcon = null;
    target.weChatGroup = null;
    target.weChatGroupShare = null;
    target.QQZoneIcon = null;
    target.QQZone = null;
    target.QQZoneShare = null;
    target.weChatIcon = null;
    target.weChat = null;
    target.weChatShare = null;
    target.QQIcon = null;
    target.QQ = null;
    target.QQShare = null;
    target.sinaWeiboIcon = null;
    target.sinaWeibo = null;
    target.sinaWeiboShare = null;
    target.linkIcon = null;
    target.link = null;
    target.linkShare = null;
    target.shareModelEssay = null;
    target.shareModelEssayIcon = null;
    target.modelEssay1 = null;
    target.modelEssayBox1 = null;
    target.modelEssay2 = null;
    target.modelEssayBox2 = null;
    target.modelEssay3 = null;
    target.modelEssayBox3 = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the activity no longer keeps it reachable. After this block the view fields are
    // null, so a second unbind would find nothing to clear.
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    rewardTotalView.setOnClickListener(null);
    rewardTotalView = null;
    userCountView.setOnClickListener(null);
    userCountView = null;
    weChatGroupShareView.setOnClickListener(null);
    weChatGroupShareView = null;
    QQZoneShareView.setOnClickListener(null);
    QQZoneShareView = null;
    weChatShareView.setOnClickListener(null);
    weChatShareView = null;
    QQShareView.setOnClickListener(null);
    QQShareView = null;
    sinaWeiboShareView.setOnClickListener(null);
    sinaWeiboShareView = null;
    linkShareView.setOnClickListener(null);
    linkShareView = null;
    modelEssayBox1View.setOnClickListener(null);
    modelEssayBox1View = null;
    modelEssayBox2View.setOnClickListener(null);
    modelEssayBox2View = null;
    modelEssayBox3View.setOnClickListener(null);
    modelEssayBox3View = null;
  }
}
