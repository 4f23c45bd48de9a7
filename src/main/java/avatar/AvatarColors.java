/*
 * Builds a fixed table of colours by stepping the hue evenly, then picks one by index, wrapping
 * around the table.
 */
package avatar;

import android.graphics.Color;

/**
 * Avatar background colours: 18 hues spread evenly round the colour wheel.
 */
public class AvatarColors {

    public static final AvatarColors PALETTE = new AvatarColors(18);
    public final int[] colors;

    public AvatarColors(int count) {
        colors = new int[count];
        for (int i = 0; i < count; i++)
            colors[i] = Color.HSVToColor(new float[]{i * 360f / count, 0.6f, 0.85f});
    }

    public int colorAt(int index) {
        // Wraps with the remainder: with 18 colours, index 20 gives entry 2, whose hue is 40
        // degrees.
        return colors[index % colors.length];
    }
}
