package com.valtevio.helpcat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.Looper;
import android.graphics.ImageDecoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import backend.User;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import android.support.v4.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.valtevio.helpcat.utils.ViewClickUtils;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: the backend replacement on a loopback port, pointed at by the app's
 * helpcat.server setting (call backend() from @BeforeClass, before the Application starts), and a
 * wait that runs the main looper while replies come back on it.
 */
public final class Backstage {
    /**
     * One server for the whole JVM, shared by every test class; it keeps its users, favourites and
     * call log across tests unless a test clears them.
     */
    private static Backend backend;

    private Backstage() {
    }

    /**
     * Synchronized so that two classes starting at once still get a single server and a single
     * helpcat.server value.
     */
    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            // Port 0 lets the OS pick a free loopback port, and url() carries the port it picked,
            // so runs never clash on a fixed port.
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
        // Without the idle, the runnable that re-enables clicks never runs, and the next tap in
        // the same test is dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As after a fresh start of the app: the storage and phone permissions a user grants at the
     * splash screen, and none of the statics that would otherwise outlive a test in this one JVM:
     * the app's double-tap filter, FileProvider's roots (each test has its own data dir), Picasso
     * (bound to an earlier test's Application), and replies to an earlier test's requests still on
     * their way (they are let land, unseen).
     */
    public static void freshStart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Zeroed so the first tap in this test isn't taken as a repeat of the last test's tap.
        Field last = ViewClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // Waits at most five seconds for earlier tests' calls to finish. The sleep and idle then
        // let their callbacks run before the toast reset, so a late toast is cleared rather than
        // seen by this test.
        long end = System.currentTimeMillis() + 5_000;
        while (EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
    }

    /**
     * Lets work still under way at a test's end (image loads, replies) land while that test's
     * app is still there: landing in the next test's set-up it would touch a torn-down app. It
     * waits for 400 ms with no call under way and nothing posted, at most three seconds.
     */
    public static void settle() throws InterruptedException {
        Dispatcher calls = EasyHttp.getOkHttpClient().dispatcher();
        long start = System.currentTimeMillis();
        long quietSince = start;
        // Returns once 400 ms pass with no running call and an idle looper, or after 3000 ms in
        // all. Any running call or pending task restarts the 400 ms, so a reply landing at 1000 ms
        // makes it return no sooner than about 1400 ms.
        while (System.currentTimeMillis() - quietSince < 400 && System.currentTimeMillis() - start < 3000) {
            if (calls.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A new account the server holds, its phone, nickname and token made from its uid. */
    public static User account() {
        User u = new User();
        // Needs backend() to have run first, or this throws on a null server.
        u.uid = backend.nextId();
        // Zero-pads the uid to eight digits, so uid 42 gives "13700000042". A uid above 99999999
        // makes the number longer than eleven digits.
        u.mobile = "137" + String.format("%08d", u.uid);
        u.nickName = "n" + u.uid;
        u.token = "t" + u.uid;
        backend.users.put(u.uid, u);
        return u;
    }

    /** The app logged in as the account, as LoginActivity leaves it. */
    public static User logIn(User u) {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.setUid(String.valueOf(u.uid));
        pref.setAuthtoken(u.token);
        pref.saveIsLogin(true);
        return u;
    }

    /** The phone's gallery holding one picture: its file path for a query (the _data column), its bytes for whoever opens it. */
    public static void gallery(File picture) {
        Gallery gallery = new Gallery(picture);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // attachInfo sets the authority and runs onCreate, as the system does for a provider it
        // loads.
        gallery.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", gallery);
    }

    private static class Gallery extends ContentProvider {
        final File picture;

        Gallery(File picture) {
            this.picture = picture;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets this one row, whatever the URI, projection or selection. Any column
            // other than _data is missing, and getColumnIndex gives -1 for it.
            MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            row.addRow(new Object[]{picture.getPath()});
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Always read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Always image/png, whatever the file holds.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Every text shown under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Also matches TextView subclasses such as Button and EditText. The texts come
        // depth-first, each parent before its children.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Robolectric's image decoder lacks SDK 35's file-descriptor source, which the gallery insert
     * uses: the file is read as a stream, as Android does for a file it can't seek.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Takes effect only in tests whose Robolectric configuration lists this shadow.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source)
                throws IOException {
            // The length is ignored: the stream is read to its end, 8192 bytes at a time.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, source);
        }
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds (a cold JVM is slow at first). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idles before each check, so work already posted counts on the first pass. The
            // deadline is checked after the condition, so a condition met on the last pass still
            // passes.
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
                // Rethrown unchecked, because BooleanSupplier callers and tests using await
                // declare no InterruptedException.
                throw new AssertionError(e);
            }
        }
    }
}
