package com.valtevio.helpcat.utils;

/**
 * One tick of the verification code countdown: shows the seconds left and locks the button; at 0
 * it unlocks the button and stops the countdown.
 */
class CountdownUiUpdate implements Runnable {
    final CountdownTask task;

    CountdownUiUpdate(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The current value is shown before it is decremented. A start of 60 shows 60 down to 1,
        // and the next tick unlocks.
        if (task.manager.countdown > 0) {
            task.textView.setEnabled(false);
            task.textView.setText(task.manager.countdown + "s");
            task.manager.countdown--;
        } else {
            task.textView.setEnabled(true);
            task.textView.setText("获取验证码");
            // Stops further ticks, so the unlock branch runs once.
            task.manager.close();
        }
    }
}
