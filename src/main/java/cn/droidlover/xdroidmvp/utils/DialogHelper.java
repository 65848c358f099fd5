/*
 * Builds and shows an AlertDialog around a caller-supplied content view. Chained setters store
 * size, dim, gravity and animation settings, and show() or show(int) applies them to the window
 * after the dialog is displayed. Child views are found once in the content view and cached by id.
 * Showing slides and fades the content in. Dismissal first notifies an optional listener, then
 * plays a slide-and-fade out, and the end of that animation posts a final dismiss through
 * DismissAnimationListener and DismissRunnable.
 */
package cn.droidlover.xdroidmvp.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.R;

public class DialogHelper implements DialogInterface.OnDismissListener {

    private static final int ANIM_DURATION = 200;

    /**
     * Cache of views found by getView, keyed by view id; entries come from the current contentView
     * and are not cleared when setContentView replaces it.
     */
    private final SparseArray<View> views;

    /**
     * Set true when the exit animation starts and false when it ends, by DismissAnimationListener;
     * onDismiss starts no second exit animation while it is true.
     */
    boolean animating;


    /**
     * 透明度
     */
    private float dimAmount = 0.5f;

    /**
     * Window size in pixels or layout constants; it is applied only when both are nonzero, so
     * setWH(600, 0) leaves the window's default size.
     */
    private int width;
    private int height;

    private Activity activity;

    /**
     * Window animation style resource; 0 means none.
     */
    private int animStyle;

    /**
     * Content shown inside the dialog; getView and setShowAnimator use it without a null check, so
     * it must be set first.
     */
    View contentView;

    private Window window;

    /**
     * Caller's listener, called from onDismiss before the exit animation starts.
     */
    private DialogInterface.OnDismissListener dismissListener;

    AlertDialog dialog;

    public DialogHelper(Activity activity) {
        this.animating = false;
        this.activity = activity;
        this.views = new SparseArray<>();
        dialog = new AlertDialog.Builder(activity).create();
        window = dialog.getWindow();
    }

    public DialogHelper(Activity activity, boolean isShowTime) {
        this.animating = false;
        this.activity = activity;
        this.views = new SparseArray<>();
        // Same as the one-argument constructor but builds the dialog with the R.style.dialog_style
        // theme.
        dialog = new AlertDialog.Builder(activity, R.style.dialog_style).create();
        window = dialog.getWindow();
    }

    /**
     * Shows the dialog like show() and also returns a countdown animator, or returns null when the
     * dialog is already showing. The animator is not started here, so the auto-close runs only
     * after the caller calls start() on it. Unlike show(), this path leaves the window background
     * unchanged.
     */
    public ValueAnimator show(int totalDuration) {
        if (dialog != null && !dialog.isShowing()) {


            // The dialog is shown before its content is installed because AlertDialog builds its
            // own layout on first show; setting the content afterwards replaces that layout.
            dialog.show();

            ValueAnimator valueAnimator = setShowTime(totalDuration);


            window.setContentView(contentView);

            // Registered after show(); a listener set earlier through setDismissListener is
            // notified from onDismiss.
            dialog.setOnDismissListener(this);

            // 清除Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // 设置Flag
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // 添加动画
            if (0 != animStyle) {
                window.setWindowAnimations(animStyle);
            }

            // Changes to these attributes reach the window only when they are passed back through
            // setAttributes below.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;            // 变暗

            // Both dimensions must be nonzero to override the size; for example, setWH(-1, 0)
            // keeps the default size because the height is 0.
            if (0 != width && 0 != height) {
                layoutParams.width = width;
                layoutParams.height = height;
            }

            window.setAttributes(layoutParams);

            // Runs after the window is set up, so the slide-in plays on the content that was just
            // attached.
            animateIn();

            return valueAnimator;
        }

        return null;

    }


    /**
     * Cancels only a showing dialog, so later calls do nothing once it is closed; cancelling also
     * reaches onDismiss through the registered listener.
     */
    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }


    /**
     * Blocks cancelling by the back key and by touching outside; close and the countdown still
     * work because they call cancel directly.
     */
    public void setNoClose() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Returns the cache itself, so changes to it affect later getView lookups.
     */
    public SparseArray<View> getAllView() {
        return views;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * 获取控件
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // Checks the cache first; on a miss it searches contentView and stores the result. A
        // missing id stores null, so the search repeats on every later call for that id.
        View view = views.get(viewId);
        if (view == null) {
            view = contentView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getmContentView() {
        return contentView;
    }

    public Window getmWindow() {
        return window;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs before the exit animation, so it sees the dismissal at once
        // rather than after ANIM_DURATION.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (animating)
            return;
        // Plays on contentView after the dialog has already been dismissed; when it ends,
        // DismissAnimationListener posts one more dismiss.
        animateOut();
    }

    /**
     * 设置View的点击事件
     *
     * @param viewId
     * @param onClickListener
     * @return
     */
    public DialogHelper setOnclickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
        // An id that is not in contentView gives a null view here, and the call fails with
        // NullPointerException.
        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置View的可见性
     *
     * @param viewId
     * @return
     */
    public DialogHelper setVisible(@IdRes int viewId, boolean visibility) {
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        if (visibility) {
            getView(viewId).setVisibility(View.VISIBLE);
        } else {
            getView(viewId).setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置TextView的文字
     *
     * @param viewId
     * @param text
     * @return
     */
    public DialogHelper setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置TextView的文字色
     *
     * @param viewId
     * @param text
     * @return
     */
    public DialogHelper setTextColor(@IdRes int viewId, String text, int selectStart, int selectEnd, int textColor) {
        TextView tv = getView(viewId);
        // Passes the text, the selectStart to selectEnd range and the colour to TextStyler, which
        // styles the TextView.
        TextStyler.setText(tv, text, selectStart, selectEnd, textColor);
        return this;
    }

    /**
     * 设置TextView的文字色
     *
     * @param viewId
     * @param text
     * @return
     */
    public DialogHelper setTextColor(@IdRes int viewId, String text, int selectStart, int selectEnd) {
        TextView tv = getView(viewId);
        // Same as above but calls the TextStyler overload that takes no colour.
        TextStyler.setText(tv, text, selectStart, selectEnd);
        return this;
    }

    /**
     * 设置ImageView的图片
     *
     * @param viewId
     * @return
     */
    public DialogHelper setImageResource(int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }


    /**
     * 设置背景透明度
     *
     * @param alpha 0.0-1.0  0表示透明 1表示全黑
     * @return
     */
    public DialogHelper setAlpha(float alpha) {
        // Only stored; it becomes the window's dimAmount at the next show.
        dimAmount = alpha;
        return this;
    }

    /**
     * Set directly on the dialog, so it must be registered before show to fire for that showing.
     */
    public DialogHelper setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
        return this;
    }

    /**
     * Registering on the dialog holds only until show replaces it with this helper; after that,
     * the stored field carries the call through onDismiss.
     */
    public DialogHelper setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        dialog.setOnDismissListener(listener);
        return this;
    }

    public ValueAnimator setShowTime(int totalTime) {
        // Zero falls back to 5. The animator counts integers from totalDuration down to 0 over
        // totalDuration seconds; for example, 3 runs from 3 to 0 across 3000 ms, and
        // DialogCloseListener closes the dialog at 0.
        int totalDuration = totalTime == 0 ? 5 : totalTime;
        ValueAnimator valueAnimator = ValueAnimator
                .ofInt(totalDuration, 0)
                .setDuration(totalDuration * 1000);
        valueAnimator.addUpdateListener(new DialogCloseListener(DialogHelper.this));
        return valueAnimator;
    }

    public DialogHelper setWH(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * @param width  -1 屏幕宽度减去50dp
     * @param height 高度
     * @return
     */
    public DialogHelper setWHCenter(int width, int height) {
        // MATCH_PARENT (-1) becomes a fixed width: DisplayUtil.getWidth less DisplayUtil.dp2px of
        // 50. Any other value, including WRAP_CONTENT, is stored unchanged.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.width = DisplayUtil.getWidth(activity) - DisplayUtil.dp2px(activity, 50.0F);
        } else {
            this.width = width;
        }
        this.height = height;
        return this;
    }

    /**
     * Fades contentView from transparent to opaque over duration milliseconds, separately from the
     * show animation.
     */
    public void setShowAnimator(long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 0F, 1F);
        animator.setDuration(duration);
        animator.start();
    }

    public DialogHelper setAnimStyle(@StyleRes int animationStyle) {
        animStyle = animationStyle;
        return this;
    }


    public DialogHelper setGravity(int gravity) {
        // 0 falls back to Gravity.BOTTOM. Gravity is set on the window at once, while size and dim
        // wait for show.
        if (0 != gravity) {
            window.setGravity(gravity);
        } else {
            window.setGravity(Gravity.BOTTOM);
        }
        return this;
    }

    /**
     * Runs the same steps as show(int) but without a countdown, and also makes the window
     * background transparent, so only contentView's own background shows. It does nothing if the
     * dialog is already showing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();

            dialog.setContentView(contentView);

            dialog.setOnDismissListener(this);

            // 清除Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // 设置Flag
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // 添加动画
            if (0 != animStyle) {
                window.setWindowAnimations(animStyle);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;            // 变暗

            if (0 != width && 0 != height) {
                layoutParams.width = width;
                layoutParams.height = height;
            }

            window.setAttributes(layoutParams);

            animateIn();
        }

    }

    //显示动画
    private void animateIn() {
        // With no content there is no animation, but showing still goes ahead.
        if (contentView == null) {
            return;
        }

        // Y moves from one full content height below (1.0 relative to self) to its resting place
        // (0.0) while alpha goes from 0 to 1, both over ANIM_DURATION and slowing down as they
        // finish.
        final TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                        Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIM_DURATION);
        // Keeps the final state after the animation ends instead of snapping back.
        animationSet.setFillAfter(true);

        contentView.startAnimation(animationSet);

    }


    public DialogHelper setContentView(@NonNull View view) {
        contentView = view;
        return this;
    }

    public DialogHelper setContentView(@LayoutRes int resId) {
        // Inflated with no parent, so the root's XML layout params are dropped; the window size
        // comes from setWH, setWHCenter or the defaults.
        contentView = View.inflate(activity, resId, null);
        return this;
    }

    //消失动画
    private void animateOut() {
        if (contentView == null) {
            return;
        }


        // The reverse of animateIn: the content slides down by its own height while fading to
        // transparent.
        final TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIM_DURATION);
        animationSet.setFillAfter(true);

        // This listener sets animating for the run and posts the final dismiss when it ends.
        animationSet.setAnimationListener(new DismissAnimationListener(DialogHelper.this));
        contentView.startAnimation(animationSet);
    }
}
