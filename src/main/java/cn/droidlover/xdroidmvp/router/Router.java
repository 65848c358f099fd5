/*
 * Collects a target activity class and extras in a Bundle through chained calls; launch() then
 * builds one Intent from the starting activity and starts it.
 */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Builds an Intent to another screen step by step and starts it. Without requestCode(..) the
 * screen is started plainly; with a code of 0 or more it is started for a result.
 */
public final class Router {

    private final Activity from;
    private Class<?> to;
    private final Bundle data = new Bundle();
    /**
     * -1 by default. launch() starts plainly for any negative value, so requestCode(-5) behaves as
     * if requestCode was never called.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        data.putSerializable(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        data.putParcelableArrayList(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        // to(..) must have been called first. All extras added so far are copied in at once, and a
        // code of 0 or more sends the result back to the starting activity's onActivityResult.
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
