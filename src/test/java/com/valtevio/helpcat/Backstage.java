package com.valtevio.helpcat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import com.valtevio.helpcat.utils.ViewClickUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the backend replacement on a loopback port, pointed at by the app's
 * helpcat.server setting (call backend() from @BeforeClass, before the Application starts), and a
 * wait that runs the main looper while replies come back on it.
 */
public final class Backstage {
    private static Backend backend;

    private Backstage() {
    }

    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            backend = new Backend().start(0);
            System.setProperty("helpcat.server", backend.url());
        }
        return backend;
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click debouncing re-enables clicks
     * from a posted runnable.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As after a fresh start of the app: the storage and phone permissions a user grants at the
     * splash screen, and no tap remembered by the app's double-tap filter (a static that would
     * otherwise outlive the test).
     */
    public static void freshStart() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Field last = ViewClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
