package cn.droidlover.xdroidmvp.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over android.util.Log with a default tag, optional format arguments and indented
 * JSON output.
 */
public class XLog {

    public static final String TAG = "XDroid";

    public static void d(String msg) {
        // Uses the fixed tag XDroid.
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    /**
     * Logs a JSON object or array indented by 4; text that is neither is logged as an error.
     */
    public static void json(String json) {
        try {
            // Trimmed so leading whitespace does not hide the opening bracket.
            String text = json.trim();
            if (text.startsWith("[")) {
                Log.d(TAG, new JSONArray(text).toString(4));
            } else {
                // Anything not starting with "[" is parsed as an object.
                Log.d(TAG, new JSONObject(text).toString(4));
            }
        } catch (JSONException e) {
            // The original text is logged, untrimmed.
            Log.e(TAG, "Invalid Json: " + json);
        }
    }

    private static String format(String msg, Object... args) {
        // With no arguments the message is logged as is, so a "%" in it is not read as a format.
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
