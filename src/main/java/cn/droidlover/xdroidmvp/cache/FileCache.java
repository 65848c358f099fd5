/*
 * Stores serializable values on disk under the app's cache dir, one file per key named by the
 * key's hashCode, and get(..) hands out one shared instance per application context. Each put goes
 * through save, which writes an expiry in epoch millis and then the object. Each getter goes
 * through read, which returns null for a missing, unreadable or expired file and deletes only the
 * expired one. Strings and JSON arrays are stored as strings and read back with toString.
 */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache of small values in the app's cache dir, one file per key. A value saved with a time
 * in seconds reads as null once that time has passed, and its file is then removed.
 */
public class FileCache {

    private static FileCache instance;

    private final Context appContext;
    private final File dir;

    private FileCache(Context appContext) {
        this.appContext = appContext;
        this.dir = new File(appContext.getCacheDir(), "ACache");
        dir.mkdirs();
    }

    /**
     * One instance per application object.
     */
    public static synchronized FileCache get(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity: a call whose application context is a different object gets a
        // fresh instance, and that instance replaces the shared one.
        if (instance == null || instance.appContext != appContext) {
            instance = new FileCache(appContext);
        }
        return instance;
    }

    public void put(String key, String value) {
        save(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        save(key, value, saveTime);
    }

    /**
     * The array is kept as its JSON text.
     */
    public void put(String key, JSONArray value) {
        save(key, value.toString(), -1);
    }

    public void put(String key, Serializable value) {
        save(key, value, -1);
    }

    public String getAsString(String key) {
        Object value = read(key);
        return value == null ? null : value.toString();
    }

    public JSONArray getAsJSONArray(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Writes the expiry (epoch millis, or -1 for never) and then the value.
     */
    private void save(String key, Serializable value, int saveTime) {
        // The multiply is done in long so large second counts do not overflow int. For example,
        // saveTime 60 gives now + 60000, while any negative saveTime gives -1, which read treats
        // as never expiring.
        long deadline = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        // Recreates the folder in case it was removed after construction, since FileOutputStream
        // fails when the parent is missing.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Object read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        long deadline;
        Object value;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            deadline = in.readLong();
            value = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // Expiry is checked only after the whole entry has been read; a file that fails to read
        // returns null and stays on disk.
        if (deadline >= 0 && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        return value;
    }
}
