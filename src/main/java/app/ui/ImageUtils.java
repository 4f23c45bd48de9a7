/*
 * Holds shared image state and lookups for the themes and dialpad: static bitmaps, the current
 * theme id, drawable arrays and the list of theme items, plus Base64 conversion between strings
 * and bitmaps. Everything is static, so every caller sees the same values. themeItems stays null
 * until createThemeItems runs.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

import theme.ThemeItem;

public class ImageUtils {
    public static Bitmap previewBitmap;
    public static Bitmap backgroundBitmap;

    public static String currentTheme = "1";

    public static ArrayList<ThemeItem> themeItems;

    /**
     * Ten dialpad icon drawables, indexed 0 to 9.
     */
    public static final int[] dialpadIcons = new int[]{
            R.drawable.dialpad_icon_1,
            R.drawable.dialpad_icon_2,
            R.drawable.dialpad_icon_3,
            R.drawable.dialpad_icon_4,
            R.drawable.dialpad_icon_5,
            R.drawable.dialpad_icon_6,
            R.drawable.dialpad_icon_7,
            R.drawable.dialpad_icon_8,
            R.drawable.dialpad_icon_9,
            R.drawable.dialpad_icon_10
    };

    /**
     * Ten theme list drawables whose positions match dialpadIcons by number: index 0 holds the _1
     * entry in both arrays.
     */
    public static final int[] listIcons = new int[]{
            R.drawable.theme_list_1,
            R.drawable.theme_list_2,
            R.drawable.theme_list_3,
            R.drawable.theme_list_4,
            R.drawable.theme_list_5,
            R.drawable.theme_list_6,
            R.drawable.theme_list_7,
            R.drawable.theme_list_8,
            R.drawable.theme_list_9,
            R.drawable.theme_list_10
    };

    static {
        int[] colors = {2131034143, 2131034143, 2131034143, 2131034143, 2131034143, 2131034232, 2131034260,
                2131034242, 2131034143, 2131034233};
    }

    public static Bitmap decodeBase64Bitmap(String imgBase64) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image it can read.
        byte[] bytes = Base64.decode(imgBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String encodeBitmapBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output; the
            // resulting string decodes back with decodeBase64Bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static ArrayList<ThemeItem> createThemeItems() {
        // Each call builds a fresh list of eleven items, bg_item_0 to bg_item_10, and replaces the
        // static field, so earlier references keep the old list.
        themeItems = new ArrayList<>();
        themeItems.add(new ThemeItem(R.drawable.bg_item_0, R.drawable.bg_item_0));
        themeItems.add(new ThemeItem(R.drawable.bg_item_1, R.drawable.bg_item_1));
        themeItems.add(new ThemeItem(R.drawable.bg_item_2, R.drawable.bg_item_2));
        themeItems.add(new ThemeItem(R.drawable.bg_item_3, R.drawable.bg_item_3));
        themeItems.add(new ThemeItem(R.drawable.bg_item_4, R.drawable.bg_item_4));
        themeItems.add(new ThemeItem(R.drawable.bg_item_5, R.drawable.bg_item_5));
        themeItems.add(new ThemeItem(R.drawable.bg_item_6, R.drawable.bg_item_6));
        themeItems.add(new ThemeItem(R.drawable.bg_item_7, R.drawable.bg_item_7));
        themeItems.add(new ThemeItem(R.drawable.bg_item_8, R.drawable.bg_item_8));
        themeItems.add(new ThemeItem(R.drawable.bg_item_9, R.drawable.bg_item_9));
        themeItems.add(new ThemeItem(R.drawable.bg_item_10, R.drawable.bg_item_10));
        return themeItems;
    }
}
