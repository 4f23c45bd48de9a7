/*
 * Reads and writes app settings in the default SharedPreferences under fixed string keys, through
 * one lazily created shared instance. Each getter falls back to its own default when its key is
 * absent.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class AppPreferences {

    public static AppPreferences instance;
    public SharedPreferences preferences;
    public String firstTimeKey = "firsttime";
    public String photoKey = "dialpad_photo";
    public String bgPosKey = "bg_pos";
    public String soundKey = "is_sound";

    public String opacityKey = "opacity";
    public String opacity1Key = "opacity1";

    public String opaColorKey = "opa_color";
    public String themeKey = "theme";
    public String textColorKey = "text_color";
    public String textStyleKey = "text_style";

    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context) {
        // The first caller's context decides which preferences are used; later calls return that
        // instance and ignore their context.
        if (instance == null)
            instance = new AppPreferences(context);
        return instance;
    }

    public String getPhoto() {
        return preferences.getString(photoKey, "");
    }

    public void setSound(boolean turnon) {
        // commit() writes synchronously, so the value is stored before this returns.
        preferences.edit().putBoolean(soundKey, turnon).commit();
    }

    public boolean isSound() {
        // Sound counts as on until it is turned off.
        return preferences.getBoolean(soundKey, true);
    }


    public int getTheme() {
        return preferences.getInt(themeKey, 2);
    }
    public String getOpacity() {
        // Opacity is stored as a string, "0.0" until set.
        return preferences.getString(opacityKey, "0.0");
    }

    public int getOpaColor() {
        // Parsing "#ffffff" gives opaque white, since a six-digit color gets full alpha.
        int defaultColor = Color.parseColor("#ffffff");
        return preferences.getInt(opaColorKey, defaultColor);
    }
    public int getTextColor() {
        int defaultColor = Color.parseColor("#ffffff");
        return preferences.getInt(textColorKey, defaultColor);
    }

    public String getTextStyle() {
        // The font file name; font1.ttf until one is picked, as SettingActivity reads it.
        return preferences.getString(textStyleKey, "font1.ttf");
    }
}
