/*
 * Captures a text and, when run, sends it as a type 1 message through MsgInfoActivity.sendMessage.
 */
package com.valtevio.helpcat.activity;

class MsgInfoRunnable implements Runnable {
    final String text;


    final MsgInfoActivity activity;

    MsgInfoRunnable(MsgInfoActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.sendMessage(text, 1);
    }
}
