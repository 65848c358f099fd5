/*
 * Wires the task-management screen's views into the activity's fields and click handling. The
 * constructor looks up each view by id, stores it on the target, and gives each tappable view its
 * own listener object built from this binding and the target. Views that only take clicks are kept
 * in private fields of the binding rather than on the activity. unbind() undoes both halves: it
 * nulls the activity's view fields, then detaches and drops each listener-bearing view, so it must
 * follow the constructor that filled those fields.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;

/**
 * Generic over T so a subclass of the activity can reuse the same binding. super(target, source)
 * runs first, so the base activity's own bindings are in place before these.
 */
public class TaskManageViewActivity_ViewBinding<T extends TaskManageViewActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public TaskManageViewActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Reused for each view that needs both a field and a listener: the raw View is found once,
        // cast for the activity field, and kept for unbind().
        View view;

        // findRequiredViewAsType throws when the id is absent from source or the view has a
        // different class; the quoted description names the field in that error.
        target.taskDepositIcon = Utils.findRequiredViewAsType(source, R.id.taskDepositIcon, "field 'taskDepositIcon'", ImageView.class);
        target.taskID = Utils.findRequiredViewAsType(source, R.id.taskID, "field 'taskID'", TextView.class);
        // Find and cast are split so one lookup serves both the typed field and the click
        // listener, whose view is then kept in editView.
        view = Utils.findRequiredView(source, R.id.taskEdit, "field 'taskEdit' and method 'onViewClicked'");
        target.taskEdit = Utils.castView(view, R.id.taskEdit, "field 'taskEdit'", TextView.class);
        editView = view;
        // Each clickable view gets a distinct listener class that holds this binding and the
        // target; the description text names onViewClicked as the method these listeners stand
        // for.
        view.setOnClickListener(new TaskManageViewButtonListener(this, target));
        target.taskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'taskTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.taskInfo, "field 'taskInfo' and method 'onViewClicked'");
        // taskInfo is bound as the library's SuperTextView rather than a plain TextView, so the
        // cast fails if the layout uses another class for that id.
        target.taskInfo = Utils.castView(view, R.id.taskInfo, "field 'taskInfo'", SuperTextView.class);
        infoView = view;
        view.setOnClickListener(new TaskManageViewButtonClickListener(this, target));
        target.taskBrowse = Utils.findRequiredViewAsType(source, R.id.taskBrowse, "field 'taskBrowse'", TextView.class);
        target.taskIng = Utils.findRequiredViewAsType(source, R.id.taskIng, "field 'taskIng'", TextView.class);
        target.taskPass = Utils.findRequiredViewAsType(source, R.id.taskPass, "field 'taskPass'", TextView.class);
        target.taskFailed = Utils.findRequiredViewAsType(source, R.id.taskFailed, "field 'taskFailed'", TextView.class);
        target.extract = Utils.findRequiredViewAsType(source, R.id.extract, "field 'extract'", LinearLayout.class);
        target.taskDevice = Utils.findRequiredViewAsType(source, R.id.taskDevice, "field 'taskDevice'", TextView.class);
        target.taskRepeat = Utils.findRequiredViewAsType(source, R.id.taskRepeat, "field 'taskRepeat'", TextView.class);
        target.taskText = Utils.findRequiredViewAsType(source, R.id.taskText, "field 'taskText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.taskNum, "field 'taskNum' and method 'onViewClicked'");
        target.taskNum = Utils.castView(view, R.id.taskNum, "field 'taskNum'", TextView.class);
        numView = view;
        view.setOnClickListener(new TaskManageViewItemClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onViewClicked'");
        target.tvAddNum = Utils.castView(view, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
        addNumView = view;
        view.setOnClickListener(new TaskManageViewClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.taskReward, "field 'taskReward' and method 'onViewClicked'");
        target.taskReward = Utils.castView(view, R.id.taskReward, "field 'taskReward'", TextView.class);
        rewardView = view;
        view.setOnClickListener(new TaskManageViewTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_add_reward, "field 'tvAddReward' and method 'onViewClicked'");
        target.tvAddReward = Utils.castView(view, R.id.tv_add_reward, "field 'tvAddReward'", TextView.class);
        addRewardView = view;
        view.setOnClickListener(new TaskManageViewClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
        target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
        helpView = view;
        view.setOnClickListener(new TaskManageViewTapListener2(this, target));
        target.prvMenu = Utils.findRequiredViewAsType(source, R.id.prv_menu, "field 'prvMenu'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.taskLog, "field 'taskLog' and method 'onViewClicked'");
        target.taskLog = Utils.castView(view, R.id.taskLog, "field 'taskLog'", Button.class);
        logView = view;
        view.setOnClickListener(new TaskManageViewDebounceListener(this, target));
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // taskTop and the views after it have no activity field; they are looked up only to attach
        // a listener, and the binding's own fields are the only references kept for unbind().
        view = Utils.findRequiredView(source, R.id.taskTop, "method 'onViewClicked'");
        topView = view;
        view.setOnClickListener(new TaskManageBindingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.taskPackage, "method 'onViewClicked'");
        packageView = view;
        view.setOnClickListener(new TaskManageViewClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.taskDeposit, "method 'onViewClicked'");
        depositView = view;
        view.setOnClickListener(new TaskManageClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.taskShare, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new TaskManageViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.taskOutput, "method 'onViewClicked'");
        outputView = view;
        view.setOnClickListener(new TaskManageViewBindClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Taken into a local before super.unbind() so the field clears below reach this activity
        // whatever the parent does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulls every view field set in the constructor, so the activity holds no view references
        // after unbinding; code in the activity that reads them afterwards gets null.
        target.taskDepositIcon = null;
        target.taskID = null;
        target.taskEdit = null;
        target.taskTitle = null;
        target.taskInfo = null;
        target.taskBrowse = null;
        target.taskIng = null;
        target.taskPass = null;
        target.taskFailed = null;
        target.extract = null;
        target.taskDevice = null;
        target.taskRepeat = null;
        target.taskText = null;
        target.taskNum = null;
        target.tvAddNum = null;
        target.taskReward = null;
        target.tvAddReward = null;
        target.help = null;
        target.prvMenu = null;
        target.swiperefreshlayout = null;
        target.taskLog = null;
        target.scrollView = null;

        // Removing each listener breaks the link from the view back to the listener, which holds
        // this binding and the target; nulling the field then drops the binding's own hold on the
        // view.
        editView.setOnClickListener(null);
        editView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        numView.setOnClickListener(null);
        numView = null;
        addNumView.setOnClickListener(null);
        addNumView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        addRewardView.setOnClickListener(null);
        addRewardView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        logView.setOnClickListener(null);
        logView = null;
        topView.setOnClickListener(null);
        topView = null;
        packageView.setOnClickListener(null);
        packageView = null;
        depositView.setOnClickListener(null);
        depositView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        outputView.setOnClickListener(null);
        outputView = null;
    }

    /**
     * One field per view that was given a click listener, kept only so unbind() can detach it;
     * there are 13, matching the 13 setOnClickListener calls in the constructor.
     */
    private View editView;
    private View infoView;
    private View numView;
    private View addNumView;
    private View rewardView;
    private View addRewardView;
    private View helpView;
    private View logView;
    private View topView;
    private View packageView;
    private View depositView;
    private View shareView;

    private View outputView;
}
