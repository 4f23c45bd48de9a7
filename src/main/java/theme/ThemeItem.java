/*
 * Pairs two drawable resource ids for one background; both are set together in the constructor.
 */
package theme;

/**
 * One background of the grid: the drawable shown in the grid and the drawable that is cropped.
 */
public class ThemeItem {
    public int thumbRes;
    public int imageRes;

    public ThemeItem(int thumbRes, int imageRes) {
        this.thumbRes = thumbRes;
        this.imageRes = imageRes;
    }
}
