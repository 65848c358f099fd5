/*
 * Wraps one private preference file named config behind a single shared instance, offering typed
 * get, put and remove helpers plus named accessors for the signed-in user's fields. Every setter
 * goes through an editor and apply, so a read on this instance sees the new value at once while
 * the disk write happens in the background. Screens keep their own keys in the same file through
 * the generic helpers, so clear removes theirs too.
 */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file: the signed-in user (uid, token, password digest, login flag, VIP
 * level, chat permission, avatar, withdraw account) and any other key/value the screens keep.
 */
public class SharedPref {

    /**
     * Any other code that opens getSharedPreferences with this same name reads and writes these
     * same values.
     */
    private static final String SP_NAME = "config";

    /**
     * Stored key names; renaming one leaves values already saved on a device under the old key,
     * where these getters no longer find them.
     */
    private static final String KEY_UID = "uid";
    private static final String KEY_AUTHTOKEN = "authtoken";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_IS_CHAT = "IsChat";
    private static final String KEY_STATUS_DESC = "StatusDesc";
    private static final String KEY_VIP = "VIP";
    private static final String KEY_HEAD_IMG = "HeadImg";
    private static final String KEY_TRUE_NAME = "TrueName";
    private static final String KEY_ALIPAY = "Alipay";

    /**
     * Cached wrapper, guarded by the synchronized getInstance and rebuilt whenever a different
     * application context is passed in.
     */
    private static SharedPref instance;

    /**
     * Used by getInstance to tell whether the cached wrapper still belongs to the current
     * application object.
     */
    private final Context appContext;
    private final SharedPreferences sp;

    private SharedPref(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application object.
     */
    public static synchronized SharedPref getInstance(Context context) {
        // Normalising to the application context means an Activity passed in is never held. A new
        // application object, as a test runner may create for each test, then gets a fresh wrapper
        // instead of one bound to a stale context.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPref(appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory map at once and writes the file asynchronously, so a get
        // right after returns the new value even before it reaches disk.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Drops every value, the signed-in user included.
     */
    public void clear() {
        // Keys the screens write through putString and the other helpers are removed as well,
        // since they share this file.
        sp.edit().clear().apply();
    }

    public String getUid() {
        // Returns the empty string, not null, when no uid is stored, so callers test for
        // emptiness.
        return sp.getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        putString(KEY_UID, uid);
    }

    public String getAuthtoken() {
        return sp.getString(KEY_AUTHTOKEN, "");
    }

    public void setAuthtoken(String authtoken) {
        putString(KEY_AUTHTOKEN, authtoken);
    }

    public String getPwd() {
        return sp.getString(KEY_PWD, "");
    }

    public void setPwd(String pwd) {
        putString(KEY_PWD, pwd);
    }

    public boolean isLogin() {
        // Defaults to false, so a fresh install or a cleared store counts as signed out.
        return sp.getBoolean(KEY_IS_LOGIN, false);
    }

    public void saveIsLogin(boolean isLogin) {
        putBoolean(KEY_IS_LOGIN, isLogin);
    }

    /**
     * Chat is allowed until the server's user status turns it off.
     */
    public boolean getIsChat() {
        return sp.getBoolean(KEY_IS_CHAT, true);
    }

    public void setIsChat(boolean isChat) {
        putBoolean(KEY_IS_CHAT, isChat);
    }

    public String getStatusDesc() {
        return sp.getString(KEY_STATUS_DESC, "");
    }

    public void setStatusDesc(String statusDesc) {
        putString(KEY_STATUS_DESC, statusDesc);
    }

    public int getVIP() {
        // Level 0 when nothing has been stored.
        return sp.getInt(KEY_VIP, 0);
    }

    public void setVIP(int vip) {
        putInt(KEY_VIP, vip);
    }

    public String getHeadImg() {
        return sp.getString(KEY_HEAD_IMG, "");
    }

    public void setHeadImg(String headImg) {
        putString(KEY_HEAD_IMG, headImg);
    }

    /**
     * The account withdrawals go to: the real name and the Alipay account.
     */
    public void setWithdraw(String trueName, String alipay) {
        // Both values go through one editor, so they are applied together rather than as two
        // separate writes.
        sp.edit().putString(KEY_TRUE_NAME, trueName).putString(KEY_ALIPAY, alipay).apply();
    }
}
