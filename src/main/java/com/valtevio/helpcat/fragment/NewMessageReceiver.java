/*
 * Keeps HomeFragment's unread-message badge, msgDot, in step with new_message broadcasts.
 */
package com.valtevio.helpcat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class NewMessageReceiver extends BroadcastReceiver {

    final HomeFragment fragment;

    NewMessageReceiver(HomeFragment homeFragment) {
        super();
        fragment = homeFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the new_message action is handled. Any other action matches no case and changes
        // nothing.
        switch (intent.getAction()) {
            case "new_message":
                // A missing newsNum defaults to 0 and hides the badge. A newsNum of 3 shows the
                // badge with text 3.
                int newsNum = intent.getIntExtra("newsNum", 0);
                if (newsNum > 0) {
                    fragment.msgDot.setVisibility(View.VISIBLE);
                    // The empty-string prefix makes text of the int, so setText takes the
                    // CharSequence overload and does not treat the number as a resource id.
                    fragment.msgDot.setText("" + newsNum);
                } else {
                    fragment.msgDot.setVisibility(View.GONE);
                }
                break;
        }
    }
}
