/*
 * Glide target that shows a step's loaded image in the setPic view; for setCode steps while the
 * adapter status is 0 it first swaps the bitmap for the watermarked copy from
 * TaskViewAdapter.WaterMask.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valtevio.helpcat.R;

class StepImageTarget extends SimpleTarget<Drawable> {

    final TaskViewAdapter adapter;

    final String type;

    final TMBaseViewHolder holder;

     StepImageTarget(TaskViewAdapter adapter, String type, TMBaseViewHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Bitmap bitmap;
        try {
            // Only BitmapDrawable results can be shown; any other drawable type throws here, is
            // caught below, and leaves setPic unchanged.
            bitmap = ((BitmapDrawable) resource).getBitmap();
            if ("setCode".equals(type)) {
                // Status is read when the image arrives, not when the load started.
                if (adapter.status == 0) {
                    bitmap = TaskViewAdapter.WaterMask(adapter.mContext, bitmap);
                    holder.setImageBitmap(R.id.setPic, bitmap);
                } else {
                    holder.setImageBitmap(R.id.setPic, bitmap);
                }
            } else {
                holder.setImageBitmap(R.id.setPic, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
