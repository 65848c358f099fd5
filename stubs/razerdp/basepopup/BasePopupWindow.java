// A small working replacement of BasePopup 2.x (razerdp.basepopup): a full-screen android.widget.PopupWindow that
// dims the screen, places the content view by gravity, closes on a tap outside the content and plays the
// subclass's show and dismiss animations.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    /** Calls onCreateContentView() before returning, so subclasses can look up views right after super(). */
    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(0x8f000000);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        FrameLayout.LayoutParams contentParams = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        container.addView(mContentView, contentParams);
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateContentView();

    /** Inflates the layout keeping its root's layout_width/layout_height. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /** Lets the popup cover the status bar too. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    /** Where the content sits on the screen (Gravity flags); may be changed while showing. */
    public void setPopupGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = gravity;
        mContentView.setLayoutParams(lp);
    }

    public void showPopupWindow(View anchorView) {
        // The anchor only supplies the window token here, and gravity always applies to the whole
        // screen. The library instead places the popup relative to the anchor view.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        Animation show = f();
        if (show != null) {
            mContentView.startAnimation(show);
        }
    }

    public void dismiss() {
        Animation exit = h();
        if (exit == null || !mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(exit);
    }

    /** Show animation of the content; none by default. */
    protected Animation f() {
        return null;
    }

    /** Dismiss animation of the content; none by default. */
    protected Animation h() {
        return null;
    }

    /** A fade from one alpha to another over the given milliseconds. */
    protected Animation a(float fromAlpha, float toAlpha, int durationMillis) {
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        return animation;
    }
}
