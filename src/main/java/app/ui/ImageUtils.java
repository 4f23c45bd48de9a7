package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import theme.ThemeItem;

/**
 * Static helpers and process-wide image and theme state. The fields are shared by every caller.
 */
public class ImageUtils {
    public static Bitmap previewBitmap;
    public static Bitmap backgroundBitmap;

    public static String currentTheme = "1";

    public static ArrayList<ThemeItem> themeItems;

    public static final int[] dialpadIcons = new int[]{
            2131165357,
            2131165360,
            2131165363,
            2131165366,
            2131165369,
            2131165372,
            2131165375,
            2131165378,
            2131165381,
            2131165354
    };

    public static final int[] listIcons = new int[]{
            2131165297,
            2131165299,
            2131165300,
            2131165301,
            2131165302,
            2131165303,
            2131165304,
            2131165305,
            2131165306,
            2131165298
    };

    static {
        int[] colors = {2131034143, 2131034143, 2131034143, 2131034143, 2131034143, 2131034232, 2131034260,
                2131034242, 2131034143, 2131034233};
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed text. BitmapFactory returns null
     * when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64Bitmap(String imgBase64) {
        byte[] bytes = Base64.decode(imgBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT inserts line
     * breaks into long output.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Builds a new list on every call and replaces whatever themeItems held before. It has 11
     * entries, each built with the same value for both arguments.
     */
    public static ArrayList<ThemeItem> createThemeItems() {
        themeItems = new ArrayList<>();
        themeItems.add(new ThemeItem(2131165406, 2131165406));
        themeItems.add(new ThemeItem(2131165342, 2131165342));
        themeItems.add(new ThemeItem(2131165344, 2131165344));
        themeItems.add(new ThemeItem(2131165345, 2131165345));
        themeItems.add(new ThemeItem(2131165346, 2131165346));
        themeItems.add(new ThemeItem(2131165347, 2131165347));
        themeItems.add(new ThemeItem(2131165348, 2131165348));
        themeItems.add(new ThemeItem(2131165349, 2131165349));
        themeItems.add(new ThemeItem(2131165350, 2131165350));
        themeItems.add(new ThemeItem(2131165351, 2131165351));
        themeItems.add(new ThemeItem(2131165343, 2131165343));
        return themeItems;
    }
}
