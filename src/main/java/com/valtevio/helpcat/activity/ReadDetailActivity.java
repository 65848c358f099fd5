/*
 * Shows the detail screen for one ad task: the header with task facts and the list of task records
 * below it. initData reads the task id and type from the launch intent and inflates one of two
 * header layouts. It then fills the header views and starts loadDetail. bindDetail fills the
 * header from the loaded detail and attaches the header to the record adapter the first time. For
 * type 3 tasks not yet taken, an eight-second countdown runs; it is paused and resumed with the
 * activity. The header's buttons open links, save the share image or share the ad through
 * shareToWeChat.
 */
package com.valtevio.helpcat.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.ReadLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.ReadDetailBean;
import com.valtevio.helpcat.bean.ReadTaskLogBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.BitmapLoader;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.view.CircleImageView;
import com.valtevio.helpcat.view.CirclePercentView;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadDetailActivity extends BaseListActivity<ReadTaskLogBean.Details> implements View.OnClickListener {
    @BindView(R.id.circlepercentview)
    CirclePercentView circlepercentview;
    @BindView(R.id.time_control)
    RelativeLayout timeControl;

    private String questionText = "有问题吗？真的有问题吗？";

    private String answerHint = "请点击查看答案";

    private String sampleImageUrl = "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg";

    private String sampleLink = "www.baidu.com";

    /**
     * Read from the "id" extra, defaulting to 0, and sent as "taskid" to both the detail and the
     * records requests.
     */
    private int taskId;

    private TextView usernameView;

    private TextView textView;

    private TextView rewardView;

    private TextView cappingView;

    private TextView taskIdView;

    private TextView text2View;

    private TextView titleView;

    private TextView openAdView;

    private TextView saveView;

    private TextView describeView;

    private RelativeLayout infoLayout;

    private ImageView imageView;

    private TextView timeView;

    private TextView residueView;

    private LinearLayout imageLayout;

    private ImageView shareWxView;

    private ImageView shareWxCircleView;

    private CircleImageView headView;

    private TextView uidView;

    /**
     * Both animators stay null unless startCountdown runs, which is why onPause and onResume check
     * them first.
     */
    private ValueAnimator countdownAnimator;

    private ObjectAnimator percentAnimator;

    /**
     * Read from the "type" extra, defaulting to 2; a value of 2 picks the first header layout and
     * its text formats, and any other value picks the second.
     */
    private int taskType;

    /**
     * Stays null until the detail request delivers it; claimReward and the share buttons check for
     * that.
     */
    ReadDetailBean detail;

    String shareTitle;

    String shareDesc;

    /**
     * Kept from createAdapter so bindDetail can add the header and refresh the list.
     */
    private ReadLogAdapter logAdapter;

    View headerView = null;

    /**
     * Guards the header so it is added to the adapter only on the first bind; a second
     * addHeaderView would show the header twice.
     */
    boolean firstBind = true;

    /**
     * With no detail yet, this call fetches it instead of claiming, and the user must trigger the
     * claim again.
     */
    final void claimReward() {
        if (this.detail == null) {
            loadDetail();
        } else if (this.detail.getExploreID() > 0) {
            // The request body is the device info JSON plus ExploreID, as a string, and Type 2.
            JSONObject deviceInfo = new DeviceInfoJson(this.activity);
            try {
                deviceInfo.put("ExploreID", String.valueOf(this.detail.getExploreID()));
                deviceInfo.put("Type", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ReadDetailRewardSubscriber handles the server's reply to the finish request.
            HttpManager.post("Explore/Finish").upJson(deviceInfo.toString()).execute(String.class).subscribe(new ReadDetailRewardSubscriber(this, this.activity));
        } else {
            showToast("已经领取过阅读奖励了");
        }
    }

    /**
     * The int task id is turned into a string by appending it to an empty builder, e.g. 42 becomes
     * "42".
     */
    private void loadDetail() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.taskId);
        HttpManager.get("Ad/Detail").params("taskid", sb.toString()).execute(ReadDetailBean.class).subscribe(new ReadDetailSubscriber(this, activity, createProgressDialog()));
    }

    /**
     * Expects detail to be non-null; the two branches follow the two header layouts chosen in
     * initData.
     */
    final void bindDetail() {
        if (this.taskType == 2) {
            this.usernameView.setText("Hi，" + this.detail.getGradeName() + " " + this.detail.getUID());
            this.rewardView.setText(this.detail.getReward() + "元/次");
            this.cappingView.setText("(封顶" + this.detail.getLimitNums() + "次)");
            this.taskIdView.setText("广告ID:" + this.detail.getTaskID());
            this.titleView.setText(this.detail.getTitle());
        } else {
            this.rewardView.setText("奖" + this.detail.getReward() + "元");
            this.uidView.setText("UID:" + this.detail.getUID());
            GlideImageLoader2.glide(this.activity, this.detail.getHeader(), this.headView);
            this.titleView.setText("[广告ID:" + this.detail.getTaskID() + "]" + this.detail.getTitle());
            if (!TextUtils.isEmpty(this.detail.getShareLink())) {
                this.openAdView.setVisibility(0);
            }
            if (TextUtils.isEmpty(this.detail.getShareImg())) {
                this.imageLayout.setVisibility(8);
            }
        }
        this.describeView.setText(this.detail.getDesc());
        // The stored image path is relative and is prefixed with the CDN base URL here, as in the
        // save and share paths.
        Glide.with(this.activity).load(AppConstants.CDN_BASE_URL + this.detail.getShareImg()).into(this.imageView);
        this.timeView.setText("发布时间：" + this.detail.getOptTime());
        this.residueView.setText("剩余" + this.detail.getLeftNums() + "个");
        if (this.firstBind) {
            this.firstBind = false;
            this.logAdapter.addHeaderView(this.headerView);
            // Lets the header show together with the adapter's empty view when there are no
            // records yet.
            this.logAdapter.setHeaderAndEmpty(true);
        }
        this.logAdapter.notifyDataSetChanged();
    }

    private void pauseAnimations() {
        if (this.percentAnimator != null) {
            this.percentAnimator.pause();
        }
        if (this.countdownAnimator != null) {
            this.countdownAnimator.pause();
        }
    }

    /**
     * Sets up the screen from the launch intent; ReadTaskActivity supplies the "id", "type" and
     * "IsGet" extras.
     */
    @Override
    public void initData(Bundle bundle) {
        // These extras are read before super.initData, so taskType already holds its value if the
        // base setup calls createAdapter, which passes it to the adapter.
        this.taskId = getIntent().getIntExtra("id", 0);
        this.taskType = getIntent().getIntExtra("type", 2);
        int intExtra = getIntent().getIntExtra("IsGet", 0);
        super.initData(bundle);
        if (this.taskType == 2) {
            setTitle("转发广告详情");
            this.headerView = LayoutInflater.from(this.activity).inflate(R.layout.head_read_detail, null);
        } else {
            setTitle("阅读广告详情");
            this.headerView = LayoutInflater.from(this.activity).inflate(R.layout.head_read_detail2, null);
        }
        // initView must run before loadDetail so the header views exist when the detail is bound.
        initView(this.headerView);
        loadDetail();
        // The countdown runs only for type 3 tasks whose IsGet is not 1; with IsGet missing it
        // defaults to 0, so the countdown starts.
        if (this.taskType == 3 && intExtra != 1) {
            // With equal arguments the ring's target is 100 percent.
            startCountdown(100, 100);
        }
    }

    /**
     * Binds whichever header layout was inflated; ids absent from that layout give null from
     * findViewById.
     */
    public void initView(View view) {
        this.usernameView = (TextView) view.findViewById(R.id.username);
        this.textView = (TextView) view.findViewById(R.id.text);
        this.rewardView = (TextView) view.findViewById(R.id.reward);
        this.cappingView = (TextView) view.findViewById(R.id.capping);
        this.taskIdView = (TextView) view.findViewById(R.id.taskIdTv);
        this.text2View = (TextView) view.findViewById(R.id.text2);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.describeView = (TextView) view.findViewById(R.id.describe);
        this.imageView = (ImageView) view.findViewById(R.id.img);
        this.imageLayout = (LinearLayout) view.findViewById(R.id.imglayout);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.residueView = (TextView) view.findViewById(R.id.residue);
        this.shareWxView = (ImageView) view.findViewById(R.id.share_wx);
        this.infoLayout = (RelativeLayout) view.findViewById(R.id.info);
        this.shareWxCircleView = (ImageView) view.findViewById(R.id.share_wx_circle);
        this.openAdView = (TextView) view.findViewById(R.id.openAd);
        this.saveView = (TextView) view.findViewById(R.id.save);
        // Each listener is set only when its view exists in the inflated header, so one method
        // serves both layouts.
        TextView textView = this.openAdView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        TextView textView2 = this.saveView;
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        ImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        RelativeLayout relativeLayout = this.infoLayout;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(this);
        }
        ImageView imageView3 = this.shareWxView;
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
        ImageView imageView4 = this.shareWxCircleView;
        if (imageView4 != null) {
            imageView4.setOnClickListener(this);
        }
        this.headView = (CircleImageView) view.findViewById(R.id.head);
        this.uidView = (TextView) view.findViewById(R.id.uid);
    }

    /**
     * Dispatches clicks from the header views wired in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                showBigImage(this.imageView, this.detail.getShareImg(), false);
                return;
            case R.id.info:
                if (!TextUtils.isEmpty(this.detail.getOrginLink())) {
                    openLink(this.detail.getOrginLink());
                    return;
                }
                return;
            case R.id.openAd:
                if (!TextUtils.isEmpty(this.detail.getShareLink())) {
                    openLink(this.detail.getShareLink());
                    return;
                }
                return;
            case R.id.save:
                downloadImage(AppConstants.CDN_BASE_URL + this.detail.getShareImg());
                return;
            case R.id.share_wx:
                // The progress dialog is handed to shareToWeChat along with the share fields; the
                // last int argument is 0 here and 1 for the other share button.
                ProgressDialog show = ProgressDialog.show(this, "", "分享中...");
                if (this.detail != null) {
                    shareToWeChat(this.activity, this.detail.getTitle(), this.detail.getDesc(), this.detail.getShareImg(), this.detail.getShareLink(), 0, show);
                    return;
                }
                return;
            case R.id.share_wx_circle:
                ProgressDialog show2 = ProgressDialog.show(this, "", "分享中...");
                if (this.detail != null) {
                    shareToWeChat(this.activity, this.detail.getTitle(), this.detail.getDesc(), this.detail.getShareImg(), this.detail.getShareLink(), 1, show2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_read_rule;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The rule item opens the share rules page in WebViewActivity; the call still falls
        // through to the superclass for every item.
        if (menuItem.getItemId() == R.id.ruleShare) {
            Router.newIntent(this.activity).putString("title", "转发规则").putString("url", "http://www.rules-host.example/q/share_rule.html").to(WebViewActivity.class).launch();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Pausing the animators here keeps the countdown from advancing while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseAnimations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.percentAnimator != null) {
            this.percentAnimator.resume();
        }
        if (this.countdownAnimator != null) {
            this.countdownAnimator.resume();
        }
    }

    private void openLink(String str) {
        if (str.startsWith("http://") || str.startsWith("https://")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            startActivity(intent);
        }
    }

    /**
     * Fetches one page of task records; i is the page number and the inherited offset is sent as
     * "lastid".
     */
    @Override
    protected Observable<List<ReadTaskLogBean.Details>> requestData(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append(this.offset);
        StringBuilder sb3 = new StringBuilder();
        sb3.append("");
        sb3.append(this.taskId);
        StringBuilder sb4 = new StringBuilder();
        sb4.append("");
        sb4.append(this.taskType);
        // ReadDetailLogMapper receives this activity and the page number to turn the response into
        // the record list.
        return HttpManager.get("Ad/Records").params("page", sb.toString()).params("lastid", sb2.toString()).params("taskid", sb3.toString()).params("tasktype", sb4.toString()).execute(ReadTaskLogBean.class).flatMap(new ReadDetailLogMapper(this, i));
    }

    // Eight-second reading countdown shown with the progress ring
    private void startCountdown(int i, int i2) {
        // Shows the ring container before animating it.
        this.timeControl.setVisibility(0);
        // The ring's target is i2 as a percentage of i, truncated to an int: (100, 100) gives 100
        // and (200, 50) gives 25.
        this.percentAnimator = ObjectAnimator.ofInt(this.circlepercentview, "percentage", new int[]{0, (int) ((((float) i2) * 100.0f) / ((float) i))});
        this.percentAnimator.setDuration(8000);
        this.percentAnimator.start();
        // Counts the seconds down from 8 to 0 over the same 8000 ms as the ring, so both finish
        // together.
        this.countdownAnimator = ValueAnimator.ofInt(new int[]{8, 0});
        this.countdownAnimator.setDuration(8000);
        this.countdownAnimator.setInterpolator(new LinearTimeInterpolator(this));
        // ReadDetailAnimatorListener receives each countdown value as the animation advances.
        this.countdownAnimator.addUpdateListener(new ReadDetailAnimatorListener(this));
        this.countdownAnimator.start();
    }

    private void downloadImage(String str) {
        // Each saved file is named after the current time in milliseconds, so repeated saves get
        // different names unless they fall in the same millisecond.
        EasyHttp.downLoad(str).savePath(AppConstants.IMAGE_DIR).saveName(System.currentTimeMillis() + ".jpg").execute(new ReadDetailSaveCallback(this));
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        // The adapter gets taskType so the records are shown in the matching style.
        this.logAdapter = new ReadLogAdapter(list, this.taskType);
        return this.logAdapter;
    }

    /**
     * Loads the share image, then hands it and the text fields to ShareBitmapObserver; the int
     * chooses the share target as set by the two buttons.
     */
    private void shareToWeChat(Activity activity, String str, String str2, String str3, String str4, int i, ProgressDialog progressDialog) {
        String str5 = AppConstants.CDN_BASE_URL + str3;
        // ShareAppIdPredicate can drop the value, in which case the observer receives no item; the
        // mapping runs on the io scheduler and the observer on the main thread.
        Observable.just(BitmapLoader.shareWXReadyRx(str5)).filter(new ShareAppIdPredicate(this)).map(new ReadDetailBitmapMapper(this, str5, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareBitmapObserver(this, progressDialog, activity, str, str2, str4, i));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_detail;
    }
}
