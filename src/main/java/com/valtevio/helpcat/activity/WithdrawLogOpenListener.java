/*
 * Opens WithdrawLogActivity through the XDroidMvp Router when its view is clicked, starting from
 * the withdraw screen's activity context.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class WithdrawLogOpenListener
    implements android.view.View.OnClickListener
{
    final WithdrawActivity activity;
    WithdrawLogOpenListener(WithdrawActivity withdrawactivity)
    {
        activity = withdrawactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The Router builds the Intent to WithdrawLogActivity from the held context and starts it.
        Router.newIntent(activity.activity).to(WithdrawLogActivity.class).launch();
    }
}
