/*
 * Checks the first-run path from the splash screen: the agreement dialog with its agree and
 * disagree buttons, the permission request that follows agreement, the timed hand-off to
 * MainActivity, and the link inside the agreement text that opens a web page. Each test builds
 * SplashActivity under Robolectric and reads Robolectric's record of the latest dialog and the
 * next started activity. The isAgree flag in FileCache is the state that links the agreeing test
 * to the skipping one. Backstage supplies the backend once per class and settles after every test.
 */
package com.valtevio.helpcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valtevio.helpcat.activity.SplashActivity;
import com.valtevio.helpcat.activity.WebViewActivity;
import com.valtevio.helpcat.base.BaseApplication;

import cn.droidlover.xdroidmvp.cache.FileCache;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start from the manifest's Application, the agreement dialog and its links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Both permissions the splash asks for, in one array. It is granted in the shadow application
     * and also passed to the requester's result callback, so the two views of the grant agree.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @BeforeClass
    public static void server() throws Exception {
        Backstage.backend();
    }

    @After
    public void settle() throws InterruptedException {
        // Runs after every test, so work a test left running is waited out before the next test
        // starts.
        Backstage.settle();
    }

    private static TextView agreementText() {
        // This is only the agreement if nothing else was shown since the splash's setup, so
        // callers use it right after building the activity.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("agreement dialog", dialog);
        assertTrue(dialog.isShowing());
        // R.id.content is the agreement's text view; its text carries the clickable links that
        // agreementLinkOpensTheWebPage taps.
        return dialog.findViewById(R.id.content);
    }

    @Test
    public void agreeingAsksPermissionsThenOpensMain() {
        // Confirms Robolectric created the manifest's application class, which the whole start
        // path relies on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(agreementText().getText().toString().contains("《服务协议》"));

        ShadowAlertDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores the string "true" under isAgree; agreedBeforeSkipsTheDialog seeds this
        // same value to skip the dialog.
        assertEquals("true", FileCache.get(splash).getAsString("isAgree"));
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        // the system asks; the user grants
        Fragment asker = splash.getFragmentManager().findFragmentByTag("PermissionRequester");
        // The requester is found by its fragment tag; if the splash asked for permissions another
        // way, this lookup would be null.
        assertNotNull("permissions are asked", asker);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        asker.onRequestPermissionsResult(42, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // 1600 ms of looper time covers the splash's delayed start, after which the next started
        // intent must name MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from that intent checks that it can actually start, not only that
        // it was named.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void agreedBeforeSkipsTheDialog() {
        // Seeding the cache before the activity exists makes the splash treat the agreement as
        // already given.
        FileCache.get(RuntimeEnvironment.getApplication()).put("isAgree", "true");
        // Permissions are granted beforehand as well, so this path needs no grant callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = start.get();
        assertNull(ShadowAlertDialog.getLatestDialog());
        // left during the wait, nothing opens; back again, the wait runs anew
        start.pause();
        // Idling the full 1600 ms while paused shows the pending start is dropped, not merely
        // delayed. After resume, a fresh 1600 ms is needed before MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(splash).getNextStartedActivity());
        start.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Once it has started MainActivity, the splash also finishes itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingShowsTheReminderAndGoesNowhere() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Disagreeing opens a separate reminder dialog. It becomes the latest recorded dialog
        // while the agreement stays open behind it.
        agreement.findViewById(R.id.disagree).performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("你需要同意《来帮你的隐私政策》方可使用本软件",
                ((TextView) reminder.findViewById(android.R.id.message)).getText().toString());
        // Even after the full wait no activity starts, and the agreement is still showing for
        // another choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(agreement.isShowing());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = agreementText();
        Spanned text = (Spanned) content.getText();
        String all = text.toString();
        // Adding 1 moves the offset inside the link text, off its first boundary, so the
        // zero-length getSpans query finds the span covering the link. For example, a link
        // starting at index 12 is queried at 13.
        int at = all.indexOf("《服务协议》") + 1;
        ClickableSpan[] spans = text.getSpans(at, at, ClickableSpan.class);
        // Calling onClick directly stands in for a tap on that link.
        spans[0].onClick(content);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals("http://app.example/agreement.html", web.getStringExtra("url"));
        // The web screen is built from the intent and its WebView's last loaded URL is checked,
        // confirming the URL extra is actually loaded and not only passed along.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("http://app.example/agreement.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
