package pickerview;

// Stand-in for the colour picker library's wheel styles: the shape of the picker's swatches.
public class ColorPickerStyle {
    public enum ColorPickerShape {
        FLOWER
    }
}
