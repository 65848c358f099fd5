/*
 * Puts a picked image path onto the real-name screen. It records the path in the activity field
 * for the current slot and loads it into the matching ImageView with GlideImageLoader2, reaching
 * RealNameActivity through the listener.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.GlideImageLoader2;

/**
 * Shows a picked image in the slot chosen by CardType: 1 front, 2 back, 3 hand-held, 4
 * promise.
 */
class ImageSetRunnable implements Runnable {
    final RealNameResultListener listener;
    final String imagePath;

    ImageSetRunnable(RealNameResultListener listener, String imagePath) {
        this.listener = listener;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // CardType is read when run executes, not when the runnable is built, so a change in
        // between sends the image to the new slot. Values outside 1 to 4 change nothing.
        switch (listener.activity.CardType) {
            case 1:
                listener.activity.FrontImage = imagePath;
                GlideImageLoader2.glide(listener.activity.activity, imagePath, listener.activity.ivCardFront);
                break;
            case 2:
                listener.activity.BackgImage = imagePath;
                GlideImageLoader2.glide(listener.activity.activity, imagePath, listener.activity.ivCardBack);
                break;
            case 3:
                listener.activity.HandImage = imagePath;
                GlideImageLoader2.glide(listener.activity.activity, imagePath, listener.activity.ivCardHand);
                break;
            case 4:
                listener.activity.promiseImageUrl = imagePath;
                GlideImageLoader2.glide(listener.activity.activity, imagePath, listener.activity.promiseImg);
                break;
        }
    }
}
