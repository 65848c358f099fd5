/*
 * Dismisses the helper's dialog from a posted task, printing and swallowing any exception that
 * dismiss throws.
 */
package cn.droidlover.xdroidmvp.utils;

class DismissRunnable implements Runnable {

    final DismissAnimationListener listener;

    DismissRunnable(DismissAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.owner.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
