/*
 * Wraps one private SharedPreferences file opened by name. put picks the typed setter from the
 * value's runtime class and saves with apply. get reads the raw map back and hands a value out
 * only when its class fits the default's class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, read and written by key. A value keeps the type it was put with:
 * an int comes back as an Integer, a String as a String.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and every helper built with the same name reads
        // and writes the same file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Long, Float and Boolean are stored as such; any other value (an Editable, say) as
     * its text, and null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and disk in the background, so a get right after a put
        // already sees the value.
        editor.apply();
    }

    /**
     * The stored value, or defaultValue when the key is missing or holds another type than
     * defaultValue's.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = preferences.getAll().get(key);
        // For example, after put("type", 1), get("type", -1) returns 1, but get("type", "x")
        // returns "x" because an Integer is not a String. With a null default, any stored value is
        // returned without a check.
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    public <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
