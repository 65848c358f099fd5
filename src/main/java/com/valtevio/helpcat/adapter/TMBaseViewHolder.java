/*
 * View holder used by TaskAuditLogAdapter, TaskAuditStepAdapter and TaskListAdapter; it adds one
 * chainable image helper.
 */
package com.valtevio.helpcat.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.utils.GlideImageLoader2;

public class TMBaseViewHolder extends BaseViewHolder {
    public TMBaseViewHolder(View view) {
        super(view);
    }

    /**
     * Finds the view by id, passes it with the URL to GlideImageLoader2.glide, and returns this
     * holder so calls can chain.
     */
    public TMBaseViewHolder setImageUrlOriginal(Context context, @IdRes int viewId, String url) {
        GlideImageLoader2.glide(context, url,(ImageView)getView(viewId));
        return this;
    }

}
