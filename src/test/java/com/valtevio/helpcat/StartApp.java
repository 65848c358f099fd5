/*
 * Drives the app's first run the way StartTest does, but prints what it sees instead of asserting.
 * It builds the splash screen, dumps the agreement dialog's texts, accepts it, and answers the
 * permission request as granted. It then lets the delayed start run, builds the next screen from
 * the intent the splash fired, and dumps that screen's texts through print.
 */
package com.valtevio.helpcat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevio.helpcat.activity.SplashActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the app under Robolectric from
 * its manifest against the backend replacement, as a user meets it, and prints what the first
 * screens show. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void server() throws Exception {
        // Calling Backstage.backend() once before the run gets the backend and shows its address
        // at the top of the output.
        System.out.println("backend replacement at " + Backstage.backend().url());
    }

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement is simply the latest dialog Robolectric recorded, so it has to be read
        // right after setup, before anything else opens a dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("== SplashActivity: agreement dialog");
        print(agreement.getWindow().getDecorView());
        System.out.println("-- tap 同意");
        agreement.findViewById(R.id.agree).performClick();
        // Idling runs the work the click posted, which has to happen before the permission
        // fragment can be looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        Fragment asker = splash.getFragmentManager().findFragmentByTag("PermissionRequester");
        System.out.println("-- permissions asked; granted");
        // Granting in the shadow application first means checks made after the result callback
        // also find both permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        asker.onRequestPermissionsResult(42, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // 1600 ms of looper time is the same wait StartTest allows before the splash has started
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the splash's own intent, so it gets whatever extras the
        // splash set.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The loop idles the main looper for three seconds of wall-clock time, so results that
        // background threads post back while the first screen loads are handled before printing.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    /** Prints the text of every shown TextView, in layout order. */
    private static void print(View view) {
        // Returning before recursing drops a hidden container's whole subtree, not just its own
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty TextViews are skipped, so blank labels print no empty lines.
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
