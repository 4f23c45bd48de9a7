/*
 * Lazily creates one shared store over the "app_store" preferences file. Callers share it through
 * getInstance, and each setValue is written synchronously with commit.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store of strings in SharedPreferences, shared by the catalog screens.
 */
public class PrefStore {

    public static PrefStore instance;
    public SharedPreferences preferences;

    public PrefStore(Context context) {
        this.preferences = context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call. Later calls ignore the context they pass.
     */
    public static PrefStore getInstance(Context context) {
        if (instance == null)
            instance = new PrefStore(context.getApplicationContext());
        return instance;
    }

    /**
     * "" when the key was never set.
     */
    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        // commit finishes the write before returning, so a getValue right after sees the value;
        // the calling thread blocks meanwhile.
        preferences.edit().putString(key, value).commit();
    }
}
