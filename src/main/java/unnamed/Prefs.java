/*
 * Wraps one private SharedPreferences file that stores every value as a string. The typed getters
 * parse that text and fall back to the caller's default. The typed putters write the value's
 * string form through putString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** One SharedPreferences file; every value is kept as text and parsed by the typed getters. */
public final class Prefs {
    public final SharedPreferences prefs;

    public Prefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        try {
            // A missing key reads as "", which fails to parse, so absent and non-numeric values
            // both give the default.
            return Integer.parseInt(prefs.getString(key, ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = prefs.getString(key, "");
        // Only "true" or "false", in any case, count; anything else, including a missing key,
        // gives the default.
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    public void putString(String key, String value) {
        // apply() writes asynchronously, but later reads through this object already see the new
        // value.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(int value, String key) {
        putString(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }
}
