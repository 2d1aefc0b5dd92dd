package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/** The app's shared helpers: map fields, JSON text, encodings, time text and the window. */
public final class Utils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getString(String key, String defaultValue, Map map) {
        Object value = map == null ? null : map.get(key);
        return value == null ? defaultValue : asText(value);
    }

    public static String getString(String key, Map map) {
        return getString(key, "", map);
    }

    /** The text of a value: "" for null, JSON for maps and lists. */
    public static String asText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Map || value instanceof Collection) {
            return JSONObject.wrap(value).toString();
        }
        return value.toString();
    }

    public static boolean isJson(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    /** A JSON object as a map, nested objects and arrays as maps and lists; empty where the text is no object. */
    public static HashMap toMap(String json) {
        try {
            return parseJson(json);
        } catch (Exception e) {
            return new HashMap();
        }
    }

    /** Like toMap, but text that is no JSON object throws. */
    public static HashMap parseJson(String json) throws Exception {
        return (HashMap) fromJson(new JSONObject(json));
    }

    /** A list as it is, or a JSON array's text as a list; else an empty list. */
    public static List toList(Object value) {
        if (value instanceof List) {
            return (List) value;
        }
        try {
            return (List) fromJson(new JSONArray(asText(value)));
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap map = new HashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** Hex digits as bytes. */
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The text of a value in URL-safe Base64 without padding. */
    public static String encode(Object value) {
        return Base64.encodeToString(asText(value).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Milliseconds as H:MM:SS, or MM:SS under an hour. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Lets the screen draw under a display cutout and hides the system bars. */
    public static void prepareWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
        hideSystemUi(activity);
    }

    /** Sorts the items by the text under the key, A to Z, or Z to A when reversed. */
    public static void sortList(String key, List items, boolean reversed) {
        items.sort((first, second) -> (reversed ? -1 : 1)
                * getString(key, (Map) first).compareToIgnoreCase(getString(key, (Map) second)));
    }

    /** The items that have a value under the key. */
    public static List collect(String key, List items) {
        ArrayList found = new ArrayList();
        for (Object item : items) {
            if (!getString(key, (Map) item).isEmpty()) {
                found.add(item);
            }
        }
        return found;
    }
}
